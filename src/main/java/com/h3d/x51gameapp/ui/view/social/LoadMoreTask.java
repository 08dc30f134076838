/*
 * Posted 200 ms after a non-success reply code, it ends the refresh or load-more animation with
 * status 1, following the callback's refresh flag.
 */
package com.h3d.x51gameapp.ui.view.social;

/**
 * 请求返回失败码后结束刷新
 */
class LoadMoreTask implements Runnable {
    private final FollowFansRequestCallback callback;
    LoadMoreTask(FollowFansRequestCallback callback) {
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
