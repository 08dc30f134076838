/*
 * Binds one page of gifts into grid cells from a copy of the list it is given, so later changes to
 * the caller's list do not reach it. createItemView gets a cell from obtainView, fills in the
 * icon, value, name and count, stores the ViewHolder under x5_tag_holder and the gift under
 * x5_tag_first, and routes clicks on the selection image to one listener. updateCount and
 * resetSelectBackgroundFor find the holder through that tag to change a cell after it has been
 * built; GiftPagerAdapter calls updateCount when counts change.
 */
package com.h3d.x51gameapp.ui.view.viewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.HolderAdapter;
import adapter.ViewHolder;

import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.SendGiftRes;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.StringUtil;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:礼物面板内容适配器 </p>
 */
public class GiftPanelAdapter extends HolderAdapter {

    private Context context;

    private List<ItemConfigInfo> items = new ArrayList<ItemConfigInfo>();

    private OnGiftItemClickListener clickListener;

    private GridView gridView;
    private FenreLixInterface fenreLixManager;
    private String imagePrefix;
    private String imageBaseUrl;
    /**
     * The page index given by GiftPagerAdapter, which createItemView compares with
     * fenreLixManager.getStage.
     */
    private int panelId; // 面板id

    /**
     * l is the page index, and grid_view must be a GridView or the cast below throws a
     * ClassCastException.
     */
    public GiftPanelAdapter(
            int l, Context context,
            AbsListView grid_view, String base_url, String iPrefix, List<ItemConfigInfo> ls) {
        super(context, grid_view, R.dimen.x5_gift_panel_grid_item_height);
        panelId = l;
        gridView = (GridView) grid_view;
        this.context = context;
        imagePrefix = iPrefix;

        // Copied, so a subList view of the pager's list is not kept.
        items.addAll(ls);
        imageBaseUrl = base_url;

        fenreLixManager = ModuleManager.getInstance().getModule(
                FenreLixInterface.class);
    }

    public List<ItemConfigInfo> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemConfigInfo getItem(int position) {
        return items.get(position);
    }

    public void resetSelectBackground(ViewHolder holder, View view) {
        ImageView iv_bg_select = (ImageView) holder
                .findView(R.id.iv_bg_select);
        // Resource 0 removes the background, clearing the selection look.
        iv_bg_select.setBackgroundResource(0);
    }

    /**
     * Caps the shown count at 99 and treats negative counts as 0: 150 shows "99", -3 shows "0" and
     * 42 shows "42".
     */
    public void bindGiftCount(ViewHolder holder, ItemConfigInfo gift) {
        TextView txt_count = (TextView) holder
                .findView(R.id.txt_count);
        int count = gift.count;
        if (count > 99) {
            txt_count.setText("99");
        } else {
            txt_count.setText("" + (count > 0 ? count : 0));
        }
    }

    /**
     * Applies the same limits but takes the count from the response, not from the gift.
     */
    public void bindCountUpdate(ViewHolder holder, ItemConfigInfo gift, SendGiftRes info) {
        TextView txt_count = (TextView) holder
                .findView(R.id.txt_count);
        int count = info.count;
        if (count > 99) {
            txt_count.setText("99");
        } else {

            txt_count.setText("" + (count > 0 ? count : 0));
        }
    }

    /**
     * Sets the icon to 66dp square and centred; setMargins takes raw pixels, so its offsets are
     * 22px and 18px, not dp.
     */
    public void bindGiftIcon(ViewHolder holder, ItemConfigInfo item) {
        ImageView img_f = (ImageView) holder
                .findView(R.id.img_gift_icon);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(img_f
                .getLayoutParams());
        layoutParams.width = DensityUtil.dpToPx(66.0F);
        layoutParams.height = DensityUtil.dpToPx(66.0F);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(22, 18, 0, 0);
        img_f.setLayoutParams(layoutParams);
        img_f.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The prefix, icon and extension are joined, so prefix "p_" and icon "12" give "p_12.png";
        // a null prefix becomes the text "null".
        String icon = imagePrefix + item.icon + ".png";

        ImageLoadUtil.loadPhotoImageWithSize(imageBaseUrl,
                DrawableUtils.getCurrentImageManager(), icon, img_f, 0, true);
    }

    /**
     * position indexes this page's own list, so it is the in-page index passed on by the click
     * listener.
     */
    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        View v2 = obtainView(convertView, null, R.layout.x5giftpanel_item_layout,
                false);
        ViewHolder holder = (ViewHolder) v2.getTag();

        TextView txt_gift_count = (TextView) holder
                .findView(R.id.txt_gift_count); // 价值
        TextView txt_gift_name = (TextView) holder
                .findView(R.id.txt_gift_name); // 名字
        final RelativeLayout mRelativeLayout = (RelativeLayout) holder
                .findView(R.id.gift_item); // item
        final ImageView iv_bg_select = (ImageView) holder
                .findView(R.id.iv_bg_select); // 背景图片

        // The holder is stored under a second tag so that updateCount and resetSelectBackgroundFor
        // can reach the cell's views later.
        v2.setTag(R.id.x5_tag_holder, holder);
        ItemConfigInfo item = items.get(position); // 获取礼物配置

        bindGiftIcon(holder, item);

        txt_gift_count.setText(StringUtil.formatWanSpaced(item.giftValue));// 设置礼物价值
        // String concatenation shows a null name as "null" and does not throw.
        txt_gift_name.setText("" + item.name);// 设置名字

        bindGiftCount(holder, item); // 绑定数值

        if (fenreLixManager.getStage() != -1 && panelId == fenreLixManager.getStage()
                && fenreLixManager.getMaxPlayers() != -1) {
            fenreLixManager.getMaxPlayers();
        }

        if (anchorView != null) {
            anchorView.getId();
            v2.getId();
        }
        // Only the selection image takes clicks. clickListener is checked when a click happens, so
        // a listener set after binding still receives it.
        iv_bg_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener
                            .onItemClick(position,
                                    mRelativeLayout, iv_bg_select, parent);
                }
            }
        });

        // Set on every bind, so a cell that is bound again carries its current gift;
        // GiftPagerAdapter reads this tag on clicks and on count updates.
        v2.setTag(R.id.x5_tag_first, item); // 主view 绑定礼物配置

        return v2;
    }

    private View anchorView;

    /**
     * Does nothing when the cell is null or has no holder tag; otherwise it rewrites only the
     * count text.
     */
    public void updateCount(View fromItem, ItemConfigInfo info, SendGiftRes r) {
        if (fromItem != null) {
            if (fromItem.getTag(R.id.x5_tag_holder) != null) { // 获取holder
                bindCountUpdate(
                        (ViewHolder) fromItem.getTag(
                                R.id.x5_tag_holder), info, r);

            }
        }
    }

    /**
     * Only one listener is held; a new call replaces the one before.
     */
    public void setClickListener(OnGiftItemClickListener l) {
        clickListener = l;
    }

    public static interface OnGiftItemClickListener {

        void onItemClick(int i, View view, ImageView iv_bg, ViewGroup gridView); // 条目点击事件
    }

    /**
     * Like updateCount, this skips null cells and cells without a holder tag.
     */
    public void resetSelectBackgroundFor(View fromItem) {
        if (fromItem != null) {
            if (fromItem.getTag(R.id.x5_tag_holder) != null) {
                resetSelectBackground(
                        (ViewHolder) fromItem
                                .getTag(R.id.x5_tag_holder), fromItem);
            }
        }
    }

}
