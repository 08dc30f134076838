package app.social.chat;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ChatModule {
    /**
     * 轮询
     */
    public class FriendPollTask extends TimerTask {
        GlobalPlayerId id;
        Timer timer;
        // 是否显示提示
        boolean tipView;

        public FriendPollTask(GlobalPlayerId id, Timer timer, boolean showTips) {
            this.id = id;
            this.timer = timer;
            tipView = showTips;
        }

        @Override
        public void run() {
            // The <= lets one more poll run when the count equals the max; the first run after the
            // count passes it cancels the timer.
            if (getAttempts() <= getMaxAttempts()) {
                incrementAttempts();
                // An attempt still counts when the manager or its db helper is missing.
                if (getRelationManager() != null && getRelationManager().getDbHelper() != null) {
                    ContactSingle contact = getRelationManager().getSessionByName(
                            getRelationManager().getDbHelper().generateUserKey(id));
                    if (contact != null) {
                        // Timer.cancel stops every task on this timer, so no later poll fires once
                        // the contact is found.
                        timer.cancel();
                        LogUtils.debug(getLogTag(),
                                "startTimer匿名转公开成功以后，轮询拉到了对方好友信息");
                        if (tipView) {
                            class FriendPollNotifier implements Runnable {
                                FriendPollTask pollTask;

                                ContactSingle contact;

                                public FriendPollNotifier(FriendPollTask task, ContactSingle contact) {
                                    this.pollTask = task;
                                    this.contact = contact;
                                }

                                public void run() {
                                    showGlobalFriendFailedDialog(id, contact);
                                }

                            }
                            FriendPollNotifier notifier = new FriendPollNotifier(this, contact);
                            // Posted instead of called here because run() executes on the Timer's
                            // background thread.
                            HandlerUtil.getInstance().postWhenIdle(notifier);
                        }

                        forwardRelationUiResult(id);
                    }
                }
            } else {
                timer.cancel();
            }
        }
    }

}
