/*
 * System notification types, each a shared instance whose fragment class, room id, nest flag and
 * callback are set from outside and then acted on by run. run takes exactly one path: call the
 * callback, return a room-target code to the caller, or switch fragments.
 */
package com.h3d.qqx5.model.common;

import android.content.Context;

import com.h3d.qqx5.bean.NotifyCallback;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.login.LoginModel;

import java.io.Serializable;

public enum SystemNotifyEnum implements Serializable {
    VIDEO_LIVE_START_0(200,null),
    VIDEO_LIVE_START_1(201,null),
    VIDEO_LIVE_START_2(202,null),
    LOGIN_SECURITY_NOTIFICATION(900,null),

    NEST_LIVE_START(1104,null),
    // 活动大厅
    VIDEO_ACTIVITY(2000,null),
    // 活动页
    VIDEO_RECALL(2001,null),
    // 2002, 新玩家预约活动
    RESERVE_ACTIVITY(2002,null);

    public static final int NEST_NO_RUNNABLE = 1;
    public static final int ANCHOR_NO_RUNNABLE = 2;
    public static final int NORMAL_RUNNABLE = 0;

    public int value;
    /**
     * Every constant here starts with null, so run switches fragments only once this is assigned.
     */
    public Class<? extends BaseFragment> clazz; // 传送到的fragment
    public int roomId = 0; // 目标房间roomId
    public boolean isNestStartLive = false; // nest开播

    /**
     * The callback is not cleared by run, so it runs again on each later call until it is
     * replaced.
     */
    private NotifyCallback runnable;

    SystemNotifyEnum(int value,Class<? extends BaseFragment> clazz){
        this.value = value;
        this.clazz = clazz;
    }

    public SystemNotifyEnum setCallBackRunnable(NotifyCallback runnable){
        this.runnable = runnable;
        return this;
    }

    /**
     * With a callback set, the context is always attached, but the callback runs only when the
     * user is logged into the game; 0 is returned either way. Otherwise, roomId 5 with
     * isNestStartLive true returns 1 without navigating, and with the flag false it returns 2.
     */
    public int run(Context context){
        if (runnable != null){
            runnable.attachContext(context);
            if (inLoginToGame()){
                runnable.run();
            }
            return NORMAL_RUNNABLE;
        }
        if (this.roomId != 0){
            if (isNestStartLive){
                return NEST_NO_RUNNABLE;
            } else {
                return ANCHOR_NO_RUNNABLE;
            }
        }
        if (this.clazz != null){
            FragmentSwitcher.getInstance().switchFragment(this.clazz);
        }
        return NORMAL_RUNNABLE;
    }

    /**
     * Returns false when no activity is current or no LoginModel is registered.
     */
    public boolean inLoginToGame(){
        if (FragmentSwitcher.getInstance().currentActivity != null){
            LoginModel loginModel = ServiceLocator.getInstance().getModel(LoginModel.class);
            if (loginModel != null){
                return loginModel.isLoginToGame();
            }
        }
        return false;
    }
}
