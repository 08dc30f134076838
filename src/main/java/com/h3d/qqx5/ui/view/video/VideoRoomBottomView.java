/*
 * Builds the video room's bottom tab bar from an inflated layout with five tabs. Each tab's icon
 * view, label, drawable ids and hot-update key sit at the same index in parallel collections,
 * matching the TAB_ constants. `renderSelectedTab` paints the chosen tab with its selected icon
 * and color and the others as normal. It uses either bundled drawables or per-tab hot-update
 * resources, falling back to the bundled ones when resources are missing or a color fails to
 * parse. It then refreshes the three red-dot tips from the models. Click handling comes from a
 * listener given to `setVclick` and is attached only when `showBottom` runs.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.hotupdate.HotUpdateManager;
import com.h3d.qqx5.model.hotupdate.HotUpdateResources;
import com.h3d.qqx5.model.signin.SignInModel;
import com.h3d.qqx5.model.smallvideolist.SmallVideoListModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.enu.BottomType;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRoomBottomView extends RelativeLayout {
    public static final int TAB_LIVE = 0;//直播
    private static String LOG_TAG = "visibility";
    public static final int TAB_PARTY = 1;
    public static final int TAB_SHORT_VIDEO = 2;
    public static final int TAB_RANKING = 3;
    public static final int TAB_PERSONAL = 4;
    public static final int TAB_NONE = -1;

    private Context context;

    private LinearLayout bottomLayout;
    private LinearLayout selectLayout;// 底部选择框背景

    private RelativeLayout dreamHallButton;// 直播
    private RelativeLayout allButton;// 排行榜
    private RelativeLayout searchButton;// 派对
    private RelativeLayout personCardButton;// 个人

    private ImageView dreamHallIcon;// 直播
    private ImageView allIcon;// 排行榜
    private ImageView searchIcon;// 派对
    private ImageView personCardIcon;// 个人
    // 五个字
    private TextView leftText;
    private TextView middleText;
    private TextView middleText2;
    private TextView rightText;
    private RelativeLayout smallVideoButton;// 视频
    private ImageView smallVideoIcon;
    private TextView smallVideoText;

    // 排行榜tips
    private ImageView rankingTipsView;
    private ImageView signInTipsView;
    private ImageView smallVideoTipsView;
    private int selectedColor = 0;
    private int unselectedColor = 0;
    /**
     * These four lists are parallel: entry i of each belongs to the tab whose TAB_ constant is i,
     * so any reordering must be applied to all of them and to tabNames.
     */
    private List<ImageView> iconViews = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<TextView>();
    private List<Integer> normalIconResIds = new ArrayList<Integer>();
    private List<Integer> selectedIconResIds = new ArrayList<Integer>();

    /**
     * Maps each tab index to the key used to look up that tab's icon name in the hot-update
     * resource maps.
     */
    private Map<Integer, String> tabNames = new HashMap<Integer, String>();

    private SignInModel signInModel;

    private VideoModel videoRoomState;

    /**
     * Supplies the per-tab click listeners; it stays null until setVclick is called and is read
     * only by showBottom.
     */
    protected CommonDialog.BottomClickListeners tabClickListener;

    public VideoRoomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
        initResources();
    }

    public VideoRoomBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        initResources();
    }

    public VideoRoomBottomView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public void setVclick(CommonDialog.BottomClickListeners bottomClickListener) {
        this.tabClickListener = bottomClickListener;
    }

    private void initResources() {
        selectedColor = context.getResources().getColor(R.color.main_bottom_text_select);
        unselectedColor = context.getResources().getColor(R.color.main_bottom_text_unselect);

        // The order is live, party, short video, ranking, personal, matching TAB_LIVE 0 through
        // TAB_PERSONAL 4; initViews must have run first or null views would be stored.
        iconViews.add(dreamHallIcon);
        iconViews.add(searchIcon);
        iconViews.add(smallVideoIcon);
        iconViews.add(allIcon);
        iconViews.add(personCardIcon);

        textViews.add(leftText);
        textViews.add(middleText2);
        textViews.add(smallVideoText);
        textViews.add(middleText);
        textViews.add(rightText);

        // Normal and selected drawable ids follow the same tab order as the views above.
        normalIconResIds.add(R.drawable.btn_zhibozhengchang);
        normalIconResIds.add(R.drawable.icon_paidui);
        normalIconResIds.add(R.drawable.btn_xiaoshipin_unselected);
        normalIconResIds.add(R.drawable.btn_paihangbangzhengchang);
        normalIconResIds.add(R.drawable.btn_gerenzhengchang);

        selectedIconResIds.add(R.drawable.btn_zhiboanxia);
        selectedIconResIds.add(R.drawable.icon_paiduipressdown);
        selectedIconResIds.add(R.drawable.btn_xiaoshipin_selected);
        selectedIconResIds.add(R.drawable.btn_paihangbanganxia);
        selectedIconResIds.add(R.drawable.btn_gerenanxia);

        tabNames.put(TAB_LIVE, "zhibo");
        tabNames.put(TAB_PARTY, "party");
        tabNames.put(TAB_SHORT_VIDEO, "shortVideo");
        tabNames.put(TAB_RANKING, "paihangbang");
        tabNames.put(TAB_PERSONAL, "geren");
    }

    private void initViews() {
        // Inflating with a null parent leaves the view without layout params until it is added.
        bottomLayout = (LinearLayout) View.inflate(context, R.layout.videoroom_bottom_select, null);
        setClickable(false);
        super.addView(bottomLayout);
        // The cast relies on addView having given the child default RelativeLayout params, so this
        // lookup must come after the addView call.
        RelativeLayout.LayoutParams params = (LayoutParams) bottomLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // 48 dp converted to pixels for the current screen density.
        params.height = DensityUtil.dpToPx(48.0F);

        bottomLayout.setLayoutParams(params);//设置bottom的位置

        selectLayout = (LinearLayout) bottomLayout.findViewById(R.id.rl_buttom_select);

        dreamHallButton = (RelativeLayout) bottomLayout.findViewById(R.id.rl_videoroomBottom_dreamHall);
        allButton = (RelativeLayout) bottomLayout.findViewById(R.id.rl_videoroomBottom_all);
        smallVideoButton = (RelativeLayout) bottomLayout.findViewById(R.id.rl_small_video);
        searchButton = (RelativeLayout) bottomLayout.findViewById(R.id.rl_videoroomBottom_search);
        personCardButton = (RelativeLayout) bottomLayout.findViewById(R.id.rl_videoroomBottom_personCard);

        dreamHallIcon = (ImageView) bottomLayout.findViewById(R.id.iv_videoroomBottom_dreamHall);
        allIcon = (ImageView) bottomLayout.findViewById(R.id.iv_videoroomBottom_all);
        smallVideoIcon = (ImageView) bottomLayout.findViewById(R.id.iv_small_video);
        searchIcon = (ImageView) bottomLayout.findViewById(R.id.iv_videoroomBottom_search);
        personCardIcon = (ImageView) bottomLayout.findViewById(R.id.iv_videoroomBottom_personCard);


        leftText = (TextView) bottomLayout.findViewById(R.id.tv_bottom_left);
        middleText = (TextView) bottomLayout.findViewById(R.id.tv_bottom_middle);
        smallVideoText = (TextView) bottomLayout.findViewById(R.id.tv_small_video);
        middleText2 = (TextView) bottomLayout.findViewById(R.id.tv_bottom_middle2);
        rightText = (TextView) bottomLayout.findViewById(R.id.tv_bottom_right);
        rankingTipsView = (ImageView) bottomLayout.findViewById(R.id.iv_ranking_tips);
        smallVideoTipsView = (ImageView) bottomLayout.findViewById(R.id.iv_small_video_tips);
        signInTipsView = (ImageView) bottomLayout.findViewById(R.id.iv_sign_in_tips);

        // 清除 selectLayout 的点击监听
        selectLayout.setOnClickListener(null);

        signInModel = ServiceLocator.getInstance().get(SignInModel.class);
        // Fetched once here; it backs the ranking and sign-in tip checks.
        videoRoomState = ServiceLocator.getInstance().get(VideoModel.class);
    }

    public void applyBackground(int current, String bundleName) {
        // The same bundle name supplies both the background and the tab icons, and current picks
        // the selected tab.
        Drawable drawable = DrawableUtils.loadDrawable(bundleName, R.drawable.bg_ditiao);
        selectLayout.setBackgroundDrawable(drawable);
        renderSelectedTab(bundleName, current);
    }

    // 改变排行榜提示图片的显示与隐藏
    public void setRankingTipsVisibility(int visibility) {
        // findViewById returns null when the layout lacks the id, so each tip setter ignores a
        // missing view.
        if (rankingTipsView != null)
            rankingTipsView.setVisibility(visibility);
    }

    // 改变签到提示图片的显示与隐藏
    public void setSignInTipsVisibility(int visibility) {
        if (signInTipsView != null)
            signInTipsView.setVisibility(visibility);
    }

    public void setSmallVideoTipsVisibility(int visibility) {
        if (smallVideoTipsView != null)
            smallVideoTipsView.setVisibility(visibility);
    }

    public void showBottom(BottomType type) {
        LogUtils.debug("BOTTOM", "visible bottom" + type);
        // The type argument is only logged; if setVclick has not been called, the buttons get no
        // click handlers from here.
        if (tabClickListener != null) {
            dreamHallButton.setOnClickListener(tabClickListener.dreamHallListener());
            allButton.setOnClickListener(tabClickListener.allListener());
            smallVideoButton.setOnClickListener(tabClickListener.smallVideoListener());
            searchButton.setOnClickListener(tabClickListener.searchListener());
            personCardButton.setOnClickListener(tabClickListener.personCardListener());

        }
    }

    /**
     * 根据fragmentIndex显示不同图标
     */
    public void renderSelectedTab(String bundleName, int selectedPosition) {
        // A flag from HotUpdateManager chooses between hot-update and bundled tab art.
        boolean useHotUpdateResource =
                ServiceLocator.getInstance().get(HotUpdateManager.class).isBottomIconUseHotUpdateResource();
        Log.d(LOG_TAG, "renderBottomViewBySelectedPosition: " +
                "bottomIconUseHotUpdateResource:" + useHotUpdateResource);
        if (useHotUpdateResource) {
            try {
                renderHotUpdateTabs(bundleName, selectedPosition);
            } catch (IllegalArgumentException e) {
                // Color.parseColor throws IllegalArgumentException for an unparsable color string;
                // every tab is then repainted with bundled icons and colors, overwriting any icons
                // already set in the hot-update pass.
                LogUtils.error(LOG_TAG, "(renderBottomViewBySelectedPosition) exccption:" + e.getLocalizedMessage());
                renderDefaultTabs(bundleName, selectedPosition);
            }
        } else {
            renderDefaultTabs(bundleName, selectedPosition);
        }

        // Tips are recomputed on every render, so their visibility follows the models' current
        // state.
        setRankingTipsVisibility(canShowRankingTips() ? View.VISIBLE : View.GONE);
        setSignInTipsVisibility(canShowSignInTips() ? View.VISIBLE : View.GONE);
        setSmallVideoTipsVisibility(canShowSmallVideoTips() ? View.VISIBLE : View.GONE);
    }

    private void renderDefaultTabs(String bundleName, int selectedPosition) {
        renderTabIcons(bundleName, selectedPosition);
    }

    private void renderTabIcons(String bundleName, int selectedPosition) {
        int count = iconViews.size();
        // Example: selectedPosition 2 paints the short-video tab with btn_xiaoshipin_selected and
        // selectedColor and the other four with their normal ids; TAB_NONE (-1), or any index
        // outside 0 to 4, matches no tab, so all five are drawn as normal.
        for (int i = 0; i < count; i++) {
            ImageView iconView = iconViews.get(i);
            TextView textView = textViews.get(i);
            if (selectedPosition == i) {
                iconView.setBackgroundDrawable(DrawableUtils.loadDrawable(bundleName, selectedIconResIds.get(i)));
                textView.setTextColor(selectedColor);
            } else {
                iconView.setBackgroundDrawable(DrawableUtils.loadDrawable(bundleName, normalIconResIds.get(i)));
                textView.setTextColor(unselectedColor);
            }
        }
    }

    private void renderHotUpdateTabs(String bundleName, int currentFragmentIndex) {
        HotUpdateResources resources =
                ServiceLocator.getInstance().get(HotUpdateManager.class).getBottomIconResources();
        // Without hot-update resources the bundled icons and colors are used instead.
        if (resources == null) {
            renderDefaultTabs(bundleName, currentFragmentIndex);
        } else {
            renderHotUpdateTabsWithColors(bundleName,
                    currentFragmentIndex,
                    resources.getSelectedIconNames(),
                    resources.getNormalIconNames(),
                    resources.getSelectedTextColor(),
                    resources.getNormalTextColor());
        }
    }

    private void renderHotUpdateTabsWithColors(String bundleName,
                                               int currentFragmentIndex,
                                               Map<String, String> bottomIconSelectedNames,
                                               Map<String, String> bottomIconNormalNames,
                                               String selectedTextColor,
                                               String normalTextColor) {
        int count = iconViews.size();
        for (int i = 0; i < count; i++) {
            ImageView iconView = iconViews.get(i);
            TextView textView = textViews.get(i);
            if (currentFragmentIndex == i) {
                // The icon name is resolved in two steps: tab index to key through tabNames (for
                // example 3 to paihangbang), then key to name in the selected or normal map.
                iconView.setBackgroundDrawable(DrawableLoader.getDrawableByName(
                        bundleName,
                        bottomIconSelectedNames.get(tabNames.get(i))));
                // The color string is parsed again for each tab; a bad value throws out to the
                // catch in renderSelectedTab.
                textView.setTextColor(Color.parseColor(selectedTextColor));
            } else {
                iconView.setBackgroundDrawable(DrawableLoader.getDrawableByName(
                        bundleName,
                        bottomIconNormalNames.get(tabNames.get(i))));
                textView.setTextColor(Color.parseColor(normalTextColor));
            }
        }
    }

    /**
     * 是否显示排行榜的红点tips
     */
    public boolean canShowRankingTips() {
        return videoRoomState.shouldShowRankingTips();
    }

    /**
     * 是否显示签到红点的 Tips
     */
    public boolean canShowSignInTips() {
        return videoRoomState.shouldShowSignInTips();
    }

    public boolean canShowSmallVideoTips() {
        // The small-video model is looked up on every call, unlike videoRoomState, which is held
        // in a field.
        SmallVideoListModel model = ServiceLocator.getInstance().get(SmallVideoListModel.class);
        return model.shouldShowTips();
    }
}
