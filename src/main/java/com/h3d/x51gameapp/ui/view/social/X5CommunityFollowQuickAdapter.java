/*
 * Binds follow/fan user rows through the multi-item quick adapter. Rows of type 0 get name,
 * signature, level, avatar, online state and verification badge, while type 1 is a footer that is
 * left unbound. The row type comes from each bean's own item type: getItemViewType returns it, and
 * the constructor maps it to a layout. Image loads go through loadImage, which first checks the
 * Context given at construction with isContextAlive. The communityMode flag picks one of two
 * layouts for the same row at bind time, so a change only shows on rows bound after it is set.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.X5CommunityFollowFansBean;
import com.h3d.x51gameapp.module.social.bean.X5UserVerifyEnum;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

public class X5CommunityFollowQuickAdapter extends BaseMultiItemQuickAdapter<X5CommunityFollowFansBean.X5FollowFansUserBean, BaseViewHolder> {
    /**
     * Context checked by isContextAlive before any image load; the load itself uses the base
     * adapter's mContext.
     */
    public Context context;
    public final static String TAG = "X5CommunityFollowQuickAdapter";
    /**
     * Read on every bind. False gives the chat/online layout, and true swaps in the send-card
     * button.
     */
    public boolean communityMode = false;

    public X5CommunityFollowQuickAdapter(@Nullable ArrayList<X5CommunityFollowFansBean.X5FollowFansUserBean> rankUserArrayList, Context context) {
        // The list goes to the base adapter, which keeps it as mData for binding and for view
        // types.
        super(rankUserArrayList);
        this.context = context;
        // holder 有两种 item 类型，对应 viewType = 0 和 1
        addItemType(0, R.layout.x5_community_follow_item);
        addItemType(1, R.layout.x5_item_recent_no_more_footer);// 底部一个item
    }

    /**
     * 检查 Context 是否有效（用于加载图片前校验）。
     *
     * @param context 要检查的 Context 实例，可为 Application、Activity、或 ContextWrapper
     * @return true 表示 context 可用于加载图片；false 表示不能安全使用（例如已被销毁或为 null）
     *
     * 行为说明：
     * - 如果 context 为 null，返回 false。
     * - 如果 context 是 ContextWrapper 且不是 Activity，会调用 getBaseContext()，若结果为 null 返回 false。
     * - 如果 context 是 Activity：已销毁或正在结束时返回 false，否则返回 true。
     * - 对于其他类型（非 Activity），默认返回 true。
     * - 如果检查过程抛出异常，记录错误信息并返回 false。
     */
    public static boolean isContextAlive(Context context) {

        if (context == null) {

            return false;
        }

        try {

            // Activity is itself a ContextWrapper, so it is excluded here and kept for the
            // lifecycle check below. Any other wrapper is unwrapped exactly one level.
            if (context instanceof ContextWrapper && !(context instanceof Activity)) {

                context = ((ContextWrapper) context).getBaseContext();

                if (context == null) {

                    return false;
                }
            }

            // A wrapper whose base is another non-Activity wrapper is not unwrapped further and
            // falls through to true.
            if (context instanceof Activity) {

                Activity act = (Activity) context;

                if (act.isDestroyed()) {

                    return false;
                }

                // An Activity counts as alive only when it is neither destroyed nor finishing.
                return !act.isFinishing();
            }

            // 非 Activity 类型，直接返回 true

            return true;

        } catch (Exception e) {

            LogUtils.error(TAG, "检查Context有效性时发生异常: " + e.getMessage());
        }


        // Reached only when one of the checks above throws.
        return false;

    }



    @Override
    public void convert(@NonNull BaseViewHolder helper, X5CommunityFollowFansBean.X5FollowFansUserBean bean) {
        // Footer rows (type 1) have no data to bind.
        if(bean.getItemType()==1){
        }else {

            LinearLayout llItemBg = helper.getView(R.id.ll_item_bg_community_item_parent);

            TextView title = helper.getView(R.id.tv_follow_title);
            TextView tvOnline = helper.getView(R.id.tv_game_online_state);
            TextView leverNumber = helper.getView(R.id.tv_user_level);
            TextView des = helper.getView(R.id.tv_follow_des);
            ImageView levelBg = helper.getView(R.id.iv_follow_level_bg_icon);
            TextView sendCard = helper.getView(R.id.tv_community_send_card);

            LinearLayout llRight = helper.getView(R.id.ll_right);
            LinearLayout llContent = helper.getView(R.id.ll_content);
            LinearLayout llRightClick = helper.getView(R.id.ll_right_click);

            ImageView avatar = helper.getView(R.id.iv_avatar);
            ImageView authenticationIcon = helper.getView(R.id.iv_authentication);
            ImageView ivChatIcon = helper.getView(R.id.iv_chat_icon);
            View itemDivider = helper.getView(R.id.item_bottom_divider);

            // Colors and background are set again on every bind because RecyclerView reuses
            // holders that may still show another row's state.
            title.setTextColor(mContext.getColor(R.color.x5_text));
            des.setTextColor(mContext.getColor(R.color.x5_text_sub));
            llItemBg.setBackgroundColor(mContext.getColor(R.color.x5_bg));


            if (!TextUtils.isEmpty(bean.getUser_sign())) {
                des.setVisibility(View.VISIBLE);
                des.setText(bean.getUser_sign());
            } else {
                des.setVisibility(View.GONE);
            }
            // Status 2 hides the chat icon; every other status value shows it.
            if (bean.getUser_status() != 2) {
                ivChatIcon.setVisibility(View.VISIBLE);
            } else {
                ivChatIcon.setVisibility(View.GONE);
            }

            // Rows with ai_ident 1 show no online label. Other rows show online for status 1 and
            // offline for any other value, so 0 and 3 both read as offline.
            if(bean.getAi_ident()==1){
                tvOnline.setVisibility(View.GONE);
            }else{
                tvOnline.setVisibility(View.VISIBLE);
                if (bean.getUser_online_status() == 1) {
                    tvOnline.setText("[在线]");
                    tvOnline.setTextColor(mContext.getColor(R.color.x5_frmwk_user_online_status));
                } else {
                    tvOnline.setTextColor(mContext.getColor(R.color.x5_frmwk_user_online_status_93));
                    tvOnline.setText("[离线]");
                }
            }

            leverNumber.setText(String.valueOf(bean.getUser_level()));

            if (!TextUtils.isEmpty(bean.getUser_nickname())) {
                title.setText(bean.getUser_nickname());
            } else {
                title.setText("");
            }

            // An empty level icon uses INVISIBLE rather than GONE, so the slot keeps its space and
            // the row does not shift.
            if (!TextUtils.isEmpty(bean.getUser_level_icon())) {
                levelBg.setVisibility(View.VISIBLE);

                loadImage(X5EnsureUrlUtils.INSTANCE.ensureUrl(bean.getUser_level_icon()), levelBg);
            } else {
                levelBg.setVisibility(View.INVISIBLE);
            }


            if (!TextUtils.isEmpty(bean.getUser_avatar_url())) {
                loadImage(X5EnsureUrlUtils.INSTANCE.ensureUrl(bean.getUser_avatar_url()), avatar);

            } else {
                // A missing avatar URL falls back to the default drawable, which also replaces any
                // image left from a recycled row.
                avatar.setImageResource(R.drawable.x5_icon_morentouxiang);
            }

            // user_verify is compared with the enum's ordinal, so this mapping depends on
            // X5UserVerifyEnum's declaration order. Values that match none of the three hide the
            // badge.
            if(bean.getUser_verify() == X5UserVerifyEnum.OFFICIAL.ordinal()){
                authenticationIcon.setVisibility(View.VISIBLE);
                authenticationIcon.setImageResource(R.drawable.x5_shouye_official_icon);
            } else if (bean.getUser_verify() == X5UserVerifyEnum.BLUE_V.ordinal()) {
                authenticationIcon.setVisibility(View.VISIBLE);
                authenticationIcon.setImageResource(R.drawable.x5_shouye_bluevicon);
            } else if (bean.getUser_verify() == X5UserVerifyEnum.BIG_V.ordinal()) {
                authenticationIcon.setVisibility(View.VISIBLE);
                authenticationIcon.setImageResource(R.drawable.x5_shouye_yello_icon);
            }else{
                authenticationIcon.setVisibility(View.GONE);
            }

            // These child clicks reach the adapter's item-child click listener, which tells the
            // avatar, right area, right click area and send card apart by view id.
            helper.addOnClickListener(R.id.iv_avatar);
            helper.addOnClickListener(R.id.ll_right);
            helper.addOnClickListener(R.id.ll_right_click);
            helper.addOnClickListener(R.id.tv_community_send_card);

            if (helper.getLayoutPosition() < mData.size() - 1)
                itemDivider.setVisibility(View.GONE);
            else
                itemDivider.setVisibility(View.GONE);

            // New params on each bind replace the rules from any earlier mode. The content column
            // sits right of rl_left and left of whichever right-side control the mode shows, with
            // a 14dp left margin.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (communityMode) {

                param.addRule(RelativeLayout.LEFT_OF, R.id.tv_community_send_card);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.rl_left);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.leftMargin = DensityUtil.dpToPx(14.0F);
                llContent.setLayoutParams(param);

                // Community mode overrides the online label and chat icon set above and shows only
                // the send-card button.
                tvOnline.setVisibility(View.GONE);
                ivChatIcon.setVisibility(View.GONE);
                llRightClick.setVisibility(View.GONE);
                sendCard.setVisibility(View.VISIBLE);
                // AI rows (ai_ident 1) get a gray, disabled send card; other rows get the active
                // button background.
                if(bean.getAi_ident()==1){
                    sendCard.setBackgroundResource(R.drawable.x5_button_gray_bg);
                    sendCard.setEnabled(false);
                    sendCard.setClickable(false);
                }else{
                    sendCard.setBackgroundResource(R.drawable.x5_add_game_role_button_bg);
                    sendCard.setEnabled(true);
                    sendCard.setClickable(true);
                }


            } else {

                param.addRule(RelativeLayout.LEFT_OF, R.id.ll_right);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.rl_left);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.leftMargin = DensityUtil.dpToPx(14.0F);
                llContent.setLayoutParams(param);

                // The online label and chat icon follow the ai_ident and user_status results
                // computed above.
                tvOnline.setVisibility(bean.getAi_ident() == 1 ? View.GONE : View.VISIBLE);
                ivChatIcon.setVisibility(bean.getUser_status() != 2 ? View.VISIBLE : View.GONE);
                // The right-side click area is visible only outside community mode, and the send
                // card is hidden there.
                llRightClick.setVisibility(View.VISIBLE);
                sendCard.setVisibility(View.GONE);
            }

        }
    }

    /**
     * When the construction Context is not alive, the load is skipped with no log. Any exception
     * from the loader is logged at debug level instead of being thrown.
     */
    public final void loadImage(String url, ImageView avatar) {
        try {
            if (isContextAlive(context)) {//必须活着
                ImageLoadUtil.loadAvatarImage(mContext, avatar, url);
            }

        } catch (Exception e) {
            LogUtils.debug(TAG, "设置用户url头像" + e.toString());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own item type; only 0 and 1 have layouts registered in the
        // constructor.
        return mData.get(position).getItemType();
    }

    /**
     * Only stores the flag. Rows already on screen keep their layout until they are bound again,
     * for example after the caller notifies the adapter.
     */
    public void setCommunityMode(boolean communityMode) {
        this.communityMode = communityMode;
    }
}
