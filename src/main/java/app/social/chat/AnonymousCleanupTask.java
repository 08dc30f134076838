/*
 * A timer tick that polls the manager until the contact UI map holds the Anonymous type, then
 * posts an AnonymousCleanupRunnable to the idle handler. A tick counter kept in the manager caps
 * the polling, and the timer is cancelled once the cap is passed.
 */
package app.social.chat;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;

import java.util.Timer;
import java.util.TimerTask;

public class AnonymousCleanupTask extends TimerTask {
    public final ChatContactsManager manager;
    /**
     * The timer that schedules this task; this task and the runnable it posts both cancel it.
     */
    public final Timer timer;
    public final FriendsListRes friendsRes;

    public AnonymousCleanupTask(ChatContactsManager manager, Timer timer, FriendsListRes friendsRes) {
        super();
        this.manager = manager;
        this.timer = timer;
        this.friendsRes = friendsRes;
    }

    @Override
    public void run() {
        // The comparison is inclusive: with a limit of 3 and a count starting at 0, ticks at
        // counts 0 to 3 poll, which is four polls, and the fifth tick cancels.
        if (ChatContactsManager.getTimerCount(this.manager) <= ChatContactsManager.getTimerLimit(this.manager)) {
            ChatContactsManager.incrementTimerCount(this.manager);
            if (ChatContactsManager.getContactUiMap(this.manager).containsKey(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Anonymous)) {
                HandlerUtil.getInstance().postWhenIdle(new AnonymousCleanupRunnable(this));
            }
        } else {
            this.timer.cancel();
        }
    }
}
