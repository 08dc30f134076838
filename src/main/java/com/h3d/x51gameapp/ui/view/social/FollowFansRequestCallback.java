/*
 * Handles the asynchronous reply to the Flutter list request that FollowFansView.sendRequest
 * starts, and updates that view's shared state: users, nextToken, the empty-state text and the
 * empty-state icon. The refresh flag set at construction decides two things: whether the list is
 * cleared first, and whether the pull-to-refresh layout is finished as a refresh or as a
 * load-more. A success code turns the reply's "data" map into a bean, appends the users and posts
 * RefreshAfterSuccessTask. An error, a null reply or a non-success code shows a failure hint and
 * posts RetryLoadTask or LoadMoreTask. Every reply path hides the LockUiManager loading lock.
 */
package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.bean.X5CommunityFollowFansBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;

/**
 * 列表请求回调,处理异步返回的结果
 * */
class FollowFansRequestCallback implements MethodChannel.Result {
    /**
     * The view whose list, paging token and empty-state widgets this callback writes into.
     */
    final FollowFansView view;
    /**
     * True for a pull-down refresh or reload and false for a load-more; copied from the isRefresh
     * argument of sendRequest.
     */
    final boolean refresh;

    FollowFansRequestCallback(FollowFansView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public void notImplemented() {
        LockUiManager.getInstance().hideLoading();
    }

    @Override
    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // The empty layout only becomes visible when users is empty, so a failed load-more over
        // existing rows leaves this hint hidden.
        view.emptyText.setText(view.context.getResources().getString(R.string.x5_request_fail_hint));

        view.emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
        view.updateEmptyVisibility();
        //下拉刷新框架处理回调
        HandlerUtil.getInstance().postDelayed(200L, new RetryLoadTask(this));
        //取消锁定
        LockUiManager.getInstance().hideLoading();
    }

    @Override
    public void success(@Nullable Object response) {
        // A null reply takes the error path, so it shows the failure hint and posts RetryLoadTask.
        if (response == null) {
            error(null, null, null);
            return;
        }
        // The reply is expected to be a map with an int "code", an optional Boolean "netError" and
        // a "data" map.
        HashMap<String, Object> responseMap = (HashMap<String, Object>) response;
        /**返回的字段：
          code：用来标记是否成功
          data： 具体的关注数据
          netError：用来判断错误类型
        * */

        int code = (int) responseMap.get("code");
        // Stays false when the key is absent, which selects the generic failure hint below.
        boolean netError = false;
        if (responseMap.containsKey("netError")) {
            netError = (Boolean) responseMap.get("netError");
        }
        // Only read on the success branch.
        HashMap<String, Object> data = (HashMap<String, Object>) responseMap.get("data");

        //判断该接口的数据是否请求成功
        if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
            //刷新的时候重置用户
            if (refresh) {
                // Cleared only on refresh, so a load-more appends to the rows already shown.
                view.users.clear();
            }
            view.emptyText.setText("暂无内容，去看看别的呗");

            //数据解析
            Gson gson = new Gson();
            // The untyped map is serialized back to JSON and parsed again to get a typed bean with
            // the users and next_token.
            X5CommunityFollowFansBean.X5FollowFansDataBean dataBean = gson.fromJson(gson.toJson(data), X5CommunityFollowFansBean.X5FollowFansDataBean.class);
            //更新下一页的token
            view.nextToken = dataBean.getNext_token();
            //将获取的users集合加入到当前的用户列表,构成“加载更多”数据列表
            if (dataBean.getUsers() != null && !dataBean.getUsers().isEmpty()) {
                //去掉当前列表中"没有更多"的提示项
                if(!view.users.isEmpty() && view.users.get(view.users.size() - 1).getItemType() == 1){
                    // Removes an old "no more" footer (item type 1) so that any footer stays the
                    // last row after the append.
                    view.users.remove(view.users.size()-1);
                }
                //添加新数据
                view.users.addAll(dataBean.getUsers());

                // 如果当前分页没有下一页 token，视为最后一页
                if (TextUtils.isEmpty(view.nextToken)) {
                    // Example: a load-more returns 5 users with an empty next_token over 20
                    // existing rows, giving 25 users plus this footer, 26 items in all.
                    X5CommunityFollowFansBean.X5FollowFansUserBean noMore = new X5CommunityFollowFansBean.X5FollowFansUserBean();
                    noMore.setItemType(1);
                    view.users.add(noMore);
                }

            }

            //刷新视图
            HandlerUtil.getInstance().postDelayed(200L, new RefreshAfterSuccessTask(this));
            //取消锁定
            LockUiManager.getInstance().hideLoading();
        } else {
            //取消锁定
            LockUiManager.getInstance().hideLoading();
            // Shows the empty layout only if no rows were loaded before.
            view.updateEmptyVisibility();

            view.emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
            // netError picks the no-network hint over the generic failure hint.
            if (netError) {

                view.emptyText.setText(view.context.getResources().getString(R.string.x5_request_no_net_work_hint));
            } else {

                view.emptyText.setText(view.context.getResources().getString(R.string.x5_request_fail_hint));
            }
            // Finishes the refresh or load-more with status 1 after 200 ms, in the same way as the
            // error path.
            HandlerUtil.getInstance().postDelayed(200L, new LoadMoreTask(this));

        }
    }


}
