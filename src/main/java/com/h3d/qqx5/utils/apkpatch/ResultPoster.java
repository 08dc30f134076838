/*
 * Posted to the main thread when patching succeeds, passing the task's newPath and computed MD5 to
 * the listener's onMessage.
 */
package com.h3d.qqx5.utils.apkpatch;

public class ResultPoster implements Runnable {
    public final PatchTask task;
    public final String md5;

    public ResultPoster(PatchTask task, String md5) {
        this.task = task;
        this.md5 = md5;
    }

    @Override
    public void run() {
        task.listener.onMessage(task.newPath, md5);
    }
}
