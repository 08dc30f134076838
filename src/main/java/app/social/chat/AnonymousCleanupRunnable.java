/*
 * Runs on the idle handler after AnonymousCleanupTask posts it: it stops the shared timer, then
 * has the manager apply its filter to the friend relations once.
 */
package app.social.chat;

import com.h3d.x51gameapp.utils.LogUtils;

public class AnonymousCleanupRunnable implements Runnable {
    public final AnonymousCleanupTask task;

    public AnonymousCleanupRunnable(AnonymousCleanupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Cancelling stops further ticks, but runs posted before the cancel still arrive, so the
        // started flag below is what keeps the update to one.
        this.task.timer.cancel();
        ChatContactsManager chatContactsManager = this.task.manager;
        // Only the first run performs the anonymous-stranger update
        if (!chatContactsManager.anonymousCleanupStarted) {
            chatContactsManager.anonymousCleanupStarted = true;
            LogUtils.debug(ChatContactsManager.getTag(), "56701推过来-处理匿名陌生人的定时器开始删除更新匿名陌生人");
            this.task.manager.applyFilter(false, true, this.task.friendsRes.relations);
        }
    }
}
