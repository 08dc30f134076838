/*
 * Base application that, in the app's own process only, loads native libraries at class load,
 * builds the asset manager, module locator and call center, and wires them to the video wrapper
 * and notifier. attachBaseContext installs MultiDex and creates a delegate by reflection; the
 * delegate then receives onCreate and onTerminate after the base work. onCreate also prunes old
 * log files, registers network and keepalive receivers with a repeating alarm, listens for phone
 * calls and loads server addresses from config. Subclasses supply the game modules and the
 * reactions to phone calls starting and stopping.
 */
package com.h3d.qqx5.framework.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.h3d.qqx5.bean.IpConfig;
import com.h3d.qqx5.framework.animation.AnimationManager;
import com.h3d.qqx5.framework.assetmanager.AssetsManager;
import com.h3d.qqx5.framework.assetmanager.DefaultAssetsManager;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.qqx5.framework.callcenter.CallCenter;
import com.h3d.qqx5.framework.callcenter.CallCenterApi;
import com.h3d.qqx5.framework.callcenter.CallCenterNotifier;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.common.ServerAddress;
import com.h3d.qqx5.model.gifbarrage.GifBarrageModel;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.selectServer.ServerGroup;
import com.h3d.qqx5.model.video.nativeWrapper.VideoWrapper;
import com.h3d.qqx5.utils.ChannelUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ProcessUtil;
import com.h3d.qqx5.utils.ReflectUtil;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class X5BaseApplication extends Application implements NetworkListener, AssetsManager.CopyListener {
    protected static final String TAG = "X5BaseApplication";

    /**
     * Both getters return null before onCreate has run, and in processes other than the app
     * process.
     */
    public ServiceLocator getGameModuleManager() {
        return m_game_module_manager;
    }
    public CallCenterApi getICallCenter() {
        return m_call_center;
    }

    // 删除文件夹下多余的log
    public void RemoveLogs(String dir_path, int valid_days, int max_count) {
        File dir = new File(dir_path);
        File[] filesArray = dir.listFiles();
        if (filesArray == null)
            return;

        ArrayList<File> fileList = new ArrayList<>();
        for (File file : filesArray) {
            if (!file.isDirectory()) {
                fileList.add(file);
            }
        }

        Collections.sort(fileList, new FileTimeComparator());

        int i = 0;
        // 删掉第一个过期文件和其之后的
        while (i < fileList.size()) {
            if (i < max_count) {
                File tempFile = fileList.get(i);
                // One day in milliseconds, 86,400,000, which still fits an int. The multiplication
                // by valid_days happens in long, so 3 days gives 259,200,000.
                long outtime = 24 * 60 * 60 * 1000 * 1;
                long lastModify = tempFile.lastModified();
                long curTimeMill = System.currentTimeMillis();
                if (lastModify + (outtime * valid_days) < curTimeMill) {
                    break;
                }
                i++;
            } else
                break;
        }
        for (; i < fileList.size(); i++)
            fileList.get(i).delete();
        return;
    }

    /**
     * Orders by last-modified time descending, so the newest file comes first.
     */
    class FileTimeComparator implements Comparator {

        @Override
        public int compare(Object file1, Object file2) {
            return compareByLastModified((File) file1, (File) file2);
        }

        public int compareByLastModified(final File file1, final File file2) {
            final long val1 = file1.lastModified();
            final long val2 = file2.lastModified();
            if (val1 == val2)
                return 0;
            else
                return val1 > val2 ? -1 : 1;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.setDebugMode(false);
        // Other processes of the same app stop here, leaving the managers and call center null.
        if (!ProcessUtil.currentProcessIsAppProcess(this)) {
            System.err.println("X5BaseApplication(onCreate) !ProcessUtil.currentProcessIsAppProcess");
            return;
        }
        AppConfig.apkVersion = getApkVersion();
        // A missing files directory only shows a toast; startup carries on.
        if (getFilesDir() == null)
            Toast.makeText(getApplicationContext(), "手机磁盘存储空间不足，应用程序无法启动，请清除手机空间后重试~", Toast.LENGTH_LONG).show();
        m_Assets_manager = new DefaultAssetsManager(getApplicationContext(), this);
        m_Assets_manager.init();
        // 限制图片,达到0.3的内存就回收
        m_Assets_manager.getImageManager().setRecycleLimit(IImageManager.ImageRecycleType.IRT_RECYCLE_WHEN_REACH_LIMIT, 0.3f);
        DrawableLoader.setImageManager(m_Assets_manager.getImageManager());
        // 维持三天log
        RemoveLogs(Global_const.RUNTIME_TEXT_F + Global_const.LOG_DIR_NAME, 3, 50);
        LogUtils.verbose(TAG, "onCreate1111");
        HandlerUtil.init();
        AnimationManager.getInstance().init(getApplicationContext());
        m_game_module_manager = new ServiceLocator();
        CreateAllGameModules();
        m_call_center = new CallCenter();
        // The locator gets the call center and the call center gets the locator, so each can reach
        // the other.
        m_game_module_manager.setCallCenter(m_call_center);
        m_call_center.initCallCenter(m_game_module_manager);
        VideoWrapper.Ins().SetNetCallback(m_call_center);
        VideoWrapper.Ins().setCallCenter(m_call_center);

        CallCenterNotifier.getInstance().init(getApplicationContext());
        CallCenterNotifier.getInstance().setCallCenter(m_call_center);

        InstallWifiConnectReceiver();
        InstallKeepAliveReceiver();
        InstallPhoneStateListener();

        LogUtils.debug(TAG, "height" + DensityUtil.heightPx + "  width:" + DensityUtil.widthPx);

        setupCallCenterServerAddrFromConfig();

        //启动tiny
        Tiny.getInstance().debug(false).init(this);
        // 初始化渠道信息
        AppConfig.channelId = ChannelUtil.getChannelId();
        LogUtils.info(TAG, "x5base application : oncreate over");
        LogUtils.verbose(TAG, "(onCreate) processName:" + ProcessUtil.getProcessName(this.getApplicationContext(), true) + "_getPackageName:" + ProcessUtil.getPackageName(this.getApplicationContext()));
        if (mApplicationDelegate != null) {
            mApplicationDelegate.onCreateDelegate(this);
        }
    }

    /**
     * Set only from attachBaseContext; stays null if the reflective lookup fails.
     */
    private ApplicationDelegate mApplicationDelegate = null;

    /**
     * 使用了反射机制，因此不能改变类名及包名
     */
    private void setApplicationDelegate(ApplicationDelegate applicationDelegate) {
        this.mApplicationDelegate = applicationDelegate;
    }

    /**
     * Creates the delegate from its class name through ReflectUtil. If that yields null, an error
     * is logged and every delegate callback is skipped.
     */
    private void initParentAppDelegate() {
        String delegateName = "com.h3d.x51gameapp.X5GameApplication";
        ApplicationDelegate appDelegate = (ApplicationDelegate) ReflectUtil.newInstance(delegateName);
        if (appDelegate != null) {
            setApplicationDelegate(appDelegate);
        } else {
            LogUtils.error(TAG, "(initParentAppDelegate) ");
        }
    }

    /**
     * Loads the server config and copies the ip and port of each entry in the first server group
     * into ServerAddress objects. It passes them to LoginModel, then initializes GifBarrageModel.
     * It needs at least one server group, as only index 0 is read.
     */
    public void setupCallCenterServerAddrFromConfig() {
        final LoginModel loginModel = ServiceLocator.getInstance().getModule(LoginModel.class);
        loginModel.loadServerConfig();
        List<IpConfig> iplist = ((ServerGroup) loginModel.getServerGroups().get(0)).getIpList();
        ArrayList<ServerAddress> addrList = new ArrayList<>();
        for (int i = 0; i < iplist.size(); i++) {
            IpConfig temp_addr = iplist.get(i);
            ServerAddress temp_a = new ServerAddress();
            temp_a.ip = temp_addr.ip;
            temp_a.port = temp_addr.port;
            addrList.add(temp_a);
        }

        ServiceLocator.getInstance().getModule(LoginModel.class).setServerAddrs(addrList);
        ServiceLocator.getInstance().getModule(GifBarrageModel.class).init();
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails or returns nothing.
     */
    public String getApkVersion() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        try {
            System.loadLibrary("OpenSLES");
            System.err.println("load library OpenSLES done.");
            System.loadLibrary("base_util");
            System.err.println("load library base_util done.");
            System.loadLibrary("video_base");
            System.err.println("load library video_client done.");
            System.loadLibrary("rsa");
            System.loadLibrary("patch-code");
            System.err.println("load library patch-code done.");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Native code library failed to load. See the chapter on Dynamic Linking Problems in the SWIG Java documentation for help.\n" + e);
            System.exit(1);
        }
    }

    /**
     * Loads fonts/x5font.ttf from assets; on failure the typeface stays null and ViewRecycler is
     * left unchanged.
     */
    protected void InstallCustomizedFont() {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/" + DEFAULT_FONT_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != typeface) {
            ViewRecycler.getInstance().setTypeface(typeface);
        }
    }

    /**
     * Registers a new NetworkConnectChagedReceiver with this application as listener. Of the three
     * actions, only NETWORK_STATE_CHANGED_ACTION drives its callbacks.
     */
    protected void InstallWifiConnectReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        //监听网路变化
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //监听wifi变化
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //监听连接状态的改变
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        registerReceiver(new NetworkConnectChagedReceiver(this), intentFilter);
    }

    /**
     * One receiver instance is registered under both actions. An RTC_WAKEUP alarm then broadcasts
     * the main action, starting now and repeating every Global_const.LONG_TIMEOUT_MS.
     */
    protected void InstallKeepAliveReceiver() {
        IntentFilter filter1 = new IntentFilter(KeepaliveReceiver.MAIN_KEEPALIVE_ACTION);
        IntentFilter filter2 = new IntentFilter(KeepaliveReceiver.THREAD_KEEPALIVE_ACTION);
        KeepaliveReceiver receiver = new KeepaliveReceiver(m_call_center);
        registerReceiver(receiver, filter1);
        registerReceiver(receiver, filter2);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction(KeepaliveReceiver.MAIN_KEEPALIVE_ACTION);
        PendingIntent sender = null;
        sender = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        LogUtils.verbose("intent", "X5BaseApplication.InstallKeepAliveReceiver:" + sender.toString());
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), Global_const.LONG_TIMEOUT_MS, sender);
    }

    public AssetsManager getAssetsManager() {
        return m_Assets_manager;
    }

    /**
     * Called by NetworkConnectChagedReceiver only on a fresh transition to DISCONNECTED or
     * CONNECTED respectively; these two methods keep m_wifi_connected in step.
     */
    @Override
    public void OnWifiConnectDisabled() {
        LogUtils.verbose(TAG, "OnWifiConnectDisabled");
        m_wifi_connected = false;
    }

    @Override
    public void OnWifiConnectEstablished() {
        LogUtils.verbose(TAG, "OnWifiConnectEstablished");
        m_wifi_connected = true;
    }

    /**
     * Drops the call center and asset manager references before handing off to the delegate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtils.verbose(TAG, "onTerminateDelegate");
        m_call_center = null;
        m_Assets_manager = null;
        if (mApplicationDelegate != null) {
            mApplicationDelegate.onTerminateDelegate();
        }

    }

    @Override
    public void OnCopyAssetsFinished() {

    }

    protected abstract void OnPhoneStart();

    protected abstract void OnPhoneStop();

    /**
     * RINGING and OFFHOOK both call OnPhoneStart and IDLE calls OnPhoneStop, so a call that rings
     * and is then answered triggers OnPhoneStart twice. Other state values only reach super.
     */
    PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:// 空闲状态
                    OnPhoneStop();
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:// 通话
                    OnPhoneStart();

                    break;

                case TelephonyManager.CALL_STATE_RINGING:// 响铃
                    OnPhoneStart();
                    break;

            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Listens only when a TelephonyManager is available.
     */
    protected void InstallPhoneStateListener() {
        TelephonyManager phoneman = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (phoneman != null) phoneman.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!ProcessUtil.currentProcessIsAppProcess(this)) {
            return;
        }
        MultiDex.install(this);
        initParentAppDelegate();
        if (mApplicationDelegate != null) {
            mApplicationDelegate.attachBaseContextDelegate(this);
        }
    }

    /**
     * Created in onCreate before CreateAllGameModules runs and before the call center is
     * initialized with it.
     */
    protected ServiceLocator m_game_module_manager = null;

    protected CallCenter m_call_center = null;

    protected DefaultAssetsManager m_Assets_manager = null;

    /**
     * False until the first CONNECTED transition is reported.
     */
    protected boolean m_wifi_connected = false;

    protected static final String DEFAULT_FONT_NAME = "x5font.ttf";

    /**
     * Called from onCreate after the locator exists and before the call center is initialized with
     * it.
     */
    protected abstract void CreateAllGameModules();
}
