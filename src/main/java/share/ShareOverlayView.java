/*
 * Full-screen share overlay with WeChat, WeChat Moments, QQ and QZone targets. Building it
 * inflates the layout, attaches it to the given parent and slides the panel up, so the overlay
 * shows at once. Taps go to onClick, which runs the matching share method. Each share method calls
 * the ShareListener if one is set; otherwise it calls a share utility with the fields stored by
 * setShareInfo. Any tap other than one on the panel itself slides the panel down and then detaches
 * the overlay.
 */
package share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.utils.share.X5QQShareServiceUtils;
import com.h3d.x51gameapp.utils.share.X5WXShareServiceUtils;
import com.tencent.qqxwandroid.R;

/**
 * 分享面板
 * 里面只区分 QQ、微信的分享，跟抖音分享等无关
 */
public class ShareOverlayView extends FrameLayout implements View.OnClickListener {

    /**
     * These icons only receive themed backgrounds; click listeners sit on their parent views.
     */
    public ImageView wechatMomentsIcon;
    public ImageView wechatIcon;
    public ImageView qqIcon;
    public ImageView qqZoneIcon;

    public View panel;
    /**
     * When null, the share methods fall back to the built-in QQ/WeChat utilities.
     */
    public ShareListener shareListener = null;

    public String themeName;

    /**
     * 分享内容，由 setShareInfo 统一设置
     */
    public String targetUrl;
    public String imageUrl;
    public String summary;
    public String title;

    /**
     * Inflating must precede initViews because initViews looks up the inflated children. The
     * background is semi-transparent black, and the overlay fills the parent.
     */
    public ShareOverlayView(String themeName, @NonNull Context context, ViewGroup parent) {
        super(context);
        this.themeName = themeName;
        LayoutInflater.from(context).inflate(R.layout.x5_frame_share, this);
        setBackgroundColor(Color.parseColor("#a7000000"));
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
    }

    /**
     * If the overlay is already detached, this returns without effect, so a repeated call is
     * harmless.
     */
    public final void dismiss() {
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        ((ViewGroup) parent).removeView(this);
    }

    public final void initViews() {
        panel = findViewById(R.id.share_main);

        wechatMomentsIcon = findViewById(R.id.share_wechat_ground_icon);
        wechatIcon = findViewById(R.id.share_wechat_icon);
        qqIcon = findViewById(R.id.share_qq_icon);
        qqZoneIcon = findViewById(R.id.share_qq_zone_icon);

        // Each background is a state drawable built from a normal and a pressed image for the
        // current themeName.
        wechatIcon.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(
                        themeName,
                        R.drawable.btn_weixin1,
                        R.drawable.btn_weixin1pressdown));

        wechatMomentsIcon.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(
                        themeName,
                        R.drawable.btn_pengyouq1,
                        R.drawable.btn_pengyouq1pressdown));

        qqIcon.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(
                        themeName,
                        R.drawable.btn_qq1,
                        R.drawable.btn_qq1pressdown));

        qqZoneIcon.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(
                        themeName,
                        R.drawable.btn_qqkongjian1,
                        R.drawable.btn_qqkongjian1pressdown));

        ((View) wechatMomentsIcon.getParent()).setOnClickListener(this);
        ((View) wechatIcon.getParent()).setOnClickListener(this);
        ((View) qqIcon.getParent()).setOnClickListener(this);
        ((View) qqZoneIcon.getParent()).setOnClickListener(this);

        // 主配置面板的点击事件，用于事件拦截
        panel.setOnClickListener(this);

        // 背景的点击 dismiss
        setOnClickListener(this);

        // The panel starts 153dp below its resting place and animates to 0 with the default
        // duration.
        panel.setTranslationY(DensityUtil.dpToPx(153.0F));
        panel.animate().translationY(0).start();
    }

    /**
     * The stored values are only read by the default share paths; when a listener is set they go
     * unused. Null values are passed through unchanged.
     */
    public void setShareInfo(
            String targetUrl,
            String imageUrl,
            String summary,
            String title
    ) {
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.title = title;
    }

    /**
     * 分享方法逻辑
     */
    public void shareQQ() {
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        // Sharing proceeds for a non-visitor, or for a visitor when checkNeedLogin returns false;
        // otherwise nothing is shared. The overlay still closes afterwards.
        if (!loginPresenter.isVisitor() || !loginPresenter.checkNeedLogin(LoginUserType.LOGIN_ROLE)) {
            if (shareListener == null) {
                X5QQShareServiceUtils.INSTANCE.shareToQQ(title, summary, targetUrl, imageUrl);
            } else {
                shareListener.onQQShare();
            }
        }

    }

    public void shareQZone() {
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        if (!loginPresenter.isVisitor() || !loginPresenter.checkNeedLogin(LoginUserType.LOGIN_ROLE)) {
            if (shareListener == null) {
                X5QQShareServiceUtils.INSTANCE.shareToQZone(title, summary, targetUrl, imageUrl);
            } else {
                shareListener.onQZoneShare();
            }
        }
    }

    /**
     * Unlike the QQ paths, the WeChat paths have no login gate.
     */
    public void shareWeChat() {
        if (shareListener == null) {
            X5WXShareServiceUtils.INSTANCE.shareToWX(title, summary, targetUrl, imageUrl);
        } else {
            shareListener.onWeChatShare();
        }
    }

    public void shareWeChatGround() {
        if (shareListener == null) {
            X5WXShareServiceUtils.INSTANCE.shareToWXGround(title, summary, targetUrl, imageUrl);
        } else {
            shareListener.onWeChatMomentsShare();
        }
    }

    @Override
    public void onClick(View view) {
        // The ids are those of the icons' parents, which carry the listeners. Panel and background
        // clicks match no case and share nothing.
        switch (view.getId()) {
            case R.id.share_wechat: // 微信
                shareWeChat();
                break;
            case R.id.share_wechat_ground: // 朋友圈
                shareWeChatGround();
                break;
            case R.id.share_qq: // QQ
                shareQQ();
                break;
            case R.id.share_qq_zone: // QQ空间
                shareQZone();
                break;
        }

        // The panel's own listener absorbs taps inside it, so only background and share taps close
        // the overlay. The panel moves down by its current height over 220 ms, and dismiss runs
        // when the animation ends. Sharing has already been started before this animation begins.
        if (view.getId() != R.id.share_main) {
            int panelHeight = panel.getHeight();
            panel.animate().translationY(panelHeight).setDuration(220).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dismiss();
                }
            }).start();
        }
    }

    /**
     * A new listener replaces the old one, and passing null restores the default share utilities.
     */
    public void setOnShareListener(ShareListener l) {
        this.shareListener = l;
    }

    /**
     * There is one callback per target, called with no arguments, so an implementer must hold its
     * own share content.
     */
    public interface ShareListener {

        void onWeChatShare();

        void onWeChatMomentsShare();

        void onQQShare();

        void onQZoneShare();
    }
}
