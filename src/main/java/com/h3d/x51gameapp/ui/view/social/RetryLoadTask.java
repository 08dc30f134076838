/*
 * Posted 200 ms after error(), which a null reply also reaches, it ends the refresh or load-more
 * with status 1 and leaves the list unchanged.
 */
package com.h3d.x51gameapp.ui.view.social;

/**
 * 请求出错后结束刷新
 */
class RetryLoadTask implements Runnable {
    private final  FollowFansRequestCallback callback;
    RetryLoadTask(FollowFansRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.refresh){
            callback.view.refreshLayout.refreshFinish(1);
        }else {
            callback.view.refreshLayout.resetAfterDelay(1);
        }
    }
}
