/*
 * Initializes the SDK once from an InitParam and exposes static setters that write into SdkConfig.
 * init resolves the appid, either from the param or from the manifest, and validates it and, in
 * test mode, the test appid. Unless a custom appid is used, it also checks the manifest
 * declarations of PlatformService and ActivateService. It then passes the results to SdkConfig and
 * runs CommonInitializer, ConfigLoader and AppStateManager in that order, setting the initialized
 * flag last. getDownloader runs init on demand, so callers can skip an explicit init.
 */
package com.tencent.hlyyb;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.hlyyb.common.SdkConfig;
import com.tencent.hlyyb.common.base.CommonInitializer;
import com.tencent.hlyyb.common.base.ConfigLoader;
import com.tencent.hlyyb.common.utils.AppStateManager;
import com.tencent.hlyyb.common.utils.ManifestUtils;
import com.tencent.hlyyb.common.utils.ServiceInfo;
import com.tencent.hlyyb.downloader.Downloader;
import com.tencent.hlyyb.downloader.impl.DownloaderHolder;

public class HalleyAgent
{
    /**
     * Set only as the last step of init, so any throw along the way leaves it false and a later
     * call retries the whole sequence; volatile so the unsynchronized checks in getDownloader and
     * the setters see it.
     */
    public static volatile boolean initialized = false;

    
    public static int getCurAppid()
    {
    	return SdkConfig.getAppid();
    }

    /**
     * The unsynchronized check is only a fast path; init is synchronized and checks the flag
     * again, so concurrent first calls still initialize once.
     */
    public static Downloader getDownloader(InitParam initParam)
    {
    	if(!initialized){
    		init(initParam);
    	}
        return DownloaderHolder.getDownloader();
    }

	/**
	 * Throws HalleyRuntimeException for a null param, an appid of zero or less, a test appid of
	 * zero or less in test mode, or manifest service settings that fail the checks below.
	 */
	public static synchronized void init(InitParam initParam)
    {
        if (initialized)
        {
            return;
        }
        
        System.currentTimeMillis();
        SystemClock.elapsedRealtime();

        if (initParam == null)
        {
            throw new HalleyRuntimeException("initParam null");
        }
        
        String packageName = initParam.getContext().getPackageName();
        String key = ManifestUtils.getAppKey(initParam.getContext());
        boolean isTestMode = initParam.isTestMode();
        int testAppid = initParam.getTestAppid();
        int appid;
        // A custom appid comes straight from the param; otherwise it is read from the manifest
        // using the package name.
        if (initParam.useCustomAppid())
        {
            appid = initParam.getAppid();
        }
        else
        {
            appid = ManifestUtils.getAppid(initParam.getContext(), packageName);
        }
        if (appid <= 0)
        {
            throw new HalleyRuntimeException("appid illegal:" + appid);
        }
        // The test appid is validated only in test mode, since it is only used then.
        if (isTestMode && testAppid <= 0)
        {
            throw new HalleyRuntimeException("testAppid illegal:" + testAppid);
        }
        
        // Stays 0 when a custom appid is used or when no ActivateService is declared.
        int securityVersion = 0;
        
        // All manifest service checks are skipped when a custom appid is supplied.
        if (!initParam.useCustomAppid())
        {
            ServiceInfo platformService = ManifestUtils.getServiceInfo(appid, initParam.getContext(), packageName, "com.tencent.halley.common.platform.service.PlatformService");
            
            if (platformService == null)
            {
                throw new HalleyRuntimeException("need set PlatformService in manifest for halley");
            }
            
            // True when the service runs in a separate process, e.g. process "com.x:p" against
            // package "com.x"; left unchanged if either name is null.
            if (platformService.processName != null && platformService.packageName != null)
            {
                SdkConfig.platformInOtherProcess = !platformService.processName.equals(platformService.packageName);
            }
            
            if (platformService.exported)
            {
                throw new HalleyRuntimeException("need set PlatformService exported to false");
            }
            
            if (!platformService.enabled)
            {
                throw new HalleyRuntimeException("need set PlatformService enabled to true");
            }
            
            ServiceInfo activateService = ManifestUtils.getServiceInfo(appid, initParam.getContext(), packageName, "com.tencent.halley.common.platform.service.ActivateService");
            
            // ActivateService is optional, but if it is declared it must be exported and carry a
            // positive security_version meta-data value.
            if (activateService != null)
            {
                if (!activateService.exported)
                {
                    throw new HalleyRuntimeException("need set ActivateService exported to true");
                }
                
                if (activateService.metaData == null)
                {
                    throw new HalleyRuntimeException("need set security_version for ActivateService");
                }
                
                // Bundle.getInt returns 0 for a missing key, which the check below then rejects.
                securityVersion = activateService.metaData.getInt("security_version");
            
                if (securityVersion <= 0)
                {
                    throw new HalleyRuntimeException("need set valid security_version for ActivateService");
                }
            }
        }

        // In test mode the test appid is registered in place of the real appid.
        SdkConfig.init(isTestMode, !isTestMode ? appid : testAppid, initParam, key, securityVersion);     

        
        CommonInitializer.initialize();
        
        ConfigLoader.load(initParam.getConfig());
        
        AppStateManager.getInstance().start();
        
        initialized = true;
        
        SystemClock.elapsedRealtime();
    }
	
	public static boolean isInit()
	{
		return initialized;
	}
	
	public static boolean isTestMode()
	{
		return SdkConfig.isTestMode();
	}
	
	public static void updateUuid(String uuid)
	{
		// Ignored before init, for a null value, or when the value equals the current uuid.
		if (!initialized || uuid == null || uuid.equals(SdkConfig.uuid))
		{
			return;
		}
		
		SdkConfig.uuid = uuid;
		
		AppStateManager.getInstance();
	}
	
	public static void setCustomVersionCode(int customVersionCode)
	{
		SdkConfig.customVersionCode = customVersionCode;
	}
	
	public static void setCustomVersionName(String customVersionName)
	{
		// A null or empty name is ignored, so the previous value is kept.
		if (!TextUtils.isEmpty(customVersionName))
		{
			SdkConfig.customVersionName = customVersionName;
		}
	}
	
	public static void setChannelId(String customChannelId)
	{
	    if (!TextUtils.isEmpty(customChannelId))
	    {
	    	SdkConfig.channelId = customChannelId;
	    }
	}
    
    public static void setAppisBackground(boolean isBackground)
    {
    	// Ignored until init has completed.
    	if(initialized){
    		AppStateManager.getInstance().setBackground(isBackground);
    	}
    }
    
    public static void setFileLog(boolean isOn, boolean isPublishRelease)
    {
    }
    
    public static void keepPlatformAlive()
    {
    }
}
