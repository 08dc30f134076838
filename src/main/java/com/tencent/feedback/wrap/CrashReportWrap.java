/*
 * Wraps the crash-report SDK calls in static methods that do nothing, or return false, until init
 * has succeeded. init runs once per process. It sets up the SDK objects with the global context,
 * app ID and version, then reads the remote "crash_report" config. The static enabled flag that
 * init leaves behind gates every setter and both upload methods. Uploads convert the wrapper beans
 * with cb_2.a before handing them on, so callers must call init before anything else.
 */
package com.tencent.feedback.wrap;

import com.tencent.bugly.common.utils.ContextUtil;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.am;
import com.tencent.bugly.proguard.as;
import com.tencent.bugly.proguard.ax;
import com.tencent.bugly.proguard.bi;
import com.tencent.bugly.proguard.cb_2;
import com.tencent.bugly.proguard.s_2;
import com.tencent.bugly.proguard.t_2;
import com.tencent.bugly.proguard.w_2;
import com.tencent.rmonitor.base.config.ConfigFetcher;
import com.tencent.rmonitor.base.config.data.RBaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报异常及用户信息的工具类
 */
public class CrashReportWrap {

    /**
     * Set before any setup work, so a second init returns at once even if the first one threw or
     * was disabled by config.
     */
    private static boolean initStarted = false;
    /**
     * Read by every other method; it stays false until init reaches its end without an exception
     * or a disabling config.
     */
    private static boolean enabled = false;

    public static void init(String appId, String appVersion, boolean enableDebug){
        try{
            if(!initStarted) {
                initStarted = true;
            } else {
                return;
            }
            as.a(ContextUtil.getGlobalContext());
            ak.a(ContextUtil.getGlobalContext());
            ak.b().a(appId);
            ak.b().b(appVersion);
            ak.b().T = true;
            ak.b().ad = true;

            am.a(ContextUtil.getGlobalContext(), null);
            t_2.b = new s_2(ContextUtil.getGlobalContext(), true);
            RBaseConfig crashBaseConfig = ConfigFetcher.getInstance().getConfig("crash_report");
            // Only a w_2 config whose c flag is false turns reporting off; a missing config, or
            // one of another type, leaves it on.
            if (crashBaseConfig != null && crashBaseConfig instanceof w_2) {
                w_2 config = (w_2) crashBaseConfig;
                if (!config.c) {
                    ax.d("crash report is disabled, please modify your project's setting");
                    enabled = false;
                    return;
                }
            }
            enabled = true;
        } catch (Throwable t) {
            // Any failure during setup leaves reporting off and passes the throwable to ax.b.
            enabled = false;
            ax.b(t);
        }
    }

    public static void setDeviceCpuArch(String cpuArch){
        if(enabled)
            ak.b().o = cpuArch;
    }

    public static void setDeviceRooted(boolean rooted){
        if(enabled)
            ak.b().x = rooted;
    }
    public static void setRomId(String romId){
        if(enabled)
            ak.b().A = romId;
    }

    public static void setRunningCpuArch(String cpuArch){
        if(enabled)
            ak.b().f(cpuArch);
    }

    public static boolean uploadExceptionData(List<CrashDetailBeanWrap> crashDetails){
        if(enabled){
            ArrayList<CrashDetailBean> details = new ArrayList<>();
            // The list must be non-null; an empty list still sends an empty batch and returns
            // true.
            for(CrashDetailBeanWrap bean : crashDetails){
                details.add(cb_2.a(bean));
            }
            if(enabled)
                bi.a(ContextUtil.getGlobalContext(), as.a(), details,0L, true);
            return true;
        } else {
            ax.a("uploadExceptionData failed, please call init first");
        }
        return false;
    }

    public static boolean uploadUserInfoData(List<UserInfoBeanWrap> userInfoDetails){
        if(enabled) {
            for (UserInfoBeanWrap bean : userInfoDetails) {
                ArrayList<UserInfoBean> details = new ArrayList<>();
                details.add(cb_2.a(bean));
                // t_2.b.c is shared state, so it is set for each bean just before that bean is
                // sent: 1 for a cold start, 2 otherwise.
                if (bean.getColdStart()) {
                    t_2.b.c = 1;
                } else {
                    t_2.b.c = 2;
                }
                t_2.b.a(details, true);
            }
            return true;
        }else{
            ax.a("uploadUserInfoData failed, please call init first");
        }
        return  false;
    }
}
