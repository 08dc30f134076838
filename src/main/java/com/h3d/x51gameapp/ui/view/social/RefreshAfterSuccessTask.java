/*
 * Posted after a successful reply, it ends the refresh or load-more with status 0, then builds or
 * redraws the adapter and updates the empty panel.
 */
package com.h3d.x51gameapp.ui.view.social;

/**
 * 请求成功后结束刷新并更新列表
 */
class RefreshAfterSuccessTask implements Runnable {
    private final  FollowFansRequestCallback callback;
    RefreshAfterSuccessTask(FollowFansRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.refresh) {
            callback.view.refreshLayout.refreshFinish(0);
        }else{
            callback.view.refreshLayout.resetAfterDelay(0);
        }
        callback.view.initOrNotifyAdapter();
        callback.view.updateEmptyVisibility();
    }
}
