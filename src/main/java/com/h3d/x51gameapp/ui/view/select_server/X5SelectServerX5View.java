/*
 * Lays out a two-column grid of server items inside this RelativeLayout from a list of
 * X5ServerInfo and keeps the selected item in step with other views through EventBus. setServers
 * inflates one item per server. Items are positioned with RelativeLayout rules and styled by their
 * maintenance flag. Clicking a non-maintenance item notifies the listener and posts a
 * ServerSelectEvent. Every registered instance, this one included, receives that event on the main
 * thread and restyles all of its items for that zone id. The constructor registers with EventBus,
 * and release() undoes that. serverList and itemViews share indexes, which the selection code
 * depends on.
 */
package com.h3d.x51gameapp.ui.view.select_server;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.event.server.ServerSelectEvent;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录Server选择-区服列表View
 */
public class X5SelectServerX5View extends RelativeLayout {

    /**
     * Also passed as the key when loading the sex icons through DrawableUtils.
     */
    private static final String TAG = "X5SelectServerX5View";

    /**
     * 选中项未初始化状态
     */
    private final int selectedIndex = -1;
    /**
     * 在服务器Item中设置灰色区服标记
     */
    private final int zoneTagKey = R.id.x5_select_server_grey_Zone_tag;
    private String emptyText = "";
    /**
     * 区服列表数据
     */
    private ArrayList<X5ServerInfo> serverList = null;
    /**
     * 已添加的区服Item View列表
     */
    private List<View> itemViews = new ArrayList<>();
    /**
     * Kept for ContextCompat.getDrawable when items are restyled.
     */
    private Context context;
    /**
     * xml InflateLayout加载器，
     */
    private LayoutInflater inflater;
    /**
     * 区服Item的父容器
     */
    private ViewGroup container;
    /**
     * Item水平间距
     */
    private final int itemMarginH = 30;
    /**
     * Item垂直间距
     */
    private final int itemMarginV = 14;

    /**
     * Item宽
     */
    private final int itemWidth = 130;

    /**
     * Width, height and margins are in dp and are converted with DensityUtil.dp2px when each
     * item's LayoutParams are built.
     */
    private final int itemHeight = 39;
    /**
     * May be null; onServerSelected checks it before calling, and release() clears it.
     */
    private ServerClickListener itemClickListener;

    /**
     * 服务器Item点击事件监听
     */
    public interface ServerClickListener {
        /**
         * Called only for non-maintenance items, before the selection event is posted.
         */
        void onServerClick(X5ServerInfo info);
    }

    /**
     * Replaces any earlier listener; passing null turns click callbacks off.
     */
    public void setGameServerItemClickListener(ServerClickListener listener) {
        this.itemClickListener = listener;
    }

    public X5SelectServerX5View(Context context) {
        this(context, null);
    }

    public X5SelectServerX5View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registering here means every instance gets each ServerSelectEvent posted on the default bus
     * until release() is called.
     */
    public X5SelectServerX5View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Items become direct children of this layout, so their BELOW rules can refer to sibling
        // ids.
        container = this;
        /**
         * 注册eventbus，用于同步区服选中状态
         */
        EventBus.getDefault().register(this);
    }

    public void setBelongUI(String belongUI) {

    }

    /**
     * A null list is ignored and keeps the items already shown. A non-null list appends new items;
     * nothing is removed here.
     */
    public void setServers(ArrayList<X5ServerInfo> result) {
        if (result != null) {
            this.serverList = result;
            inflater = LayoutInflater.from(context);
            addServerItems();
        }
    }


    private void addServerItems() {
        for (int i = 0; i < serverList.size(); i++) {
            final X5ServerInfo info = serverList.get(i);
            final FrameLayout itemView = (FrameLayout) inflater
                    .inflate(R.layout.x5_login_selectserver_item, null, false);
            // The id comes from the list index so that the item two places later can place itself
            // BELOW this one.
            itemView.setId(toItemId(i));

            final TextView nameView = itemView.findViewById(R.id.tv_login_server_name);
            final ImageView sexView = itemView.findViewById(R.id.iv_sex);

            // The maintenance flag is stored on the name view so updateSelection can read it back
            // without the server list; that code casts the tag to boolean, so every item needs it
            // set here.
            nameView.setTag(zoneTagKey, info.isMaintenanceZone());

            setServerName(nameView, info.getName());
            updateRoleIcon(info.isHasRole(), sexView, info.isMale());

            final LayoutParams lp;
            lp = new LayoutParams(DensityUtil.dp2px(itemWidth), DensityUtil.dp2px(itemHeight));

            // Even indexes go in the left column and odd ones in the right, so items 0 and 1 form
            // the first row. The -1 passed to addRule is RelativeLayout.TRUE.
            if (i % 2 == 0) {
                lp.addRule(ALIGN_PARENT_LEFT, -1);
                lp.leftMargin = DensityUtil.dp2px(itemMarginH);
            } else {
                lp.addRule(ALIGN_PARENT_RIGHT, -1);
                lp.rightMargin = DensityUtil.dp2px(itemMarginH);
            }

            // Items 0 and 1 stay at the top. From index 2 on, each item sits below the one two
            // places earlier, which is the item above it in the same column. For example, item 5
            // uses toItemId(5) - 2 = 1000002, the id of item 3.
            if (i > 1) {
                lp.addRule(BELOW, toItemId(i) - 2);
                lp.topMargin = DensityUtil.dp2px(itemMarginV);
            }

            itemView.setLayoutParams(lp);

            container.addView(itemView);
            // Added at the same index as its server in serverList, which updateSelection relies
            // on.
            itemViews.add(itemView);

            /**
             * 初始化itemview的UI，判断是否是普通区服或维护区服
             */
            updateItemStyle(itemView, nameView, info.isMaintenanceZone(), false);

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 增加点击检测
                     */
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    if (!info.isMaintenanceZone()) {
                        // Only the clicked item is restyled here. The other items return to their
                        // normal style when the posted event comes back through handleEvent.
                        updateItemStyle(itemView, nameView, false, true);
                        /**
                         * 点击区服，更新显示的，已选择单区服View
                         */
                        onServerSelected(info);
                    } else {
                        // A maintenance item never becomes selected; a click on one only shows a
                        // toast.
                        showUpdatingToast();
                    }
                }
            });
        }
    }

    private void setServerName(TextView nameView, String name) {
        /**
         * 正常情况，显示区服名称
         */
        nameView.setText(name);
    }

    /**
     * GONE, rather than INVISIBLE, removes the icon from the item's layout when the server has no
     * role.
     */
    private void updateRoleIcon(boolean hasRole, ImageView sexView, boolean isMale) {
        if (hasRole) {
            /**
             * 有角色创建在当前区服，显示性别icon
             */
            sexView.setVisibility(VISIBLE);
            setSexIcon(sexView, isMale);

        } else {
            /**
             * 该选中区服，没有创建角色，隐藏性别Icon
             */
            sexView.setVisibility(GONE);
        }
    }

    /**
     * The male or female drawable is picked from isMale and loaded through DrawableUtils with TAG
     * as the key.
     */
    private void setSexIcon(ImageView sexView, boolean isMale) {

        if (isMale) {
            sexView.setImageDrawable(DrawableUtils.getDrawable(TAG, R.drawable.x5_iconnan));
        } else {
            sexView.setImageDrawable(DrawableUtils.getDrawable(TAG, R.drawable.x5_iconnv));
        }
    }

    /**
     * 处理单服Item UI样式
     *
     * @param maintenance Item是否是维护区服
     * @param selected    Item是否是当前选中的区服
     */
    private void updateItemStyle(View itemView, TextView nameView, boolean maintenance, boolean selected) {
        // The maintenance style wins over selection, so a maintenance item looks the same whether
        // or not it is selected. Otherwise a selected item gets its own background and the colour
        // #6e82de, and an unselected one gets black text.
        if (maintenance) {
            nameView.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_btn_up_ash_log));
            nameView.setTextColor(Color.parseColor("#000000"));
        } else {

            if (selected) {
                nameView.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_btn_up_tab_ebe));
                nameView.setTextColor(Color.parseColor("#6e82de"));
            } else {
                nameView.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_btn_up_selet_f3));
                nameView.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * 代码调用Item选中
     */
    private void selectItem(int zoneId) {
        // If the zone is not in the list, position is -1. No index matches it, so every item is
        // shown as unselected.
        int position = indexOfZone(zoneId);

        /**
         * 更新当前页显示的选中区服
         */
        updateSelection(position);
    }

    /**
     * 指定区服Id，判断是否是维护区服
     */
    private boolean isMaintenanceZone(int zoneId) {
        if (serverList != null && serverList.size() > 0) {
            for (int i = 0; i < serverList.size(); i++) {
                X5ServerInfo item = serverList.get(i);
                if (item.getZoneId() == zoneId) {
                    /**
                     * 标记是否是维护状态区服
                     */
                    return item.isMaintenanceZone();
                }
            }
        }

        return false;
    }

    /**
     * 指定区服Id，从服务器列表中查询对应区服索引
     */
    private int indexOfZone(int zoneId) {
        // The first matching index is returned, so for duplicate zone ids the earliest one wins. A
        // null or empty list gives -1.
        int position = -1;
        if (serverList != null && serverList.size() > 0) {
            for (int i = 0; i < serverList.size(); i++) {
                X5ServerInfo item = serverList.get(i);
                if (item.getZoneId() == zoneId) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * 识别维护区服，更新view样式背景色
     * 选中区服，更新view样式背景色
     * <p>
     * <p>
     * 更新选中的区服样式
     *
     * @param position 选中区服，服务器的position值
     */
    private void updateSelection(final int position) {
        // Every item is restyled, so at most one, the one at position, ends up in the selected
        // style.
        if (itemViews != null && itemViews.size() > 0) {
            for (int i = 0; i < itemViews.size(); i++) {

                View itemView = itemViews.get(i);
                TextView serverName = itemView.findViewById(R.id.tv_login_server_name);

                // The tag set in addServerItems is always present, so the unboxing cast does not
                // meet null for items made there.
                boolean isUpdatingZone = (boolean) serverName.getTag(zoneTagKey);

                boolean isSelected = (i == position);

                /**
                 * 变换点击Item样式
                 */
                updateItemStyle(itemView, serverName, isUpdatingZone, isSelected);
            }
        }
    }

    /**
     * 自己View内的服务器Item点击、含选中UI的，更新
     */
    private void onServerSelected(X5ServerInfo info) {

        LogUtils.info(TAG, "Login_SelectServer_SelectServerX5View_gameItemClick_roomProxyInfo:" + info);

        // The listener runs first, then the event is posted, so a listener sees the click before
        // any view restyles.
        if (itemClickListener != null) {
            itemClickListener.onServerClick(info);
        }

        /**
         * 自己View的Item选中状态发生变化，发送事件，用于其他View更新当前显示的，已选择区服
         */
        postServerEvent(info, info.getZoneId(), true);
    }

    /**
     * 注销EventBus，并置空点击回调
     */
    public void release() {
        // After this the view no longer follows selections made elsewhere, and clicks no longer
        // reach the old listener.
        EventBus.getDefault().unregister(this);
        setGameServerItemClickListener(null);
    }

    /**
     * hashCode() identifies the sending view and fromView marks the event as coming from a click.
     * The receiving side here reads only zoneId, so this view reacts to its own event the same way
     * it reacts to others'.
     */
    private void postServerEvent(X5ServerInfo roomProxyInfo, int zoneId, boolean fromView) {
        /**
         * 发送区服选中事件
         */
        EventBus.getDefault().post(new ServerSelectEvent(hashCode(), roomProxyInfo, zoneId, fromView));
    }

    /**
     * EventBus，收到区服选中事件后同步本View的选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServerSelectEvent event) {
        LogUtils.info(TAG, " onMessageEvent:");
        handleEvent(event);
    }

    private void handleEvent(ServerSelectEvent event) {
        // Only the zone id is used; the sender id and fromView flag are not checked here.
        selectItem(event.zoneId);
    }

    /**
     * 维护区服，Item点击提示
     */
    private void showUpdatingToast() {
        X5ToastUtil.showGlobalToast("当前大区正在更新，请稍后再试");
    }

    /**
     * Item ids are the index plus a fixed offset, e.g. index 0 gives 999999 and index 2 gives
     * 1000001.
     */
    private int toItemId(int posId) {
        return posId + 999999;
    }
}
