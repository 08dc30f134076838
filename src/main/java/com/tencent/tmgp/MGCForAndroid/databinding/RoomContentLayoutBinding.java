/*
 * Binds the room_content_layout view hierarchy to typed, final fields, so callers reach each child
 * view without repeating lookups. The static inflate methods build the hierarchy from
 * R.layout.room_content_layout and pass its root to bind. bind walks a fixed list of ids, looks
 * each one up with findViewById, and stops at the first lookup that returns null. If every lookup
 * succeeds, bind passes all the results to the private constructor, which only stores them. If one
 * fails, the id last tried is turned into its resource name and reported in a
 * NullPointerException. The root must be a RoomContentLayout, and that same root object is exposed
 * both by getRoot and by the flDrawer field.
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
import com.h3d.qqx5.model.room.FreeFlowers;
import com.h3d.qqx5.model.room.RoundProgressBar;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.qqx5.ui.control.RoomContentLayout;
import com.h3d.qqx5.ui.control.SpacingTextView;
import com.h3d.qqx5.ui.control.SwitchTextView;
import com.h3d.qqx5.ui.control.video.OnlinePlayerRecyclerView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.h3d.qqx5.ui.view.room.EnterRoomCarView;
import com.h3d.qqx5.ui.view.video.BuDaoWangTipsText;
import com.h3d.qqx5.ui.view.video.HotBoxLayout;
import com.h3d.qqx5.ui.view.video.RocketBoxView;
import com.h3d.qqx5.ui.view.video.RocketPublicNoticeView;
import com.h3d.qqx5.ui.view.video.SecretBoxLayout;
import com.h3d.qqx5.ui.view.video.YearBoxView;
import com.h3d.qqx5.ui.view.video.banner.RoomActivityBannerView;
import com.h3d.qqx5.ui.view.video.player.ImageButtonHasPointLayout;
import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

/**
 * Implements the ViewBinding contract: getRoot returns the top view, and every other public field
 * is a child reference fixed at construction. Instances come only from bind, called directly or
 * through inflate, because the constructor is private. No field is ever reassigned, so a binding
 * stays tied to the one hierarchy it was built from. Holding a binding keeps every listed view
 * reachable through these fields, so an owner that outlives the views keeps them in memory until
 * it drops the binding.
 */
public final class RoomContentLayoutBinding implements ViewBinding {
  /**
   * The hierarchy's top view, returned by getRoot. It is the same object as flDrawer, because bind
   * uses its one rootView argument for both.
   */
  @NonNull
  private final RoomContentLayout rootView;

  /**
   * bind finds each public field from here on under the root, using the id whose resource name
   * matches the field name (activity_viewPager for this one). The lookup result is cast to the
   * field's declared class, so a view of another class under that id makes bind fail with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final X5HViewPager activityViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip activityViewpaperTabs;

  /**
   * Typed as the custom RoomActivityBannerView, so the layout must place that class, or a subclass
   * of it, under R.id.btn_activity_banner for the cast in bind to pass.
   */
  @NonNull
  public final RoomActivityBannerView btnActivityBanner;

  /**
   * Typed ImageView, while btnChat, btnMorePlayer, btnOutsidebuy and btnSendpic are Button.
   * Changing which class the layout uses under R.id.btn_box means changing this field, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final ImageView btnBox;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final Button btnMorePlayer;

  /**
   * The field holds an ImageButtonHasPointLayout, a custom type. Callers get that class's own
   * methods directly, with no cast at the use site.
   */
  @NonNull
  public final ImageButtonHasPointLayout btnMorebutton;

  @NonNull
  public final Button btnOutsidebuy;

  @NonNull
  public final RocketBoxView btnRocketbox;

  @NonNull
  public final SecretBoxLayout btnSecretBox;

  @NonNull
  public final Button btnSendpic;

  @NonNull
  public final YearBoxView btnYearbox;

  @NonNull
  public final ImageView btnZhounianqinglibao;

  /**
   * Looked up by R.id.btt_budaowang_tips and cast to BuDaoWangTipsText. Like every field here it
   * is required, so a layout without this id makes every bind call throw.
   */
  @NonNull
  public final BuDaoWangTipsText bttBudaowangTips;

  @NonNull
  public final EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout;

  /**
   * Not looked up by id. bind assigns the root itself here, so flDrawer and getRoot() return the
   * same RoomContentLayout, and any change made through one shows through the other.
   */
  @NonNull
  public final RoomContentLayout flDrawer;

  @NonNull
  public final FrameLayout flPkGuess;

  @NonNull
  public final FrameLayout flRootGiftBase;

  @NonNull
  public final FrameLayout flRootLotteryNotice;

  /**
   * Bound from R.id.free_test. Every field in this class is mandatory, so keeping this id in the
   * layout is a precondition of bind even for code that never reads the field.
   */
  @NonNull
  public final FreeFlowers freeTest;

  @NonNull
  public final CommonActivitySpecialEffects giftEffects;

  /**
   * giftEffects and giftEffectsFull share the type CommonActivitySpecialEffects and sit next to
   * each other in the constructor, so swapping them would still compile. The same holds for the
   * other plain-and-Full pairs below, such as imgCommonActivity, lnCommonActivity, lnPkgift,
   * rlCommonActivity and tvPkbuffDaojishi.
   */
  @NonNull
  public final CommonActivitySpecialEffects giftEffectsFull;

  @NonNull
  public final HotBoxLayout hbLayout;

  @NonNull
  public final ImageView imgBootomDreamactivityIcon;

  @NonNull
  public final ImageView imgBootomLotteryIcon;

  @NonNull
  public final ImageView imgBootomLotteryRed;

  @NonNull
  public final ImageView imgCommonActivity;

  @NonNull
  public final ImageView imgCommonActivityFull;

  /**
   * Declared RelativeLayout, so bind casts the R.id.img_have_new_message lookup to RelativeLayout.
   * Callers get container methods such as addView here, not ImageView methods like
   * setImageResource.
   */
  @NonNull
  public final RelativeLayout imgHaveNewMessage;

  @NonNull
  public final ImageView imgHuojianIcon;

  @NonNull
  public final ImageView imgLefetPoint;

  @NonNull
  public final ImageView imgRightPoint;

  @NonNull
  public final ImageView imgSplitscreenYearactivity;

  @NonNull
  public final ImageView ivAnchorTask;

  @NonNull
  public final ImageView ivFirstCharge;

  @NonNull
  public final ImageView ivFollowAnchor;

  @NonNull
  public final ImageView ivFreeGiftAnim;

  @NonNull
  public final ImageView ivGiftRedPoint;

  @NonNull
  public final ImageView ivGirlsDay;

  @NonNull
  public final ImageView ivGirlsDayPoint;

  @NonNull
  public final ImageView ivGodoffortune;

  @NonNull
  public final ImageView ivGuajian;

  @NonNull
  public final ImageView ivHappyEgg;

  @NonNull
  public final ImageView ivHotBoxRedPoint;

  @NonNull
  public final ImageView ivJoinFansClub;

  @NonNull
  public final ImageView ivPkGuessEffect;

  @NonNull
  public final ImageView ivPkGuessImg;

  @NonNull
  public final ImageView ivPkRankGame;

  @NonNull
  public final ImageView ivRenqiToupiao;

  @NonNull
  public final ImageView ivSpilitscreenInvitedFollow;

  @NonNull
  public final ImageView ivSuperFansRank;

  @NonNull
  public final ImageView ivValentine;

  /**
   * The only field typed X5ImageView. Its id resource is named ivWeekStar in camel case, so the id
   * name equals the field name instead of following the snake_case pattern used by most ids.
   */
  @NonNull
  public final X5ImageView ivWeekStar;

  @NonNull
  public final ImageView ivWeekstarQuicksendgift;

  @NonNull
  public final ImageView ivWorldCup;

  @NonNull
  public final ImageView ivWorldCupRedPoint;

  /**
   * Typed IconIsPlayingView, a custom class. The cast in bind requires the layout to hold that
   * class under R.id.iv_yearactivity_anim.
   */
  @NonNull
  public final IconIsPlayingView ivYearactivityAnim;

  @NonNull
  public final LinearLayout llHotBox;

  @NonNull
  public final LinearLayout llInteractiveLottery;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llRoominfoPlayercountArea;

  @NonNull
  public final LinearLayout lnCommonActivity;

  @NonNull
  public final LinearLayout lnCommonActivityFull;

  @NonNull
  public final LinearLayout lnDreamactivityTips;

  @NonNull
  public final LinearLayout lnPkgift;

  @NonNull
  public final LinearLayout lnPkgiftFull;

  @NonNull
  public final LinearLayout lnYearfestival;

  /**
   * Bound from R.id.onlinePlayerListView, another id written in camel case. The field name
   * therefore matches the id exactly.
   */
  @NonNull
  public final OnlinePlayerRecyclerView onlinePlayerListView;

  @NonNull
  public final RoundProgressBar pbFreeFlower;

  @NonNull
  public final RelativeLayout rlActivityContainer;

  @NonNull
  public final RelativeLayout rlAnchorArea;

  @NonNull
  public final RelativeLayout rlBarrageArea;

  @NonNull
  public final RelativeLayout rlBootomDreamactivityClick;

  @NonNull
  public final RelativeLayout rlBootomLotteryClick;

  @NonNull
  public final RelativeLayout rlBottomButtonArea;

  @NonNull
  public final RelativeLayout rlCommonActivity;

  @NonNull
  public final RelativeLayout rlCommonActivityEffect;

  @NonNull
  public final RelativeLayout rlCommonActivityFull;

  @NonNull
  public final RelativeLayout rlConfessionLayout;

  @NonNull
  public final RelativeLayout rlDedicationRankContainor;

  @NonNull
  public final RelativeLayout rlFreeGift;

  @NonNull
  public final RelativeLayout rlFreeGiftArea;

  @NonNull
  public final RelativeLayout rlGiftAnimArea;

  @NonNull
  public final RelativeLayout rlGirlsDayEntry;

  @NonNull
  public final RelativeLayout rlHourlyRankEntrance;

  @NonNull
  public final RelativeLayout rlPkRankGame;

  @NonNull
  public final RelativeLayout rlRankingViewpaperTabs;

  @NonNull
  public final RelativeLayout rlRenqiContainer;

  @NonNull
  public final RelativeLayout rlRocketBuff;

  @NonNull
  public final RelativeLayout rlRoomContent;

  @NonNull
  public final RelativeLayout rlRoomContentGifteffectLayout;

  @NonNull
  public final RelativeLayout rlRoomContentScreenshotviewLayout;

  @NonNull
  public final RelativeLayout rlRoomInfo;

  @NonNull
  public final RelativeLayout rlRoomPlayerlist;

  @NonNull
  public final RelativeLayout rlSendGift;

  /**
   * Typed FrameLayout, while the other fields whose names start with rl are RelativeLayout. The
   * bind lookup for R.id.rl_video_titile_radio is cast to FrameLayout to match.
   */
  @NonNull
  public final FrameLayout rlVideoTitileRadio;

  @NonNull
  public final RelativeLayout rlVipEnterRoomSEffLayout;

  @NonNull
  public final RelativeLayout rlWorldCupEntry;

  @NonNull
  public final RelativeLayout rlYanhua;

  @NonNull
  public final CommonAnchorPortraitView roomTitleHeadView;

  @NonNull
  public final RocketPublicNoticeView rpnvRocketOublicNotice;

  /**
   * Bound from R.id.switchTextView_hourly_rank, an id that mixes camel case and underscores. It is
   * cast to the custom SwitchTextView.
   */
  @NonNull
  public final SwitchTextView switchTextViewHourlyRank;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvConcertBuyTicket;

  @NonNull
  public final TextView tvCurrentBitRatios;

  @NonNull
  public final TextView tvFollowAnchor;

  @NonNull
  public final TextView tvFreeFlowerCount;

  @NonNull
  public final TextView tvHotBoxProgress;

  @NonNull
  public final TextView tvNoAnchorTips;

  @NonNull
  public final TextView tvPkRankGame;

  @NonNull
  public final TextView tvPkbuffDaojishi;

  @NonNull
  public final TextView tvPkbuffDaojishiFull;

  @NonNull
  public final TextView tvRenqiMainTitle;

  @NonNull
  public final TextView tvRenqiRankIndex;

  @NonNull
  public final TextView tvRenqiSentiment;

  @NonNull
  public final TextView tvRoomRoomid;

  /**
   * The only field typed SpacingTextView. Its neighbours tvRoominfoNamePlaceholder and
   * tvRoominfoPlayerCount are plain TextView, so only this one exposes the custom class's methods.
   */
  @NonNull
  public final SpacingTextView tvRoominfoAnchorName;

  @NonNull
  public final TextView tvRoominfoNamePlaceholder;

  @NonNull
  public final TextView tvRoominfoPlayerCount;

  @NonNull
  public final TextView txtDreamactivityTips;

  @NonNull
  public final TextView txtRocketBuffCountdown;

  /**
   * viewPkgiftFullIcon, viewPkgiftIcon and viewSpace are typed as plain View. The layout can use
   * any View subclass under their ids without failing a cast in bind, but callers see only View
   * methods.
   */
  @NonNull
  public final View viewPkgiftFullIcon;

  @NonNull
  public final View viewPkgiftIcon;

  @NonNull
  public final View viewSpace;

  /**
   * The last field and the last id bind looks up, typed as the custom NoneTouchWebViewNew.
   */
  @NonNull
  public final NoneTouchWebViewNew wvH5Layout;

  private RoomContentLayoutBinding(@NonNull RoomContentLayout rootView,
      @NonNull X5HViewPager activityViewPager, @NonNull X5PagerSlidingTabStrip activityViewpaperTabs,
      @NonNull RoomActivityBannerView btnActivityBanner, @NonNull ImageView btnBox,
      @NonNull Button btnChat, @NonNull ImageView btnGift, @NonNull Button btnMorePlayer,
      @NonNull ImageButtonHasPointLayout btnMorebutton, @NonNull Button btnOutsidebuy,
      @NonNull RocketBoxView btnRocketbox, @NonNull SecretBoxLayout btnSecretBox,
      @NonNull Button btnSendpic, @NonNull YearBoxView btnYearbox,
      @NonNull ImageView btnZhounianqinglibao, @NonNull BuDaoWangTipsText bttBudaowangTips,
      @NonNull EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout,
      @NonNull RoomContentLayout flDrawer, @NonNull FrameLayout flPkGuess,
      @NonNull FrameLayout flRootGiftBase, @NonNull FrameLayout flRootLotteryNotice,
      @NonNull FreeFlowers freeTest, @NonNull CommonActivitySpecialEffects giftEffects,
      @NonNull CommonActivitySpecialEffects giftEffectsFull, @NonNull HotBoxLayout hbLayout,
      @NonNull ImageView imgBootomDreamactivityIcon, @NonNull ImageView imgBootomLotteryIcon,
      @NonNull ImageView imgBootomLotteryRed, @NonNull ImageView imgCommonActivity,
      @NonNull ImageView imgCommonActivityFull, @NonNull RelativeLayout imgHaveNewMessage,
      @NonNull ImageView imgHuojianIcon, @NonNull ImageView imgLefetPoint,
      @NonNull ImageView imgRightPoint, @NonNull ImageView imgSplitscreenYearactivity,
      @NonNull ImageView ivAnchorTask, @NonNull ImageView ivFirstCharge,
      @NonNull ImageView ivFollowAnchor, @NonNull ImageView ivFreeGiftAnim,
      @NonNull ImageView ivGiftRedPoint, @NonNull ImageView ivGirlsDay,
      @NonNull ImageView ivGirlsDayPoint, @NonNull ImageView ivGodoffortune,
      @NonNull ImageView ivGuajian, @NonNull ImageView ivHappyEgg,
      @NonNull ImageView ivHotBoxRedPoint, @NonNull ImageView ivJoinFansClub,
      @NonNull ImageView ivPkGuessEffect, @NonNull ImageView ivPkGuessImg,
      @NonNull ImageView ivPkRankGame, @NonNull ImageView ivRenqiToupiao,
      @NonNull ImageView ivSpilitscreenInvitedFollow, @NonNull ImageView ivSuperFansRank,
      @NonNull ImageView ivValentine, @NonNull X5ImageView ivWeekStar,
      @NonNull ImageView ivWeekstarQuicksendgift, @NonNull ImageView ivWorldCup,
      @NonNull ImageView ivWorldCupRedPoint, @NonNull IconIsPlayingView ivYearactivityAnim,
      @NonNull LinearLayout llHotBox, @NonNull LinearLayout llInteractiveLottery,
      @NonNull LinearLayout llProgram, @NonNull LinearLayout llRoominfoPlayercountArea,
      @NonNull LinearLayout lnCommonActivity, @NonNull LinearLayout lnCommonActivityFull,
      @NonNull LinearLayout lnDreamactivityTips, @NonNull LinearLayout lnPkgift,
      @NonNull LinearLayout lnPkgiftFull, @NonNull LinearLayout lnYearfestival,
      @NonNull OnlinePlayerRecyclerView onlinePlayerListView,
      @NonNull RoundProgressBar pbFreeFlower, @NonNull RelativeLayout rlActivityContainer,
      @NonNull RelativeLayout rlAnchorArea, @NonNull RelativeLayout rlBarrageArea,
      @NonNull RelativeLayout rlBootomDreamactivityClick,
      @NonNull RelativeLayout rlBootomLotteryClick, @NonNull RelativeLayout rlBottomButtonArea,
      @NonNull RelativeLayout rlCommonActivity, @NonNull RelativeLayout rlCommonActivityEffect,
      @NonNull RelativeLayout rlCommonActivityFull, @NonNull RelativeLayout rlConfessionLayout,
      @NonNull RelativeLayout rlDedicationRankContainor, @NonNull RelativeLayout rlFreeGift,
      @NonNull RelativeLayout rlFreeGiftArea, @NonNull RelativeLayout rlGiftAnimArea,
      @NonNull RelativeLayout rlGirlsDayEntry, @NonNull RelativeLayout rlHourlyRankEntrance,
      @NonNull RelativeLayout rlPkRankGame, @NonNull RelativeLayout rlRankingViewpaperTabs,
      @NonNull RelativeLayout rlRenqiContainer, @NonNull RelativeLayout rlRocketBuff,
      @NonNull RelativeLayout rlRoomContent,
      @NonNull RelativeLayout rlRoomContentGifteffectLayout,
      @NonNull RelativeLayout rlRoomContentScreenshotviewLayout,
      @NonNull RelativeLayout rlRoomInfo, @NonNull RelativeLayout rlRoomPlayerlist,
      @NonNull RelativeLayout rlSendGift, @NonNull FrameLayout rlVideoTitileRadio,
      @NonNull RelativeLayout rlVipEnterRoomSEffLayout, @NonNull RelativeLayout rlWorldCupEntry,
      @NonNull RelativeLayout rlYanhua, @NonNull CommonAnchorPortraitView roomTitleHeadView,
      @NonNull RocketPublicNoticeView rpnvRocketOublicNotice,
      @NonNull SwitchTextView switchTextViewHourlyRank, @NonNull TextView tvAnchorName,
      @NonNull TextView tvConcertBuyTicket, @NonNull TextView tvCurrentBitRatios,
      @NonNull TextView tvFollowAnchor, @NonNull TextView tvFreeFlowerCount,
      @NonNull TextView tvHotBoxProgress, @NonNull TextView tvNoAnchorTips,
      @NonNull TextView tvPkRankGame, @NonNull TextView tvPkbuffDaojishi,
      @NonNull TextView tvPkbuffDaojishiFull, @NonNull TextView tvRenqiMainTitle,
      @NonNull TextView tvRenqiRankIndex, @NonNull TextView tvRenqiSentiment,
      @NonNull TextView tvRoomRoomid, @NonNull SpacingTextView tvRoominfoAnchorName,
      @NonNull TextView tvRoominfoNamePlaceholder, @NonNull TextView tvRoominfoPlayerCount,
      @NonNull TextView txtDreamactivityTips, @NonNull TextView txtRocketBuffCountdown,
      @NonNull View viewPkgiftFullIcon, @NonNull View viewPkgiftIcon, @NonNull View viewSpace,
      @NonNull NoneTouchWebViewNew wvH5Layout) {
    // The root is stored separately from the child fields; getRoot reads it back.
    this.rootView = rootView;
    this.activityViewPager = activityViewPager;
    this.activityViewpaperTabs = activityViewpaperTabs;
    this.btnActivityBanner = btnActivityBanner;
    this.btnBox = btnBox;
    this.btnChat = btnChat;
    this.btnGift = btnGift;
    this.btnMorePlayer = btnMorePlayer;
    this.btnMorebutton = btnMorebutton;
    this.btnOutsidebuy = btnOutsidebuy;
    this.btnRocketbox = btnRocketbox;
    this.btnSecretBox = btnSecretBox;
    this.btnSendpic = btnSendpic;
    this.btnYearbox = btnYearbox;
    this.btnZhounianqinglibao = btnZhounianqinglibao;
    this.bttBudaowangTips = bttBudaowangTips;
    this.ercvViewRoomContentEnterRoomCarLayout = ercvViewRoomContentEnterRoomCarLayout;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.flDrawer = flDrawer;
    this.flPkGuess = flPkGuess;
    this.flRootGiftBase = flRootGiftBase;
    this.flRootLotteryNotice = flRootLotteryNotice;
    this.freeTest = freeTest;
    this.giftEffects = giftEffects;
    this.giftEffectsFull = giftEffectsFull;
    this.hbLayout = hbLayout;
    this.imgBootomDreamactivityIcon = imgBootomDreamactivityIcon;
    this.imgBootomLotteryIcon = imgBootomLotteryIcon;
    this.imgBootomLotteryRed = imgBootomLotteryRed;
    this.imgCommonActivity = imgCommonActivity;
    this.imgCommonActivityFull = imgCommonActivityFull;
    this.imgHaveNewMessage = imgHaveNewMessage;
    this.imgHuojianIcon = imgHuojianIcon;
    this.imgLefetPoint = imgLefetPoint;
    this.imgRightPoint = imgRightPoint;
    this.imgSplitscreenYearactivity = imgSplitscreenYearactivity;
    this.ivAnchorTask = ivAnchorTask;
    this.ivFirstCharge = ivFirstCharge;
    this.ivFollowAnchor = ivFollowAnchor;
    this.ivFreeGiftAnim = ivFreeGiftAnim;
    this.ivGiftRedPoint = ivGiftRedPoint;
    this.ivGirlsDay = ivGirlsDay;
    this.ivGirlsDayPoint = ivGirlsDayPoint;
    this.ivGodoffortune = ivGodoffortune;
    this.ivGuajian = ivGuajian;
    this.ivHappyEgg = ivHappyEgg;
    this.ivHotBoxRedPoint = ivHotBoxRedPoint;
    this.ivJoinFansClub = ivJoinFansClub;
    this.ivPkGuessEffect = ivPkGuessEffect;
    this.ivPkGuessImg = ivPkGuessImg;
    this.ivPkRankGame = ivPkRankGame;
    this.ivRenqiToupiao = ivRenqiToupiao;
    this.ivSpilitscreenInvitedFollow = ivSpilitscreenInvitedFollow;
    this.ivSuperFansRank = ivSuperFansRank;
    this.ivValentine = ivValentine;
    this.ivWeekStar = ivWeekStar;
    this.ivWeekstarQuicksendgift = ivWeekstarQuicksendgift;
    this.ivWorldCup = ivWorldCup;
    this.ivWorldCupRedPoint = ivWorldCupRedPoint;
    this.ivYearactivityAnim = ivYearactivityAnim;
    this.llHotBox = llHotBox;
    this.llInteractiveLottery = llInteractiveLottery;
    this.llProgram = llProgram;
    this.llRoominfoPlayercountArea = llRoominfoPlayercountArea;
    this.lnCommonActivity = lnCommonActivity;
    this.lnCommonActivityFull = lnCommonActivityFull;
    this.lnDreamactivityTips = lnDreamactivityTips;
    this.lnPkgift = lnPkgift;
    this.lnPkgiftFull = lnPkgiftFull;
    this.lnYearfestival = lnYearfestival;
    this.onlinePlayerListView = onlinePlayerListView;
    this.pbFreeFlower = pbFreeFlower;
    this.rlActivityContainer = rlActivityContainer;
    this.rlAnchorArea = rlAnchorArea;
    this.rlBarrageArea = rlBarrageArea;
    this.rlBootomDreamactivityClick = rlBootomDreamactivityClick;
    this.rlBootomLotteryClick = rlBootomLotteryClick;
    this.rlBottomButtonArea = rlBottomButtonArea;
    this.rlCommonActivity = rlCommonActivity;
    this.rlCommonActivityEffect = rlCommonActivityEffect;
    this.rlCommonActivityFull = rlCommonActivityFull;
    this.rlConfessionLayout = rlConfessionLayout;
    this.rlDedicationRankContainor = rlDedicationRankContainor;
    this.rlFreeGift = rlFreeGift;
    this.rlFreeGiftArea = rlFreeGiftArea;
    this.rlGiftAnimArea = rlGiftAnimArea;
    this.rlGirlsDayEntry = rlGirlsDayEntry;
    this.rlHourlyRankEntrance = rlHourlyRankEntrance;
    this.rlPkRankGame = rlPkRankGame;
    this.rlRankingViewpaperTabs = rlRankingViewpaperTabs;
    this.rlRenqiContainer = rlRenqiContainer;
    this.rlRocketBuff = rlRocketBuff;
    this.rlRoomContent = rlRoomContent;
    this.rlRoomContentGifteffectLayout = rlRoomContentGifteffectLayout;
    this.rlRoomContentScreenshotviewLayout = rlRoomContentScreenshotviewLayout;
    this.rlRoomInfo = rlRoomInfo;
    this.rlRoomPlayerlist = rlRoomPlayerlist;
    this.rlSendGift = rlSendGift;
    this.rlVideoTitileRadio = rlVideoTitileRadio;
    this.rlVipEnterRoomSEffLayout = rlVipEnterRoomSEffLayout;
    this.rlWorldCupEntry = rlWorldCupEntry;
    this.rlYanhua = rlYanhua;
    this.roomTitleHeadView = roomTitleHeadView;
    this.rpnvRocketOublicNotice = rpnvRocketOublicNotice;
    this.switchTextViewHourlyRank = switchTextViewHourlyRank;
    this.tvAnchorName = tvAnchorName;
    this.tvConcertBuyTicket = tvConcertBuyTicket;
    this.tvCurrentBitRatios = tvCurrentBitRatios;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvFreeFlowerCount = tvFreeFlowerCount;
    this.tvHotBoxProgress = tvHotBoxProgress;
    this.tvNoAnchorTips = tvNoAnchorTips;
    this.tvPkRankGame = tvPkRankGame;
    this.tvPkbuffDaojishi = tvPkbuffDaojishi;
    this.tvPkbuffDaojishiFull = tvPkbuffDaojishiFull;
    this.tvRenqiMainTitle = tvRenqiMainTitle;
    this.tvRenqiRankIndex = tvRenqiRankIndex;
    this.tvRenqiSentiment = tvRenqiSentiment;
    this.tvRoomRoomid = tvRoomRoomid;
    this.tvRoominfoAnchorName = tvRoominfoAnchorName;
    this.tvRoominfoNamePlaceholder = tvRoominfoNamePlaceholder;
    this.tvRoominfoPlayerCount = tvRoominfoPlayerCount;
    this.txtDreamactivityTips = txtDreamactivityTips;
    this.txtRocketBuffCountdown = txtRocketBuffCountdown;
    this.viewPkgiftFullIcon = viewPkgiftFullIcon;
    this.viewPkgiftIcon = viewPkgiftIcon;
    this.viewSpace = viewSpace;
    this.wvH5Layout = wvH5Layout;
  }

  /**
   * Returns the stored root typed as RoomContentLayout, narrowing the View return type of
   * ViewBinding.getRoot. Callers get the custom class without a cast.
   */
  @Override
  @NonNull
  public RoomContentLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes then have no parent
   * to resolve against, and LayoutInflater does not apply them. The caller must add the returned
   * root to a container itself and supply layout params if it needs them.
   */
  @NonNull
  public static RoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates room_content_layout and binds it. When a parent is given, it only supplies the
   * LayoutParams type for the root; attaching is done here by addView, not by LayoutInflater.
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static RoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root itself. With true it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.room_content_layout, parent, false);
    // Attaching happens before bind. If bind then throws, the inflated root is still left added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookups and casts as any view passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Finds every required child of rootView and builds the binding. Each lookup first sets id, then
   * calls findViewById, which checks rootView and its descendants and returns the first match
   * depth-first; if the layout repeats an id, only the first occurrence is bound. Each result is
   * cast to the declared local type, so a view of the wrong class throws ClassCastException at
   * that step. A null result breaks out of the labelled block to the error path below, with id
   * still holding the failed id.
   */
  @NonNull
  public static RoomContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so its
    // last value survives the break and can be named in the exception.
    int id;
    // A labelled block used as a forward jump: any break missingId skips past the return straight
    // to the throw. Control cannot fall off the end of the block, because it ends in a return.
    missingId: {
      // Lookups run in this fixed order, and the first null ends bind. Only one missing id is ever
      // reported per call, even if the layout lacks several.
      id = R.id.activity_viewPager;
      X5HViewPager activityViewPager = rootView.findViewById(id);
      // findViewById returns null rather than throwing when nothing under rootView carries the id.
      // This check sends that null to the missing-view path.
      if (activityViewPager == null) {
        break missingId;
      }

      id = R.id.activity_viewpaper_tabs;
      X5PagerSlidingTabStrip activityViewpaperTabs = rootView.findViewById(id);
      if (activityViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.btn_activity_banner;
      RoomActivityBannerView btnActivityBanner = rootView.findViewById(id);
      if (btnActivityBanner == null) {
        break missingId;
      }

      id = R.id.btn_box;
      ImageView btnBox = rootView.findViewById(id);
      if (btnBox == null) {
        break missingId;
      }

      // Example: if btn_chat were absent, the four lookups before it succeed and id becomes
      // R.id.btn_chat. findViewById returns null, and the break leaves id on btn_chat, so the
      // message reads "Missing required view with ID: " followed by the full name ending in
      // id/btn_chat. An absent btn_gift further down would go unreported in that same call.
      id = R.id.btn_chat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = rootView.findViewById(id);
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

      id = R.id.btn_outsidebuy;
      Button btnOutsidebuy = rootView.findViewById(id);
      if (btnOutsidebuy == null) {
        break missingId;
      }

      id = R.id.btn_rocketbox;
      RocketBoxView btnRocketbox = rootView.findViewById(id);
      if (btnRocketbox == null) {
        break missingId;
      }

      id = R.id.btn_secret_box;
      SecretBoxLayout btnSecretBox = rootView.findViewById(id);
      if (btnSecretBox == null) {
        break missingId;
      }

      id = R.id.btn_sendpic;
      Button btnSendpic = rootView.findViewById(id);
      if (btnSendpic == null) {
        break missingId;
      }

      id = R.id.btn_yearbox;
      YearBoxView btnYearbox = rootView.findViewById(id);
      if (btnYearbox == null) {
        break missingId;
      }

      id = R.id.btn_zhounianqinglibao;
      ImageView btnZhounianqinglibao = rootView.findViewById(id);
      if (btnZhounianqinglibao == null) {
        break missingId;
      }

      id = R.id.btt_budaowang_tips;
      BuDaoWangTipsText bttBudaowangTips = rootView.findViewById(id);
      if (bttBudaowangTips == null) {
        break missingId;
      }

      id = R.id.ercv_view_room_content_enter_room_car_layout;
      EnterRoomCarView ercvViewRoomContentEnterRoomCarLayout = rootView.findViewById(id);
      if (ercvViewRoomContentEnterRoomCarLayout == null) {
        break missingId;
      }

      // flDrawer is the root itself, cast without any lookup. This is the first check of
      // rootView's class: a root that is not a RoomContentLayout throws ClassCastException here.
      // That happens only after the sixteen lookups above have passed, so a wrong root that lacks
      // one of those ids is reported as a missing view instead.
      RoomContentLayout flDrawer = (RoomContentLayout) rootView;

      id = R.id.fl_pk_guess;
      FrameLayout flPkGuess = rootView.findViewById(id);
      if (flPkGuess == null) {
        break missingId;
      }

      id = R.id.fl_root_gift_base;
      FrameLayout flRootGiftBase = rootView.findViewById(id);
      if (flRootGiftBase == null) {
        break missingId;
      }

      id = R.id.fl_root_lottery_notice;
      FrameLayout flRootLotteryNotice = rootView.findViewById(id);
      if (flRootLotteryNotice == null) {
        break missingId;
      }

      id = R.id.free_test;
      FreeFlowers freeTest = rootView.findViewById(id);
      if (freeTest == null) {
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

      id = R.id.img_bootom_lottery_icon;
      ImageView imgBootomLotteryIcon = rootView.findViewById(id);
      if (imgBootomLotteryIcon == null) {
        break missingId;
      }

      id = R.id.img_bootom_lottery_red;
      ImageView imgBootomLotteryRed = rootView.findViewById(id);
      if (imgBootomLotteryRed == null) {
        break missingId;
      }

      id = R.id.img_common_activity;
      ImageView imgCommonActivity = rootView.findViewById(id);
      if (imgCommonActivity == null) {
        break missingId;
      }

      id = R.id.img_common_activity_full;
      ImageView imgCommonActivityFull = rootView.findViewById(id);
      if (imgCommonActivityFull == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match the field. A non-RelativeLayout under this id would fail
      // the cast, not the null check.
      id = R.id.img_have_new_message;
      RelativeLayout imgHaveNewMessage = rootView.findViewById(id);
      if (imgHaveNewMessage == null) {
        break missingId;
      }

      id = R.id.img_huojian_icon;
      ImageView imgHuojianIcon = rootView.findViewById(id);
      if (imgHuojianIcon == null) {
        break missingId;
      }

      id = R.id.img_lefet_point;
      ImageView imgLefetPoint = rootView.findViewById(id);
      if (imgLefetPoint == null) {
        break missingId;
      }

      id = R.id.img_right_point;
      ImageView imgRightPoint = rootView.findViewById(id);
      if (imgRightPoint == null) {
        break missingId;
      }

      id = R.id.img_splitscreen_yearactivity;
      ImageView imgSplitscreenYearactivity = rootView.findViewById(id);
      if (imgSplitscreenYearactivity == null) {
        break missingId;
      }

      id = R.id.iv_anchor_task;
      ImageView ivAnchorTask = rootView.findViewById(id);
      if (ivAnchorTask == null) {
        break missingId;
      }

      id = R.id.iv_first_charge;
      ImageView ivFirstCharge = rootView.findViewById(id);
      if (ivFirstCharge == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor;
      ImageView ivFollowAnchor = rootView.findViewById(id);
      if (ivFollowAnchor == null) {
        break missingId;
      }

      id = R.id.iv_free_gift_anim;
      ImageView ivFreeGiftAnim = rootView.findViewById(id);
      if (ivFreeGiftAnim == null) {
        break missingId;
      }

      id = R.id.iv_gift_red_point;
      ImageView ivGiftRedPoint = rootView.findViewById(id);
      if (ivGiftRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_girls_day;
      ImageView ivGirlsDay = rootView.findViewById(id);
      if (ivGirlsDay == null) {
        break missingId;
      }

      id = R.id.iv_girls_day_point;
      ImageView ivGirlsDayPoint = rootView.findViewById(id);
      if (ivGirlsDayPoint == null) {
        break missingId;
      }

      id = R.id.iv_godoffortune;
      ImageView ivGodoffortune = rootView.findViewById(id);
      if (ivGodoffortune == null) {
        break missingId;
      }

      id = R.id.iv_guajian;
      ImageView ivGuajian = rootView.findViewById(id);
      if (ivGuajian == null) {
        break missingId;
      }

      id = R.id.iv_happy_egg;
      ImageView ivHappyEgg = rootView.findViewById(id);
      if (ivHappyEgg == null) {
        break missingId;
      }

      id = R.id.iv_hot_box_red_point;
      ImageView ivHotBoxRedPoint = rootView.findViewById(id);
      if (ivHotBoxRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_join_fans_club;
      ImageView ivJoinFansClub = rootView.findViewById(id);
      if (ivJoinFansClub == null) {
        break missingId;
      }

      id = R.id.iv_pk_guess_effect;
      ImageView ivPkGuessEffect = rootView.findViewById(id);
      if (ivPkGuessEffect == null) {
        break missingId;
      }

      id = R.id.iv_pk_guess_img;
      ImageView ivPkGuessImg = rootView.findViewById(id);
      if (ivPkGuessImg == null) {
        break missingId;
      }

      id = R.id.iv_pk_rank_game;
      ImageView ivPkRankGame = rootView.findViewById(id);
      if (ivPkRankGame == null) {
        break missingId;
      }

      id = R.id.iv_renqi_toupiao;
      ImageView ivRenqiToupiao = rootView.findViewById(id);
      if (ivRenqiToupiao == null) {
        break missingId;
      }

      id = R.id.iv_spilitscreen_invited_follow;
      ImageView ivSpilitscreenInvitedFollow = rootView.findViewById(id);
      if (ivSpilitscreenInvitedFollow == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_rank;
      ImageView ivSuperFansRank = rootView.findViewById(id);
      if (ivSuperFansRank == null) {
        break missingId;
      }

      id = R.id.iv_valentine;
      ImageView ivValentine = rootView.findViewById(id);
      if (ivValentine == null) {
        break missingId;
      }

      // The id constant is R.id.ivWeekStar, not a snake_case form. Renaming it in the layout means
      // updating this constant and the field together.
      id = R.id.ivWeekStar;
      X5ImageView ivWeekStar = rootView.findViewById(id);
      if (ivWeekStar == null) {
        break missingId;
      }

      id = R.id.iv_weekstar_quicksendgift;
      ImageView ivWeekstarQuicksendgift = rootView.findViewById(id);
      if (ivWeekstarQuicksendgift == null) {
        break missingId;
      }

      id = R.id.iv_world_cup;
      ImageView ivWorldCup = rootView.findViewById(id);
      if (ivWorldCup == null) {
        break missingId;
      }

      id = R.id.iv_world_cup_red_point;
      ImageView ivWorldCupRedPoint = rootView.findViewById(id);
      if (ivWorldCupRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_yearactivity_anim;
      IconIsPlayingView ivYearactivityAnim = rootView.findViewById(id);
      if (ivYearactivityAnim == null) {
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

      id = R.id.ln_common_activity;
      LinearLayout lnCommonActivity = rootView.findViewById(id);
      if (lnCommonActivity == null) {
        break missingId;
      }

      id = R.id.ln_common_activity_full;
      LinearLayout lnCommonActivityFull = rootView.findViewById(id);
      if (lnCommonActivityFull == null) {
        break missingId;
      }

      id = R.id.ln_dreamactivity_tips;
      LinearLayout lnDreamactivityTips = rootView.findViewById(id);
      if (lnDreamactivityTips == null) {
        break missingId;
      }

      id = R.id.ln_pkgift;
      LinearLayout lnPkgift = rootView.findViewById(id);
      if (lnPkgift == null) {
        break missingId;
      }

      id = R.id.ln_pkgift_full;
      LinearLayout lnPkgiftFull = rootView.findViewById(id);
      if (lnPkgiftFull == null) {
        break missingId;
      }

      id = R.id.ln_yearfestival;
      LinearLayout lnYearfestival = rootView.findViewById(id);
      if (lnYearfestival == null) {
        break missingId;
      }

      // Cast to the custom OnlinePlayerRecyclerView. A different list class under this id fails
      // here with ClassCastException.
      id = R.id.onlinePlayerListView;
      OnlinePlayerRecyclerView onlinePlayerListView = rootView.findViewById(id);
      if (onlinePlayerListView == null) {
        break missingId;
      }

      id = R.id.pb_free_flower;
      RoundProgressBar pbFreeFlower = rootView.findViewById(id);
      if (pbFreeFlower == null) {
        break missingId;
      }

      id = R.id.rl_activity_container;
      RelativeLayout rlActivityContainer = rootView.findViewById(id);
      if (rlActivityContainer == null) {
        break missingId;
      }

      id = R.id.rl_anchor_area;
      RelativeLayout rlAnchorArea = rootView.findViewById(id);
      if (rlAnchorArea == null) {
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

      id = R.id.rl_bootom_lottery_click;
      RelativeLayout rlBootomLotteryClick = rootView.findViewById(id);
      if (rlBootomLotteryClick == null) {
        break missingId;
      }

      id = R.id.rl_bottom_button_area;
      RelativeLayout rlBottomButtonArea = rootView.findViewById(id);
      if (rlBottomButtonArea == null) {
        break missingId;
      }

      id = R.id.rl_common_activity;
      RelativeLayout rlCommonActivity = rootView.findViewById(id);
      if (rlCommonActivity == null) {
        break missingId;
      }

      id = R.id.rl_common_activity_effect;
      RelativeLayout rlCommonActivityEffect = rootView.findViewById(id);
      if (rlCommonActivityEffect == null) {
        break missingId;
      }

      id = R.id.rl_common_activity_full;
      RelativeLayout rlCommonActivityFull = rootView.findViewById(id);
      if (rlCommonActivityFull == null) {
        break missingId;
      }

      id = R.id.rl_confession_layout;
      RelativeLayout rlConfessionLayout = rootView.findViewById(id);
      if (rlConfessionLayout == null) {
        break missingId;
      }

      id = R.id.rl_dedication_rank_containor;
      RelativeLayout rlDedicationRankContainor = rootView.findViewById(id);
      if (rlDedicationRankContainor == null) {
        break missingId;
      }

      id = R.id.rl_free_gift;
      RelativeLayout rlFreeGift = rootView.findViewById(id);
      if (rlFreeGift == null) {
        break missingId;
      }

      id = R.id.rl_free_gift_area;
      RelativeLayout rlFreeGiftArea = rootView.findViewById(id);
      if (rlFreeGiftArea == null) {
        break missingId;
      }

      id = R.id.rl_gift_anim_area;
      RelativeLayout rlGiftAnimArea = rootView.findViewById(id);
      if (rlGiftAnimArea == null) {
        break missingId;
      }

      id = R.id.rl_girls_day_entry;
      RelativeLayout rlGirlsDayEntry = rootView.findViewById(id);
      if (rlGirlsDayEntry == null) {
        break missingId;
      }

      id = R.id.rl_hourly_rank_entrance;
      RelativeLayout rlHourlyRankEntrance = rootView.findViewById(id);
      if (rlHourlyRankEntrance == null) {
        break missingId;
      }

      id = R.id.rl_pk_rank_game;
      RelativeLayout rlPkRankGame = rootView.findViewById(id);
      if (rlPkRankGame == null) {
        break missingId;
      }

      id = R.id.rl_ranking_viewpaper_tabs;
      RelativeLayout rlRankingViewpaperTabs = rootView.findViewById(id);
      if (rlRankingViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.rl_renqi_container;
      RelativeLayout rlRenqiContainer = rootView.findViewById(id);
      if (rlRenqiContainer == null) {
        break missingId;
      }

      id = R.id.rl_rocket_buff;
      RelativeLayout rlRocketBuff = rootView.findViewById(id);
      if (rlRocketBuff == null) {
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

      id = R.id.rl_room_content_screenshotview_layout;
      RelativeLayout rlRoomContentScreenshotviewLayout = rootView.findViewById(id);
      if (rlRoomContentScreenshotviewLayout == null) {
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

      id = R.id.rl_send_gift;
      RelativeLayout rlSendGift = rootView.findViewById(id);
      if (rlSendGift == null) {
        break missingId;
      }

      // The lookup result is assigned to a FrameLayout local, matching the rlVideoTitileRadio
      // field type.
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

      id = R.id.rl_world_cup_entry;
      RelativeLayout rlWorldCupEntry = rootView.findViewById(id);
      if (rlWorldCupEntry == null) {
        break missingId;
      }

      id = R.id.rl_yanhua;
      RelativeLayout rlYanhua = rootView.findViewById(id);
      if (rlYanhua == null) {
        break missingId;
      }

      id = R.id.room_title_head_view;
      CommonAnchorPortraitView roomTitleHeadView = rootView.findViewById(id);
      if (roomTitleHeadView == null) {
        break missingId;
      }

      id = R.id.rpnv_rocket_oublic_notice;
      RocketPublicNoticeView rpnvRocketOublicNotice = rootView.findViewById(id);
      if (rpnvRocketOublicNotice == null) {
        break missingId;
      }

      id = R.id.switchTextView_hourly_rank;
      SwitchTextView switchTextViewHourlyRank = rootView.findViewById(id);
      if (switchTextViewHourlyRank == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_concert_buy_ticket;
      TextView tvConcertBuyTicket = rootView.findViewById(id);
      if (tvConcertBuyTicket == null) {
        break missingId;
      }

      id = R.id.tv_current_bit_ratios;
      TextView tvCurrentBitRatios = rootView.findViewById(id);
      if (tvCurrentBitRatios == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor;
      TextView tvFollowAnchor = rootView.findViewById(id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      id = R.id.tv_free_flower_count;
      TextView tvFreeFlowerCount = rootView.findViewById(id);
      if (tvFreeFlowerCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_box_progress;
      TextView tvHotBoxProgress = rootView.findViewById(id);
      if (tvHotBoxProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_anchor_tips;
      TextView tvNoAnchorTips = rootView.findViewById(id);
      if (tvNoAnchorTips == null) {
        break missingId;
      }

      id = R.id.tv_pk_rank_game;
      TextView tvPkRankGame = rootView.findViewById(id);
      if (tvPkRankGame == null) {
        break missingId;
      }

      id = R.id.tv_pkbuff_daojishi;
      TextView tvPkbuffDaojishi = rootView.findViewById(id);
      if (tvPkbuffDaojishi == null) {
        break missingId;
      }

      id = R.id.tv_pkbuff_daojishi_full;
      TextView tvPkbuffDaojishiFull = rootView.findViewById(id);
      if (tvPkbuffDaojishiFull == null) {
        break missingId;
      }

      id = R.id.tv_renqi_main_title;
      TextView tvRenqiMainTitle = rootView.findViewById(id);
      if (tvRenqiMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_renqi_rank_index;
      TextView tvRenqiRankIndex = rootView.findViewById(id);
      if (tvRenqiRankIndex == null) {
        break missingId;
      }

      id = R.id.tv_renqi_sentiment;
      TextView tvRenqiSentiment = rootView.findViewById(id);
      if (tvRenqiSentiment == null) {
        break missingId;
      }

      id = R.id.tv_room_roomid;
      TextView tvRoomRoomid = rootView.findViewById(id);
      if (tvRoomRoomid == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_anchor_name;
      SpacingTextView tvRoominfoAnchorName = rootView.findViewById(id);
      if (tvRoominfoAnchorName == null) {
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

      id = R.id.txt_dreamactivity_tips;
      TextView txtDreamactivityTips = rootView.findViewById(id);
      if (txtDreamactivityTips == null) {
        break missingId;
      }

      id = R.id.txt_rocket_buff_countdown;
      TextView txtRocketBuffCountdown = rootView.findViewById(id);
      if (txtRocketBuffCountdown == null) {
        break missingId;
      }

      // These three lookups target plain View, so no narrowing cast can fail. Only a missing id
      // stops bind here.
      id = R.id.view_pkgift_full_icon;
      View viewPkgiftFullIcon = rootView.findViewById(id);
      if (viewPkgiftFullIcon == null) {
        break missingId;
      }

      id = R.id.view_pkgift_icon;
      View viewPkgiftIcon = rootView.findViewById(id);
      if (viewPkgiftIcon == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every id in this block resolved
      // to a non-null view of its declared type.
      id = R.id.wv_h5_layout;
      NoneTouchWebViewNew wvH5Layout = rootView.findViewById(id);
      if (wvH5Layout == null) {
        break missingId;
      }

      // Builds the binding. The root is cast again for the first parameter, which cannot fail here
      // because the same cast already succeeded for flDrawer. Adding a required view means adding
      // a field, a constructor parameter, a lookup above and an argument here, all in matching
      // positions.
      return new RoomContentLayoutBinding((RoomContentLayout) rootView, activityViewPager,
          activityViewpaperTabs, btnActivityBanner, btnBox, btnChat, btnGift, btnMorePlayer,
          btnMorebutton, btnOutsidebuy, btnRocketbox, btnSecretBox, btnSendpic, btnYearbox,
          btnZhounianqinglibao, bttBudaowangTips, ercvViewRoomContentEnterRoomCarLayout, flDrawer,
          flPkGuess, flRootGiftBase, flRootLotteryNotice, freeTest, giftEffects, giftEffectsFull,
          hbLayout, imgBootomDreamactivityIcon, imgBootomLotteryIcon, imgBootomLotteryRed,
          imgCommonActivity, imgCommonActivityFull, imgHaveNewMessage, imgHuojianIcon,
          imgLefetPoint, imgRightPoint, imgSplitscreenYearactivity, ivAnchorTask, ivFirstCharge,
          ivFollowAnchor, ivFreeGiftAnim, ivGiftRedPoint, ivGirlsDay, ivGirlsDayPoint,
          ivGodoffortune, ivGuajian, ivHappyEgg, ivHotBoxRedPoint, ivJoinFansClub, ivPkGuessEffect,
          ivPkGuessImg, ivPkRankGame, ivRenqiToupiao, ivSpilitscreenInvitedFollow, ivSuperFansRank,
          ivValentine, ivWeekStar, ivWeekstarQuicksendgift, ivWorldCup, ivWorldCupRedPoint,
          ivYearactivityAnim, llHotBox, llInteractiveLottery, llProgram, llRoominfoPlayercountArea,
          lnCommonActivity, lnCommonActivityFull, lnDreamactivityTips, lnPkgift, lnPkgiftFull,
          lnYearfestival, onlinePlayerListView, pbFreeFlower, rlActivityContainer, rlAnchorArea,
          rlBarrageArea, rlBootomDreamactivityClick, rlBootomLotteryClick, rlBottomButtonArea,
          rlCommonActivity, rlCommonActivityEffect, rlCommonActivityFull, rlConfessionLayout,
          rlDedicationRankContainor, rlFreeGift, rlFreeGiftArea, rlGiftAnimArea, rlGirlsDayEntry,
          rlHourlyRankEntrance, rlPkRankGame, rlRankingViewpaperTabs, rlRenqiContainer, rlRocketBuff,
          rlRoomContent, rlRoomContentGifteffectLayout, rlRoomContentScreenshotviewLayout,
          rlRoomInfo, rlRoomPlayerlist, rlSendGift, rlVideoTitileRadio, rlVipEnterRoomSEffLayout,
          rlWorldCupEntry, rlYanhua, roomTitleHeadView, rpnvRocketOublicNotice,
          switchTextViewHourlyRank, tvAnchorName, tvConcertBuyTicket, tvCurrentBitRatios,
          tvFollowAnchor, tvFreeFlowerCount, tvHotBoxProgress, tvNoAnchorTips, tvPkRankGame,
          tvPkbuffDaojishi, tvPkbuffDaojishiFull, tvRenqiMainTitle, tvRenqiRankIndex,
          tvRenqiSentiment, tvRoomRoomid, tvRoominfoAnchorName, tvRoominfoNamePlaceholder,
          tvRoominfoPlayerCount, txtDreamactivityTips, txtRocketBuffCountdown, viewPkgiftFullIcon,
          viewPkgiftIcon, viewSpace, wvH5Layout);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns the integer into its full package:type/entry name, which reads far better in a crash
    // report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a
    // half-filled binding. concat joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
