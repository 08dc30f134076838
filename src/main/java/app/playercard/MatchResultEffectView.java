/*
 * Drives the match-settlement effect screen. Given a game-result event, it picks one of three
 * layouts from the event's show type, fills in own and target player details, and animates the
 * layout in. It then plays a sound and hands off to the presenter's result page after eight
 * seconds. init computes the scale, loads fixed images and creates the list adapter that
 * showResult later fills; without it the support list is never populated. Within showResult,
 * binding runs before updateVisibility and playEffectForType, so images and visibility set in
 * later steps win over earlier ones. The pending auto-close is guarded by the autoCloseRunnable
 * field, which close and destroy both clear.
 */
package app.playercard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.RandomUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51app.framework.utils.TextFormatUtil;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify.SHOW_TIME_TYPE;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.module.sing_matching.media_player.X5MediaPlayerManager;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import anim.FrameAnimLoader;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.ScoreEntry;
import app.matching.MatchContract;
import app.mvp.FragmentViewHost;

/**
 * 匹配结算特效页面
 */
public class MatchResultEffectView extends X5BaseFragment2 implements MatchContract.MatchView {
    /**
     * Width in pixels of the 360 dp reference layout; zero until computeScale runs.
     */
    public double baseWidth = 0.0;

    /**
     * Factor applied to the main panels by applyLayoutScale; stays 1.0 unless computeScale lowers
     * it for narrow screens.
     */
    public float scale = 1.0f;

    /**
     * Delay in milliseconds before scheduleAutoClose switches to the presenter's result page.
     */
    private final int scheduleTime = 8000;

    /**
     * Identity token for the pending auto-close post. The posted runnable acts only while it is
     * still the one stored here, so setting this to null or replacing it cancels the older post
     * without removing it from the handler.
     */
    private Runnable autoCloseRunnable = null;

    public MatchContract.MatchPresenter presenter = null;

    public static List<Integer> frameResIds = new ArrayList<Integer>();

    /**
     * Ordinal of SHOW_TIME_TYPE that selects the layout. Every branch in this class compares
     * against ordinals, and showResult overwrites this default with the event's showTimeType.
     */
    public int showType = SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal();

    @InjectedField
    private FrameLayout fl_yingyuan_main;
    @InjectedField
    private ImageView iv_yingyuan_bg;
    @InjectedField
    private ListView lv_yingyuan_list;
    /**
     * Created in initYingyuanList; while it is null, updateYingyuanList only changes the panel's
     * visibility.
     */
    public YingyuanListAdapter yingyuanAdapter = null;

    //**********双人************//
    @InjectedField
    private RelativeLayout rl_normal_main;
    @InjectedField
    private FrameLayout fl_header_double;
    @InjectedField
    private ImageView iv_header_back_own_double;
    @InjectedField
    private ImageView iv_header_bg_own_double;
    @InjectedField
    private ImageView iv_header_own_double;
    @InjectedField
    private TextView tv_zone_name_own_double;
    @InjectedField
    private TextView tv_player_nick_own_double;

    @InjectedField
    private ImageView iv_header_back_other_double;
    @InjectedField
    private ImageView iv_header_bg_other_double;
    @InjectedField
    private ImageView iv_header_other_double;
    @InjectedField
    private TextView tv_zone_name_other_double;
    @InjectedField
    private TextView tv_player_nick_other_double;
    //背景
    @InjectedField
    private ImageView iv_bg_normal;
    @InjectedField
    private ImageView iv_mouse_caidan_narmal;
    @OptionalField
    private ImageView iv_like_caidan_narmal;
    @InjectedField
    private ImageView iv_key_value_narmal;
    @InjectedField
    private X5HtmlTextView tv_target_player_nick_narmal;
    @InjectedField
    private FrameLayout fl_content_main_double;

    //**********单人************//
    @InjectedField
    private FrameLayout fl_content_main_single;
    @InjectedField
    private FrameLayout fl_header_main_single;
    @InjectedField
    private ImageView iv_header_back_own_single;
    @InjectedField
    private ImageView iv_header_bg_own_single;
    @InjectedField
    private ImageView iv_header_own_single;
    @InjectedField
    private TextView tv_zone_name_own_single;
    @InjectedField
    private TextView tv_player_nick_own_single;

    @InjectedField
    private RelativeLayout rl_caidan_main;
    @InjectedField
    private ImageView iv_bg_caidan;
    @OptionalField
    private ImageView iv_like_caidan;
    @InjectedField
    private ImageView iv_key_value_caidan;
    @InjectedField
    private ImageView iv_mouse_caidan;
    //被指定者名称
    @InjectedField
    private X5HtmlTextView tv_target_player_nick_caidan;
    //遮罩
    @InjectedField
    private ImageView match_effect_bg;
    //光线
    @InjectedField
    private ImageView iv_guanlian;

    @OptionalField
    private Button btn_close_temp;

    /**
     * Derives scale from the screen width relative to the 360 dp reference width; widths of 750 or
     * more keep 1.0. For example, if dpToPx(360) yields 1080, a screen width of 720 gives 720 /
     * 1080 ≈ 0.667.
     */
    public final void computeScale() {
        baseWidth = DensityUtil.dpToPx(360.0F); //原宽度
        scale = (float) (DensityUtil.screenWidth >= 750 ? 1.0f : DensityUtil.screenWidth / baseWidth);
    }

    /**
     * Shrinks the single-player header by scale and scales its top margin to match, so the header
     * keeps its relative position.
     */
    public final void applySingleHeaderScale() {
        this.fl_header_main_single.setScaleX(scale);
        this.fl_header_main_single.setScaleY(scale);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)fl_header_main_single.getLayoutParams();
        // Compound assignment on an int margin truncates: a 100 px margin at scale 0.667 becomes
        // 66, not 67. The existing params object is changed in place.
        layoutParams.topMargin *= scale;
    }

    /**
     * Works like the single header but also scales the left margin, since the double header is
     * offset horizontally as well.
     */
    public final void applyHeaderDoubleScale() {
        this.fl_header_double.setScaleX(scale);
        this.fl_header_double.setScaleY(scale);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)fl_header_double.getLayoutParams();
        layoutParams.topMargin *= scale;
        layoutParams.leftMargin *= scale;
    }

    /**
     * Scales the gift-effect panel together with both its top and left margins.
     */
    public final void applyCaidanMainScale() {
        this.rl_caidan_main.setScaleX(scale);
        this.rl_caidan_main.setScaleY(scale);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rl_caidan_main.getLayoutParams();
        layoutParams.topMargin *= scale;
        layoutParams.leftMargin *= scale;
    }

    /**
     * Scales the normal panel and only its top margin.
     */
    public final void applyNormalMainScale() {
        this.rl_normal_main.setScaleX(scale);
        this.rl_normal_main.setScaleY(scale);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rl_normal_main.getLayoutParams();
        layoutParams.topMargin *= scale;
    }

    /**
     * Scales the support list panel; its margins are left as laid out.
     */
    public final void applyYingyuanScale() {
        this.fl_yingyuan_main.setScaleX(scale);
        this.fl_yingyuan_main.setScaleY(scale);
    }

    /**
     * Applies scale to all five panels. computeScale must run first, or every panel is multiplied
     * by the default 1.0.
     */
    public final void applyLayoutScale() {
        applyCaidanMainScale();
        applyNormalMainScale();
        applyHeaderDoubleScale();
        applySingleHeaderScale();
        applyYingyuanScale();
    }

    /**
     * Loads the fixed backgrounds and avatar frames for every layout up front, whatever the show
     * type. After that, a type change only needs visibility changes and the per-type images from
     * updateBackgroundImages.
     */
    public final void loadImages() {
        iv_bg_caidan.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_wjxbj_bg));
        iv_like_caidan.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_xh_btn));
        //正常
        iv_bg_normal.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_bg_shouli_shuangren));
        iv_like_caidan_narmal.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_xh_btn));
        iv_yingyuan_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_bg_danrenshouli_wenzibj));

        //自己的头像
        iv_header_back_own_double.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_ppcg_txk_0_bj_bg));
        iv_header_bg_own_double.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_bg_shoulitxiangkuang));
        //别人的头像
        iv_header_back_other_double.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_ppcg_txk_0_bj_bg));
        iv_header_bg_other_double.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_bg_shoulitxiangkuang));
        //自己的头像
        iv_header_back_own_single.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_ppcg_txk_0_bj_bg));
        iv_header_bg_own_single.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_bg_shoulitxiangkuang));
    }

    /**
     * Plays the given drawables as a frame animation on the light view at 150 ms per frame; a null
     * or empty list leaves the view unchanged.
     */
    public final void showGuanlianFrames(List<Integer> resIds) {
        if (resIds != null && resIds.size() > 0) {
            FrameAnimLoader.getInstance().loadFrameAnim(iv_guanlian, resIds, 150, false, TAG);
        }
    }

    public final void setMatchEffectBg(int resId) {
        match_effect_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, resId));
    }

    /**
     * Picks one of five key-value images at random for the gift-effect layout; any random value
     * outside 0 to 4 keeps the first image, which is set as the default.
     */
    public final void setCaidanKeyValueImage() {
        int randomInt = RandomUtils.randomInt(0, 5);
        int resId = R.drawable.x5_cd_sr_wz1_img;
        switch (randomInt) {
            case 0:
                resId = R.drawable.x5_cd_sr_wz1_img;
                break;
            case 1:
                resId = R.drawable.x5_cd_sr_wz2_img;
                break;
            case 2:
                resId = R.drawable.x5_cd_sr_wz3_img;
                break;
            case 3:
                resId = R.drawable.x5_cd_sr_wz4_img;
                break;
            case 4:
                resId = R.drawable.x5_cd_sr_wz5_img;
                break;
        }
        iv_key_value_caidan.setImageDrawable(DrawableUtils.loadDrawable(TAG, resId));
    }

    /**
     * Resets to the first image. In showResult this runs inside bindEventInfo and is then
     * overridden by the random pick in updateBackgroundImages.
     */
    public final void resetCaidanKeyValue() {
        iv_key_value_caidan.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_wz1_img));
    }

    /**
     * Builds HTML text for the gift-effect layout, with the target's nick colored yellow and the
     * lines split by br tags, and passes it to the X5HtmlTextView.
     */
    public final void showCaidanTipText(String nick, int point) {
        String detail = "你为" + TextFormatUtil.wrapColorHtml("#fff442", nick) + "<br>应援+" + point
                + "<br>遇见一下,<br>让这份缘分可以继续";
        tv_target_player_nick_caidan.setText(detail);
    }

    /**
     * Random key-value image for the normal layout, chosen the same way as in
     * setCaidanKeyValueImage.
     */
    public final void setNormalKeyValueImage() {
        int randomInt = RandomUtils.randomInt(0, 5);
        int resId = R.drawable.x5_cd_sr_wz1_img;
        switch (randomInt) {
            case 0:
                resId = R.drawable.x5_cd_sr_wz1_img;
                break;
            case 1:
                resId = R.drawable.x5_cd_sr_wz2_img;
                break;
            case 2:
                resId = R.drawable.x5_cd_sr_wz3_img;
                break;
            case 3:
                resId = R.drawable.x5_cd_sr_wz4_img;
                break;
            case 4:
                resId = R.drawable.x5_cd_sr_wz5_img;
                break;
        }
        iv_key_value_narmal.setImageDrawable(DrawableUtils.loadDrawable(TAG, resId));
    }

    /**
     * Normal-layout variant of the tip: the nick and points share the first line, and the closing
     * phrase is on the second.
     */
    public final void showNormalTipText(String nick, int point) {
        String detail = "你为" + TextFormatUtil.wrapColorHtml("#fff442", nick) + ",应援+" + point
                + "点<br>遇见一下,让这份缘分可以继续!";
        tv_target_player_nick_narmal.setText(detail);
    }

    public final void resetNormalKeyValue() {
        iv_key_value_narmal.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_wz1_img));
    }

    /**
     * Builds the six-frame light sequence for the current show type. Both normal types play
     * x5_zz_wu, then x5_zz00 through x5_zz04; the gift-effect type plays the same six in reverse.
     * Any other type leaves the list null, which showGuanlianFrames ignores.
     */
    public final void prepareGuanlianFrames() {
        int res05 = R.drawable.x5_zz_wu;
        int res04 = R.drawable.x5_zz00;
        int res03 = R.drawable.x5_zz01;
        int res02 = R.drawable.x5_zz02;
        int res01 = R.drawable.x5_zz03;
        int res00 = R.drawable.x5_zz04;

        List<Integer> resIds = null;
        if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal()) {
            resIds = new ArrayList<>();
            resIds.add(res05);
            resIds.add(res04);
            resIds.add(res03);
            resIds.add(res02);
            resIds.add(res01);
            resIds.add(res00);
        } else if(showType == SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal()) {
            resIds = new ArrayList<>();
            resIds.add(res00);
            resIds.add(res01);
            resIds.add(res02);
            resIds.add(res03);
            resIds.add(res04);
            resIds.add(res05);
        } else if (showType == SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal()) {
            resIds = new ArrayList<>();
            resIds.add(res05);
            resIds.add(res04);
            resIds.add(res03);
            resIds.add(res02);
            resIds.add(res01);
            resIds.add(res00);
        }

        showGuanlianFrames(resIds);
    }

    /**
     * The own avatar goes to the single-player header for the unsent type and to the double header
     * otherwise; the same rule picks the nick and zone views below.
     */
    public final void bindOwnHeader(int userSex, String headImage) {
        ImageView imageView = isUnsendGiftNormalType() ? iv_header_own_single: iv_header_own_double;
        AvatarLoader.loadAvatar(TAG, imageView, userSex, headImage, R.drawable.x5_icon_morentouxiang);
    }

    public final void setOwnNick(String nick) {
        TextView textView = isUnsendGiftNormalType() ? tv_player_nick_own_single: tv_player_nick_own_double;
        textView.setText(nick);
    }

    /**
     * Wraps the zone name in square brackets, so a zone named Alpha shows as [Alpha].
     */
    public final void setOwnZone(String zoneName) {
        TextView textView = isUnsendGiftNormalType() ? tv_zone_name_own_single: tv_zone_name_own_double;
        textView.setText("[" + zoneName + "]");
    }

    /**
     * The other player appears only in the double header, so there is no single-player branch.
     */
    public final void bindOtherHeader(int userSex, String headImage) {
        ImageView imageView = iv_header_other_double;
        AvatarLoader.loadAvatar(TAG, imageView, userSex, headImage, R.drawable.x5_icon_morentouxiang);
    }

    public final void setOtherNick(String nick) {
        tv_player_nick_other_double.setText(nick);
    }

    public final void setOtherZone(String zoneName) {
        tv_zone_name_other_double.setText("[" + zoneName + "]");
    }

    /**
     * Fills the screen from a result event. The event's current player must be present, since its
     * startTime is read without a check as the lookup key; the target player and the gift info may
     * be null.
     */
    public final void bindEventInfo(X5CEventMobileGlobalDanceGameResultNotify eventInfo) {
        MatchRoomInfo ownPlayer = eventInfo.getCurrentPlayer();
        MatchRoomInfo otherPlayer = eventInfo.getTargetPlayer();
        ScoreEntry giftScoreInfo = eventInfo.getCurrentPlayerToTargetGiftInfo();

        // Player details are looked up from the presenter by the startTime value; if no entry is
        // found, the own nick, zone and avatar are skipped.
        MatchPlayerRank ownPlayerInfo = presenter.getPlayerInfo(ownPlayer.startTime);
        MatchPlayerRank otherPlayerInfo = null;
        if (otherPlayer != null) {
            otherPlayerInfo = presenter.getPlayerInfo(otherPlayer.startTime);
            // Remembered so that a later like click targets this player; without a target player,
            // the previous value, or 0, remains.
            this.lastUserId = otherPlayer.startTime;
        }

        if (otherPlayer != null) {
            // A missing player record gives an empty nick and missing gift info gives 0 points, so
            // the tip is still written.
            String otherUserNick = otherPlayerInfo == null ? "" : otherPlayerInfo.nickname;
            int point = giftScoreInfo == null ? 0 : giftScoreInfo.score;
            showTargetTip(otherUserNick, point);

            if (otherPlayerInfo != null) {
                bindOtherHeader(otherPlayerInfo.level, otherPlayerInfo.avatar);
                setOtherZone(otherPlayerInfo.title);
                setOtherNick(otherPlayerInfo.nickname);
            }
        }

        if (ownPlayerInfo != null) {
            setOwnNick(ownPlayerInfo.nickname);
            setOwnZone(ownPlayerInfo.title);
            bindOwnHeader(ownPlayerInfo.level, ownPlayerInfo.avatar);
        }

        // Runs even with no target player; a null or empty redTeam list falls back to placeholder
        // entries.
        updateYingyuanList(ownPlayer.startTime, ownPlayer.redTeam);
    }

    /**
     * Sets the tip text for the two gift-sending layouts; the unsent type has no tip and is left
     * untouched.
     */
    public final void showTargetTip(String otherUserNick, int point) {
        if (isCaidanShowType()) {
            resetCaidanKeyValue();
            showCaidanTipText(otherUserNick, point);
        } else if (isNormalShowType()){
            resetNormalKeyValue();
            showNormalTipText(otherUserNick, point);
        }
    }

    /**
     * Reveals the inner pieces that updateVisibility hid. Every type other than gift-effect,
     * including unsent, takes the normal branch, but only the double-header effect calls this.
     */
    public final void showContentViews() {
        if (isCaidanShowType()) {
            iv_bg_caidan.setVisibility(View.VISIBLE);
            tv_target_player_nick_caidan.setVisibility(View.VISIBLE);
            iv_like_caidan.setVisibility(View.VISIBLE);
            iv_mouse_caidan.setVisibility(View.VISIBLE);
            iv_key_value_caidan.setVisibility(View.VISIBLE);
        } else {
            iv_bg_normal.setVisibility(View.VISIBLE);
            iv_key_value_narmal.setVisibility(View.VISIBLE);
            tv_target_player_nick_narmal.setVisibility(View.VISIBLE);
            iv_mouse_caidan_narmal.setVisibility(View.VISIBLE);
            iv_like_caidan_narmal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown at the end of each entrance effect.
     */
    public final void showYingyuanMainView() {
        fl_yingyuan_main.setVisibility(View.VISIBLE);
    }

    /**
     * Called once the animation started by fadeInThen finishes.
     */
    public interface OnAnimEndListener{
        void onAnimEnd();
    }

    /**
     * Called from the 800 ms delayed post in postCallback.
     */
    public interface  OnEndCallback{
        void onEnd();
    }

    /**
     * Makes the view visible at once and runs a two-second alpha animation that starts and ends at
     * 1.0. The view's opacity does not change, and the listener fires when the two seconds are up.
     * listener must not be null.
     */
    public final void fadeInThen(View targetView, final OnAnimEndListener listener) {
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 1.0f);
        anim.setDuration(2 * 1000);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Under Android's Animator contract, a cancelled animation also reaches
                // onAnimationEnd, so the listener runs in that case too.
                listener.onAnimEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        anim.start();
    }

    /**
     * Posts the callback on HandlerUtil's handler after 800 ms. Nothing in this class removes the
     * post, so close and destroy do not stop it.
     */
    public final void postCallback(final OnEndCallback callback) {
        //延时800毫秒通知
        HandlerUtil.getInstance().postDelayed(800, new Runnable() {
            @Override
            public void run() {
                // Null callbacks are tolerated here, unlike fadeInThen's listener.
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
    }

    /**
     * Entrance for both gift-sending types: the double header appears, the support list is shown
     * after two seconds, and the inner content pieces follow 800 ms later, about 2.8 s in total.
     */
    public final void playDoubleHeaderEffect() {
        OnEndCallback endCallback = new OnEndCallback() {
            @Override
            public void onEnd() {
                showContentViews();
            }
        };

        OnAnimEndListener animListener = new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                // The delayed post is queued first, but the list is shown within this same call,
                // so the list appears first and the content 800 ms later.
                postCallback(endCallback);
                showYingyuanMainView();
            }
        };

        fadeInThen(fl_header_double, animListener);
    }

    /**
     * Entrance for the unsent type: the single content frame, which updateVisibility hid, is made
     * visible by fadeInThen, and the support list follows two seconds later.
     */
    public final void playSingleContentEffect() {
        OnAnimEndListener animListener = new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                showYingyuanMainView();
            }
        };
        fadeInThen(fl_content_main_single, animListener);
    }

    /**
     * The gift-effect type uses the same entrance as the normal double layout; the two differ only
     * in which panel updateVisibility showed.
     */
    public final void playCaidanEffect() {
        playDoubleHeaderEffect();
    }

    /**
     * The parameter shadows the showType field, and showResult passes the field itself. Unknown
     * ordinals play nothing.
     */
    public final void playEffectForType(int showType) {
        if (showType == SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal()) { //自己没有送礼物
            playSingleContentEffect();
        } else if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal()){
            playDoubleHeaderEffect();
        } else if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal()) {
            playCaidanEffect();
        }
    }

    /**
     * Starts the match/showtime.mp3 asset through the shared media player manager, obtained with
     * mContext.
     */
    public final void playShowtimeSound() {
        X5MediaPlayerManager.getInstance(mContext).startAudioByAsset("match/showtime.mp3", false);
    }

    /**
     * Posts a one-shot switch to the result page after scheduleTime, 8000 ms. Each call stores a
     * fresh runnable, so only the most recent post can act.
     */
    public final void scheduleAutoClose() {
        autoCloseRunnable = new Runnable() {
            @Override
            public void run() {
                // Stale posts stop here. If the user closed the screen, the view is being
                // destroyed, or showResult ran again, the stored runnable is no longer this one.
                // For example, a close at 3 s nulls the field, so at 8 s this returns without
                // calling showResultPage.
                if (autoCloseRunnable != this) {
                    return;
                }
                // Cleared before the call, so the field never points at a runnable that has
                // already run.
                autoCloseRunnable = null;
                presenter.showResultPage();
            }
        };
        HandlerUtil.getInstance().postDelayed(scheduleTime, autoCloseRunnable);
    }

    public final boolean isCaidanShowType() {
        return showType == SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal();
    }

    public final boolean isUnsendGiftNormalType() {
        return showType == SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal();
    }

    public final boolean isNormalShowType() {
        return showType == SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal();
    }

    /**
     * Chooses the mask background and the static light image for each type. Sent normal keeps the
     * default background with the effect light, and gift-effect uses its own background and light.
     * The unsent type keeps the default background and passes resource id 0 for the light. Both
     * gift-sending types also get a random key-value image here.
     */
    public final void updateBackgroundImages() {
        int bgResId = R.drawable.x5_bg_danrenshouli;
        int guanlianResId;
        if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal()) {
            setNormalKeyValueImage();
            guanlianResId = R.drawable.x5_img_shouli_texiao;
        } else if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal()) {
            setCaidanKeyValueImage();
            bgResId = R.drawable.x5_cd_sr_dbj_bg;
            guanlianResId = R.drawable.x5_cd_sr_tx;
        } else {
            guanlianResId = 0;
        }
        setMatchEffectBg(bgResId);
        iv_guanlian.setImageDrawable(DrawableUtils.loadDrawable(TAG, guanlianResId));
    }

    /**
     * Runs updateBackgroundImages first, then shows or hides panels per type. The inner items of
     * the visible panel start hidden so that showContentViews can reveal them after the header
     * effect.
     */
    public final void updateVisibility(int showType) {
        updateBackgroundImages();

        // Unsent: both content frames are hidden, and playSingleContentEffect later makes the
        // single frame visible again.
        if (showType == SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal()) {
            fl_content_main_double.setVisibility(View.GONE);
            fl_content_main_single.setVisibility(View.GONE);

            iv_key_value_narmal.setVisibility(View.GONE);
            iv_key_value_caidan.setVisibility(View.GONE);
        } else if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal()) { //双人正常展示
            fl_content_main_double.setVisibility(View.VISIBLE);
            fl_content_main_single.setVisibility(View.GONE);

            rl_caidan_main.setVisibility(View.GONE);
            iv_key_value_caidan.setVisibility(View.GONE);
            //正常
            rl_normal_main.setVisibility(View.VISIBLE);//显示正常的
            // The panel is visible but its inner items stay hidden; showContentViews turns them on
            // after the header animation.
            iv_bg_normal.setVisibility(View.GONE);
            iv_key_value_narmal.setVisibility(View.GONE);//东西键值对（隐藏）
            tv_target_player_nick_narmal.setVisibility(View.GONE);
            iv_mouse_caidan_narmal.setVisibility(View.GONE);
            iv_like_caidan_narmal.setVisibility(View.GONE);
        } else if (showType == SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal()) {
            fl_content_main_double.setVisibility(View.VISIBLE);
            fl_content_main_single.setVisibility(View.GONE);

            //正常隐藏
            rl_normal_main.setVisibility(View.GONE);
            iv_key_value_narmal.setVisibility(View.GONE);
            iv_key_value_caidan.setVisibility(View.GONE);

            // Mirror of the normal branch, applied to the gift-effect panel.
            rl_caidan_main.setVisibility(View.VISIBLE);
            iv_bg_caidan.setVisibility(View.GONE);
            tv_target_player_nick_caidan.setVisibility(View.GONE);
            iv_like_caidan.setVisibility(View.GONE);
            iv_mouse_caidan.setVisibility(View.GONE);

            iv_key_value_narmal.setVisibility(View.GONE);
        }
    }

    /**
     * Root view inflated in onCreateView and returned to the host.
     */
    public ViewGroup rootView = null;

    /**
     * 赞别人
     */
    public final void onLikeClick() {
        LogUtils.d(TAG, "(onLikeButtonClick) ");

        // The target is whatever bindEventInfo last stored in lastUserId; it is 0 if no target
        // player was ever bound.
        presenter.sendLike(getLastUserId());
    }

    public final long getLastUserId() {
        return lastUserId;
    }

    /**
     * Clearing autoCloseRunnable first turns the pending auto-close into a no-op, so the presenter
     * is not asked for the result page after going back to preparation.
     */
    public final void onCloseClick() {
        autoCloseRunnable = null;
        presenter.backToMatchPrepare();
    }

    /**
     * Swaps in the already-liked image on the current layout's like button and marks it
     * non-clickable; the unsent type takes the normal branch.
     */
    public final void disableLikeButton() {
        if (isCaidanShowType()) {
            iv_like_caidan.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_wz__yxh_img));
            iv_like_caidan.setClickable(false);
        } else {
            iv_like_caidan_narmal.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_cd_sr_wz__yxh_img));
            iv_like_caidan_narmal.setClickable(false);
        }
    }

    /**
     * Id (the startTime value) of the last target player, used as the like target.
     */
    public long lastUserId = 0;

    /**
     * Needs mContext; called from init, after which updateYingyuanList can fill the list.
     */
    public final void initYingyuanList() {
        yingyuanAdapter = new YingyuanListAdapter(mContext, lv_yingyuan_list);
        lv_yingyuan_list.setAdapter(yingyuanAdapter);
    }

    /**
     * Shows supporters from the given list. For a null or empty list it builds zero-score
     * placeholders for every presenter player except the own one, keyed by joinTime. For example,
     * players 11, 22 and 33 with own id 22 give uids 11 and 33 at score 0. If none remain, the
     * panel is hidden.
     */
    public final void updateYingyuanList(long ownUserId, ArrayList<ScoreEntry> list) {
        if (list == null || list.size() == 0) {
            ArrayList<MatchPlayerRank> playerList = presenter.getPlayerList();

            ArrayList<ScoreEntry> replacedYinyuanlist = new ArrayList<ScoreEntry>();
            for(MatchPlayerRank item: playerList) {
                if (ownUserId != item.joinTime) {
                    ScoreEntry entry = new ScoreEntry();
                    entry.uid = item.joinTime;
                    entry.score = 0;
                    replacedYinyuanlist.add(entry);
                }
            }

            if (replacedYinyuanlist.size() == 0) {
                this.fl_yingyuan_main.setVisibility(View.GONE);
                return;
            }

            list = replacedYinyuanlist;
        }

        this.fl_yingyuan_main.setVisibility(View.VISIBLE);
        // Before init the adapter is null, and only the visibility change takes effect.
        if (yingyuanAdapter != null) {
            yingyuanAdapter.setItems(list);
            yingyuanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter is needed for player lookups, likes, closing and the result page.
     */
    public MatchResultEffectView(MatchContract.MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullDanceResultView._instance;
    }

    /**
     * Order matters here: the scale is computed before it is applied.
     */
    @Override
    public void init() {
        computeScale();
        applyLayoutScale();
        loadImages();
        initYingyuanList();
    }

    @Override
    public void updateTheme() {
    }

    /**
     * Creates the drawable value list only once; later calls keep the existing list.
     */
    @Override
    public void initViewDrawableValues() {
        if (m_viewDrawableValues != null) {
            return;
        }
        m_viewDrawableValues = new ArrayList<>();
    }

    /**
     * Entry point for a result. The show type is stored first because every later step branches on
     * it. The method then binds the data, sets visibility, starts the entrance effect and the
     * sound, and schedules the auto-close. Calling it again replaces the auto-close token, so only
     * the newest post acts.
     */
    @Override
    public void showResult(X5CEventMobileGlobalDanceGameResultNotify eventInfo) {
        LogUtils.d(TAG, "(refreshPageViewByData) eventInfo:" + eventInfo);

        this.showType = eventInfo.showTimeType;

        bindEventInfo(eventInfo);
        //update ui objects

        updateVisibility(showType);
        playEffectForType(showType);

        playShowtimeSound();

        scheduleAutoClose();
    }

    /**
     * 自定义子页面根View
     */
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        // Inflated without attaching to the container; the returned root is what the caller adds.
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_match_result_effect_layout, container, false);

        FrameLayout contentDoubleView = (FrameLayout)rootView.findViewById(R.id.fl_content_main_double);
        // Both content frames get status-bar padding so that their contents sit below the status
        // bar.
        StatusbarUtils.getCurrentInstance().applyStatusBarPadding(contentDoubleView, true);

        FrameLayout contentSignalView = (FrameLayout)rootView.findViewById(R.id.fl_content_main_single);
        StatusbarUtils.getCurrentInstance().applyStatusBarPadding(contentSignalView, true);

        return rootView;
    }

    @Override
    public void onViewWillDestroy() {
        // Cancels a pending auto-close through the identity check in scheduleAutoClose.
        autoCloseRunnable = null;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Like buttons are disabled before the like is sent.
        switch(v.getId()) {
            case R.id.btn_close_temp:
                this.onCloseClick();
                break;
            case R.id.iv_like_caidan:
            case R.id.iv_like_caidan_narmal:
                disableLikeButton();
                onLikeClick();
                break;
        }
    }
}
