/*
 * Composes an anchor portrait from an inflated layout: a head image, a VIP badge, a level badge
 * shown either as stroked text or as an icon, and two selection frames. setViewType applies
 * per-screen sizes and the VIP drawable, setVipOrLevel decides which badge is visible, and the
 * load methods forward the head image to ImageLoader. levelIconType and levelDisabled are only
 * read inside setVipOrLevel, so they must be set before it is called. The layout setters replace
 * each child's LayoutParams with new ones, which drops any margins, so the margin setters belong
 * after setViewType or the layout setters.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.ui.LevelUtils;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.tencent.tmgp.MGCForAndroid.R;

public class CommonAnchorPortraitView extends RelativeLayout {
    /**
     * Screen types accepted by setViewType; any other value leaves the views unchanged.
     */
    public static final int TYPE_PERSONAL = 0;                                // 个人界面
    public static final int TYPE_RANK = 1;                                    // 排行榜界面
    public static final int TYPE_HALL = 2;                                    // 大厅界面
    public static final int TYPE_ROOM = 3;                                    // 房间界面

    /**
     * Values for setAnchorLevelIconType; since levelIconType starts at 0, text is used until
     * another value is set.
     */
    public static final int LEVEL_TYPE_TEXT = 0;                            // 等级标志为文字
    public static final int LEVEL_TYPE_IMAGE = 1;                            // 等级标志为小图标

    private View rootView;

    /**
     * Set only through disableLevel and never cleared, so once true no later setVipOrLevel call
     * shows a level badge.
     */
    private boolean levelDisabled = false;                                        // 不显示等级

    private ImageView headIcon;                                                    // 主播头像
    private ImageView vipIcon;                                                    // 主播VIP标志
    private StrokeTextView levelText;                                       // 主播等级标志（文字）
    private ImageView levelIcon;                                            // 主播等级标志（图标）
    private ImageView frame;                                                // 边框
    private ImageView inRoomFrame;                                            // 房间内边框

    private int levelIconType;                                                // 等级标志类型
    public static final String TAG = "CommonAnchorPortraitView";

    private Context context;

    public CommonAnchorPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CommonAnchorPortraitView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonAnchorPortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 设置等级标志类型，默认为文字
     */
    public void setAnchorLevelIconType(int type) {
        // Takes effect on the next setVipOrLevel call; a badge already shown is not switched. Any
        // value other than LEVEL_TYPE_IMAGE selects text.
        levelIconType = type;
    }

    private void initViews() {
        // All child references come from this inflate, and the constructors call it before any
        // other method can run.
        rootView = View.inflate(context, R.layout.common_anchor_protrait_layout, this);
        levelText = (StrokeTextView) rootView.findViewById(R.id.tv_anchor_level_icon);                    // 主播等级标志（文字）
        levelIcon = (ImageView) rootView.findViewById(R.id.tv_roominfo_anchor_level_img);                // 主播等级标志
        vipIcon = (ImageView) rootView.findViewById(R.id.iv_vip);
        headIcon = (ImageView) rootView.findViewById(R.id.iv_heading);
        inRoomFrame = (ImageView) rootView.findViewById(R.id.iv_inroom_frame);                            // 房间内标志
        frame = (ImageView) rootView.findViewById(R.id.iv_frame);                                        // 选择框
    }

    /**
     * 显示人物头像的选中框
     *
     * @param bSelected 当前头像是否为选中状态
     */
    public void setInRoomFrameVisible(boolean bSelected) {
        // The frame is always made visible here; bSelected only picks between the two drawables,
        // and hiding is left to hideFrames or hideInRoomFrame.
        if (bSelected) {
            inRoomFrame.setBackgroundResource(R.drawable.img_phdiyimtxk);
        } else {
            inRoomFrame.setBackgroundResource(R.drawable.img_phdiermtxk);
        }

        inRoomFrame.setVisibility(VISIBLE);
    }

    /**
     * 显示人物头像的选中框
     *
     * @param bSelected 当前头像是否为选中状态
     */
    public void setFrameVisible(boolean bSelected) {
        // Same contract as setInRoomFrameVisible, applied to the other frame; hideFrames or
        // hideFrame hides it.
        if (bSelected) {
            frame.setBackgroundResource(R.drawable.img_touxiangkuangph1);
        } else {
            frame.setBackgroundResource(R.drawable.img_touxiangkuangph2);
        }

        frame.setVisibility(VISIBLE);
    }

    /**
     * 隐藏两个选中框
     */
    public void hideFrames() {
        inRoomFrame.setVisibility(GONE);
        frame.setVisibility(GONE);
    }

    /**
     * 设置等级或者VIP
     */
    public void setVipOrLevel(int level, boolean hasVip, boolean hasLevel) {
        // VIP wins over level: hasVip true shows only the VIP badge whatever hasLevel says. For
        // example, level 12 with hasVip false, hasLevel true, level not disabled and image type
        // hides the text and gives the icon the drawable LevelUtils returns for level 12. With
        // neither flag set, all three badges are hidden.
        if (hasVip) {
            vipIcon.setVisibility(VISIBLE);
            levelText.setVisibility(GONE);
            levelIcon.setVisibility(GONE);
        } else if (hasLevel) {
            vipIcon.setVisibility(GONE);
            if (levelDisabled) {
                levelText.setVisibility(GONE);
                levelIcon.setVisibility(GONE);
            } else {
                if (levelIconType == LEVEL_TYPE_IMAGE) {
                    // 等级图标
                    levelIcon.setVisibility(VISIBLE);
                    levelText.setVisibility(GONE);
                    levelIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, LevelUtils.getLevelIconResId(level)));
                } else {
                    // 等级文字
                    levelIcon.setVisibility(GONE);
                    levelText.setVisibility(VISIBLE);
                    // LevelUtils fills in the text for the level; the size of levelText comes from
                    // setLevelTextLayout or setViewType.
                    LevelUtils.setLevelText(context, levelText, level);
                }
            }
        } else {
            vipIcon.setVisibility(GONE);
            levelText.setVisibility(GONE);
            levelIcon.setVisibility(GONE);
        }
    }

    /**
     * 动态设置头像控件大小
     */
    public void setHeadLayout(int width, int height) {
        // Builds new params instead of editing the old ones, so any margins or rules from the XML
        // are replaced by a single centre rule.
        RelativeLayout.LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        headIcon.setLayoutParams(lp);
    }

    /**
     * 动态设置等级标志(文字)
     */
    public void setLevelTextLayout(int width, int height) {
        // Pins the text badge to the bottom-right corner; margins set earlier are lost.
        RelativeLayout.LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        levelText.setLayoutParams(lp);
    }

    /**
     * 动态设置等级标志(图标)
     */
    public void setLevelIconLayout(int width, int height) {
        RelativeLayout.LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        levelIcon.setLayoutParams(lp);
    }

    /**
     * 动态设置VIP标志(右对齐)
     */
    public void setVipLayoutRight(int width, int height) {
        // Replacing the params discards margins from setVipMargin, so call that afterwards.
        RelativeLayout.LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vipIcon.setLayoutParams(lp);
    }

    /**
     * 动态设置VIP标志(左对齐)
     */
    public void setVipLayoutLeft(int width, int height) {
        // Left-aligned variant with the same margin caveat as setVipLayoutRight.
        RelativeLayout.LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        vipIcon.setLayoutParams(lp);
    }

    /**
     * 动态设置VIP标志Margin
     */
    public void setVipMargin(int horizontal, int vertical, boolean left) {
        // Edits the existing params in place, and nothing happens if the VIP badge has none. The
        // vertical value becomes the bottom margin because the badge is bottom-aligned. For
        // example, horizontal 4 and vertical 2 give margins (4, 0, 0, 2) with left true, and (0,
        // 0, 4, 2) otherwise.
        RelativeLayout.LayoutParams lp = (LayoutParams) vipIcon.getLayoutParams();
        if (lp != null) {
            if (left) {
                lp.setMargins(horizontal, 0, 0, vertical);
                vipIcon.setLayoutParams(lp);
            } else {
                lp.setMargins(0, 0, horizontal, vertical);
                vipIcon.setLayoutParams(lp);
            }
        }
    }

    /**
     * 动态设置等级文字Margin
     */
    public void setLevelTextMargin(int horizontal, int vertical) {
        // Falls back to the same size and corner that setViewType uses for its non-room types, so
        // margins can be applied even before any layout setter has run.
        RelativeLayout.LayoutParams lp = (LayoutParams) levelText.getLayoutParams();
        if (lp == null) {
            // 控件默认为（36 * 19）DP，坐标位于右下角
            lp = new LayoutParams(DensityUtil.dpToPx(36.0F), DensityUtil.dpToPx(19.0F));
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        // Horizontal becomes the right margin, matching the right-aligned text badge.
        lp.setMargins(0, 0, horizontal, vertical);
        levelText.setLayoutParams(lp);
    }

    /**
     * 禁用等级显示
     */
    public void disableLevel() {
        // The change only applies from the next setVipOrLevel call; showLevelText and
        // showLevelIcon still show badges directly.
        levelDisabled = true;
    }

    /**
     * 加载普通图片
     */
    public void loadHeadImage(String url, IImageManager imageManager, String folderName, boolean allowRound) {
        ImageLoader.loadImage(url, imageManager, folderName, headIcon, allowRound);
    }

    /**
     * 加载普通图片
     */
    public void loadHeadImageSized(String url, IImageManager imageManager, String folderName, int defaultImage, boolean allowRound) {
        ImageLoader.loadImageWithDefault(url, imageManager, folderName, headIcon, defaultImage, allowRound);
    }

    /**
     * 加载圆形图片
     */
    public void loadHeadImageCircle(String url, IImageManager imageManager, String folderName, boolean allowRound) {
        ImageLoader.loadCircleImage(url, imageManager, folderName, headIcon, allowRound);
    }

    /**
     * 收入榜专用
     */
    public void loadHeadImageCenter(String url, IImageManager imageManager, String folderName, boolean allowRound) {
        ImageLoader.loadCenterImage(url, imageManager, folderName, headIcon, allowRound);
    }

    /**
     * 加载图片，与loadHeadImageSized相同
     */
    public void loadHeadImageCircleSized(String url, IImageManager imageManager, String folderName, int defaultImage, boolean allowRound) {
        ImageLoader.loadImageWithDefault(url, imageManager, folderName, headIcon, defaultImage, allowRound);
    }

    /**
     * 设置BigV标志
     */
    public void setBigVResource(int resId) {
        // Replaces the VIP drawable only. Visibility stays as setVipOrLevel, showVip or hideVip
        // left it, and a later setViewType overwrites the drawable.
        vipIcon.setBackgroundResource(resId);
    }

    /**
     * 直接加载本地图片
     */
    public void setHeadDrawable(String folderName, int resId) {
        // Sets the background rather than the image content, which is why clearHead clears only
        // the background.
        headIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(folderName, resId));
    }

    /**
     * 清除头像本地图
     */
    public void clearHead() {
        // Image content placed on headIcon by the load methods is not touched here.
        headIcon.setBackgroundDrawable(null);
    }

    /**
     * 初始化界面
     */
    public void setViewType(int type) {
        // Each known type resets both badge sizes and the VIP drawable. For example, TYPE_ROOM
        // gives a 20 × 17 dp text badge and a 15 dp square VIP badge, the smallest of the four
        // types. Because the VIP params are replaced, call setVipMargin and setBigVResource after
        // this.
        switch (type) {
            case TYPE_PERSONAL:
                setLevelTextLayout(DensityUtil.dpToPx(36.0F), DensityUtil.dpToPx(19.0F));
                setVipLayoutRight(DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(20.0F));
                vipIcon.setBackgroundResource(R.drawable.vicon_gerenming);
                break;

            case TYPE_RANK:
                setLevelTextLayout(DensityUtil.dpToPx(36.0F), DensityUtil.dpToPx(19.0F));
                setVipLayoutRight(DensityUtil.dpToPx(19.0F), DensityUtil.dpToPx(19.0F));
                vipIcon.setBackgroundResource(R.drawable.vicon_paihang);
                break;

            case TYPE_HALL:
                setLevelTextLayout(DensityUtil.dpToPx(36.0F), DensityUtil.dpToPx(19.0F));
                setVipLayoutRight(DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F));
                vipIcon.setBackgroundResource(R.drawable.vicon_dating);
                break;

            case TYPE_ROOM:
                setLevelTextLayout(DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(17.0F));
                setVipLayoutRight(DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F));
                vipIcon.setBackgroundResource(R.drawable.vicon_fangjiannei);
                break;

            default:
                break;
        }
    }

    /**
     * 获取头像对象
     */
    public ImageView getHeadView() {
        // Returns the live child, so changes the caller makes show up in this view.
        return headIcon;
    }

    /**
     * 获取房间内头像框
     */
    public ImageView getInRoomFrameImg() {
        return inRoomFrame;
    }

    /**
     * 隐藏等级文字
     */
    public void hideLevelText() {
        levelText.setVisibility(GONE);
    }

    /**
     * 显示等级文字
     */
    public void showLevelText() {
        levelText.setVisibility(VISIBLE);
    }

    /**
     * 隐藏VIP
     */
    public void hideVip() {
        vipIcon.setVisibility(GONE);
    }

    /**
     * 显示VIP
     */
    public void showVip() {
        vipIcon.setVisibility(VISIBLE);
    }

    /**
     * 隐藏房间内头像框
     */
    public void hideInRoomFrame() {
        if (inRoomFrame != null) {
            inRoomFrame.setVisibility(GONE);
        }
    }

    /**
     * 隐藏选择框
     */
    public void hideFrame() {
        if (frame != null) {
            frame.setVisibility(GONE);
        }
    }

    /**
     * 显示等级图标
     */
    public void showLevelIcon() {
        if (levelIcon != null) {
            levelIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏VIP、边框和等级文字，只显示等级图标
     */
    public void hideAll() {
        // Only visibility changes here: the level icon is shown with whatever drawable it last
        // had, and levelDisabled is not consulted.
        hideVip();
        hideInRoomFrame();
        hideFrame();
        hideLevelText();
        showLevelIcon();
    }
}
