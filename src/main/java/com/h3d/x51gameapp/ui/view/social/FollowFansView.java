/*
 * Shows a paged follow list or fans list inside a pull-to-refresh layout, with an empty-state
 * panel that doubles as a retry button. The constructor wires up the widgets and calls reload.
 * reload and onRefresh request the first page, and onLoadMore asks for the next page only while
 * nextToken is non-empty. sendRequest checks the network and then calls a Flutter method with a
 * FollowFansRequestCallback, which fills users and nextToken and later calls initOrNotifyAdapter
 * and updateEmptyVisibility. The adapter reads isFansMode only when it is first built, while the
 * click listeners read it on every click, so setMode decides how rows behave.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.social.bean.X5CommunityContactTypeEnum;
import com.h3d.x51gameapp.module.social.bean.X5CommunityFollowFansBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5PersonalTypeEnum;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 关注、粉丝
 */

public class FollowFansView extends FrameLayout implements X5PullToRefreshLayout.OnRefreshListener, View.OnClickListener, X5SocialChatViewBottomPadding {

    /**
     * Used for resources, network checks, toasts and building the adapter.
     */
    public final Context context;


    /**
     * Compared with CONTACT_FANS.ordinal() in sendRequest; any other value requests the follow
     * list.
     */
    public int listType;//标记该视图显示的是关注列表还是粉丝列表
    public final TextView emptyText;
    public final X5PullToRefreshLayout refreshLayout;//绑定下拉刷新框架
    /**
     * Shared by reference with the adapter and changed by the request callback; the last entry may
     * be the item type 1 "no more" footer.
     */
    public final ArrayList<X5CommunityFollowFansBean.X5FollowFansUserBean> users = new ArrayList<>();
    /**
     * An empty value means there is no further page; reload resets it before asking for page one.
     */
    public String nextToken = "";//用于加载更多（分页）
    public boolean isRefreshing = true;//当前是刷新还是加载更多
    /**
     * Null until the first successful reply reaches initOrNotifyAdapter.
     */
    public X5CommunityFollowQuickAdapter adapter;
    public final X5RefreshRecycleView recyclerView;
    public final LinearLayout emptyLayout;
    public ImageView emptyIcon;
    public final X5TouchRecordLinearLayout contactGroupLayout;
    /**
     * When true, the list works as a card-sharing picker: a row tap does nothing, and the send
     * button sends a card to that user.
     */
    public boolean isFansMode = false;
    /**
     * Converted with Integer.parseInt when a card is sent, so it must be empty or a decimal
     * integer string.
     */
    public String cardId = "";


    /**
     * All the views are looked up before they are used; the final reload call starts the first
     * request.
     */
    public FollowFansView(@NonNull Context context, int listType) {
        super(context);
        this.context = context;
        this.listType = listType;
        LayoutInflater.from(context).inflate(R.layout.x5_community_follow_fans, this, true);

        refreshLayout = findViewById(R.id.follow_refresh);
        recyclerView = findViewById(R.id.rv_follow_list);
        emptyLayout = findViewById(R.id.ll_empty_status_parent);
        emptyIcon = findViewById(R.id.iv_empty_icon);
        emptyText = findViewById(R.id.tv_empty_des);
        contactGroupLayout = findViewById(R.id.community_contact_group);
        //设置关闭滑动和下拉刷新之间的冲突,启用滑动冲突处理
        contactGroupLayout.setDealRefreshSlideConflict(true);
        // Turns on both pull-down refresh and pull-up load-more for the list.
        recyclerView.setCanRefresh(true);
        recyclerView.setCanGetMore(true);
        refreshLayout.setOnRefreshListener(this);
        emptyLayout.setOnClickListener(this);

        // users is still empty here, so the empty layout starts out visible.
        updateEmptyVisibility();
        reload();

    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout layout) {
        requestList(false);
    }

    @Override
    public void onRefresh(X5PullToRefreshLayout layout) {
        reload();
    }

    /**
     * 控制底部padding
     *
     * @param bottomPadding 底部padding
     */
    @Override
    public void applyBottomPadding(int bottomPadding) {
        // The refresh layout and the recycler view both get the inset; the recycler view keeps its
        // other three paddings.
        refreshLayout.setBottomContentInset(bottomPadding);
        //禁用recyclerver的自动裁剪，让padding生效
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
    }


    /**
     * 请求列表数据
     *
     * @param isRefresh isRefresh=false代表加载更多，isRefresh=true代表刷新
     */
    public final void requestList(boolean isRefresh) {
        // Records the current mode before any request is sent.
        isRefreshing = isRefresh;//刷新
        HashMap<String, Object> params = new HashMap<>();
        // A refresh sends no token, so the server returns the first page.
        if (isRefresh) {
            sendRequest(params, isRefresh);
        } else {
            // A load-more is only sent while a token exists. After the last page the token is "",
            // so no request is made and the footer is just reset with status 0.
            if (!TextUtils.isEmpty(nextToken)) {
                params.put("next_token", nextToken);
                sendRequest(params, isRefresh);
            } else if (!isRefreshing) {
                refreshLayout.resetAfterDelay(0);
            }
        }
    }

    public final void reload() {
        nextToken = "";
        requestList(true);
    }

    /**
     * isRefresh is captured by the posted Runnable and selects the finish call. Offline, nothing
     * is sent: a toast and the no-network hint are shown, and the layout is finished with status 1
     * after 200 ms, in the same way as the callback's failure tasks.
     */
    public final void sendRequest(HashMap<String, Object> params, boolean isRefresh) {

        //判断当前网络情况
        if (!NetworkUtils.isNetworkAvailable(context)) {
            X5ToastUtil.showToast(context, "网络请求失败，请检查您的网络设置");
            emptyText.setText(context.getResources().getString(R.string.x5_request_no_net_work_hint));
            if (users.isEmpty()) { //列表空视图效果
                emptyText.setText(context.getResources().getString(R.string.x5_request_no_net_work_hint));
            }
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
            updateEmptyVisibility();
            HandlerUtil.getInstance().postDelayed(200L, new Runnable() {
                @Override
                public void run() {
                    if (isRefresh) {
                        refreshLayout.refreshFinish(1);
                    } else {
                        refreshLayout.resetAfterDelay(1);
                    }
                }
            });
            return;
        }

        // The loading text and icon can only be seen while the empty layout is visible, that is,
        // when users is empty.
        emptyText.setText(context.getResources().getString(R.string.x5_requst_loading));
        emptyIcon.setImageResource(R.mipmap.x5_tongyong_jiiazai);

        String fuc = "request_follow_data_list";
        // Picks the Flutter method name; the callback parses both kinds of reply the same way.
        if (listType == X5CommunityContactTypeEnum.CONTACT_FANS.ordinal()) {
            fuc = "request_fans_data_list";
        }

        //发起列表请求

        FlutterChannelHandler.getInstance().callFlutter(fuc, params, new FollowFansRequestCallback(this, isRefresh));


    }

    /**
     * The first call builds the adapter, layout manager and click listeners; later calls only
     * redraw the shared users list.
     */
    public final void initOrNotifyAdapter() {

        if (adapter == null) {
            // The adapter gets the same users list, so changes made by the callback show up after
            // a notify.
            adapter = new X5CommunityFollowQuickAdapter(users, context);
            adapter.setCommunityMode(isFansMode);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            //设置关注列表为垂直方向
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            //设置recyclerView的布局管理器
            recyclerView.setLayoutManager(manager);
            //禁用动画
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }

            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //防暴力点击
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    //分享名片暂不支持点击头像跳转
                    if (isFansMode) {
                        return;
                    }

                    // position indexes users directly, the same list the adapter draws.
                    X5CommunityFollowFansBean.X5FollowFansUserBean data = users.get(position);
                    Map<String, Object> params = new HashMap<>();
                    // Opens another user's profile page in Flutter by user id.
                    params.put("type", X5PersonalTypeEnum.OTHER.ordinal());
                    params.put("uid", data.getUser_id());
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openUserInfoPage", params);
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    //分享名片模式
                    if (isFansMode) {
                        // In card-sharing mode only the send-card button reacts.
                        if (view.getId() == R.id.tv_community_send_card) {
                            X5CommunityFollowFansBean.X5FollowFansUserBean data = users.get(position);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("sendType", "1");
                            //cardId为空时传0
                            if (TextUtils.isEmpty(cardId)) {
                                // This also writes "0" back into the field, so cardId "" becomes 0
                                // for this send and all later sends.
                                cardId = "0";
                            }
                            params.put("cardId", Integer.parseInt(cardId));
                            params.put("nickName", data.getUser_nickname());
                            params.put("userId", data.getUser_id());
                            params.put("timUserId", data.getTim_user_id());
                            params.put("pstId", "");
                            params.put("zoneId", "");

                            //附带分享名片的来源日志信息
                            Map<?, ?> map = X5TGLogUtils.Companion.getTgSendMsgLogMap();
                            if (map != null) {
                                Object oSourcePage = map.get("sourcePage");
                                Object oCardPoolId = map.get("cardPoolId");
                                Object oIsRePeat = map.get("isRepeat");

                                String sourcePage = null, cardPoolId = null, isReplat = null;

                                if (oSourcePage != null) sourcePage = oSourcePage.toString();
                                if (oCardPoolId != null) cardPoolId = oCardPoolId.toString();
                                if (oIsRePeat != null) isReplat = oIsRePeat.toString();

                                if (sourcePage != null) params.put("sourcePage", sourcePage);
                                if (cardPoolId != null) params.put("cardPoolId", cardPoolId);
                                if (isReplat != null) params.put("isRepeat", isReplat);
                            }

                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_card_present_action", params);

                        }
                    } else {
                        // Tapping the avatar opens the same profile page as tapping the row.
                        if (view.getId() == R.id.iv_avatar) {
                            X5CommunityFollowFansBean.X5FollowFansUserBean data = users.get(position);
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", X5PersonalTypeEnum.OTHER.ordinal());
                            params.put("uid", data.getUser_id());
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openUserInfoPage", params);
                        }

                        if (view.getId() == R.id.ll_right_click) {
                            X5CommunityFollowFansBean.X5FollowFansUserBean data = users.get(position);
                            // Builds a private-chat bean from the row's ids, avatar, nickname and
                            // online status, and passes it as JSON to open the chat.
                            X5CommunityPrivateChatCommonBean item = new X5CommunityPrivateChatCommonBean(data.getUser_id(), data.getTim_user_id(), data.getUser_avatar_url(), data.getUser_nickname(), "", 0, "", "", String.valueOf(data.getUser_online_status()));
                            Gson dataGson = new Gson();
                            String jsonStr = dataGson.toJson(item);
                            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, jsonStr, 0);
                        }
                    }

                }
            });
        } else {
            // Change animations are turned off again before every full redraw.
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0L);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            // Redraws every row, including rows that were removed or added.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 管理空列表视图的显示
     * 如果列表为空则显示空视图,否则隐藏
     */
    public final void updateEmptyVisibility() {
        // Counts the footer row too, so a list that holds only a footer would hide the empty
        // panel.
        if (users.isEmpty()) {
            emptyLayout.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(GONE);
        }
    }


    /**
     * Only the click listeners read isFansMode after the adapter exists; setCommunityMode reads it
     * only when the adapter is built.
     */
    public void setMode(boolean isFansMode, String cardId) {
        this.isFansMode = isFansMode;
        this.cardId = cardId;
    }

    /**
     * Updates the background colour and redraws the rows so they pick up the current theme.
     */
    public void applyTheme() {
        Context ctx = getContext();
        if (ctx != null) {
            contactGroupLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.x5_bg));
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ll_empty_status_parent) {
            //重新回调加载列表
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The lock is shown only when online, because the offline branch of sendRequest
                // returns before the callback that would hide it.
                LockUiManager.getInstance().showLoading();
            }
            // Hidden while the reload runs; the callback's visibility update shows it again if the
            // list is still empty.
            emptyLayout.setVisibility(GONE);
            reload();
        }
    }

    public void loadIfEmpty() {
        // Reloads only when no rows are loaded, so existing rows and the paging position are kept.
        if (users == null || users.isEmpty()) {
            reload();
        }
    }
}
