/*
 * Wraps one inflated voice_room_content_layout tree, whose root is a RoomContentLayout, and
 * exposes its child views as final public fields so callers need no findViewById calls of their
 * own. Callers either use an inflate overload, which inflates R.layout.voice_room_content_layout
 * and hands the new root to bind, or call bind directly on a root they already hold. bind looks up
 * each id in a fixed order and stops with an exception at the first one that is absent. When every
 * lookup succeeds, it passes all the views to the private constructor. The object keeps no other
 * state: every field is assigned once, in that constructor, and never changes.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.model.room.CommonActivitySpecialEffects;
import com.h3d.qqx5.ui.control.RoomContentLayout;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.control.SpacingTextView;
import com.h3d.qqx5.ui.control.video.OnlinePlayerRecyclerView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.pk_voice.VoiceYearGamePKView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.h3d.qqx5.ui.view.room.EnterRoomCarView;
import com.h3d.qqx5.ui.view.room.HeartTipsView;
import com.h3d.qqx5.ui.view.video.GiftBaseBoard;
import com.h3d.qqx5.ui.view.video.HotBoxLayout;
import com.h3d.qqx5.ui.view.video.RocketPublicNoticeView;
import com.h3d.qqx5.ui.view.video.SecretBoxLayout;
import com.h3d.qqx5.ui.view.video.banner.RoomActivityBannerView;
import com.h3d.qqx5.ui.view.video.player.ImageButtonHasPointLayout;
import com.h3d.qqx5.ui.view.voice.VoiceSeatView;
import com.h3d.qqx5.ui.view.voice.VoiceSpyGameMainView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceRoomContentLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same cast root for this field
     * and for flDrawer, so the two always refer to one instance. It stays private, so outside code
     * reaches the root only through the ViewBinding method.
     */
    @NonNull
    private final RoomContentLayout rootView;

    /**
     * Filled from R.id.btn_activity_banner. It is the first lookup in bind, so a layout lacking
     * this id is reported under this name even if later ids are also absent. A view of another
     * class under this id throws ClassCastException instead of the missing-id error.
     */
    @NonNull
    public final RoomActivityBannerView btnActivityBanner;

    /**
     * Typed as ImageView despite the btn prefix, so only ImageView and View methods are available
     * on it without a cast. It is found by R.id.btn_box.
     */
    @NonNull
    public final ImageView btnBox;

    /**
     * One of four Button fields, with btnDeputyMic, btnGift and btnMorePlayer. They share a type,
     * so only the argument order in bind's constructor call keeps each Button on its own field.
     * Swapping two of them compiles without complaint.
     */
    @NonNull
    public final Button btnChat;

    @NonNull
    public final Button btnDeputyMic;

    @NonNull
    public final Button btnGift;

    @NonNull
    public final Button btnMorePlayer;

    /**
     * Shares the ImageButtonHasPointLayout type with btnhplPrizewheelEnter. bind resolves them
     * from the distinct ids R.id.btn_morebutton and R.id.btnhpl_prizewheel_enter.
     */
    @NonNull
    public final ImageButtonHasPointLayout btnMorebutton;

    /**
     * Typed as SecretBoxLayout. If the layout puts a view of another class under
     * R.id.btn_secret_box, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SecretBoxLayout btnSecretBox;

    @NonNull
    public final ImageButtonHasPointLayout btnhplPrizewheelEnter;

    /**
     * Shares the CommonAnchorPortraitView type with shareHeadView. They come from
     * R.id.common_head_view and R.id.share_head_view, so a swapped constructor argument would
     * compile and silently bind each field to the other view.
     */
    @NonNull
    public final CommonAnchorPortraitView commonHeadView;

    /**
     * Typed as EnterRoomCarView and found by the long id
     * R.id.ercv_view_room_content_enter_room_car_layout. A layout edit must keep that exact id.
     */
    @NonNull
    public final EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout;

    @NonNull
    public final FrameLayout flDefaultMainView;

    /**
     * Not looked up by id. bind casts the root itself into this field, so it is always the same
     * RoomContentLayout as rootView and getRoot(). The layout needs no separate id for it.
     */
    @NonNull
    public final RoomContentLayout flDrawer;

    @NonNull
    public final FrameLayout flHeartMainView;

    @NonNull
    public final FrameLayout flSpyGameMainView;

    @NonNull
    public final FrameLayout flVoiceEnterRoominfo;

    /**
     * Found by R.id.fl_weddingView, whose capital V differs from the all-lowercase ids around it.
     * The layout's id must match that spelling exactly, or bind stops here.
     */
    @NonNull
    public final FrameLayout flWeddingView;

    /**
     * Typed as VoiceYearGamePKView, not FrameLayout, although it carries the fl prefix. The
     * declared type is what bind's generic lookup casts the found view to.
     */
    @NonNull
    public final VoiceYearGamePKView flYearPkFrame;

    @NonNull
    public final GiftBaseBoard gbbGiftSendArea;

    /**
     * giftEffects and giftEffectsFull are both CommonActivitySpecialEffects. bind takes them from
     * R.id.gift_effects and R.id.gift_effects_full, and their constructor arguments sit next to
     * each other, so their order matters.
     */
    @NonNull
    public final CommonActivitySpecialEffects giftEffects;

    @NonNull
    public final CommonActivitySpecialEffects giftEffectsFull;

    /**
     * Typed as HotBoxLayout and found by R.id.hb_layout. It is separate from llHotBox, a
     * LinearLayout looked up by R.id.ll_hot_box.
     */
    @NonNull
    public final HotBoxLayout hbLayout;

    @NonNull
    public final ImageView imgBootomDreamactivityIcon;

    @NonNull
    public final ImageView imgGongbuxindong;

    /**
     * Typed as RelativeLayout despite the img prefix, so it is a container here and not an
     * ImageView. Code that expects image methods on it needs a different field.
     */
    @NonNull
    public final RelativeLayout imgHaveNewMessage;

    @NonNull
    public final ImageView imgHuangguan;

    @NonNull
    public final ImageView imgHunliing;

    @NonNull
    public final ImageView imgHuodong;

    @NonNull
    public final ImageView imgJiabin;

    @NonNull
    public final ImageView imgJiabinKuang;

    @NonNull
    public final ImageView imgLoveTips;

    /**
     * Plain ImageView from R.id.img_match_1_icon. Of the match-related ImageViews looked up in
     * bind, this is the only one with a match number in its id.
     */
    @NonNull
    public final ImageView imgMatch1Icon;

    @NonNull
    public final ImageView imgMvp;

    @NonNull
    public final ImageView imgPkAnim;

    /**
     * imgPkBule and imgPkRed are ImageViews, while txtPkBule and txtPkRed are TextViews with
     * matching suffixes. They are separate lookups with separate ids, so each pair must exist in
     * the layout.
     */
    @NonNull
    public final ImageView imgPkBule;

    @NonNull
    public final ImageView imgPkRed;

    @NonNull
    public final ImageView imgPkRule;

    @NonNull
    public final ImageView imgShandian;

    @NonNull
    public final ImageView imgXuanze;

    @NonNull
    public final ImageView imgXuanzexindong;

    @NonNull
    public final ImageView imgZhuchiren;

    @NonNull
    public final ImageView imgZhuchirenKuang;

    @NonNull
    public final ImageView imgZiwojieshao;

    /**
     * Typed as FrameLayout although the name starts with img. bind casts whatever
     * R.id.img_zuowei_bg refers to into a FrameLayout.
     */
    @NonNull
    public final FrameLayout imgZuoweiBg;

    /**
     * ivAnchorAnim and ivAnchorAnim1 come from two ids, R.id.iv_anchor_anim and
     * R.id.iv_anchor_anim1. Both must be present, and they are looked up in that order.
     */
    @NonNull
    public final ImageView ivAnchorAnim;

    @NonNull
    public final ImageView ivAnchorAnim1;

    @NonNull
    public final ImageView ivFollowAnchor;

    @NonNull
    public final ImageView ivGiftRedPoint;

    /**
     * ivGuestAnim and ivGuestAnim1, like the anchor pair above, are two separate ImageView
     * lookups, R.id.iv_guest_anim and R.id.iv_guest_anim1.
     */
    @NonNull
    public final ImageView ivGuestAnim;

    @NonNull
    public final ImageView ivGuestAnim1;

    @NonNull
    public final ImageView ivHappyEgg;

    @NonNull
    public final ImageView ivHeadset;

    @NonNull
    public final ImageView ivHotBoxRedPoint;

    /**
     * Typed as IconIsPlayingView, the only field of that class here. It is found by
     * R.id.iv_jiabin_anim.
     */
    @NonNull
    public final IconIsPlayingView ivJiabinAnim;

    @NonNull
    public final ImageView ivPkBattle;

    @NonNull
    public final ImageView ivRanking;

    @NonNull
    public final ImageView ivRenqiToupiao;

    @NonNull
    public final ImageView ivValentine;

    @NonNull
    public final ImageView ivVoiceFirstCharge;

    @NonNull
    public final ImageView ivYearactivity;

    /**
     * One of the LinearLayout fields, which together with the TextView and ImageView groups make
     * up most of this class. Their shared type means constructor order alone keeps them apart.
     */
    @NonNull
    public final LinearLayout llGiftBubble;

    @NonNull
    public final LinearLayout llHeartBubble;

    @NonNull
    public final LinearLayout llHotBox;

    @NonNull
    public final LinearLayout llInteractiveLottery;

    @NonNull
    public final LinearLayout llMicBubble;

    @NonNull
    public final LinearLayout llProgram;

    @NonNull
    public final LinearLayout llRoominfoPlayercountArea;

    @NonNull
    public final LinearLayout lnCloseMic;

    @NonNull
    public final LinearLayout lnGuestPointAnim;

    @NonNull
    public final LinearLayout lnJiabin;

    @NonNull
    public final LinearLayout lnJiabinValueUi;

    @NonNull
    public final LinearLayout lnLoveUi;

    /**
     * lnMatch1, lnMatch2, lnMatch2Ui, lnMatch3 and lnMatch3Ui are five separate LinearLayout
     * lookups. Each needs its own id in the layout, such as R.id.ln_match_2_ui.
     */
    @NonNull
    public final LinearLayout lnMatch1;

    @NonNull
    public final LinearLayout lnMatch2;

    @NonNull
    public final LinearLayout lnMatch2Ui;

    @NonNull
    public final LinearLayout lnMatch3;

    @NonNull
    public final LinearLayout lnMatch3Ui;

    @NonNull
    public final LinearLayout lnPkActivaity;

    @NonNull
    public final LinearLayout lnPkBg;

    @NonNull
    public final LinearLayout lnPointAnim;

    @NonNull
    public final LinearLayout lnRuteToast;

    @NonNull
    public final LinearLayout lnZhuchirenValue;

    /**
     * Typed as OnlinePlayerRecyclerView and found by R.id.onlinePlayerListView, written in camel
     * case unlike the snake_case ids around it. A layout rename must keep that form.
     */
    @NonNull
    public final OnlinePlayerRecyclerView onlinePlayerListView;

    @NonNull
    public final RelativeLayout rlActicityState;

    @NonNull
    public final RelativeLayout rlBarrageArea;

    @NonNull
    public final RelativeLayout rlBootomDreamactivityClick;

    @NonNull
    public final RelativeLayout rlBottomButtonArea;

    @NonNull
    public final RelativeLayout rlCommonActivityEffect;

    @NonNull
    public final RelativeLayout rlCompleteTips;

    /**
     * One of six seat fields named by ordinal: rlFirset, rlSecond, rlThird, rlFourth, rlFifth and
     * rlSixth. All six are VoiceSeatView despite the rl prefix, and bind looks them up in
     * alphabetical order, not seat order.
     */
    @NonNull
    public final VoiceSeatView rlFifth;

    @NonNull
    public final VoiceSeatView rlFirset;

    @NonNull
    public final RelativeLayout rlFirtsetInroomTips;

    @NonNull
    public final VoiceSeatView rlFourth;

    @NonNull
    public final RelativeLayout rlHeadset;

    @NonNull
    public final RelativeLayout rlLoveSeatView;

    /**
     * The six match seat fields, left and right for matches 1 to 3, are also VoiceSeatView. That
     * makes twelve VoiceSeatView fields in all, so a reordered constructor argument among them
     * compiles silently.
     */
    @NonNull
    public final VoiceSeatView rlMatch1Left;

    @NonNull
    public final VoiceSeatView rlMatch1Right;

    @NonNull
    public final VoiceSeatView rlMatch2Left;

    @NonNull
    public final VoiceSeatView rlMatch2Right;

    @NonNull
    public final VoiceSeatView rlMatch3Left;

    /**
     * Spelled rlMathc3Right, paired with rlMatch3Left. Its lookup id is R.id.rl_mathc_3_right, and
     * references elsewhere must use that spelling to compile.
     */
    @NonNull
    public final VoiceSeatView rlMathc3Right;

    @NonNull
    public final RelativeLayout rlRenqiContainerToupiao;

    @NonNull
    public final RelativeLayout rlRoomContent;

    @NonNull
    public final RelativeLayout rlRoomContentGifteffectLayout;

    @NonNull
    public final RelativeLayout rlRoomInfo;

    @NonNull
    public final RelativeLayout rlRoomPlayerlist;

    @NonNull
    public final RelativeLayout rlRuleDialog;

    /**
     * Typed as RelativeLayout, unlike the VoiceSeatView fields whose names also begin with rl. It
     * is found by R.id.rl_seat_view.
     */
    @NonNull
    public final RelativeLayout rlSeatView;

    @NonNull
    public final VoiceSeatView rlSecond;

    @NonNull
    public final VoiceSeatView rlSixth;

    @NonNull
    public final VoiceSeatView rlThird;

    /**
     * Typed as FrameLayout even though the name starts with rl. It is looked up by
     * R.id.rl_video_titile_radio, spelled that way.
     */
    @NonNull
    public final FrameLayout rlVideoTitileRadio;

    @NonNull
    public final RelativeLayout rlVipEnterRoomSEffLayout;

    @NonNull
    public final RelativeLayout rlZhuchiren;

    /**
     * Typed as RocketPublicNoticeView and found by R.id.rpnv_rocket_oublic_notice. The field and
     * id keep that spelling.
     */
    @NonNull
    public final RocketPublicNoticeView rpnvRocketOublicNotice;

    /**
     * Typed as ScrollViewWithRecordScroll and found by R.id.rull_scroll_view.
     */
    @NonNull
    public final ScrollViewWithRecordScroll rullScrollView;

    @NonNull
    public final CommonAnchorPortraitView shareHeadView;

    @NonNull
    public final TextView tvFollowAnchor;

    @NonNull
    public final TextView tvGiftBubble;

    @NonNull
    public final TextView tvHeadsetState;

    @NonNull
    public final TextView tvHotBoxProgress;

    @NonNull
    public final TextView tvMicBubble;

    @NonNull
    public final TextView tvNoAnchorTips;

    @NonNull
    public final TextView tvRankRule;

    @NonNull
    public final TextView tvRenqiMainTitle;

    @NonNull
    public final TextView tvRoomRoomid;

    /**
     * The only tv-prefixed field typed SpacingTextView instead of TextView. bind casts
     * R.id.tv_roominfo_anchor_name to that class.
     */
    @NonNull
    public final SpacingTextView tvRoominfoAnchorName;

    @NonNull
    public final TextView tvRoominfoHeatCount;

    @NonNull
    public final TextView tvRoominfoNamePlaceholder;

    @NonNull
    public final TextView tvRoominfoPlayerCount;

    @NonNull
    public final TextView tvWaitcount;

    @NonNull
    public final TextView txtFirtsetInroomTips;

    @NonNull
    public final TextView txtJiabin;

    @NonNull
    public final TextView txtJiabinValue;

    @NonNull
    public final TextView txtLoveTips;

    @NonNull
    public final TextView txtMatch1Name;

    @NonNull
    public final TextView txtMatch1Val;

    @NonNull
    public final TextView txtMatch2Val;

    @NonNull
    public final TextView txtMatch3Val;

    @NonNull
    public final TextView txtPkBule;

    @NonNull
    public final TextView txtPkRed;

    @NonNull
    public final TextView txtPkTime;

    @NonNull
    public final TextView txtYuehui;

    @NonNull
    public final TextView txtZhuchiren;

    @NonNull
    public final TextView txtZhuchirenValue;

    /**
     * Typed as HeartTipsView and found by R.id.v_heart_tips.
     */
    @NonNull
    public final HeartTipsView vHeartTips;

    /**
     * Held only as View, so it has no type-specific methods without a cast. voiceYearPkBj is the
     * other plain View field, and a wrong-class view can never fail their lookups.
     */
    @NonNull
    public final View voiceSpyBj;

    /**
     * Typed as VoiceSpyGameMainView. It is distinct from flSpyGameMainView, a FrameLayout found by
     * R.id.fl_spy_game_main_view.
     */
    @NonNull
    public final VoiceSpyGameMainView voiceSpyGameMainView;

    @NonNull
    public final View voiceYearPkBj;

    /**
     * The last field, and the last lookup in bind. If only R.id.wv_h5_layout is absent, every
     * earlier lookup runs before the exception.
     */
    @NonNull
    public final NoneTouchWebViewNew wvH5Layout;

    /**
     * Only stores views that bind has already resolved. It does no lookups or checks of its own,
     * and the NonNull annotations are not checked at run time. Being private, it can be reached
     * only through bind, which is what ensures each field was found. Parameters follow the field
     * order. Many share a type, such as ImageView, TextView, LinearLayout, RelativeLayout and
     * VoiceSeatView, so reordering them compiles but binds views to the wrong fields.
     */
    private VoiceRoomContentLayoutBinding(@NonNull RoomContentLayout rootView,
            @NonNull RoomActivityBannerView btnActivityBanner, @NonNull ImageView btnBox,
            @NonNull Button btnChat, @NonNull Button btnDeputyMic, @NonNull Button btnGift,
            @NonNull Button btnMorePlayer, @NonNull ImageButtonHasPointLayout btnMorebutton,
            @NonNull SecretBoxLayout btnSecretBox,
            @NonNull ImageButtonHasPointLayout btnhplPrizewheelEnter,
            @NonNull CommonAnchorPortraitView commonHeadView,
            @NonNull EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout,
            @NonNull FrameLayout flDefaultMainView, @NonNull RoomContentLayout flDrawer,
            @NonNull FrameLayout flHeartMainView, @NonNull FrameLayout flSpyGameMainView,
            @NonNull FrameLayout flVoiceEnterRoominfo, @NonNull FrameLayout flWeddingView,
            @NonNull VoiceYearGamePKView flYearPkFrame, @NonNull GiftBaseBoard gbbGiftSendArea,
            @NonNull CommonActivitySpecialEffects giftEffects,
            @NonNull CommonActivitySpecialEffects giftEffectsFull, @NonNull HotBoxLayout hbLayout,
            @NonNull ImageView imgBootomDreamactivityIcon, @NonNull ImageView imgGongbuxindong,
            @NonNull RelativeLayout imgHaveNewMessage, @NonNull ImageView imgHuangguan,
            @NonNull ImageView imgHunliing, @NonNull ImageView imgHuodong,
            @NonNull ImageView imgJiabin, @NonNull ImageView imgJiabinKuang,
            @NonNull ImageView imgLoveTips, @NonNull ImageView imgMatch1Icon,
            @NonNull ImageView imgMvp, @NonNull ImageView imgPkAnim, @NonNull ImageView imgPkBule,
            @NonNull ImageView imgPkRed, @NonNull ImageView imgPkRule, @NonNull ImageView imgShandian,
            @NonNull ImageView imgXuanze, @NonNull ImageView imgXuanzexindong,
            @NonNull ImageView imgZhuchiren, @NonNull ImageView imgZhuchirenKuang,
            @NonNull ImageView imgZiwojieshao, @NonNull FrameLayout imgZuoweiBg,
            @NonNull ImageView ivAnchorAnim, @NonNull ImageView ivAnchorAnim1,
            @NonNull ImageView ivFollowAnchor, @NonNull ImageView ivGiftRedPoint,
            @NonNull ImageView ivGuestAnim, @NonNull ImageView ivGuestAnim1,
            @NonNull ImageView ivHappyEgg, @NonNull ImageView ivHeadset,
            @NonNull ImageView ivHotBoxRedPoint, @NonNull IconIsPlayingView ivJiabinAnim,
            @NonNull ImageView ivPkBattle, @NonNull ImageView ivRanking,
            @NonNull ImageView ivRenqiToupiao, @NonNull ImageView ivValentine,
            @NonNull ImageView ivVoiceFirstCharge, @NonNull ImageView ivYearactivity,
            @NonNull LinearLayout llGiftBubble, @NonNull LinearLayout llHeartBubble,
            @NonNull LinearLayout llHotBox, @NonNull LinearLayout llInteractiveLottery,
            @NonNull LinearLayout llMicBubble, @NonNull LinearLayout llProgram,
            @NonNull LinearLayout llRoominfoPlayercountArea, @NonNull LinearLayout lnCloseMic,
            @NonNull LinearLayout lnGuestPointAnim, @NonNull LinearLayout lnJiabin,
            @NonNull LinearLayout lnJiabinValueUi, @NonNull LinearLayout lnLoveUi,
            @NonNull LinearLayout lnMatch1, @NonNull LinearLayout lnMatch2,
            @NonNull LinearLayout lnMatch2Ui, @NonNull LinearLayout lnMatch3,
            @NonNull LinearLayout lnMatch3Ui, @NonNull LinearLayout lnPkActivaity,
            @NonNull LinearLayout lnPkBg, @NonNull LinearLayout lnPointAnim,
            @NonNull LinearLayout lnRuteToast,
            @NonNull LinearLayout lnZhuchirenValue,
            @NonNull OnlinePlayerRecyclerView onlinePlayerListView,
            @NonNull RelativeLayout rlActicityState, @NonNull RelativeLayout rlBarrageArea,
            @NonNull RelativeLayout rlBootomDreamactivityClick,
            @NonNull RelativeLayout rlBottomButtonArea,
            @NonNull RelativeLayout rlCommonActivityEffect,
            @NonNull RelativeLayout rlCompleteTips, @NonNull VoiceSeatView rlFifth,
            @NonNull VoiceSeatView rlFirset, @NonNull RelativeLayout rlFirtsetInroomTips,
            @NonNull VoiceSeatView rlFourth, @NonNull RelativeLayout rlHeadset,
            @NonNull RelativeLayout rlLoveSeatView, @NonNull VoiceSeatView rlMatch1Left,
            @NonNull VoiceSeatView rlMatch1Right, @NonNull VoiceSeatView rlMatch2Left,
            @NonNull VoiceSeatView rlMatch2Right, @NonNull VoiceSeatView rlMatch3Left,
            @NonNull VoiceSeatView rlMathc3Right,
            @NonNull RelativeLayout rlRenqiContainerToupiao,
            @NonNull RelativeLayout rlRoomContent,
            @NonNull RelativeLayout rlRoomContentGifteffectLayout,
            @NonNull RelativeLayout rlRoomInfo, @NonNull RelativeLayout rlRoomPlayerlist,
            @NonNull RelativeLayout rlRuleDialog, @NonNull RelativeLayout rlSeatView,
            @NonNull VoiceSeatView rlSecond, @NonNull VoiceSeatView rlSixth,
            @NonNull VoiceSeatView rlThird, @NonNull FrameLayout rlVideoTitileRadio,
            @NonNull RelativeLayout rlVipEnterRoomSEffLayout,
            @NonNull RelativeLayout rlZhuchiren,
            @NonNull RocketPublicNoticeView rpnvRocketOublicNotice,
            @NonNull ScrollViewWithRecordScroll rullScrollView,
            @NonNull CommonAnchorPortraitView shareHeadView, @NonNull TextView tvFollowAnchor,
            @NonNull TextView tvGiftBubble, @NonNull TextView tvHeadsetState,
            @NonNull TextView tvHotBoxProgress, @NonNull TextView tvMicBubble,
            @NonNull TextView tvNoAnchorTips, @NonNull TextView tvRankRule,
            @NonNull TextView tvRenqiMainTitle, @NonNull TextView tvRoomRoomid,
            @NonNull SpacingTextView tvRoominfoAnchorName, @NonNull TextView tvRoominfoHeatCount,
            @NonNull TextView tvRoominfoNamePlaceholder, @NonNull TextView tvRoominfoPlayerCount,
            @NonNull TextView tvWaitcount, @NonNull TextView txtFirtsetInroomTips,
            @NonNull TextView txtJiabin, @NonNull TextView txtJiabinValue,
            @NonNull TextView txtLoveTips, @NonNull TextView txtMatch1Name,
            @NonNull TextView txtMatch1Val, @NonNull TextView txtMatch2Val,
            @NonNull TextView txtMatch3Val, @NonNull TextView txtPkBule,
            @NonNull TextView txtPkRed, @NonNull TextView txtPkTime, @NonNull TextView txtYuehui,
            @NonNull TextView txtZhuchiren, @NonNull TextView txtZhuchirenValue,
            @NonNull HeartTipsView vHeartTips, @NonNull View voiceSpyBj,
            @NonNull VoiceSpyGameMainView voiceSpyGameMainView, @NonNull View voiceYearPkBj,
            @NonNull NoneTouchWebViewNew wvH5Layout) {
        // Each assignment stores the reference passed in, without wrapping it or adding listeners.
        // Changes made to these views anywhere else are seen through the binding.
        this.rootView = rootView;
        this.btnActivityBanner = btnActivityBanner;
        this.btnBox = btnBox;
        this.btnChat = btnChat;
        this.btnDeputyMic = btnDeputyMic;
        this.btnGift = btnGift;
        this.btnMorePlayer = btnMorePlayer;
        this.btnMorebutton = btnMorebutton;
        this.btnSecretBox = btnSecretBox;
        this.btnhplPrizewheelEnter = btnhplPrizewheelEnter;
        this.commonHeadView = commonHeadView;
        this.ercvViewRoomContentEnterRoomCarLayout = ercvViewRoomContentEnterRoomCarLayout;
        this.flDefaultMainView = flDefaultMainView;
        // Receives the same object already stored in rootView, since bind passes the cast root for
        // both parameters.
        this.flDrawer = flDrawer;
        this.flHeartMainView = flHeartMainView;
        this.flSpyGameMainView = flSpyGameMainView;
        this.flVoiceEnterRoominfo = flVoiceEnterRoominfo;
        this.flWeddingView = flWeddingView;
        this.flYearPkFrame = flYearPkFrame;
        this.gbbGiftSendArea = gbbGiftSendArea;
        this.giftEffects = giftEffects;
        this.giftEffectsFull = giftEffectsFull;
        this.hbLayout = hbLayout;
        this.imgBootomDreamactivityIcon = imgBootomDreamactivityIcon;
        this.imgGongbuxindong = imgGongbuxindong;
        this.imgHaveNewMessage = imgHaveNewMessage;
        this.imgHuangguan = imgHuangguan;
        this.imgHunliing = imgHunliing;
        this.imgHuodong = imgHuodong;
        this.imgJiabin = imgJiabin;
        this.imgJiabinKuang = imgJiabinKuang;
        this.imgLoveTips = imgLoveTips;
        this.imgMatch1Icon = imgMatch1Icon;
        this.imgMvp = imgMvp;
        this.imgPkAnim = imgPkAnim;
        this.imgPkBule = imgPkBule;
        this.imgPkRed = imgPkRed;
        this.imgPkRule = imgPkRule;
        this.imgShandian = imgShandian;
        this.imgXuanze = imgXuanze;
        this.imgXuanzexindong = imgXuanzexindong;
        this.imgZhuchiren = imgZhuchiren;
        this.imgZhuchirenKuang = imgZhuchirenKuang;
        this.imgZiwojieshao = imgZiwojieshao;
        this.imgZuoweiBg = imgZuoweiBg;
        this.ivAnchorAnim = ivAnchorAnim;
        this.ivAnchorAnim1 = ivAnchorAnim1;
        this.ivFollowAnchor = ivFollowAnchor;
        this.ivGiftRedPoint = ivGiftRedPoint;
        this.ivGuestAnim = ivGuestAnim;
        this.ivGuestAnim1 = ivGuestAnim1;
        this.ivHappyEgg = ivHappyEgg;
        this.ivHeadset = ivHeadset;
        this.ivHotBoxRedPoint = ivHotBoxRedPoint;
        this.ivJiabinAnim = ivJiabinAnim;
        this.ivPkBattle = ivPkBattle;
        this.ivRanking = ivRanking;
        this.ivRenqiToupiao = ivRenqiToupiao;
        this.ivValentine = ivValentine;
        this.ivVoiceFirstCharge = ivVoiceFirstCharge;
        this.ivYearactivity = ivYearactivity;
        this.llGiftBubble = llGiftBubble;
        this.llHeartBubble = llHeartBubble;
        this.llHotBox = llHotBox;
        this.llInteractiveLottery = llInteractiveLottery;
        this.llMicBubble = llMicBubble;
        this.llProgram = llProgram;
        this.llRoominfoPlayercountArea = llRoominfoPlayercountArea;
        this.lnCloseMic = lnCloseMic;
        this.lnGuestPointAnim = lnGuestPointAnim;
        this.lnJiabin = lnJiabin;
        this.lnJiabinValueUi = lnJiabinValueUi;
        this.lnLoveUi = lnLoveUi;
        this.lnMatch1 = lnMatch1;
        this.lnMatch2 = lnMatch2;
        this.lnMatch2Ui = lnMatch2Ui;
        this.lnMatch3 = lnMatch3;
        this.lnMatch3Ui = lnMatch3Ui;
        this.lnPkActivaity = lnPkActivaity;
        this.lnPkBg = lnPkBg;
        this.lnPointAnim = lnPointAnim;
        this.lnRuteToast = lnRuteToast;
        this.lnZhuchirenValue = lnZhuchirenValue;
        this.onlinePlayerListView = onlinePlayerListView;
        this.rlActicityState = rlActicityState;
        this.rlBarrageArea = rlBarrageArea;
        this.rlBootomDreamactivityClick = rlBootomDreamactivityClick;
        this.rlBottomButtonArea = rlBottomButtonArea;
        this.rlCommonActivityEffect = rlCommonActivityEffect;
        this.rlCompleteTips = rlCompleteTips;
        this.rlFifth = rlFifth;
        this.rlFirset = rlFirset;
        this.rlFirtsetInroomTips = rlFirtsetInroomTips;
        this.rlFourth = rlFourth;
        this.rlHeadset = rlHeadset;
        this.rlLoveSeatView = rlLoveSeatView;
        this.rlMatch1Left = rlMatch1Left;
        this.rlMatch1Right = rlMatch1Right;
        this.rlMatch2Left = rlMatch2Left;
        this.rlMatch2Right = rlMatch2Right;
        this.rlMatch3Left = rlMatch3Left;
        this.rlMathc3Right = rlMathc3Right;
        this.rlRenqiContainerToupiao = rlRenqiContainerToupiao;
        this.rlRoomContent = rlRoomContent;
        this.rlRoomContentGifteffectLayout = rlRoomContentGifteffectLayout;
        this.rlRoomInfo = rlRoomInfo;
        this.rlRoomPlayerlist = rlRoomPlayerlist;
        this.rlRuleDialog = rlRuleDialog;
        this.rlSeatView = rlSeatView;
        this.rlSecond = rlSecond;
        this.rlSixth = rlSixth;
        this.rlThird = rlThird;
        this.rlVideoTitileRadio = rlVideoTitileRadio;
        this.rlVipEnterRoomSEffLayout = rlVipEnterRoomSEffLayout;
        this.rlZhuchiren = rlZhuchiren;
        this.rpnvRocketOublicNotice = rpnvRocketOublicNotice;
        this.rullScrollView = rullScrollView;
        this.shareHeadView = shareHeadView;
        this.tvFollowAnchor = tvFollowAnchor;
        this.tvGiftBubble = tvGiftBubble;
        this.tvHeadsetState = tvHeadsetState;
        this.tvHotBoxProgress = tvHotBoxProgress;
        this.tvMicBubble = tvMicBubble;
        this.tvNoAnchorTips = tvNoAnchorTips;
        this.tvRankRule = tvRankRule;
        this.tvRenqiMainTitle = tvRenqiMainTitle;
        this.tvRoomRoomid = tvRoomRoomid;
        this.tvRoominfoAnchorName = tvRoominfoAnchorName;
        this.tvRoominfoHeatCount = tvRoominfoHeatCount;
        this.tvRoominfoNamePlaceholder = tvRoominfoNamePlaceholder;
        this.tvRoominfoPlayerCount = tvRoominfoPlayerCount;
        this.tvWaitcount = tvWaitcount;
        this.txtFirtsetInroomTips = txtFirtsetInroomTips;
        this.txtJiabin = txtJiabin;
        this.txtJiabinValue = txtJiabinValue;
        this.txtLoveTips = txtLoveTips;
        this.txtMatch1Name = txtMatch1Name;
        this.txtMatch1Val = txtMatch1Val;
        this.txtMatch2Val = txtMatch2Val;
        this.txtMatch3Val = txtMatch3Val;
        this.txtPkBule = txtPkBule;
        this.txtPkRed = txtPkRed;
        this.txtPkTime = txtPkTime;
        this.txtYuehui = txtYuehui;
        this.txtZhuchiren = txtZhuchiren;
        this.txtZhuchirenValue = txtZhuchirenValue;
        this.vHeartTips = vHeartTips;
        this.voiceSpyBj = voiceSpyBj;
        this.voiceSpyGameMainView = voiceSpyGameMainView;
        this.voiceYearPkBj = voiceYearPkBj;
        this.wvH5Layout = wvH5Layout;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type RoomContentLayout, so callers
     * get the subclass without a cast.
     */
    @Override
    @NonNull
    public RoomContentLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached. LayoutInflater ignores the layout_
     * attributes on the XML root because it has no parent to build LayoutParams from. The caller
     * must attach getRoot() itself, for example with setContentView or addView.
     */
    @NonNull
    public static VoiceRoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. It must pass false, because the
        // attach branch calls parent.addView and would throw on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.voice_room_content_layout against parent, attaches it if asked, then binds
     * the new root. parent may be null only when attachToParent is false.
     */
    @NonNull
    public static VoiceRoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true, the
        // inflater would return parent instead of the layout root, and bind's RoomContentLayout
        // cast would fail. With false, parent is still used to create LayoutParams that suit it.
        View root = inflater.inflate(R.layout.voice_room_content_layout, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, using the LayoutParams produced during
            // inflation.
            parent.addView(root);
        }
        // bind runs after the attach. If a required id is missing, the exception is thrown while
        // the root is already a child of parent whenever attachToParent was true.
        return bind(root);
    }

    /**
     * Resolves each child view of an already inflated root and builds the binding. rootView must
     * be a RoomContentLayout, or the casts throw ClassCastException. It must also contain every id
     * looked up below; the first absent one ends the search and is named in a
     * NullPointerException. findViewById is generic here, so a view of the wrong class under a
     * correct id throws ClassCastException at that assignment rather than taking the missing-id
     * path.
     */
    @NonNull
    public static VoiceRoomContentLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step sets it before calling findViewById,
        // so after a break it names the view that was absent.
        int id;
        // The labeled block acts as a forward jump: every null check breaks out to the error path
        // after the block, and the only normal exit is the return at its end. The label shares its
        // name with the String declared after the block, which compiles because Java keeps labels
        // and variables in separate namespaces.
        missingId: {
            // Lookups run in alphabetical field order. That order decides which id is reported: if
            // both btn_box and wv_h5_layout are absent, the message names only btn_box.
            id = R.id.btn_activity_banner;
            RoomActivityBannerView btnActivityBanner = rootView.findViewById(id);
            // findViewById returns null when neither the root nor any of its descendants has the
            // id. The break then skips every later lookup, leaving id at R.id.btn_activity_banner.
            if (btnActivityBanner == null) {
                break missingId;
            }

            // The result is assigned to an ImageView, so the layout's btn_box must be an ImageView
            // or a subclass, not only a clickable view.
            id = R.id.btn_box;
            ImageView btnBox = rootView.findViewById(id);
            if (btnBox == null) {
                break missingId;
            }

            // The four Button lookups run in the order btn_chat, btn_deputy_mic, btn_gift,
            // btn_more_player. With the same type on all four, only the local names keep them
            // straight for the constructor call.
            id = R.id.btn_chat;
            Button btnChat = rootView.findViewById(id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btn_deputy_mic;
            Button btnDeputyMic = rootView.findViewById(id);
            if (btnDeputyMic == null) {
                break missingId;
            }

            id = R.id.btn_gift;
            Button btnGift = rootView.findViewById(id);
            if (btnGift == null) {
                break missingId;
            }

            id = R.id.btn_more_player;
            Button btnMorePlayer = rootView.findViewById(id);
            if (btnMorePlayer == null) {
                break missingId;
            }

            id = R.id.btn_morebutton;
            ImageButtonHasPointLayout btnMorebutton = rootView.findViewById(id);
            if (btnMorebutton == null) {
                break missingId;
            }

            id = R.id.btn_secret_box;
            SecretBoxLayout btnSecretBox = rootView.findViewById(id);
            if (btnSecretBox == null) {
                break missingId;
            }

            id = R.id.btnhpl_prizewheel_enter;
            ImageButtonHasPointLayout btnhplPrizewheelEnter = rootView.findViewById(id);
            if (btnhplPrizewheelEnter == null) {
                break missingId;
            }

            id = R.id.common_head_view;
            CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
            if (commonHeadView == null) {
                break missingId;
            }

            id = R.id.ercv_view_room_content_enter_room_car_layout;
            EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout = rootView.findViewById(id);
            if (ercvViewRoomContentEnterRoomCarLayout == null) {
                break missingId;
            }

            id = R.id.fl_default_main_view;
            FrameLayout flDefaultMainView = rootView.findViewById(id);
            if (flDefaultMainView == null) {
                break missingId;
            }

            // Takes the root itself with no id lookup and no change to id. If the root is not a
            // RoomContentLayout, a ClassCastException is thrown here, after the twelve lookups
            // above. A missing id among those twelve would therefore be reported first.
            RoomContentLayout flDrawer = (RoomContentLayout) rootView;

            id = R.id.fl_heart_main_view;
            FrameLayout flHeartMainView = rootView.findViewById(id);
            if (flHeartMainView == null) {
                break missingId;
            }

            id = R.id.fl_spy_game_main_view;
            FrameLayout flSpyGameMainView = rootView.findViewById(id);
            if (flSpyGameMainView == null) {
                break missingId;
            }

            id = R.id.fl_voice_enter_roominfo;
            FrameLayout flVoiceEnterRoominfo = rootView.findViewById(id);
            if (flVoiceEnterRoominfo == null) {
                break missingId;
            }

            // Looks up the mixed-case id R.id.fl_weddingView. A lowercase fl_weddingview in the
            // layout would not match, so bind would stop here.
            id = R.id.fl_weddingView;
            FrameLayout flWeddingView = rootView.findViewById(id);
            if (flWeddingView == null) {
                break missingId;
            }

            // The found view must be a VoiceYearGamePKView, since the generic lookup casts to the
            // local's declared type.
            id = R.id.fl_year_pk_frame;
            VoiceYearGamePKView flYearPkFrame = rootView.findViewById(id);
            if (flYearPkFrame == null) {
                break missingId;
            }

            id = R.id.gbb_gift_send_area;
            GiftBaseBoard gbbGiftSendArea = rootView.findViewById(id);
            if (gbbGiftSendArea == null) {
                break missingId;
            }

            id = R.id.gift_effects;
            CommonActivitySpecialEffects giftEffects = rootView.findViewById(id);
            if (giftEffects == null) {
                break missingId;
            }

            id = R.id.gift_effects_full;
            CommonActivitySpecialEffects giftEffectsFull = rootView.findViewById(id);
            if (giftEffectsFull == null) {
                break missingId;
            }

            id = R.id.hb_layout;
            HotBoxLayout hbLayout = rootView.findViewById(id);
            if (hbLayout == null) {
                break missingId;
            }

            id = R.id.img_bootom_dreamactivity_icon;
            ImageView imgBootomDreamactivityIcon = rootView.findViewById(id);
            if (imgBootomDreamactivityIcon == null) {
                break missingId;
            }

            id = R.id.img_gongbuxindong;
            ImageView imgGongbuxindong = rootView.findViewById(id);
            if (imgGongbuxindong == null) {
                break missingId;
            }

            // The result is cast to RelativeLayout. A plain ImageView under
            // R.id.img_have_new_message would throw ClassCastException here despite its img name.
            id = R.id.img_have_new_message;
            RelativeLayout imgHaveNewMessage = rootView.findViewById(id);
            if (imgHaveNewMessage == null) {
                break missingId;
            }

            id = R.id.img_huangguan;
            ImageView imgHuangguan = rootView.findViewById(id);
            if (imgHuangguan == null) {
                break missingId;
            }

            id = R.id.img_hunliing;
            ImageView imgHunliing = rootView.findViewById(id);
            if (imgHunliing == null) {
                break missingId;
            }

            id = R.id.img_huodong;
            ImageView imgHuodong = rootView.findViewById(id);
            if (imgHuodong == null) {
                break missingId;
            }

            id = R.id.img_jiabin;
            ImageView imgJiabin = rootView.findViewById(id);
            if (imgJiabin == null) {
                break missingId;
            }

            id = R.id.img_jiabin_kuang;
            ImageView imgJiabinKuang = rootView.findViewById(id);
            if (imgJiabinKuang == null) {
                break missingId;
            }

            id = R.id.img_love_tips;
            ImageView imgLoveTips = rootView.findViewById(id);
            if (imgLoveTips == null) {
                break missingId;
            }

            id = R.id.img_match_1_icon;
            ImageView imgMatch1Icon = rootView.findViewById(id);
            if (imgMatch1Icon == null) {
                break missingId;
            }

            id = R.id.img_mvp;
            ImageView imgMvp = rootView.findViewById(id);
            if (imgMvp == null) {
                break missingId;
            }

            id = R.id.img_pk_anim;
            ImageView imgPkAnim = rootView.findViewById(id);
            if (imgPkAnim == null) {
                break missingId;
            }

            id = R.id.img_pk_bule;
            ImageView imgPkBule = rootView.findViewById(id);
            if (imgPkBule == null) {
                break missingId;
            }

            id = R.id.img_pk_red;
            ImageView imgPkRed = rootView.findViewById(id);
            if (imgPkRed == null) {
                break missingId;
            }

            id = R.id.img_pk_rule;
            ImageView imgPkRule = rootView.findViewById(id);
            if (imgPkRule == null) {
                break missingId;
            }

            id = R.id.img_shandian;
            ImageView imgShandian = rootView.findViewById(id);
            if (imgShandian == null) {
                break missingId;
            }

            id = R.id.img_xuanze;
            ImageView imgXuanze = rootView.findViewById(id);
            if (imgXuanze == null) {
                break missingId;
            }

            id = R.id.img_xuanzexindong;
            ImageView imgXuanzexindong = rootView.findViewById(id);
            if (imgXuanzexindong == null) {
                break missingId;
            }

            id = R.id.img_zhuchiren;
            ImageView imgZhuchiren = rootView.findViewById(id);
            if (imgZhuchiren == null) {
                break missingId;
            }

            id = R.id.img_zhuchiren_kuang;
            ImageView imgZhuchirenKuang = rootView.findViewById(id);
            if (imgZhuchirenKuang == null) {
                break missingId;
            }

            id = R.id.img_ziwojieshao;
            ImageView imgZiwojieshao = rootView.findViewById(id);
            if (imgZiwojieshao == null) {
                break missingId;
            }

            // Casts to FrameLayout, so the layout's img_zuowei_bg must be a FrameLayout or a
            // subclass.
            id = R.id.img_zuowei_bg;
            FrameLayout imgZuoweiBg = rootView.findViewById(id);
            if (imgZuoweiBg == null) {
                break missingId;
            }

            id = R.id.iv_anchor_anim;
            ImageView ivAnchorAnim = rootView.findViewById(id);
            if (ivAnchorAnim == null) {
                break missingId;
            }

            id = R.id.iv_anchor_anim1;
            ImageView ivAnchorAnim1 = rootView.findViewById(id);
            if (ivAnchorAnim1 == null) {
                break missingId;
            }

            id = R.id.iv_follow_anchor;
            ImageView ivFollowAnchor = rootView.findViewById(id);
            if (ivFollowAnchor == null) {
                break missingId;
            }

            id = R.id.iv_gift_red_point;
            ImageView ivGiftRedPoint = rootView.findViewById(id);
            if (ivGiftRedPoint == null) {
                break missingId;
            }

            id = R.id.iv_guest_anim;
            ImageView ivGuestAnim = rootView.findViewById(id);
            if (ivGuestAnim == null) {
                break missingId;
            }

            id = R.id.iv_guest_anim1;
            ImageView ivGuestAnim1 = rootView.findViewById(id);
            if (ivGuestAnim1 == null) {
                break missingId;
            }

            id = R.id.iv_happy_egg;
            ImageView ivHappyEgg = rootView.findViewById(id);
            if (ivHappyEgg == null) {
                break missingId;
            }

            id = R.id.iv_headset;
            ImageView ivHeadset = rootView.findViewById(id);
            if (ivHeadset == null) {
                break missingId;
            }

            id = R.id.iv_hot_box_red_point;
            ImageView ivHotBoxRedPoint = rootView.findViewById(id);
            if (ivHotBoxRedPoint == null) {
                break missingId;
            }

            // Casts to IconIsPlayingView. Any other class under R.id.iv_jiabin_anim fails at this
            // assignment.
            id = R.id.iv_jiabin_anim;
            IconIsPlayingView ivJiabinAnim = rootView.findViewById(id);
            if (ivJiabinAnim == null) {
                break missingId;
            }

            id = R.id.iv_pk_battle;
            ImageView ivPkBattle = rootView.findViewById(id);
            if (ivPkBattle == null) {
                break missingId;
            }

            id = R.id.iv_ranking;
            ImageView ivRanking = rootView.findViewById(id);
            if (ivRanking == null) {
                break missingId;
            }

            id = R.id.iv_renqi_toupiao;
            ImageView ivRenqiToupiao = rootView.findViewById(id);
            if (ivRenqiToupiao == null) {
                break missingId;
            }

            id = R.id.iv_valentine;
            ImageView ivValentine = rootView.findViewById(id);
            if (ivValentine == null) {
                break missingId;
            }

            id = R.id.iv_voice_first_charge;
            ImageView ivVoiceFirstCharge = rootView.findViewById(id);
            if (ivVoiceFirstCharge == null) {
                break missingId;
            }

            id = R.id.iv_yearactivity;
            ImageView ivYearactivity = rootView.findViewById(id);
            if (ivYearactivity == null) {
                break missingId;
            }

            id = R.id.ll_gift_bubble;
            LinearLayout llGiftBubble = rootView.findViewById(id);
            if (llGiftBubble == null) {
                break missingId;
            }

            id = R.id.ll_heart_bubble;
            LinearLayout llHeartBubble = rootView.findViewById(id);
            if (llHeartBubble == null) {
                break missingId;
            }

            id = R.id.ll_hot_box;
            LinearLayout llHotBox = rootView.findViewById(id);
            if (llHotBox == null) {
                break missingId;
            }

            id = R.id.ll_interactive_lottery;
            LinearLayout llInteractiveLottery = rootView.findViewById(id);
            if (llInteractiveLottery == null) {
                break missingId;
            }

            id = R.id.ll_mic_bubble;
            LinearLayout llMicBubble = rootView.findViewById(id);
            if (llMicBubble == null) {
                break missingId;
            }

            id = R.id.ll_program;
            LinearLayout llProgram = rootView.findViewById(id);
            if (llProgram == null) {
                break missingId;
            }

            id = R.id.ll_roominfo_playercount_area;
            LinearLayout llRoominfoPlayercountArea = rootView.findViewById(id);
            if (llRoominfoPlayercountArea == null) {
                break missingId;
            }

            id = R.id.ln_close_mic;
            LinearLayout lnCloseMic = rootView.findViewById(id);
            if (lnCloseMic == null) {
                break missingId;
            }

            id = R.id.ln_guest_point_anim;
            LinearLayout lnGuestPointAnim = rootView.findViewById(id);
            if (lnGuestPointAnim == null) {
                break missingId;
            }

            id = R.id.ln_jiabin;
            LinearLayout lnJiabin = rootView.findViewById(id);
            if (lnJiabin == null) {
                break missingId;
            }

            id = R.id.ln_jiabin_value_ui;
            LinearLayout lnJiabinValueUi = rootView.findViewById(id);
            if (lnJiabinValueUi == null) {
                break missingId;
            }

            id = R.id.ln_love_ui;
            LinearLayout lnLoveUi = rootView.findViewById(id);
            if (lnLoveUi == null) {
                break missingId;
            }

            id = R.id.ln_match_1;
            LinearLayout lnMatch1 = rootView.findViewById(id);
            if (lnMatch1 == null) {
                break missingId;
            }

            id = R.id.ln_match_2;
            LinearLayout lnMatch2 = rootView.findViewById(id);
            if (lnMatch2 == null) {
                break missingId;
            }

            id = R.id.ln_match_2_ui;
            LinearLayout lnMatch2Ui = rootView.findViewById(id);
            if (lnMatch2Ui == null) {
                break missingId;
            }

            id = R.id.ln_match_3;
            LinearLayout lnMatch3 = rootView.findViewById(id);
            if (lnMatch3 == null) {
                break missingId;
            }

            id = R.id.ln_match_3_ui;
            LinearLayout lnMatch3Ui = rootView.findViewById(id);
            if (lnMatch3Ui == null) {
                break missingId;
            }

            id = R.id.ln_pk_activaity;
            LinearLayout lnPkActivaity = rootView.findViewById(id);
            if (lnPkActivaity == null) {
                break missingId;
            }

            id = R.id.ln_pk_bg;
            LinearLayout lnPkBg = rootView.findViewById(id);
            if (lnPkBg == null) {
                break missingId;
            }

            id = R.id.ln_point_anim;
            LinearLayout lnPointAnim = rootView.findViewById(id);
            if (lnPointAnim == null) {
                break missingId;
            }

            id = R.id.ln_rute_toast;
            LinearLayout lnRuteToast = rootView.findViewById(id);
            if (lnRuteToast == null) {
                break missingId;
            }

            id = R.id.ln_zhuchiren_value;
            LinearLayout lnZhuchirenValue = rootView.findViewById(id);
            if (lnZhuchirenValue == null) {
                break missingId;
            }

            // The only lookup here using a camelCase id, R.id.onlinePlayerListView. Its result
            // must be an OnlinePlayerRecyclerView.
            id = R.id.onlinePlayerListView;
            OnlinePlayerRecyclerView onlinePlayerListView = rootView.findViewById(id);
            if (onlinePlayerListView == null) {
                break missingId;
            }

            id = R.id.rl_acticity_state;
            RelativeLayout rlActicityState = rootView.findViewById(id);
            if (rlActicityState == null) {
                break missingId;
            }

            id = R.id.rl_barrage_area;
            RelativeLayout rlBarrageArea = rootView.findViewById(id);
            if (rlBarrageArea == null) {
                break missingId;
            }

            id = R.id.rl_bootom_dreamactivity_click;
            RelativeLayout rlBootomDreamactivityClick = rootView.findViewById(id);
            if (rlBootomDreamactivityClick == null) {
                break missingId;
            }

            id = R.id.rl_bottom_button_area;
            RelativeLayout rlBottomButtonArea = rootView.findViewById(id);
            if (rlBottomButtonArea == null) {
                break missingId;
            }

            id = R.id.rl_common_activity_effect;
            RelativeLayout rlCommonActivityEffect = rootView.findViewById(id);
            if (rlCommonActivityEffect == null) {
                break missingId;
            }

            id = R.id.rl_complete_tips;
            RelativeLayout rlCompleteTips = rootView.findViewById(id);
            if (rlCompleteTips == null) {
                break missingId;
            }

            // Seat lookups follow alphabetical order: rl_fifth, then rl_firset, then rl_fourth,
            // with rl_second, rl_sixth and rl_third further down. If several seats are absent, the
            // one reported comes first in this order, not in seat number.
            id = R.id.rl_fifth;
            VoiceSeatView rlFifth = rootView.findViewById(id);
            if (rlFifth == null) {
                break missingId;
            }

            id = R.id.rl_firset;
            VoiceSeatView rlFirset = rootView.findViewById(id);
            if (rlFirset == null) {
                break missingId;
            }

            id = R.id.rl_firtset_inroom_tips;
            RelativeLayout rlFirtsetInroomTips = rootView.findViewById(id);
            if (rlFirtsetInroomTips == null) {
                break missingId;
            }

            id = R.id.rl_fourth;
            VoiceSeatView rlFourth = rootView.findViewById(id);
            if (rlFourth == null) {
                break missingId;
            }

            id = R.id.rl_headset;
            RelativeLayout rlHeadset = rootView.findViewById(id);
            if (rlHeadset == null) {
                break missingId;
            }

            id = R.id.rl_love_seat_view;
            RelativeLayout rlLoveSeatView = rootView.findViewById(id);
            if (rlLoveSeatView == null) {
                break missingId;
            }

            // The six match seats are looked up as left then right for each match, all cast to
            // VoiceSeatView.
            id = R.id.rl_match_1_left;
            VoiceSeatView rlMatch1Left = rootView.findViewById(id);
            if (rlMatch1Left == null) {
                break missingId;
            }

            id = R.id.rl_match_1_right;
            VoiceSeatView rlMatch1Right = rootView.findViewById(id);
            if (rlMatch1Right == null) {
                break missingId;
            }

            id = R.id.rl_match_2_left;
            VoiceSeatView rlMatch2Left = rootView.findViewById(id);
            if (rlMatch2Left == null) {
                break missingId;
            }

            id = R.id.rl_match_2_right;
            VoiceSeatView rlMatch2Right = rootView.findViewById(id);
            if (rlMatch2Right == null) {
                break missingId;
            }

            id = R.id.rl_match_3_left;
            VoiceSeatView rlMatch3Left = rootView.findViewById(id);
            if (rlMatch3Left == null) {
                break missingId;
            }

            // Uses the id spelled rl_mathc_3_right, unlike rl_match_3_left two lookups earlier. A
            // layout that uses any other spelling ends the search at this step.
            id = R.id.rl_mathc_3_right;
            VoiceSeatView rlMathc3Right = rootView.findViewById(id);
            if (rlMathc3Right == null) {
                break missingId;
            }

            id = R.id.rl_renqi_container_toupiao;
            RelativeLayout rlRenqiContainerToupiao = rootView.findViewById(id);
            if (rlRenqiContainerToupiao == null) {
                break missingId;
            }

            id = R.id.rl_room_content;
            RelativeLayout rlRoomContent = rootView.findViewById(id);
            if (rlRoomContent == null) {
                break missingId;
            }

            id = R.id.rl_room_content_gifteffect_layout;
            RelativeLayout rlRoomContentGifteffectLayout = rootView.findViewById(id);
            if (rlRoomContentGifteffectLayout == null) {
                break missingId;
            }

            id = R.id.rl_room_info;
            RelativeLayout rlRoomInfo = rootView.findViewById(id);
            if (rlRoomInfo == null) {
                break missingId;
            }

            id = R.id.rl_room_playerlist;
            RelativeLayout rlRoomPlayerlist = rootView.findViewById(id);
            if (rlRoomPlayerlist == null) {
                break missingId;
            }

            id = R.id.rl_rule_dialog;
            RelativeLayout rlRuleDialog = rootView.findViewById(id);
            if (rlRuleDialog == null) {
                break missingId;
            }

            id = R.id.rl_seat_view;
            RelativeLayout rlSeatView = rootView.findViewById(id);
            if (rlSeatView == null) {
                break missingId;
            }

            id = R.id.rl_second;
            VoiceSeatView rlSecond = rootView.findViewById(id);
            if (rlSecond == null) {
                break missingId;
            }

            id = R.id.rl_sixth;
            VoiceSeatView rlSixth = rootView.findViewById(id);
            if (rlSixth == null) {
                break missingId;
            }

            id = R.id.rl_third;
            VoiceSeatView rlThird = rootView.findViewById(id);
            if (rlThird == null) {
                break missingId;
            }

            // Casts to FrameLayout even though the id begins with rl_. The layout view under
            // rl_video_titile_radio must be a FrameLayout or a subclass.
            id = R.id.rl_video_titile_radio;
            FrameLayout rlVideoTitileRadio = rootView.findViewById(id);
            if (rlVideoTitileRadio == null) {
                break missingId;
            }

            id = R.id.rl_vip_enter_room_s_eff_layout;
            RelativeLayout rlVipEnterRoomSEffLayout = rootView.findViewById(id);
            if (rlVipEnterRoomSEffLayout == null) {
                break missingId;
            }

            id = R.id.rl_zhuchiren;
            RelativeLayout rlZhuchiren = rootView.findViewById(id);
            if (rlZhuchiren == null) {
                break missingId;
            }

            id = R.id.rpnv_rocket_oublic_notice;
            RocketPublicNoticeView rpnvRocketOublicNotice = rootView.findViewById(id);
            if (rpnvRocketOublicNotice == null) {
                break missingId;
            }

            id = R.id.rull_scroll_view;
            ScrollViewWithRecordScroll rullScrollView = rootView.findViewById(id);
            if (rullScrollView == null) {
                break missingId;
            }

            id = R.id.share_head_view;
            CommonAnchorPortraitView shareHeadView = rootView.findViewById(id);
            if (shareHeadView == null) {
                break missingId;
            }

            id = R.id.tv_follow_anchor;
            TextView tvFollowAnchor = rootView.findViewById(id);
            if (tvFollowAnchor == null) {
                break missingId;
            }

            id = R.id.tv_gift_bubble;
            TextView tvGiftBubble = rootView.findViewById(id);
            if (tvGiftBubble == null) {
                break missingId;
            }

            id = R.id.tv_headset_state;
            TextView tvHeadsetState = rootView.findViewById(id);
            if (tvHeadsetState == null) {
                break missingId;
            }

            id = R.id.tv_hot_box_progress;
            TextView tvHotBoxProgress = rootView.findViewById(id);
            if (tvHotBoxProgress == null) {
                break missingId;
            }

            id = R.id.tv_mic_bubble;
            TextView tvMicBubble = rootView.findViewById(id);
            if (tvMicBubble == null) {
                break missingId;
            }

            id = R.id.tv_no_anchor_tips;
            TextView tvNoAnchorTips = rootView.findViewById(id);
            if (tvNoAnchorTips == null) {
                break missingId;
            }

            id = R.id.tv_rank_rule;
            TextView tvRankRule = rootView.findViewById(id);
            if (tvRankRule == null) {
                break missingId;
            }

            id = R.id.tv_renqi_main_title;
            TextView tvRenqiMainTitle = rootView.findViewById(id);
            if (tvRenqiMainTitle == null) {
                break missingId;
            }

            id = R.id.tv_room_roomid;
            TextView tvRoomRoomid = rootView.findViewById(id);
            if (tvRoomRoomid == null) {
                break missingId;
            }

            // Casts to SpacingTextView rather than TextView. A plain TextView under
            // R.id.tv_roominfo_anchor_name would fail with ClassCastException here.
            id = R.id.tv_roominfo_anchor_name;
            SpacingTextView tvRoominfoAnchorName = rootView.findViewById(id);
            if (tvRoominfoAnchorName == null) {
                break missingId;
            }

            id = R.id.tv_roominfo_heat_count;
            TextView tvRoominfoHeatCount = rootView.findViewById(id);
            if (tvRoominfoHeatCount == null) {
                break missingId;
            }

            id = R.id.tv_roominfo_name_placeholder;
            TextView tvRoominfoNamePlaceholder = rootView.findViewById(id);
            if (tvRoominfoNamePlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_roominfo_player_count;
            TextView tvRoominfoPlayerCount = rootView.findViewById(id);
            if (tvRoominfoPlayerCount == null) {
                break missingId;
            }

            id = R.id.tv_waitcount;
            TextView tvWaitcount = rootView.findViewById(id);
            if (tvWaitcount == null) {
                break missingId;
            }

            id = R.id.txt_firtset_inroom_tips;
            TextView txtFirtsetInroomTips = rootView.findViewById(id);
            if (txtFirtsetInroomTips == null) {
                break missingId;
            }

            id = R.id.txt_jiabin;
            TextView txtJiabin = rootView.findViewById(id);
            if (txtJiabin == null) {
                break missingId;
            }

            id = R.id.txt_jiabin_value;
            TextView txtJiabinValue = rootView.findViewById(id);
            if (txtJiabinValue == null) {
                break missingId;
            }

            id = R.id.txt_love_tips;
            TextView txtLoveTips = rootView.findViewById(id);
            if (txtLoveTips == null) {
                break missingId;
            }

            id = R.id.txt_match_1_name;
            TextView txtMatch1Name = rootView.findViewById(id);
            if (txtMatch1Name == null) {
                break missingId;
            }

            id = R.id.txt_match_1_val;
            TextView txtMatch1Val = rootView.findViewById(id);
            if (txtMatch1Val == null) {
                break missingId;
            }

            id = R.id.txt_match_2_val;
            TextView txtMatch2Val = rootView.findViewById(id);
            if (txtMatch2Val == null) {
                break missingId;
            }

            id = R.id.txt_match_3_val;
            TextView txtMatch3Val = rootView.findViewById(id);
            if (txtMatch3Val == null) {
                break missingId;
            }

            id = R.id.txt_pk_bule;
            TextView txtPkBule = rootView.findViewById(id);
            if (txtPkBule == null) {
                break missingId;
            }

            id = R.id.txt_pk_red;
            TextView txtPkRed = rootView.findViewById(id);
            if (txtPkRed == null) {
                break missingId;
            }

            id = R.id.txt_pk_time;
            TextView txtPkTime = rootView.findViewById(id);
            if (txtPkTime == null) {
                break missingId;
            }

            id = R.id.txt_yuehui;
            TextView txtYuehui = rootView.findViewById(id);
            if (txtYuehui == null) {
                break missingId;
            }

            id = R.id.txt_zhuchiren;
            TextView txtZhuchiren = rootView.findViewById(id);
            if (txtZhuchiren == null) {
                break missingId;
            }

            id = R.id.txt_zhuchiren_value;
            TextView txtZhuchirenValue = rootView.findViewById(id);
            if (txtZhuchirenValue == null) {
                break missingId;
            }

            id = R.id.v_heart_tips;
            HeartTipsView vHeartTips = rootView.findViewById(id);
            if (vHeartTips == null) {
                break missingId;
            }

            // Assigned to a plain View, so this lookup can fail only when the id is absent, never
            // because of the view's class.
            id = R.id.voice_spy_bj;
            View voiceSpyBj = rootView.findViewById(id);
            if (voiceSpyBj == null) {
                break missingId;
            }

            id = R.id.voice_spy_game_main_view;
            VoiceSpyGameMainView voiceSpyGameMainView = rootView.findViewById(id);
            if (voiceSpyGameMainView == null) {
                break missingId;
            }

            id = R.id.voice_year_pk_bj;
            View voiceYearPkBj = rootView.findViewById(id);
            if (voiceYearPkBj == null) {
                break missingId;
            }

            // The last lookup. Once it succeeds, every required id has been found and the return
            // below is reached.
            id = R.id.wv_h5_layout;
            NoneTouchWebViewNew wvH5Layout = rootView.findViewById(id);
            if (wvH5Layout == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is cast again for the rootView
            // argument, so the constructor gets the same object twice, as rootView and as
            // flDrawer. The argument order must match the constructor's parameter list exactly,
            // because most neighbouring arguments share a type.
            return new VoiceRoomContentLayoutBinding((RoomContentLayout) rootView,
                    btnActivityBanner, btnBox, btnChat, btnDeputyMic, btnGift, btnMorePlayer,
                    btnMorebutton, btnSecretBox, btnhplPrizewheelEnter, commonHeadView,
                    ercvViewRoomContentEnterRoomCarLayout, flDefaultMainView, flDrawer,
                    flHeartMainView, flSpyGameMainView, flVoiceEnterRoominfo, flWeddingView,
                    flYearPkFrame, gbbGiftSendArea, giftEffects, giftEffectsFull, hbLayout,
                    imgBootomDreamactivityIcon, imgGongbuxindong, imgHaveNewMessage, imgHuangguan,
                    imgHunliing, imgHuodong, imgJiabin, imgJiabinKuang, imgLoveTips, imgMatch1Icon,
                    imgMvp, imgPkAnim, imgPkBule, imgPkRed, imgPkRule, imgShandian, imgXuanze,
                    imgXuanzexindong, imgZhuchiren, imgZhuchirenKuang, imgZiwojieshao, imgZuoweiBg,
                    ivAnchorAnim, ivAnchorAnim1, ivFollowAnchor, ivGiftRedPoint, ivGuestAnim,
                    ivGuestAnim1, ivHappyEgg, ivHeadset, ivHotBoxRedPoint, ivJiabinAnim, ivPkBattle,
                    ivRanking, ivRenqiToupiao, ivValentine, ivVoiceFirstCharge, ivYearactivity,
                    llGiftBubble, llHeartBubble, llHotBox, llInteractiveLottery, llMicBubble,
                    llProgram, llRoominfoPlayercountArea, lnCloseMic, lnGuestPointAnim, lnJiabin,
                    lnJiabinValueUi, lnLoveUi, lnMatch1, lnMatch2, lnMatch2Ui, lnMatch3,
                    lnMatch3Ui, lnPkActivaity, lnPkBg, lnPointAnim, lnRuteToast, lnZhuchirenValue,
                    onlinePlayerListView, rlActicityState, rlBarrageArea, rlBootomDreamactivityClick,
                    rlBottomButtonArea, rlCommonActivityEffect, rlCompleteTips, rlFifth, rlFirset,
                    rlFirtsetInroomTips, rlFourth, rlHeadset, rlLoveSeatView, rlMatch1Left,
                    rlMatch1Right, rlMatch2Left, rlMatch2Right, rlMatch3Left, rlMathc3Right,
                    rlRenqiContainerToupiao, rlRoomContent, rlRoomContentGifteffectLayout,
                    rlRoomInfo, rlRoomPlayerlist, rlRuleDialog, rlSeatView, rlSecond, rlSixth,
                    rlThird, rlVideoTitileRadio, rlVipEnterRoomSEffLayout, rlZhuchiren,
                    rpnvRocketOublicNotice, rullScrollView, shareHeadView, tvFollowAnchor,
                    tvGiftBubble, tvHeadsetState, tvHotBoxProgress, tvMicBubble, tvNoAnchorTips,
                    tvRankRule, tvRenqiMainTitle, tvRoomRoomid, tvRoominfoAnchorName,
                    tvRoominfoHeatCount, tvRoominfoNamePlaceholder, tvRoominfoPlayerCount,
                    tvWaitcount, txtFirtsetInroomTips, txtJiabin, txtJiabinValue, txtLoveTips,
                    txtMatch1Name, txtMatch1Val, txtMatch2Val, txtMatch3Val, txtPkBule, txtPkRed,
                    txtPkTime, txtYuehui, txtZhuchiren, txtZhuchirenValue, vHeartTips, voiceSpyBj,
                    voiceSpyGameMainView, voiceYearPkBj, wvH5Layout);
        }
        // Reached only through a break, so id holds the lookup that returned null. getResourceName
        // turns it into the package:type/entry form, so for R.id.btn_box the name ends in
        // :id/btn_box. The String reuses the label's name, which Java allows.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no binding ever exists with an unset field. Only
        // the first absent id is reported, so correcting the layout may reveal another missing id
        // on the next call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
