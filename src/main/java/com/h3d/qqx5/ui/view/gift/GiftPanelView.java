/*
 * Drives a slide-up gift panel for video and voice rooms. It inflates a portrait or landscape
 * layout, sorts the gift catalogue into per-tab lists, shows each list in a paged grid, and tracks
 * the chosen gift and count. It mirrors that selection into VideoModel (selected gift id,
 * position, count, tab, saved page) so a re-inflated or reopened panel can restore it. A gift
 * click goes through adapterClickListener. The send button runs onClick, then
 * checkRealNameAndSend, sendGift, doSendGift, and finally buyGift or buyVoiceGift, which hand the
 * request to GiftModel with a RequestCallback that turns result codes into notices. showPanel and
 * dismissPanel animate rootView's translation; when the hide animation ends, rootView is taken out
 * of containerView, so callers place getGiftPanelView() into that container after setup.
 */
package com.h3d.qqx5.ui.view.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.X5MobileApplication;
import com.h3d.qqx5.bean.ProtectedTimeBean;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.rankingdisplay.RankInfo;
import com.h3d.qqx5.bean.video.GiftDropItem;
import com.h3d.qqx5.bean.video.GiftInfo;
import com.h3d.qqx5.framework.anim.AnimationManager;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.application.ViewRecycler;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.common.CommonKeys;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.gift.GiftModel;
import com.h3d.qqx5.model.gift.GiftModuleListener;
import com.h3d.qqx5.model.login.ETeenagerAuthState;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.player.event.CEventVideoQueryBalance;
import com.h3d.qqx5.model.player.event.RealNameAuthEvent;
import com.h3d.qqx5.model.profile.AuthModule;
import com.h3d.qqx5.model.profile.DiamondBalanceController;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.BuyGiftResponse;
import com.h3d.qqx5.model.video.event.DoodleGiftInfo;
import com.h3d.qqx5.model.video.event.GiftPoint;
import com.h3d.qqx5.model.video.swig.SendVideoGiftResult;
import com.h3d.qqx5.model.video.swig.VideoGiftType;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.model.voice.response.VoiceGiftResult;
import com.h3d.qqx5.model.voice.swig.VoiceSeatID;
import com.h3d.qqx5.ui.adapter.gift.GiftNumberAdapter;
import com.h3d.qqx5.ui.adapter.gift.GiftPagerAdapter;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.login.RealNameAuthFragment;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.h3d.qqx5.ui.view.recharge.RechargeActivity;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NetworkUtil;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.PreferenceUtil;
import com.h3d.qqx5.utils.StatusBarUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every button, tab and backdrop in the inflated layout, and as
 * the GiftAdapterCallback that pager adapters call through showGiftTips. Its own RelativeLayout
 * holds nothing; the visible content is rootView.
 */
public class GiftPanelView extends RelativeLayout implements View.OnClickListener, GiftPagerAdapter.GiftAdapterCallback {
    /**
     * Role words searched for, in this order, by setColoredRoleText; setGivenPersonName puts
     * exactly one of them right after the fixed prefix of the target text.
     */
    private static final String SEAT_LABEL_1 = "嘉宾";
    private static final String SEAT_LABEL_2 = "主持人";
    private static final String SEAT_LABEL_3 = "玩家";
    /**
     * Tab ids stored in tabType, lastTabType and VideoModel's saved and current tab; every switch
     * in this class maps unknown values to the all-gifts tab.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_MENGHUANBI = 1;
    private static final int TAB_LIANMENG = 2;
    private static final int TAB_GRAFFITI = 3;
    public static final int TAB_PACKAGE = 4;
    /**
     * In voice rooms, collectPackageGifts and refreshPackageGifts keep only bag gifts whose id is
     * at least this value.
     */
    private static final int VOICE_ROOM_GIFT_ID_MIN = 10000;

    /**
     * Compared with equals against roomType; the one-argument constructor selects the video value
     * and the voice constructor selects the voice value, and both also push it into GiftModel.
     */
    public static final String ROOM_TYPE_VIDEO = "videoroom"; //视频房间
    public static final String ROOM_TYPE_VOICE = "voiceroom"; //语音房间

    /**
     * Only the ordinal is stored (parentViewType); rechargeGift uses it through isVideoRoomParent
     * to choose the recharge reward source.
     */
    public enum ParentViewType {
        PVT_VIDEO_ROOM,
        PVT_VOICE_ROOM,
    }

    /**
     * dismissPanel calls onPanelShow unless skipCallback is set; selectGraffitiTab calls
     * onPanelHide and, in landscape, onPanelClose after dismissing the panel.
     */
    public interface PanelOperateListener {
        void onPanelShow();

        void onPanelHide();

        void onPanelClose();
    }


    /**
     * onGiftSent follows a paid send outside the package tab, onFreeGiftReady comes just before a
     * free gift is sent, and onPanelDismissed fires on tab changes, selection changes, recharge
     * and panel dismissal.
     */
    public interface PanelCallback {
        void onGiftSent();

        void onFreeGiftReady();

        void onPanelDismissed();

    }

    /**
     * Invoked from the send button when gift id 1004 is selected, after the panel has been hidden,
     * instead of sending anything.
     */
    public interface OperateCallback {
        void onOperate();
    }

    //结果回调
    public interface VoiceGiftResultListener {

        /**
         * 语音房间送礼成功的结果
         */
        public void onBuyResult(VoiceGiftResult result);

        /**
         * 点击名片时回调当前选中的角色
         */
        public void onMemberSelected(VoicePlayerInfo voicePlayerInfo);

        /**
         * 选中送礼目标时回调
         */
        public void onGiftResult(long targetPlayerId, String targetPlayerName);
    }

    /**
     * Supplied by setup; sendVideoGift, buyGift and buyVoiceGift call it without a null check, so
     * setup must run before a gift can be sent.
     */
    private PanelCallback panelCallback;
    /**
     * Filled from VideoModel at the end of setup and read by showGiftTips without a null check, so
     * tips need setup to have run.
     */
    private HashMap<Integer, RankInfo> giftRankInfoMap;
    /**
     * Cached balances; negative values from the models are displayed as "0".
     */
    private int diamondBalance;
    private long dreamBalance;
    /**
     * Inflated content of the panel; each initViews call replaces it and rebinds every view field,
     * while the animations move it by translationY and removeFromParent detaches it.
     */
    private View rootView;
    /**
     * Content of the count drop-down, inflated anew on every showPopUp call.
     */
    private View popupView;
    private LinearLayout graffitiTabLayout;
    private LinearLayout packageTabLayout;

    /**
     * One pager per tab; updatePagerVisibility shows only the current tab's pager, and
     * classicGiftPager and luxuryGiftPager are only ever hidden here.
     */
    private X5HViewPager allGiftPager;
    private X5HViewPager classicGiftPager;
    private X5HViewPager luxuryGiftPager;
    private X5HViewPager menghuanbiGiftPager;
    private X5HViewPager lianmengGiftPager;
    private X5HViewPager graffitiGiftPager;
    private X5HViewPager packageGiftPager;

    /**
     * Page-indicator rows handed to each GiftPagerAdapter and shown or hidden per tab by
     * updateDotsVisibility and the setup*Pager methods.
     */
    private LinearLayout allDotsLayout;
    private LinearLayout classicDotsLayout;
    private LinearLayout luxuryDotsLayout;
    private LinearLayout menghuanbiDotsLayout;
    private LinearLayout lianmengDotsLayout;
    private LinearLayout graffitiDotsLayout;
    private LinearLayout packageDotsLayout;

    /**
     * Tip card filled by showGiftTips when an adapter reports a long press or hover on a gift.
     */
    private RelativeLayout tipsLayout;
    private LinearLayout tipsContainer;
    private TextView tipsText;
    private TextView tipsTitleText;
    private TextView weekStarText;

    private TextView diamondsText;//钻石数量
    private TextView dreamGiftText;//梦幻币数量
    private TextView lianmengTipsText;//联盟联系提示语
    private LinearLayout rechargeLayout;//充值按钮
    private LinearLayout sendGiftLayout;//送礼物按钮
    /**
     * Full-screen backdrop; a tap on it reaches onClick as v_gift_click and hides the panel, and
     * playShowAnimation re-attaches this listener on every show.
     */
    private View giftClickView; // 代替Dialog屏幕点击
    private LinearLayout giftPanelLayout;//礼物面板
    private LinearLayout giftMainLayout;//礼物面板
    /**
     * Count selector; the listener set in initViews is replaced in refreshPanelState by one that
     * opens the count drop-down.
     */
    private LinearLayout numberPopLayout;//礼物数量点击显示布局
    private TextView numberText;//礼物数量

    /**
     * Despite its name, this adapter backs the menghuanbi pager with dreamGifts.
     */
    private GiftPagerAdapter classicGiftAdapter;
    private GiftPagerAdapter allGiftAdapter;
    /**
     * Backs the lianmeng pager with faceCuteGifts.
     */
    private GiftPagerAdapter faceCuteGiftAdapter;
    private GiftPagerAdapter graffitiGiftAdapter;
    //礼物背包
    private GiftPagerAdapter packageGiftAdapter;

    private TextView allTabText;
    private TextView menghuanbiTabText;
    private TextView lianmengTabText;
    private TextView graffitiTabText;
    private TextView packageTabText;
    private TextView sendText;

    private View allIndicator;
    private View menghuanbiIndicator;
    private View lianmengIndicator;
    private View shadowLine; // 阴影分割线
    private View graffitiIndicator;
    private View packageIndicator;

    private LinearLayout allTabLayout;
    private LinearLayout menghuanbiTabLayout;
    private LinearLayout lianmengTabLayout;
    private LinearLayout menghuanbiLayout; //梦幻币 tab

    private TextView givenPersonText; //选择人员的名称
    private ImageView arrowDownIcon; //向下箭头
    private ImageView arrowUpIcon; //向上箭头
    private TextView cardText; // 名片
    /**
     * Set by resetPackageTab when the package selection is wiped and cleared by the next gift
     * click; while it is set, restoreClickableDelayed leaves the send and count controls
     * unclickable.
     */
    private boolean isPendingBuy;

    /**
     * Built only by the voice-room constructor through initGivenPersonView, so it is null in video
     * rooms.
     */
    private GivenPersonView givenPersonView;
    private View givenPersonRootView; //选择人员 view

    //当前选中的玩家
    private long m_uid_selected_;
    //上次选中的玩家
    private long m_uid_last_;

    /**
     * Created in initGivenPersonView; when called it puts the target-list arrow back to the down
     * position.
     */
    private PopupWindow.OnDismissListener onDismissListener;
    private OperateCallback operateCallback;
    private VoiceGiftResultListener voiceGiftResultListener;

    private RelativeLayout buttonArea; // 赠送按钮区域
    private ImageView multiplyIcon;//乘号
    /**
     * Custom count entry dialog; initViews builds a new one each time it runs and wires it to
     * numberInputListener.
     */
    private GiftNumDialog giftNumDialog; //输入数字礼物弹窗
    /**
     * Holds the most recent count drop-down so disableSendOption, dismissPanel and dismissPopup
     * can close it.
     */
    private PopupWindow popupWindow;
    private PanelOperateListener operateListener;

    //=====================涂鸦礼物相关==========================
    private LinearLayout graffitiGuideLayout;
    private LinearLayout graffitiGuideBg;
    private ImageView graffitiGuideImage;
    private RelativeLayout emptyGraffitiLayout;
    private ImageView closeDrawingButton;
    private TextView clearDrawingButton;
    private TextView drawingBottomText;
    /**
     * Doodle canvas; it reports its stamp count through OnGiftNumChangeListener, and
     * sendVideoRoomGift reads its points and size.
     */
    private DrawingBoardView drawingBoard;
    private RelativeLayout drawingBoardMain;
    private LinearLayout drawingTopLayout;
    private ImageView graffitiRedPoint;

    private CommonAnchorPortraitView headIconView;
    private LinearLayout givenPersonLayout; //选择人员 layout
    private LinearLayout rootLayout;

    /**
     * Set by bind and passed to every GiftPagerAdapter, so bind belongs before any tab is
     * selected.
     */
    private X5MobileApplication app;
    //外部传入礼物列表(自定义),可为空
    private List<GiftInfo> giftList;
    //按钮点击区域，上送礼物视图容器
    private RelativeLayout givenPeopleContainer;
    //是否为演唱会房间
    private boolean isConcertRoom;
    /**
     * Picks the layout in initViews; it is false during the constructors, so the first inflation
     * is always portrait and setup re-inflates with the real orientation.
     */
    private boolean isLandscape = false;
    //当前选中的礼物
    private GiftInfo currentGift = new GiftInfo();
    /**
     * 当前选中礼物的id
     */
    private int currentGiftId = -1;
    /**
     * Count that will be sent. Gift clicks, the drop-down, the number dialog and the doodle board
     * all write it; doSendGift refuses to send when it is 0.
     */
    private int giftCount = 0;
    //上次选中的涂鸦礼物
    private GiftInfo lastGift = new GiftInfo();
    /**
     * lastGift and lastGiftId keep the doodle gift behind a pending drawing, so returning to the
     * graffiti tab keeps stamping it; dismissPanel resets both.
     */
    private int lastGiftId = -1;
    /**
     * 涂鸦画板上已画的礼物数量
     */
    private int pendingGiftCount = 0;
    //显示礼物数量点击弹出框的列表
    private List<GiftDropItem> dropListItems = new ArrayList<>();
    /**
     * Empty until setup sets it, so views built by the constructor's initViews pass an empty tag
     * to the drawable loaders.
     */
    private String logTag = "";
    /**
     * Public flag, also returned by isShowing(); showPanel sets it and dismissPanel clears it.
     */
    public boolean isShowing = true; //是否显示
    /**
     * 主播状态有是否显示隐藏标志
     */
    private boolean isSendOptionShown = false;
    /**
     * 当前打开的礼物Tab
     */
    private int tabType = -1;
    /**
     * Tab on which the last gift was clicked; resetCountForTab compares the next tab with it to
     * decide whether to restore a free gift's count.
     */
    private int lastTabType = -1;
    //当前选中的索引
    private int selectedIndex = -1;

    /**
     * Per-tab lists that classifyGifts rebuilds on every call. allGifts depends on room type,
     * normalGifts is split into full-screen and non-full-screen, and packageGifts comes from the
     * bag.
     */
    private ArrayList<GiftInfo> allGifts = new ArrayList<>();
    private ArrayList<GiftInfo> normalGifts = new ArrayList<>();
    private ArrayList<GiftInfo> dreamGifts = new ArrayList<>();
    private ArrayList<GiftInfo> faceCuteGifts = new ArrayList<>();
    private ArrayList<GiftInfo> doodleGifts = new ArrayList<>(); //涂鸦礼物
    private ArrayList<GiftInfo> nonFullScreenGifts = new ArrayList<>();
    private ArrayList<GiftInfo> fullScreenGifts = new ArrayList<>();
    private ArrayList<GiftInfo> packageGifts = new ArrayList<>();
    /**
     * Scratch list rebuilt by refreshPackageGifts to detect whether the bag contents differ from
     * packageGifts.
     */
    private ArrayList<Integer> packageGiftIds = new ArrayList<>();
    //加入房间给我的背包礼物Id
    private ArrayList<Integer> bagGiftIds = new ArrayList<>();

    /**
     * True while showPanel restores a saved tab with the orientation unchanged; the setup*Pager
     * methods then jump to VideoModel's saved page instead of the adapter's current page.
     */
    private boolean restoreTabOnShow = false;
    /**
     * Checked by enableSendOption, which repaints the send controls only when it is set.
     */
    private boolean sendButtonDisabled = false;
    /**
     * Frame ids for the graffiti guide animation; filled each time the guide plays and emptied by
     * the delayed runnable that hides it.
     */
    private List<Integer> guideImageIds = new ArrayList<>();
    /**
     * Voice-room members delivered by GivenPersonView; indexOfPlayer and selectGivenPerson index
     * into it.
     */
    private List<VoicePlayerInfo> voiceMemberList = new ArrayList<VoicePlayerInfo>();
    private String roomType = "";
    /**
     * Ordinal of ParentViewType, with the video room as default.
     */
    private int parentViewType = ParentViewType.PVT_VIDEO_ROOM.ordinal();
    private Map<Long, Integer> playerIdMap = new HashMap<>();
    //是否显示礼物面板
    private boolean isPanelVisible = true;

    /**
     * Registered with GiftModel in initViews and detached in releaseListener. It redraws balances,
     * pushes giftCount to VideoModel and reapplies free-gift counts when GiftModel reports
     * changes.
     */
    GiftModuleListener giftModuleListener = new GiftModuleListener() {
        @Override
        public void onBalanceRefresh() {
            // Skips the refresh until the balance text views have been bound.
            if (diamondsText != null && dreamGiftText != null) {
                refreshBalance();
            }
        }

        @Override
        public void onSyncGiftCount() {
            // Copies the panel's count into VideoModel so the two agree before VideoModel acts on
            // the selection.
            if (videoModule != null) {
                videoModule.setSelectedGiftCount(giftCount);
            }
        }

        @Override
        public void onFreeGiftCountChanged() {
            refreshFreeGiftCount();
        }

        @Override
        public void onBalanceTextUpdate() {
            // Shows the cached balances without issuing new balance requests, unlike
            // onBalanceRefresh.
            if (diamondsText != null && dreamGiftText != null) {
                updateBalanceText();
            }
        }

        @Override
        public void onDataReset() {
        }
    };

    /**
     * Runs when a grid cell is clicked. It adopts the gift, chooses the count (free-gift count, 1
     * for paid gifts, or the drawing count in the graffiti tab), stores the selection in
     * VideoModel, and switches the send button to use mode for id 1004.
     */
    GiftPagerAdapter.OnGiftClickListener adapterClickListener = new GiftPagerAdapter.OnGiftClickListener() {
        @Override
        public void onGiftClick(View view, GiftInfo giftInfo, int position) {
            // A fresh selection ends the package-tab wipe, so the delayed restore can re-enable
            // the send and count controls.
            isPendingBuy = false;
            // In voice rooms, picking a gift collapses an open target list by detaching its view
            // from the container.
            if (ROOM_TYPE_VOICE.equals(roomType) && givenPeopleContainer.getVisibility() == View.VISIBLE) {
                showArrowDown();
                ViewGroup parent = (ViewGroup) givenPersonRootView.getParent();
                if (parent != null) {
                    parent.removeView(givenPersonRootView);
                }
                givenPeopleContainer.setVisibility(View.GONE);
            }
            // The send button becomes usable only while the send option is shown; otherwise it
            // stays grey whatever is selected.
            if (isSendOptionShown) {
                videoModule.setGiftSelected(true);
                enableSendButton();
            } else {
                disableSendButton();
            }
            // Still reads the previous gift, because currentGift is replaced a few steps below;
            // leaving a free gift resets the count to 1 first.
            if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
                giftCount = 1;
            }
            // Also runs with the previous gift and the current tab. For a paid gift outside the
            // graffiti tab it sets the count to 1 and VideoModel's count to -1.
            resetGiftCount();
            // Adopt the clicked gift together with its drop-down count options.
            selectedIndex = position;
            currentGift = giftInfo;
            dropListItems = giftInfo.getDropListItems();
            currentGiftId = currentGift.getId();
            // In the graffiti tab the clicked gift becomes the one the doodle board stamps.
            if (tabType == TAB_GRAFFITI) {
                lastGift = currentGift;
                lastGiftId = currentGiftId;
            }
            lastTabType = tabType;
            // A different gift than the one VideoModel holds tells the caller to close related UI;
            // in the graffiti tab the canvas is wiped, because its stamps belong to the previous
            // gift.
            if (videoModule.getSelectedGiftId() != -1 && videoModule.getSelectedGiftId() != currentGiftId) {
                if (panelCallback != null) {
                    panelCallback.onPanelDismissed();
                }
                if (tabType == TAB_GRAFFITI) {
                    drawingBoard.clear();
                    updateSendButton(tabType);
                }
            }
            // One-shot reset requested through VideoModel. For a free gift the GiftModel free
            // count is what is kept, and the gift's own free count only forces 1 when it is 0 (own
            // count 0 gives 1; own count 2 with a model count of 5 gives 5). Paid gifts start at
            // 1.
            if (videoModule.needResetGiftCount()) {
                if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
                    giftCount = currentGift.getFreeCount();
                    giftCount = giftModule.getFreeGiftCount(currentGift.getId());
                    if (currentGift.getFreeCount() == 0) {
                        giftCount = 1;
                    }
                    numberText.setText("" + giftCount);
                    multiplyIcon.setVisibility(View.GONE);
                } else {
                    giftCount = 1;
                    numberText.setText("" + giftCount);
                    if (isSendOptionShown) {
                        multiplyIcon.setVisibility(View.VISIBLE);
                    }
                }
                // Consume the reset request so later clicks keep the user's count.
                videoModule.setNeedResetGiftCount(false);
            } else if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
                giftCount = currentGift.getFreeCount();
                giftCount = giftModule.getFreeGiftCount(currentGift.getId());
                if (currentGift.getFreeCount() == 0) {
                    giftCount = 1;
                }
                numberText.setText("" + giftCount);
                multiplyIcon.setVisibility(View.GONE);
            } else {
                // Outside graffiti, a zero count becomes 1; in the graffiti tab 0 is kept, because
                // the count comes from stamps on the canvas.
                if (giftCount == 0 && tabType != TAB_GRAFFITI) {
                    giftCount = 1;
                }
                numberText.setText("" + giftCount);
                if (isSendOptionShown && tabType != TAB_GRAFFITI) {
                    multiplyIcon.setVisibility(View.VISIBLE);
                }
            }
            // Mirror the selection into VideoModel; refreshPanelState, updateSendButton and
            // enableSendOption read it back from there.
            videoModule.setSelectedGiftPosition(selectedIndex);
            videoModule.setSelectedGiftCount(giftCount);
            videoModule.setSelectedGiftId(currentGiftId);
            videoModule.setGiftSelected(true);
            // The board stamps the gift's bitmap; the drawable is cast to BitmapDrawable, and a
            // null drawable leaves the previous bitmap in place.
            if (tabType == TAB_GRAFFITI) {
                BitmapDrawable gift = (BitmapDrawable) videoModule.getGiftDrawable(logTag, lastGift.getId(), 0);
                if (gift != null) {
                    drawingBoard.setGiftBitmap(gift.getBitmap());
                }
                drawingBoard.setGiftSpace(currentGift.getSpace());
            }
            // Gift id 1004 turns the send button into a use button and hides the count selector;
            // every other gift restores the send layout.
            if (giftInfo != null && giftInfo.getId() == 1004) {
                setPackageUseMode(true);
            } else {
                setPackageUseMode(false);
            }
        }
    };

    /**
     * Receives text from GiftNumDialog. Empty input falls back to 1, and other input goes through
     * Integer.parseInt, so the dialog must deliver digits only.
     */
    GiftNumDialog.OnNumberInputListener numberInputListener = new GiftNumDialog.OnNumberInputListener() {
        @Override
        public void onNumberInput(String number) {
            // Empty input hides the multiply icon even while sending is enabled, showing 1 as a
            // plain default.
            if (number.equals("")) {
                numberText.setText("1");
                multiplyIcon.setVisibility(View.GONE);
                giftCount = 1;
            } else {
                numberText.setText("" + number);
                if (isSendOptionShown) {
                    multiplyIcon.setVisibility(View.VISIBLE);
                }
                // The parsed value becomes the send count, for example "66" gives giftCount 66.
                giftCount = Integer.parseInt(number);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    private Context context;
    private GiftModel giftModule;
    private VideoModel videoModule;
    private PlayerModel playerModel;
    private DiamondBalanceController profileModel;
    //语音房间id
    private int roomId;
    private ViewGroup containerView;

    /**
     * Video-room constructor: it sets the room type locally and in GiftModel, fetches the models,
     * then inflates portrait views, which must exist before refreshPanelState inside initViews
     * touches them.
     */
    public GiftPanelView(Context context) {
        super(context);
        this.context = context;
        giftModule = ServiceLocator.getInstance().get(GiftModel.class);

        // roomType must be set before initViews, which sizes the panel by room type.
        roomType = "videoroom";
        giftModule.setRoomType("videoroom");
        videoModule = ServiceLocator.getInstance().get(VideoModel.class);

        playerModel = ServiceLocator.getInstance().get(PlayerModel.class);
        profileModel = ServiceLocator.getInstance().get(DiamondBalanceController.class);
        // Runs before setBalanceController, so refreshPanelState reads balances straight from
        // PlayerModel and VideoModel.
        initViews();
        giftModule.setBalanceController(profileModel);
    }

    /**
     * Voice-room constructor: gameID becomes roomId and containerView is stored before initViews,
     * because GiftNumDialog and GivenPersonView are built against that container.
     */
    public GiftPanelView(Context context, int gameID, ViewGroup containerView) {
        super(context);
        this.context = context;
        giftModule = ServiceLocator.getInstance().get(GiftModel.class);
        roomType = "voiceroom";
        giftModule.setRoomType("voiceroom");
        videoModule = ServiceLocator.getInstance().get(VideoModel.class);

        playerModel = ServiceLocator.getInstance().get(PlayerModel.class);
        profileModel = ServiceLocator.getInstance().get(DiamondBalanceController.class);
        giftModule.setBalanceController(profileModel);
        // selectGivenPerson later copies this roomId into GiftModel along with the target.
        roomId = gameID;
        this.containerView = containerView;


        // The target list needs the views bound by initViews, so it is built afterwards.
        initViews();
        initGivenPersonView();
    }

    public GivenPersonView getGiftPanelGivenPersonListView() {
        return givenPersonView;
    }

    /**
     * Pass a ParentViewType ordinal; any value other than the video-room ordinal makes
     * rechargeGift use the voice-room source.
     */
    public void setParentViewType(int parentViewType) {
        this.parentViewType = parentViewType;
    }

    private boolean isVideoRoomParent() {
        return parentViewType == ParentViewType.PVT_VIDEO_ROOM.ordinal();
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setOnVoiceGiftInfoResultListener(VoiceGiftResultListener voiceGiftResultListener) {
        this.voiceGiftResultListener = voiceGiftResultListener;
    }

    public void setGiftPanelOprateListner(PanelOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Prepares the panel for one room: it requests balances and bag gifts, re-inflates views for
     * the given orientation, classifies the gift list and restores the voice target. Views bound
     * before this call are replaced, so callers fetch getGiftPanelView() afterwards.
     */
    public void setup(boolean isLandscape, String tag, ViewGroup containerView, List<GiftInfo> giftList,
                      PanelCallback panelCallback, ArrayList<Integer> bagGiftIds, boolean isConcertRoom) {
        this.isConcertRoom = isConcertRoom;
        this.panelCallback = panelCallback;
        // Balance and bag requests are fired here; their results reach the panel later through
        // giftModuleListener and refreshPackageGifts.
        playerModel.requestBalance();
        videoModule.refreshDreamBalance();
        videoModule.requestBagGifts();
        this.logTag = "GiftPanelView";
        this.isLandscape = isLandscape;
        this.containerView = containerView;
        // The previously stored list is cleared in place, so a list object passed to an earlier
        // setup call is emptied.
        if (this.giftList != null) {
            this.giftList.clear();
        }
        // A null argument keeps the old, now empty, list; the else branch below then clears every
        // tab list.
        if (giftList != null) {
            this.giftList = giftList;
        }
        // A null argument keeps the previous bag ids.
        if (bagGiftIds != null) {
            this.bagGiftIds = bagGiftIds;
        }
        // Re-inflates with the new orientation and tag, replacing every view field and the number
        // dialog.
        initViews();
        // Classification fills the per-tab lists; tabs are not rebuilt here, showPanel or a tab
        // click does that.
        if (this.giftList != null && this.giftList.size() != 0) {
            classifyGifts(this.giftList);
        } else {
            clearGiftLists();
        }
        // Re-applies the remembered voice target to the new views; nothing happens when the member
        // list does not contain it.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            setItemGivenPerson(indexOfPlayer(m_uid_selected_));
        }
        // Loaded last; showGiftTips depends on it.
        giftRankInfoMap = videoModule.getGiftRankInfo();
    }

    /**
     * Inflates the layout for the current orientation, wires clicks and the doodle counter, builds
     * the number dialog, sizes the buttons and panel, and finally paints balances and selection
     * through refreshPanelState.
     */
    public void initViews() {
        // Landscape binding leaves the drawing-board, voice-target and button-area fields pointing
        // at views from the earlier portrait inflation done by the constructor.
        if (isLandscape) {
            initLandscapeViews();
        } else {
            initPortraitViews();
        }
        allTabLayout.setOnClickListener(this);
        menghuanbiTabLayout.setOnClickListener(this);
        lianmengTabLayout.setOnClickListener(this);
        graffitiTabLayout.setOnClickListener(this);
        numberPopLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        sendGiftLayout.setOnClickListener(this);
        giftClickView.setOnClickListener(this);
        closeDrawingButton.setOnClickListener(this);
        clearDrawingButton.setOnClickListener(this);
        packageTabLayout.setOnClickListener(this);
        // The board reports its stamp count after each change; only the graffiti tab reacts to it.
        drawingBoard.setOnGiftNumChangeListener(new DrawingBoardView.OnGiftNumChangeListener() {
            @Override
            public void onGiftNumChanged(int count) {
                // Counts from the board are ignored on other tabs, so they cannot overwrite a paid
                // gift's count.
                if (tabType == TAB_GRAFFITI) {
                    // An empty canvas shows the empty hint only once the guide has been seen, so
                    // the hint does not cover the first-time guide.
                    if (count == 0) {
                        if (PreferenceUtil.getBoolean(context, CommonKeys.GRAFFITI_GUIDE_SHOWN)) {
                            emptyGraffitiLayout.setVisibility(View.VISIBLE);
                        }
                        drawingBottomText.setText("");
                    } else {
                        // Below the configured minimum the text asks for the minimum; for example,
                        // minimum 5 and 3 stamps shows the "at least 5" prompt, while 5 or more
                        // shows the total and points at the send button.
                        int minCount = videoModule.getGiftConfig().getMinDoodleCount();
                        if (count < minCount) {
                            drawingBottomText.setText(Html.fromHtml("至少要画<font color='#FE7546'>"
                                    + minCount + "</font>个" + currentGift.getName()
                                    + "，才能送出哦~"));
                        } else {
                            drawingBottomText.setText(Html.fromHtml("共计<font color='#FE7546'>" + count
                                    + "</font>个" + currentGift.getName()
                                    + "，点击下方<font color='#FE7546'>【赠送】</font>按钮，即可送出哦~"));
                        }
                        emptyGraffitiLayout.setVisibility(View.GONE);
                    }
                    numberText.setText("" + count);
                    // The stamp count is both the send count and the pending count that dismissal
                    // and tab switches read.
                    pendingGiftCount = giftCount = count;
                    updateSendButton(tabType);
                }
            }
        });
        // Caps stamps on the canvas at the configured maximum.
        drawingBoard.setMaxGift(videoModule.getGiftConfig().getMaxDoodleCount());
        // releaseListener undoes this registration.
        giftModule.setListener(giftModuleListener);
        // Rebuilt on every initViews so the dialog matches the current orientation and container.
        giftNumDialog = new GiftNumDialog(context, containerView, isLandscape, logTag, numberInputListener);
        // Display width in pixels; without a WindowManager it is 0, which takes the narrow-screen
        // branch below.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager == null ? 0 : windowManager.getDefaultDisplay().getWidth();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getHeight();
        }
        // Portrait only. Screens under 720 px wide get 47dp recharge and send buttons and a button
        // area of weight 4.5; wider screens get 67dp buttons.
        if (!isLandscape) {
            if (screenWidth < 720) {
                LinearLayout.LayoutParams rechargeParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(47.0F),
                        DensityUtil.dpToPx(31.0F));
                rechargeLayout.setLayoutParams(rechargeParams);
                LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(47.0F),
                        DensityUtil.dpToPx(31.0F));
                sendGiftLayout.setLayoutParams(sendParams);
                LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(0.0F),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                areaParams.weight = 4.5F;
                buttonArea.setLayoutParams(areaParams);
            } else {
                LinearLayout.LayoutParams rechargeParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(67.0F),
                        DensityUtil.dpToPx(31.0F));
                rechargeLayout.setLayoutParams(rechargeParams);
                LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(67.0F),
                        DensityUtil.dpToPx(31.0F));
                sendGiftLayout.setLayoutParams(sendParams);
            }
        }
        // Voice rooms get a 321dp main area with a 281dp panel to fit the target row; video rooms
        // get 271dp.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(321.0F));
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            giftMainLayout.setLayoutParams(mainParams);
            giftMainLayout.setBackgroundResource(R.drawable.bg_songlidiban);
            FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(281.0F));
            giftPanelLayout.setLayoutParams(panelParams);
        } else {
            // The video layout keeps the panel's inflated height; only the main area is resized.
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(271.0F));
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            giftMainLayout.setLayoutParams(mainParams);
            giftMainLayout.setBackgroundResource(R.drawable.bg_songlidiban);
        }
        // Paints balances and the saved selection onto the newly bound views.
        refreshPanelState();
    }

    /**
     * Binds every field from the portrait layout, including the doodle board, the voice-target row
     * and the button area, which the landscape layout does not provide.
     */
    private void initPortraitViews() {
        rootView = View.inflate(context, R.layout.giftpanelview_layout, null);
        giftPanelLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_panel);
        giftMainLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_mian);
        giftClickView = rootView.findViewById(R.id.v_gift_click);
        numberPopLayout = (LinearLayout) rootView.findViewById(R.id.ll_giftnumber_popshow);
        lianmengTipsText = (TextView) rootView.findViewById(R.id.tv_lianmeng_tips);
        numberText = (TextView) rootView.findViewById(R.id.txt_gift_edshwo);
        // tab
        allTabText = (TextView) rootView.findViewById(R.id.txt_gift_all);
        menghuanbiTabText = (TextView) rootView.findViewById(R.id.txt_gift_menghuanbi);
        allIndicator = rootView.findViewById(R.id.v_gift_all);
        menghuanbiIndicator = rootView.findViewById(R.id.v_gift_menghuanbi);
        lianmengIndicator = rootView.findViewById(R.id.v_gift_lianmeng);

        allTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_all);
        menghuanbiTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_menghuanbi);
        lianmengTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_lianmeng);

        dreamGiftText = (TextView) rootView.findViewById(R.id.txt_gift_dreamgift);
        diamondsText = (TextView) rootView.findViewById(R.id.txt_gift_diamonds);
        lianmengTabText = (TextView) rootView.findViewById(R.id.txt_gift_lianmeng);

        rechargeLayout = (LinearLayout) rootView.findViewById(R.id.ll_recharge);
        sendGiftLayout = (LinearLayout) rootView.findViewById(R.id.ll_sendgift);
        allGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select);
        packageGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_package);
        allDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian);
        packageDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_package);
        classicGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_classic);
        luxuryGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_luxury);
        menghuanbiGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_menghuanbi);
        lianmengGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_lianmeng);
        classicDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_classic);
        luxuryDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_luxury);
        menghuanbiDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_menghuanbi);
        lianmengDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_lianmeng);
        multiplyIcon = (ImageView) rootView.findViewById(R.id.img_dayu);
        buttonArea = (RelativeLayout) rootView.findViewById(R.id.rl_button_area);
        shadowLine = rootView.findViewById(R.id.yinying_line);
        //礼物当前的标题信息

        tipsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gift_tips);
        tipsContainer = (LinearLayout) rootView.findViewById(R.id.ll_gift_tips);
        tipsText = (TextView) rootView.findViewById(R.id.tv_gift_tips);
        tipsTitleText = (TextView) rootView.findViewById(R.id.tv_gift_tips_title);
        weekStarText = (TextView) rootView.findViewById(R.id.tv_gift_week_star);

        graffitiTabText = (TextView) rootView.findViewById(R.id.txt_gift_graffiti);
        graffitiTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_graffiti);
        graffitiIndicator = rootView.findViewById(R.id.v_gift_graffiti);
        graffitiGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_graffiti);
        graffitiDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_graffiti);
        graffitiGuideLayout = (LinearLayout) rootView.findViewById(R.id.ll_graffiti_yindao);
        graffitiGuideBg = (LinearLayout) rootView.findViewById(R.id.ll_graffiti_yindao_bg);
        graffitiGuideImage = (ImageView) rootView.findViewById(R.id.iv_graffiti_yindao);
        emptyGraffitiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_graffiti_empty);
        closeDrawingButton = (ImageView) rootView.findViewById(R.id.iv_close_drawing_board);
        clearDrawingButton = (TextView) rootView.findViewById(R.id.tv_clear_drawing_board);
        drawingBottomText = (TextView) rootView.findViewById(R.id.tv_drawing_board_bottom);
        drawingBoard = (DrawingBoardView) rootView.findViewById(R.id.drawingBoardView);
        drawingBoardMain = (RelativeLayout) rootView.findViewById(R.id.rl_drawing_board_main);
        drawingTopLayout = (LinearLayout) rootView.findViewById(R.id.ll_drawing_board_top);

        // The top bar of the drawing board is resized below.
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) drawingTopLayout.getLayoutParams();

        //沉浸式状态栏时增大顶部栏高度，并留出状态栏的上边距
        if (StatusBarUtil.hasImmersiveStatusBar()) {
            // With an immersive status bar the top bar grows by the status-bar height and is
            // padded by the same amount, keeping its buttons below the bar.
            layoutParamsTop.height = DensityUtil.dpToPx(33.6F) + StatusBarUtil.getInstance().getStatusBarHeight();
            drawingTopLayout.setPadding(0, StatusBarUtil.getInstance().getStatusBarHeight(), 0, 0);
        }


        drawingTopLayout.setLayoutParams(layoutParamsTop);

        graffitiRedPoint = (ImageView) rootView.findViewById(R.id.iv_gift_graffiti_red_point);
        //--------------语音房间送礼对象相关--------------
        givenPeopleContainer = (RelativeLayout) rootView.findViewById(R.id.rl_container_givenpeople);
        // Voice-target views; in video rooms they are bound but the row is only shown by
        // hideExtraTabs.
        headIconView = (CommonAnchorPortraitView) rootView.findViewById(R.id.cpv_headicon);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        givenPersonLayout = (LinearLayout) rootView.findViewById(R.id.ll);
        menghuanbiLayout = (LinearLayout) rootView.findViewById(R.id.ll_menghuanbi);
        givenPersonLayout.setOnClickListener(this);
        givenPersonText = (TextView) rootView.findViewById(R.id.tv_given_person);
        arrowDownIcon = (ImageView) rootView.findViewById(R.id.iv_arrow_down);
        arrowUpIcon = (ImageView) rootView.findViewById(R.id.iv_arrow_up);
        cardText = (TextView) rootView.findViewById(R.id.tv_card);
        cardText.setOnClickListener(this);
        //礼包tab
        packageTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_package);
        packageTabText = (TextView) rootView.findViewById(R.id.txt_gift_package);
        packageIndicator = rootView.findViewById(R.id.v_gift_package);
        sendText = (TextView) rootView.findViewById(R.id.tvSendGift);
    }

    /**
     * 加载语音房间送礼对象列表
     */
    private void initGivenPersonView() {
        // Failures while building the target list are printed and swallowed, leaving
        // givenPersonView and givenPersonRootView null.
        try {
            givenPersonView = new GivenPersonView(context, containerView);
            givenPersonRootView = givenPersonView.getRootView();
            PullToRefreshListView pullToRefreshListView = givenPersonView.getLv_online();
            if (pullToRefreshListView != null) {
                pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                        setItemGivenPerson(index);
                        toggleGivenPersonList();
                    }
                });

            }
            // Each data delivery replaces the member list, so earlier indices may point to
            // different players afterwards.
            givenPersonView.setDataFinishListener(new GivenPersonView.GivenPersonDataListener() {
                @Override
                public void onDataFinish(List<VoicePlayerInfo> voicePlayerInfos) {
                    voiceMemberList.clear();
                    voiceMemberList.addAll(voicePlayerInfos);
                }
            });
            // Puts the arrow back down when the popup it is attached to closes.
            onDismissListener = new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showArrowDown();
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算玩家在列表中的索引
     */
    private int indexOfPlayer(long id) {
        // Linear search by player id; returns -1 for an empty list or an id that is not present.
        if (voiceMemberList == null || voiceMemberList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < voiceMemberList.size(); i++) {
            if (voiceMemberList.get(i).getPlayerId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选择人物
     */
    private void setItemGivenPerson(int item) {
        // Thin wrapper kept for the call sites; all the work is in selectGivenPerson.
        selectGivenPerson(item);
    }

    /**
     * 选择人物索引
     *
     * @param item
     */
    private void selectGivenPerson(int item) {
        // Ignores -1 and out-of-range indices; with three members, index 3 returns here.
        if (item == -1 || voiceMemberList.size() == 0 || item >= voiceMemberList.size()) {
            return;
        }
        // The player id is remembered so setup and the card button can find the same member after
        // the list is refreshed.
        m_uid_selected_ = voiceMemberList.get(item).getPlayerId();

        VoicePlayerInfo voicePlayerInfo = voiceMemberList.get(item);
        // 设置选中人物名字
        setGivenPersonName(item, voicePlayerInfo);

        //设置图标加载
        loadPortrait(headIconView, voicePlayerInfo);

        // GiftModel receives the target and room before any voice send; sendVoiceGift relies on
        // these.
        giftModule.setVoiceTarget(voiceMemberList.get(item));
        giftModule.setRoomId(roomId);

        // Lets the room screen show who will receive the gift.
        if (voiceGiftResultListener != null) {
            voiceGiftResultListener.onGiftResult(voiceMemberList.get(item).getPlayerId(),
                    voiceMemberList.get(item).getPlayerName());
        }

    }

    /**
     * 加载头像
     *
     * @param cpvHeadIcon
     * @param voicePlayerInfo
     */
    private void loadPortrait(CommonAnchorPortraitView cpvHeadIcon, VoicePlayerInfo voicePlayerInfo) {
        // Sizes the head to 32dp, then loads the URL when the player has a portrait, or the
        // default image otherwise; failures are printed and ignored.
        try {
            cpvHeadIcon.setHeadLayout(DensityUtil.dpToPx(32.0F), DensityUtil.dpToPx(32.0F));
            // The image loader comes from DrawableLoader and the request is tagged with logTag.
            if (voicePlayerInfo.hasPortrait()) {
                cpvHeadIcon.loadHeadImage(logTag, DrawableLoader.getImageLoader(), voicePlayerInfo.getPortraitUrl(), false);
            } else {
                cpvHeadIcon.setHeadDrawable(logTag, R.drawable.icon_morentouxiang);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置角色名字
     *
     * @param item
     * @param voicePlayerInfo
     */
    private void setGivenPersonName(int item, VoicePlayerInfo voicePlayerInfo) {
        // The seat id chooses the role word after the prefix: anchor seats get SEAT_LABEL_2, guest
        // seats SEAT_LABEL_1, and everyone else SEAT_LABEL_3.
        if (VoiceSeatID.EVSID_Anchor.swigValue() == voicePlayerInfo.getSeatId()) {
            String name = "送给主持人" + voiceMemberList.get(item).getPlayerName();
            setColoredRoleText(name, givenPersonText);
        } else if (VoiceSeatID.EVSID_Guest.swigValue() == voicePlayerInfo.getSeatId()) {

            String name = "送给嘉宾" + voiceMemberList.get(item).getPlayerName();
            setColoredRoleText(name, givenPersonText);
        } else {
            String name = "送给玩家" + voiceMemberList.get(item).getPlayerName();
            setColoredRoleText(name, givenPersonText);
        }
    }

    /**
     * Colours the first role word found and HTML-escapes the text around it, so markup in a player
     * name shows as typed. For "送给玩家Tom" the cut falls at index 2, giving "送给" plus the coloured
     * SEAT_LABEL_3 plus "Tom".
     */
    public void setColoredRoleText(String text, TextView textView) {
        // When no role word is present, start stays 0 and end stays empty; the result is an empty
        // font tag followed by the whole escaped text.
        int start = 0;
        String end = "";
        if (text.contains(SEAT_LABEL_1)) {
            start = text.indexOf(SEAT_LABEL_1);
            end = SEAT_LABEL_1;
        } else if (text.contains(SEAT_LABEL_2)) {
            start = text.indexOf(SEAT_LABEL_2);
            end = SEAT_LABEL_2;
        } else if (text.contains(SEAT_LABEL_3)) {
            start = text.indexOf(SEAT_LABEL_3);
            end = SEAT_LABEL_3;
        }

        // 玩家名字中的字符按原文显示，不作为HTML解析
        String buffer = TextUtils.htmlEncode(text.substring(0, start))
                + "<font color=#8656df>"
                + end + "</font>"
                + TextUtils.htmlEncode(text.substring(start + end.length(), text.length()));
        // Html.fromHtml turns the escaped pieces and font tag into styled text.
        textView.setText(Html.fromHtml(buffer));
    }

    //横屏布局
    private void initLandscapeViews() {
        // Binds the fields that exist in the landscape layout; fields it does not assign keep
        // their views from the previous inflation.
        rootView = View.inflate(context, R.layout.giftpanelview_h_layout, null);
        giftPanelLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_panel);
        giftClickView = rootView.findViewById(R.id.v_gift_click);
        numberPopLayout = (LinearLayout) rootView.findViewById(R.id.ll_giftnumber_popshow);
        lianmengTipsText = (TextView) rootView.findViewById(R.id.tv_lianmeng_tips);
        numberText = (TextView) rootView.findViewById(R.id.txt_gift_edshwo);
        // tab
        allTabText = (TextView) rootView.findViewById(R.id.txt_gift_all);
        menghuanbiTabText = (TextView) rootView.findViewById(R.id.txt_gift_menghuanbi);
        lianmengTabText = (TextView) rootView.findViewById(R.id.txt_gift_lianmeng);
        allIndicator = rootView.findViewById(R.id.v_gift_all);
        menghuanbiIndicator = rootView.findViewById(R.id.v_gift_menghuanbi);
        lianmengIndicator = rootView.findViewById(R.id.v_gift_lianmeng);

        allTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_all);
        menghuanbiTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_menghuanbi);
        lianmengTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_lianmeng);
        graffitiTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_graffiti);

        dreamGiftText = (TextView) rootView.findViewById(R.id.txt_gift_dreamgift);
        diamondsText = (TextView) rootView.findViewById(R.id.txt_gift_diamonds);
        lianmengTabText = (TextView) rootView.findViewById(R.id.txt_gift_lianmeng);

        rechargeLayout = (LinearLayout) rootView.findViewById(R.id.ll_recharge);
        sendGiftLayout = (LinearLayout) rootView.findViewById(R.id.ll_sendgift);
        allGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select);
        allDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian);

        classicGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_classic);
        luxuryGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_luxury);
        menghuanbiGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_menghuanbi);
        lianmengGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_lianmeng);
        graffitiGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_graffiti);
        classicDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_classic);
        luxuryDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_luxury);
        menghuanbiDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_menghuanbi);
        lianmengDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_lianmeng);

        multiplyIcon = (ImageView) rootView.findViewById(R.id.img_dayu);

        shadowLine = rootView.findViewById(R.id.yinying_line);

        //礼物当前的标题信息
        tipsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gift_tips);
        tipsContainer = (LinearLayout) rootView.findViewById(R.id.ll_gift_tips);
        tipsText = (TextView) rootView.findViewById(R.id.tv_gift_tips);
        tipsTitleText = (TextView) rootView.findViewById(R.id.tv_gift_tips_title);
        weekStarText = (TextView) rootView.findViewById(R.id.tv_gift_week_star);

        graffitiTabText = (TextView) rootView.findViewById(R.id.txt_gift_graffiti);
        graffitiTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_graffiti);
        graffitiIndicator = rootView.findViewById(R.id.v_gift_graffiti);
        graffitiGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select_graffiti);
        graffitiDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_graffiti);
        graffitiRedPoint = (ImageView) rootView.findViewById(R.id.iv_gift_graffiti_red_point);

        //礼包tab
        packageTabLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_package);
        packageTabText = (TextView) rootView.findViewById(R.id.txt_gift_package);
        packageIndicator = rootView.findViewById(R.id.v_gift_package);
        packageDotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_package);
        packageGiftPager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_package);
        sendText = (TextView) rootView.findViewById(R.id.tvSendGift);
    }

    /**
     * Copies balances into the text views, replaces the count selector's click handler, greys the
     * send controls, restores the count VideoModel holds, and enables sending when VideoModel
     * allows it.
     */
    public void refreshPanelState() {
        // Negative balances are displayed as "0"; other values go through NumberFormatUtil.
        diamondBalance = playerModel.getDiamondBalance();
        if (diamondBalance >= 0) {
            diamondsText.setText(NumberFormatUtil.format((long) diamondBalance));
        } else {
            diamondsText.setText("0");
        }

        dreamBalance = videoModule.getDreamBalance();
        if (dreamBalance >= 0) {
            dreamGiftText.setText(NumberFormatUtil.format(dreamBalance));
        } else {
            dreamGiftText.setText("0");
        }

        // Replaces the listener set in initViews. It does nothing while sending is off, keeps free
        // gifts at their fixed count, and otherwise opens the drop-down.
        numberPopLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With the send option hidden the count selector cannot open.
                if (!isSendOptionShown) {
                    return;
                }

                // Free gifts ignore the tap, because their count comes from GiftModel.
                if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
                    //免费礼物不能修改数量
                } else {
                    // Recharge and send are locked while the drop-down opens and released 500 ms
                    // later by restoreClickableDelayed.
                    rechargeLayout.setClickable(false);
                    sendGiftLayout.setClickable(false);
                    restoreClickableDelayed();
                    showPopUp(v);
                }
            }
        });

        // Two-image state drawables for the recharge button and multiply icon.
        rechargeLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_chongzhi, R.drawable.btn_chongzhi_click));
        // Start with send and count disabled; the canSendGift check below may re-enable them.
        sendGiftLayout.setClickable(false);
        numberPopLayout.setClickable(false);
        numberText.setTextColor(getResources().getColorStateList(R.color.giftpanelview_numselect_text_color));
        multiplyIcon.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_gift_dayu, R.drawable.bg_gift_dayu_click));

        if (closeDrawingButton != null) {
            closeDrawingButton.setImageDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_xialaanniu, R.drawable.btn_xialaanniupressdown));
        }

        // VideoModel holds -1 when no count is saved; any other value is restored.
        if (videoModule.getSelectedGiftCount() != -1) {
            giftCount = videoModule.getSelectedGiftCount();
            // Free gifts take the GiftModel count, capped at 20 and raised to at least 1; 25
            // becomes 20 and 0 becomes 1.
            if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
                giftCount = giftModule.getFreeGiftCount(currentGift.getId());
                if (giftCount >= 20) {
                    giftCount = 20;
                }
                if (giftCount == 0) {
                    giftCount = 1;
                }
                numberText.setText("" + giftCount);
                multiplyIcon.setVisibility(View.GONE);
            } else {
                // A saved count of 0 is shown as 1 for paid gifts.
                if (videoModule.getSelectedGiftCount() == 0) {
                    giftCount = 1;
                }
                numberText.setText("" + giftCount);
                multiplyIcon.setVisibility(View.VISIBLE);
            }
        }

        // VideoModel decides whether the send controls start enabled.
        if (videoModule.canSendGift()) {
            enableSendButton();
        } else {
            disableSendButton();
        }
        // The graffiti tab and its red dot follow VideoModel flags.
        graffitiTabLayout.setVisibility(videoModule.isGraffitiTabHidden() ? View.GONE : View.VISIBLE);
        if (videoModule.hasGraffitiRedPoint(false)) {
            graffitiRedPoint.setVisibility(View.VISIBLE);
            graffitiRedPoint.setImageDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.sixinhongdian));
        } else {
            graffitiRedPoint.setVisibility(View.GONE);
        }

        // A restored id 1004 selection reopens in use mode.
        if (currentGift.getId() == 1004) {
            setPackageUseMode(true);
        }
    }

    /**
     * Greys the send button and count selector, hides the multiply icon, and sets
     * sendButtonDisabled so enableSendOption knows to repaint.
     */
    private void disableSendButton() {
        sendButtonDisabled = true;
        sendGiftLayout.setClickable(false);
        sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_zengosng_hui));
        numberPopLayout.setClickable(false);
        multiplyIcon.setVisibility(View.GONE);
        numberText.setTextColor(Color.parseColor("#FFFFFF"));
        numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang_hui));
    }

    /**
     * Issues fresh balance requests, then immediately shows the cached values; a later
     * onBalanceTextUpdate or onBalanceRefresh from GiftModel redraws them.
     */
    public void refreshBalance() {
        playerModel.requestBalance();
        videoModule.refreshDreamBalance();
        updateBalanceText();
    }

    /**
     * Reads the cached balances from the models without issuing requests; negatives display as
     * "0".
     */
    public void updateBalanceText() {
        diamondBalance = playerModel.getDiamondBalance();
        if (diamondBalance >= 0) {
            diamondsText.setText(NumberFormatUtil.format((long) diamondBalance));
        } else {
            diamondsText.setText("0");
        }
        dreamBalance = videoModule.getDreamBalance();
        if (dreamBalance >= 0) {
            dreamGiftText.setText(NumberFormatUtil.format(dreamBalance));
        } else {
            dreamGiftText.setText("0");
        }
    }

    /**
     * Public entry point with the same effect as refreshBalance.
     */
    public void notifyBalanceChanged() {
        refreshBalance();
    }

    /**
     * Called when sending becomes possible. It records the flag and, if the controls were greyed
     * and VideoModel's selected gift belongs to the current tab, re-enables them; the graffiti tab
     * follows the minimum-stamp rule.
     */
    public void enableSendOption() {
        isSendOptionShown = true;
        // Id 1004 keeps its use-mode button untouched.
        if (currentGift.getId() != 1004) {
            // A selection made on another tab leaves the controls grey.
            if (sendButtonDisabled && videoModule.getSelectedGiftTab() == tabType) {
                if (tabType == TAB_GRAFFITI) {
                    updateDoodleSendButton();
                } else {
                    sendGiftLayout.setClickable(true);
                    sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_zengosng,
                            R.drawable.bg_zengosng_click));
                    // Free gifts keep the multiply icon hidden, because their count is fixed.
                    if (currentGift.getType() != VideoGiftType.VGT_FreeGift.swigValue()) {
                        multiplyIcon.setVisibility(View.VISIBLE);
                        multiplyIcon.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_gift_dayu, R.drawable.bg_gift_dayu_click));
                    }
                    numberPopLayout.setClickable(true);
                    numberText.setTextColor(getResources().getColorStateList(R.color.giftpanelview_numselect_text_color));
                    numberPopLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_shurukuang, R.drawable.bg_shurukuang_click));
                }
            }
        }
    }

    /**
     * Called when sending stops. It greys the send controls, closes the number dialog and
     * drop-down, and leaves a use-mode button for id 1004 as it is.
     */
    public void disableSendOption() {
        isSendOptionShown = false;
        if (currentGift.getId() != 1004) {
            sendGiftLayout.setClickable(false);
            sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_zengosng_hui));
            multiplyIcon.setVisibility(View.GONE);
            numberPopLayout.setClickable(false);
            numberText.setTextColor(Color.parseColor("#FFFFFF"));
            // A graffiti canvas with stamps keeps the normal count background, so the stamp total
            // still reads as active.
            if (tabType == TAB_GRAFFITI && giftCount > 0) {
                numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang));
            } else {
                numberPopLayout.setBackgroundResource(R.drawable.bg_shurukuang_hui);
            }

            // Open count editors are closed, because any count they produced could not be sent
            // now.
            if (giftNumDialog != null) {
                giftNumDialog.dismiss();
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Closes the drop-down if one was ever created.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets sendButtonDisabled, which enableSendOption checks later, and enables the controls only
     * while the send option is shown, using the doodle rule in the graffiti tab.
     */
    private void enableSendButton() {
        sendButtonDisabled = true;
        if (isSendOptionShown) {
            if (tabType == TAB_GRAFFITI) {
                updateDoodleSendButton();
            } else {

                sendGiftLayout.setClickable(true);
                sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_zengosng,
                        R.drawable.bg_zengosng_click));
                numberPopLayout.setClickable(true);
                numberText.setTextColor(getResources().getColorStateList(R.color.giftpanelview_numselect_text_color));
                numberPopLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_shurukuang, R.drawable.bg_shurukuang_click));
            }
        }
    }

    /**
     * showArrowDown and showArrowUp keep exactly one of the two arrows of the target row visible.
     */
    private void showArrowDown() {
        arrowDownIcon.setVisibility(View.VISIBLE);
        arrowUpIcon.setVisibility(View.GONE);
    }

    private void showArrowUp() {
        arrowDownIcon.setVisibility(View.GONE);
        arrowUpIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Routes every click in the panel by view id.
     */
    @Override
    public void onClick(View v) {

        // Fast-click filtering applies to everything except the send button, which relies on
        // restoreClickableDelayed's 500 ms lock instead.
        if (v.getId() != R.id.ll_sendgift) {
            if (ClickUtil.isFastClick()) {
                return;
            }
        }

        switch (v.getId()) {
            // onTabChanging compares against the saved tab before the select call overwrites it,
            // and resetCountForTab runs while currentGift still holds the old gift.
            case R.id.ln_gift_all:
                onTabChanging(TAB_ALL);
                resetCountForTab(TAB_ALL);
                selectAllTab();
                // Clearing the saved page makes later restores fall back instead of reopening an
                // old page.
                videoModule.setSavedPage(-1);
                break;
            case R.id.ln_gift_package://礼包
                onTabChanging(TAB_PACKAGE);
                resetCountForTab(TAB_PACKAGE);
                selectPackageTab();
                videoModule.setSavedPage(-1);
                break;
            case R.id.ln_gift_menghuanbi:
                onTabChanging(TAB_MENGHUANBI);
                resetCountForTab(TAB_MENGHUANBI);
                selectMenghuanbiTab();
                videoModule.setSavedPage(-1);
                break;
            case R.id.ln_gift_lianmeng:
                onTabChanging(TAB_LIANMENG);
                resetCountForTab(TAB_LIANMENG);
                selectLianmengTab();
                videoModule.setSavedPage(-1);
                break;
            // The graffiti tab handles its own callbacks, count and saved page in
            // selectGraffitiTab.
            case R.id.ln_gift_graffiti:
                selectGraffitiTab();
                break;
            // Tap on the backdrop outside the panel.
            case R.id.v_gift_click:
                // 点最外层的地方关闭
                hidePanel();
                break;
            // Recharge only proceeds when BalanceChecker's check passes; send and count stay
            // locked for 500 ms so a double tap cannot send during navigation.
            case R.id.ll_recharge: //充值
                if (BalanceChecker.getInstance(context).check(3)) {
                    BeaconReporter.report("recharge_send_gift", null, true);
                    numberPopLayout.setClickable(false);
                    sendGiftLayout.setClickable(false);
                    restoreClickableDelayed();
                    rechargeGift();
                }
                break;
            // For id 1004 the panel hides and the owner's OperateCallback takes over; every other
            // gift goes through the real-name check before sending.
            case R.id.ll_sendgift: //送礼物
                if (currentGift.getId() == 1004) {
                    hidePanel();
                    if (operateCallback != null) {
                        operateCallback.onOperate();
                    }
                } else {
                    checkRealNameAndSend();
                }


                break;
            // The target row toggles the member list open or closed.
            case R.id.ll:
                toggleGivenPersonList();
                break;
            // Opens the selected member's card through the listener; nothing happens when the
            // remembered id is no longer in the list.
            case R.id.tv_card: //名片
                if (voiceGiftResultListener != null) {
                    int position = indexOfPlayer(m_uid_selected_);
                    if (position != -1) {
                        voiceGiftResultListener.onMemberSelected(voiceMemberList.get(position));
                    }
                }
                break;
            // The drawing board's close button hides the whole panel.
            case R.id.iv_close_drawing_board:
                hidePanel();
                break;
            // Wipes the canvas, repaints the send button for the current tab and reports click
            // action 2.
            case R.id.tv_clear_drawing_board:
                drawingBoard.clear();
                updateSendButton(tabType);
                BeaconReporter.report("video_client_button_click", getClickParams(2), true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the tab in VideoModel as the current tab, separately from the saved tab used when
     * restoring.
     */
    private void saveTabType(int titpye) {
        videoModule.setCurrentTabType(titpye);
    }

    /**
     * Opens or closes the voice member list. The shared list view is detached from any parent
     * before being added, because an Android view can have only one parent.
     */
    private void toggleGivenPersonList() {
        if (givenPeopleContainer.getVisibility() == View.VISIBLE) {
            showArrowDown();
            // Detach on close too, so the next open can add the view again.
            ViewGroup parent = (ViewGroup) givenPersonRootView.getParent();
            if (parent != null) {
                parent.removeView(givenPersonRootView);
            }
            givenPeopleContainer.setVisibility(View.GONE);
        } else {
            showArrowUp();
            givenPeopleContainer.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) givenPersonRootView.getParent();
            if (parent != null) {
                parent.removeView(givenPersonRootView);
            }
            givenPeopleContainer.addView(givenPersonRootView);
        }
    }

    /**
     * tabType is set first, because updateSendButton, refreshGiftList and the adapter all read it.
     */
    private void selectPackageTab() {
        tabType = TAB_PACKAGE;
        saveTabType(TAB_PACKAGE);
        updateSendButton(tabType);
        videoModule.setSavedTab(tabType);
        refreshGiftList();
        updateTabViews();
        setupPackagePager();
    }

    /**
     * Rebuilds the package pager with a new adapter in package mode; with no package gifts it
     * returns and leaves the old adapter.
     */
    private void setupPackagePager() {
        if (packageGifts == null || packageGifts.size() == 0) {
            return;
        }

        // Package mode, room type and bag ids let the adapter show owned counts.
        packageGiftAdapter = new GiftPagerAdapter(tabType, app, isLandscape, adapterClickListener, packageDotsLayout);
        packageGiftAdapter.setPackageMode(true);
        //房间类型
        packageGiftAdapter.setRoomType(roomType);
        //背包礼物列表
        packageGiftAdapter.setBagGiftIds(bagGiftIds);
        packageGiftAdapter.setTipsCallback(this);//礼物提示回调
        packageGiftAdapter.setTag("package");
        packageGiftAdapter.setGifts(packageGifts);
        packageGiftAdapter.init();

        packageGiftPager.setAdapter(packageGiftAdapter);
        packageGiftPager.setOnPageChangeListener(packageGiftAdapter);

        // On a restored show the pager jumps to VideoModel's saved page; otherwise it uses the
        // adapter's current page.
        if (restoreTabOnShow) {
            packageGiftPager.setCurrentItem(videoModule.getSavedPage());
        } else {
            packageGiftPager.setCurrentItem(packageGiftAdapter.getCurrentPage());
        }
    }

    /**
     * 背包礼物变化后重置礼包tab
     */
    private void resetPackageTab() {
        // Called after the bag contents change. It leaves use mode and rebuilds the package pager,
        // but only when a package adapter already exists.
        setPackageUseMode(false);
        if (packageGiftAdapter == null) {
            return;
        }

        // If the package tab is open, the old selection may no longer exist, so it is wiped from
        // the panel and from VideoModel, and the controls stay locked until a new gift is clicked.
        if (tabType == TAB_PACKAGE) {
            disableSendButton();

            numberText.setText("1");
            videoModule.setSelectedGiftId(-1);
            isPendingBuy = true;
            videoModule.setSelectedGiftPosition(-1);
            videoModule.setGiftSelected(false);
            currentGift = new GiftInfo();
        }
        // Rebuild with the refreshed packageGifts.
        setupPackagePager();
    }

    //关闭界面动画
    public void hidePanel() {
        // Closes the voice target list first, so it does not reappear with the panel.
        if (givenPeopleContainer != null) {
            givenPeopleContainer.setVisibility(View.GONE);
            showArrowDown();
        }

        // isPanelVisible is false from dismissPanel until the hide animation ends, which stops a
        // second dismissal while the first is animating.
        if (isPanelVisible) { // 当前面板是否显示
            dismissPanel(false, false);
        }
    }

    /**
     * Every room type other than the video value takes the voice path.
     */
    public void sendGift() {
        if (ROOM_TYPE_VIDEO.equals(roomType))
            sendVideoGift();
        else
            sendVoiceGift();
    }

    /**
     * Voice rooms skip the free-gift handling that sendVideoGift applies.
     */
    public void sendVoiceGift() {
        doSendGift();
    }

    /**
     * 打开涂鸦tab
     */
    private void selectGraffitiTab() {
        // The tab is saved and its red dot cleared before branching, so both orientations record
        // the visit.
        saveTabType(TAB_GRAFFITI);
        videoModule.clearGraffitiRedPoint();
        graffitiRedPoint.setVisibility(View.GONE); //直接隐藏红点提醒
        if (operateListener != null) {
            operateListener.onPanelHide();
        }
        // In landscape the panel closes at once instead of opening the graffiti tab, and the owner
        // is told through onPanelClose.
        if (isLandscape) {
            dismissPanel(false, true);
            if (operateListener != null) {
                operateListener.onPanelClose();
            }
        } else {
            // Entering from another tab chooses the doodle gift. With no pending stamps it is the
            // first doodle gift; with stamps already drawn, lastGift is kept so the canvas
            // matches.
            if (tabType != TAB_GRAFFITI) {
                videoModule.setSelectedGiftPosition(TAB_GRAFFITI);
                videoModule.setNeedResetGiftCount(false);
                // With no doodle gifts the current gift stays as it was.
                if (doodleGifts != null && doodleGifts.size() > 0) {
                    currentGift = pendingGiftCount == 0 ? doodleGifts.get(0) : lastGift;
                    lastGift = currentGift;
                    currentGiftId = pendingGiftCount == 0 ? doodleGifts.get(0).getId() : lastGiftId;
                    lastGiftId = currentGiftId;
                    videoModule.setSelectedGiftId(currentGiftId);
                    resetCountForTab(TAB_GRAFFITI);
                    // The canvas stamps the chosen gift's bitmap at its configured spacing.
                    BitmapDrawable gift = (BitmapDrawable) videoModule.getGiftDrawable(logTag, lastGiftId, 0);
                    if (gift != null) {
                        drawingBoard.setGiftBitmap(gift.getBitmap());
                    }

                    drawingBoard.setGiftSpace(currentGift.getSpace());
                }
            }
            // Tab-change callbacks run before showGraffitiTab updates the saved tab.
            onTabChanging(TAB_GRAFFITI);
            showGraffitiTab();
            videoModule.setSavedPage(-1);
            BeaconReporter.report("video_client_button_click", getClickParams(1), true);
        }
    }


    /**
     * Builds click-report parameters in VideoModel from the action number.
     */
    private HashMap<String, String> getClickParams(int action) {
        return ServiceLocator.getInstance().get(VideoModel.class).buildClickParams("" + action);
    }

    /**
     * 根据是否有联盟礼物显示联盟tab
     */
    private void updateLianmengTab() {
        // The lianmeng tab and its pager appear only when face-cute gifts exist.
        if (faceCuteGifts != null && faceCuteGifts.size() > 0) {
            lianmengTabText.setVisibility(View.VISIBLE);
            lianmengIndicator.setVisibility(View.VISIBLE);
            lianmengTabLayout.setVisibility(View.VISIBLE);
            lianmengGiftPager.setVisibility(View.VISIBLE);
            lianmengDotsLayout.setVisibility(View.VISIBLE);
        } else {
            lianmengTabText.setVisibility(View.GONE);
            lianmengIndicator.setVisibility(View.GONE);
            lianmengTabLayout.setVisibility(View.GONE);
            lianmengGiftPager.setVisibility(View.GONE);
            lianmengDotsLayout.setVisibility(View.GONE);
        }

        // Voice rooms hide the lianmeng, menghuanbi and graffiti tabs whatever the lists contain.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            hideExtraTabs();
        }
    }

    /**
     * Re-enables controls locked by a click 500 ms later. Recharge always comes back; send and
     * count stay locked while a package wipe is pending, and count also stays locked in the
     * graffiti tab.
     */
    private void restoreClickableDelayed() {
        HandlerUtil.getInstance().postDelayed(500L, new Runnable() {

            @Override
            public void run() {
                // In the graffiti tab the count comes from the canvas, so the selector stays
                // locked.
                if (tabType != TAB_GRAFFITI && !isPendingBuy) {
                    numberPopLayout.setClickable(true);
                }
                rechargeLayout.setClickable(true);
                if (!isPendingBuy) {
                    sendGiftLayout.setClickable(true);
                }

            }
        });
    }

    /**
     * 当点击tab按钮出发事件
     *
     * @param nextTab
     */
    private void onTabChanging(int nextTab) {
        // Re-clicking the saved tab does not fire onPanelDismissed.
        if (nextTab == videoModule.getSavedTab()) {
            return;
        }

        if (panelCallback != null) {
            panelCallback.onPanelDismissed();
        }
    }

    /**
     * Video-room send. Among free gifts only ids 35 and 36 are handled, and other free ids send
     * nothing; paid gifts go straight to doSendGift.
     */
    public void sendVideoGift() {
        // Free gift branch.
        if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
            // Ids 35 and 36 are treated separately; they differ only in the notice text.
            if (currentGift.getId() == 35 || currentGift.getId() == 36) {
                // With none accumulated, the notice shows the remaining time as whole seconds;
                // 12500 ms shows 12.
                if (currentGift.getFreeCount() == 0) {
                    if (currentGift.getId() == 35) {
                        SystemNotification.show(context, "礼物积累中，还有" + giftModule.getFreeGiftRemainTime(currentGiftId) / 1000
                                + "秒可以获得一个召唤礼物");
                    } else {
                        SystemNotification.show(context, "礼物积累中，还有" + giftModule.getFreeGiftRemainTime(currentGiftId) / 1000
                                + "秒可以获得一个安可礼物");
                    }
                } else {
                    // Sends everything accumulated, after telling the caller a free gift is going
                    // out.
                    giftCount = currentGift.getFreeCount();
                    // 送出免费的礼物
                    panelCallback.onFreeGiftReady();
                    // The display and VideoModel go back to 1 before the send, while giftCount
                    // holds the accumulated amount.
                    numberText.setText("1");
                    videoModule.setSelectedGiftCount(1);
                    doSendGift();
                }

            }
        } else {
            // Paid gift.
            doSendGift();
        }
    }

    /**
     * Runs the checks shared by both room types (package ownership, on-sale status, exclusive-gift
     * rights), records the selection in GiftModel, and routes to the room-specific send or a
     * first-time tip dialog.
     */
    private void doSendGift() {
        // Nothing is sent for a zero count or gift id 0.
        if (giftCount == 0 || currentGiftId == 0) {
            return;
        }
        int freeNum = 0;

        // Package gifts compare the requested count with the owned count from VideoModel; a gift
        // missing from the bag counts as 0 owned.
        if (tabType == TAB_PACKAGE) {
            HashMap<Integer, Integer> packageGiftsMap = videoModule.getBagGiftCounts();
            HashMap<Integer, GiftInfo> allGiftMap = videoModule.getAllGiftMap();
            if (packageGiftsMap != null && packageGiftsMap.containsKey(currentGiftId)) {
                freeNum = packageGiftsMap.get(currentGiftId);
            }
            int giftType = 0;
            if (allGiftMap != null && allGiftMap.containsKey(currentGiftId)) {
                GiftInfo giftInfo = allGiftMap.get(currentGiftId);
                giftType = giftInfo.getType();
            }
            // Voice room: asking for more than owned is refused unless the gift is also on sale,
            // for example owning 2 and asking for 5 of an off-sale gift.
            if (ROOM_TYPE_VOICE.equals(roomType) && giftCount > freeNum && !isOnSale(currentGiftId)) {
                SystemNotification.show(context.getApplicationContext(), "拥有该礼物不足，请重新调整数量。");
                return;
            }
            // Voice lottery gifts can only come from the bag, so asking for more than owned is
            // refused even when on sale.
            if (ROOM_TYPE_VOICE.equals(roomType) && (giftCount > freeNum)
                    && (giftType == VideoGiftType.VGT_VoiceRoomLotteryGift.swigValue())) {
                SystemNotification.show(context.getApplicationContext(), "您背包中的该礼物不足哦~");
                return;
            }
            // Concert rooms accept only gifts currently on sale.
            if (isConcertRoom && !isOnSale(currentGiftId)) {
                SystemNotification.show(context.getApplicationContext(), "演唱会房间仅支持赠送当前上架礼物。");
                return;
            }
            // Ordinary video rooms apply the same ownership rule as voice rooms.
            if (ROOM_TYPE_VIDEO.equals(roomType) && !isConcertRoom && giftCount > freeNum && !isOnSale(currentGiftId)) {
                SystemNotification.show(context.getApplicationContext(), "拥有该礼物不足，请重新调整数量。");
                return;
            }
        }

        // The catalogue entry from VideoModel decides the gift type below; an unknown id stops the
        // send.
        GiftInfo gift = videoModule.getGiftById(currentGiftId);

        if (gift == null) {
            return;
        }

        // Dream and free gifts skip the GiftModel selection record below.
        boolean isSendBeaconLog = true;

        if (gift.getType() == VideoGiftType.VGT_DreamGift.swigValue()
                || gift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
            isSendBeaconLog = false;
        }

        // Clears GiftModel's pending-send flag before a new send starts.
        giftModule.setPendingSend(false);

        // Paid gifts are recorded in GiftModel, which keeps the current gift, count and id for the
        // request.
        if (isSendBeaconLog) {
            giftModule.setCurrentGift(currentGift);
            giftModule.recordGiftSelection(currentGiftId, giftCount, false);
            giftModule.setGiftCount(giftCount);
            giftModule.setGiftId(currentGiftId);
        }
        // An exclusive gift needs enough owned copies or the wealth right; otherwise a dialog
        // shows the required weekly wealth and the send stops.
        if (currentGift.getType() == VideoGiftType.VGT_SuperRGift.swigValue()) {
            Map<Integer, Integer> packGiftsMap = videoModule.getBagGiftCounts();
            Integer itCount = 0;
            if (packGiftsMap != null && packGiftsMap.get(currentGift.getId()) != null) {
                itCount = packGiftsMap.get(currentGift.getId());
            }
            if (itCount < giftCount && !giftModule.hasExclusiveGiftRight()) {
                showSpecialGiftDialog(context, String.valueOf(giftModule.getExclusiveWealthRequirement()));
                return;
            }
        }
        // Voice rooms send directly; video rooms may first show a one-time tip dialog.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            sendVoiceRoomGift();
        } else {
            // The first face-cute gift and the first send of gift id 149 each show a confirmation
            // whose OK button sends.
            if ((gift.getType() == VideoGiftType.VGT_FaceCuteGift.swigValue())
                    && (!videoModule.hasShownFaceCuteTip())) {
                showFaceCuteDialog();
            } else if (currentGiftId == 149 && !videoModule.hasShownDrawLotsTip()) {
                showDrawLotsDialog();
            } else {
                sendVideoRoomGift();
            }
        }
    }

    /**
     * True when the id is in the on-sale list for this room: the concert list, the normal video
     * list or the voice-room list. Any other room type logs an error and returns false.
     */
    private boolean isOnSale(int id) {
        if (isConcertRoom) {
            //演唱会房间
            return containsGift(id, videoModule.getOnSaleGifts(true));
        } else if (ROOM_TYPE_VIDEO.equals(roomType)) {
            //视频房间
            return containsGift(id, videoModule.getOnSaleGifts(false));
        } else if (ROOM_TYPE_VOICE.equals(roomType)) {
            //语音房间
            return containsGift(id, videoModule.getVoiceRoomGifts());
        } else {
            LogUtils.error(logTag, "find on sale gift error");
            return false;
        }
    }

    /**
     * Linear id search that skips null entries; a null or empty list gives false.
     */
    private boolean containsGift(int id, ArrayList<GiftInfo> list) {
        if (list != null && list.size() > 0) {
            for (int m = 0; m < list.size(); m++) {
                GiftInfo g = list.get(m);
                if (g != null && g.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A true result from verifyVoiceGift stops the purchase here and only writes a debug line,
     * which evaluates sendGiftVerification for its text.
     */
    private void sendVoiceRoomGift() {
        if (giftModule.verifyVoiceGift(currentGiftId, giftCount)) {
            LogUtils.debug(logTag, "GiftPanelView_sendGift giftModule.sendGiftVerification(m_gift_id, m_gift_count) = "
                    + giftModule.sendGiftVerification(currentGiftId, giftCount, null));
        } else {
            buyVoiceGift(currentGift, giftCount);
        }
    }

    /**
     * Shows a one-time notice before the first gift with id 149; OK sends, Cancel only refreshes
     * the balance text.
     */
    private void showDrawLotsDialog() {
        // A gift GiftModel blocks gets no dialog and is not sent from here.
        if (!giftModule.isGiftBlocked(currentGiftId, giftCount, false, false, null)) {
            // 抽签礼物首次赠送提示
            videoModule.markDrawLotsTipShown(currentGift.getId());
            // The tip is marked as shown before the dialog is queued, so it appears once even if
            // the user cancels.
            AlertDialogUtil.getInstance().enqueue(new CommonDialog.ConfirmDialogBuilder(null,
                    "心诚则灵，同时送多个抽签礼物也只能抽出一个签哦~") {

                // Cancel keeps the gift unsent and shows the current balances.
                @Override
                public void cancelButton() {
                    updateBalanceText();
                    super.cancelButton();
                }

                // OK sends through the normal video path.
                @Override
                public void clickOKButton() {
                    sendVideoRoomGift();
                    super.clickOKButton();
                }

                @Override
                public String cancelName() {
                    return "取消";
                }

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public String okName() {
                    return "确定";
                }
            });
        }
    }

    /**
     * Sends in a video room. Doodle gifts attach the canvas points and the canvas size converted
     * to dp; a true result from sendGiftVerification stops before buyGift.
     */
    private void sendVideoRoomGift() {
        // Non-doodle gifts send a null doodle payload.
        DoodleGiftInfo doodleInfo = null;
        //当播放礼物为涂鸦礼物时，发送坐标点对象
        if (currentGift.getType() == VideoGiftType.VGT_DoodleGift.swigValue() && drawingBoard != null) {
            List<GiftPoint> points = drawingBoard.getPoints();
            doodleInfo = new DoodleGiftInfo();
            doodleInfo.points = (ArrayList<GiftPoint>) points;
            doodleInfo.width = DensityUtil.px2dp(drawingBoard.getWidth());
            doodleInfo.height = DensityUtil.px2dp(drawingBoard.getHeight());
        }

        // The debug line calls sendGiftVerification a second time, with a null payload, to build
        // its text.
        if (giftModule.sendGiftVerification(currentGiftId, giftCount, doodleInfo)) {
            LogUtils.debug(logTag, "GiftPanelView_sendGift giftModule.sendGiftVerification(m_gift_id, m_gift_count) = "
                    + giftModule.sendGiftVerification(currentGiftId, giftCount, null));
        } else {
            buyGift(currentGift, giftCount, doodleInfo);
        }
    }

    /**
     * Sends in a voice room through GiftModel.sendVoiceGift. Its callback maps result codes to
     * notices and passes success to voiceGiftResultListener; paid gifts then hide the send
     * controls and notify the caller.
     */
    private void buyVoiceGift(GiftInfo gift, int count) {
        LogUtils.info(logTag + "[SendGift]", "(buyGift) : gift_count:" + count);

        videoModule.getBagGiftIds();
        LogUtils.debug("GiftDeBug", "mVideoModule.isGiftPanelAnchorStateShow():" + videoModule.isGiftPanelAnchorStateShow());

        // The anchor-state flag is switched on before the count check, so it changes even when
        // nothing is sent.
        if (!videoModule.isGiftPanelAnchorStateShow()) {
            videoModule.setGiftPanelAnchorStateShow(true);
        }

        // Counts of zero or less send nothing.
        if (count <= 0) {
            return;
        }

        gift.getId();

        // Result 0 is a success passed to the listener; the bag-shortage, expiry and not-enough
        // codes get their own notices, one code is silent, and any other code shows the generic
        // send failure.
        RequestCallback requestCallback = new RequestCallback(context) {
            @Override
            public void onRequestSucc(Object responseEvent) {
                VoiceGiftResult responseResult = (VoiceGiftResult) responseEvent;
                if (responseResult != null) {
                    LogUtils.info(GiftPanelView.this.logTag + "[SendGift]", "(onRequestSucc) : buyGift m_result : "
                            + responseResult.result);
                    // Only a successful result reaches the room's listener.
                    if (responseResult.result == 0) {
                        if (voiceGiftResultListener != null) {
                            voiceGiftResultListener.onBuyResult(responseResult);
                        }
                    } else if (responseResult.result == SendVideoGiftResult.SVGR_BagNotEnoughCount.ordinal()) { //拥有该礼物不足
                        SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "拥有该礼物不足，请重新调整数量。");
                    } else if (responseResult.result == SendVideoGiftResult.SVGR_GiftOverdue.ordinal()) { //送礼失败。礼物已过期
                        SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "送礼失败，礼物已过期");
                    } else if (responseResult.result == SendVideoGiftResult.SVGR_NotEnoughCount.ordinal()) {
                        SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "您背包中的该礼物不足哦~");
                    } else if (responseResult.result != SendVideoGiftResult.SVGR_NotStarGiftAready.swigValue()) {
                        SystemNotification.showSendFailed(GiftPanelView.this.context);
                    }
                }
            }

            @Override
            public void onRequestFaild(MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LogUtils.info(GiftPanelView.this.logTag + "[SendGift]", "(onRequestFaild) : buyGift timeout..送礼超时..");
            }
        };
        // The callback is given to GiftModel and to the send call.
        giftModule.setVoiceSendCallback(requestCallback);
        giftModule.sendVoiceGift(false, currentGiftId, giftCount, requestCallback, false, null);

        // Paid gifts hide the count and send controls after sending; dream, free and doodle gifts
        // leave them visible.
        if (currentGift.getType() != VideoGiftType.VGT_DreamGift.swigValue()
                && currentGift.getType() != VideoGiftType.VGT_FreeGift.swigValue()
                && currentGift.getType() != VideoGiftType.VGT_DoodleGift.swigValue()) {
            hideSendControls();
        }

        // The package tab shows the controls again at once, so several bag gifts can be sent in a
        // row.
        if (tabType == TAB_PACKAGE) {
            showSendControls();
        }

        // An unknown id skips the onGiftSent notification.
        GiftInfo info = videoModule.getGiftById(currentGiftId);
        if (info == null) {
            return;
        }

        if (info.getType() != VideoGiftType.VGT_DreamGift.swigValue()
                && info.getType() != VideoGiftType.VGT_FreeGift.swigValue()
                && info.getType() != VideoGiftType.VGT_DoodleGift.swigValue()) {
            if (tabType != TAB_PACKAGE) {
                panelCallback.onGiftSent();
            }
        }

    }

    /**
     * Shows a one-time notice before the first face-cute gift; OK sends only if the network is up
     * and the send option is still shown.
     */
    private void showFaceCuteDialog() {
        // A gift GiftModel blocks gets no dialog.
        if (!giftModule.isGiftBlocked(currentGiftId, giftCount, false, false, null)) {
            // 联盟礼物首次赠送提示
            videoModule.markFaceCuteTipShown();
            videoModule.saveFaceCuteTipState();
            AlertDialogUtil.getInstance().enqueue(new CommonDialog.ConfirmDialogBuilder(null,
                    "只有手机直播的主播才能显示礼物特效哦~") {

                @Override
                public void cancelButton() {
                    updateBalanceText();
                    super.cancelButton();
                }

                @Override
                public void clickOKButton() {
                    // OK re-checks the network, because the dialog may have waited in the queue.
                    if (!NetworkUtil.isConnected(GiftPanelView.this.context)) {
                        SystemNotification.showNetworkError(GiftPanelView.this.context);
                        return;
                    }

                    LogUtils.debug(GiftPanelView.this.logTag,
                            "GiftPanelView_firstSendLianMengGift_clickOKButton isOptionSendGift="
                                    + isSendOptionShown);
                    // The anchor may have stopped while the dialog was open, so a hidden send
                    // option shows a notice instead of sending.
                    if (isSendOptionShown) {
                        sendVideoRoomGift();
                    } else {
                        SystemNotification.show(GiftPanelView.this.context, "主播已下播，请稍后重试");
                    }
                    super.clickOKButton();
                }

                @Override
                public String cancelName() {
                    return "取消";
                }

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public String okName() {
                    return "确定";
                }
            });
        }
    }

    /**
     * Use mode hides the count selector, relabels the button and makes it clickable with its own
     * background.
     */
    private void setPackageUseMode(boolean isPackage) {
        if (isPackage) {
            numberPopLayout.setVisibility(View.GONE);
            sendText.setText("使 用");
            sendGiftLayout.setClickable(true);
            sendGiftLayout.setBackground(context.getResources().getDrawable(R.drawable.gift_user_bg));
        } else {
            // Leaving use mode restores the selector and the send label; clickability and
            // background are left to the callers.
            numberPopLayout.setVisibility(View.VISIBLE);
            sendText.setText("赠 送");
        }
    }

    //充值
    public void rechargeGift() {
        // Closes panel-related UI and the drop-down, then opens RechargeActivity with the reward
        // source of the parent room.
        if (panelCallback != null) {
            panelCallback.onPanelDismissed();
        }
        dismissPopup();

        // In landscape the panel closes and VideoModel notes where the recharge started.
        if (isLandscape) {
            videoModule.setRechargeFromLandscape(true);
            dismissPanel(false, false);
        }
        // Video-room parents use the video-room source; any other parent type uses the voice-room
        // source.
        int rewardType;
        if (isVideoRoomParent()) {
            rewardType = CEventVideoQueryBalance.CeremonyRewardType.PCS_VideoRoom
                    .ordinal();
        } else {
            rewardType = CEventVideoQueryBalance.CeremonyRewardType.PCS_VoiceRoom
                    .ordinal();
        }
        LogUtils.debug(logTag, "(rechargeGift) source:" + rewardType);
        // Passes the source to the recharge screen through FragmentSwitcher extras before
        // switching.
        FragmentSwitcher.getInstance().putExtra("recharge_source_type_key", Integer.valueOf(rewardType));
        FragmentSwitcher.getInstance().switchTo(RechargeActivity.class);
    }

    /*
     * 显示弹出框
     */
    @SuppressWarnings("deprecation")
    private void showPopUp(View view) {
        // Opens the count drop-down above the given view. Row 0 opens the custom number dialog,
        // and rows 1 onward pick dropListItems[row-1].
        ListView listView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            LogUtils.error(logTag, "(showPopUp) layoutInflater == null");
            return;
        }
        popupView = inflater.inflate(R.layout.giftview_pop_layout, null);
        listView = (ListView) popupView.findViewById(R.id.lv_giftpop_number);
        // The adapter also receives the configured minimum send count for the current gift.
        GiftNumberAdapter numberAdapter = new GiftNumberAdapter(context, listView,
                dropListItems);
        // The minimum is applied only when VideoModel and its gift config exist.
        if (videoModule != null && videoModule.getGiftConfig() != null) {
            numberAdapter.setMinCount(videoModule.getGiftConfig().getMinSendCount(currentGiftId));
        }
        listView.setAdapter(numberAdapter);

        // A null option list returns after the adapter is set but before any window is shown.
        if (dropListItems == null) {
            LogUtils.error(logTag, "(showPopUp) getGiftDropListItems == null");
            return;
        }
        // Height covers one row per option plus the custom row, plus 13dp; 5 options give 6×31dp +
        // 13dp = 199dp.
        int totalHeight = (dropListItems.size() + 1) * DensityUtil.dpToPx(31.0F) + DensityUtil.dpToPx(13.0F);
        int popupWidth = DensityUtil.dpToPx(134.0F);
        // 134dp wide; the height wraps its content, and totalHeight is used only for positioning.
        popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The window is placed so it ends 7dp below the top of the count selector, with x shifted
        // left by half its width minus the selector's width.
        int location[] = new int[2];
        view.getLocationOnScreen(location);

        // 设置弹出窗体显示的位置，参数为 x和y 坐标
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - (popupWidth / 2 - view.getWidth()),
                location[1] - totalHeight + DensityUtil.dpToPx(7.0F));
        // Row clicks either open the custom number dialog or take a preset count.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Custom row: the dialog's maximum is the first option's count and its minimum
                // comes from the gift config.
                if (position == 0) {
                    // 点击自定义数字
                    popupWindow.dismiss();
                    if (dropListItems != null && dropListItems.size() > 0) {
                        // The first option's count serves as the upper bound for typed numbers.
                        giftNumDialog.setMaxGiftNum(dropListItems.get(0).getCount());
                        if (videoModule != null && videoModule.getGiftConfig() != null) {
                            int minCount = videoModule.getGiftConfig().getMinSendCount(currentGiftId);
                            giftNumDialog.setMinCount(minCount);
                        }
                    }

                    giftNumDialog.show();
                } else {
                    // 点击数字
                    if (dropListItems != null && dropListItems.size() > 0) {
                        // Rows are shifted by one for the custom row; row 2 picks option 1, and a
                        // row past the list is ignored.
                        int index = position - 1;
                        if (index >= dropListItems.size()) { //不能超过的最值
                            return;
                        }
                        //获取当前选值
                        String countSelected = "" + dropListItems.get(index).getCount();
                        numberText.setText("" + countSelected);
                        if (isSendOptionShown) {
                            multiplyIcon.setVisibility(View.VISIBLE);
                        }
                        //保存当前选中的数量
                        giftCount = dropListItems.get(index).getCount();
                        popupWindow.dismiss();
                    } else {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 进行购买礼物
     *
     * @param gift
     * @param count
     */
    public void buyGift(GiftInfo gift, int count, final DoodleGiftInfo doodleInfo) {
        // Sends in a video room through GiftModel.sendGift. It decides whether the bag is used,
        // maps result codes to notices, and closes the panel after a doodle gift.
        LogUtils.info(logTag + "[SendGift]", "(buyGift) : gift_count:" + count);
        // 发送背包礼物需要的礼物列表
        ArrayList<Integer> bagGiftIds = videoModule.getBagGiftIds();
        // This local list of bag ids from VideoModel shadows the field of the same name.
        LogUtils.debug("GiftDeBug", "mVideoModule.isGiftPanelAnchorStateShow():" + videoModule.isGiftPanelAnchorStateShow());

        if (!videoModule.isGiftPanelAnchorStateShow()) {
            videoModule.setGiftPanelAnchorStateShow(true);
        }


        // The bag is used whenever the gift id is among the bag ids; the same test is repeated
        // after the count check.
        boolean isUsePackageGift = (bagGiftIds != null && bagGiftIds.size() > 0 && bagGiftIds.contains(gift.getId()));


        // Counts of zero or less send nothing.
        if (count <= 0) {
            return;
        }

        int giftId = gift.getId();

        //若包含，则使用
        if (bagGiftIds != null && bagGiftIds.size() > 0 && bagGiftIds.contains(giftId)) {
            isUsePackageGift = true;
        }

        // Result 0 needs no action here. Silent failures are dropped; otherwise each known code
        // maps to its notice, with the wealth and bag-shortage notices outside concert rooms and
        // the off-shelf notice inside them, and everything else shows a generic failure.
        RequestCallback requestCallback = new RequestCallback(context) {
            @Override
            public void onRequestSucc(Object responseEvent) {
                BuyGiftResponse responseResult = (BuyGiftResponse) responseEvent;

                if (responseResult != null) {
                    LogUtils.info(GiftPanelView.this.logTag + "[SendGift]", "(onRequestSucc) : buyGift m_result : "
                            + responseResult.result);
                    // A non-zero result is a failure.
                    if (responseResult.result != 0) {
                        // The response can ask for no notice at all.
                        if (responseResult.silent) {
                            return;
                        }
                        // Outside concert rooms, missing wealth opens the exclusive-gift dialog
                        // with the wealth value from the response.
                        if (!isConcertRoom
                                && responseResult.result == SendVideoGiftResult.SVGR_NotEnough_Wealth.ordinal()) {
                            showSpecialGiftDialog(GiftPanelView.this.context, String.valueOf(responseResult.requiredWealth));
                        } else if (!isConcertRoom
                                && responseResult.result == SendVideoGiftResult.SVGR_BagNotEnoughCount.ordinal()) {
                            SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "拥有该礼物不足，请重新调整数量。");
                        } else if (responseResult.result == SendVideoGiftResult.SVGR_GiftOverdue.ordinal()) { //送礼失败。礼物已过期
                            SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "送礼失败，礼物已过期");
                        } else if (isConcertRoom
                                && responseResult.result == SendVideoGiftResult.SVGR_Gift_UnShelf.ordinal()) {
                            SystemNotification.show(GiftPanelView.this.context.getApplicationContext(), "演唱会房间仅支持赠送当前上架礼物。");
                        } else {
                            SystemNotification.showSendFailed(GiftPanelView.this.context);
                        }
                    }

                }

            }

            @Override
            public void onRequestFaild(MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LogUtils.info(GiftPanelView.this.logTag + "[SendGift]", "(onRequestFaild) : buyGift timeout..送礼超时..");
            }
        };
        // The callback is stored in GiftModel and passed with the request.
        giftModule.setSendCallback(requestCallback);
        // GiftModel is told whether the bag is used.
        giftModule.setUseBagGift(isUsePackageGift);
        //-------------涂鸦礼物逻辑--------------------
        // 发送请求
        if (gift.getType() == VideoGiftType.VGT_DoodleGift.swigValue()) {
            // Doodle gifts carry the canvas payload and close the board and panel once sent; other
            // gifts send a null payload.
            giftModule.sendGift(false, currentGiftId, giftCount, isUsePackageGift, requestCallback, false, doodleInfo);
            drawingBoardMain.setVisibility(View.GONE);
            // Skipped while a dismissal is already animating.
            if (isPanelVisible) {
                dismissPanel(false, false);
            }
        } else {
            giftModule.sendGift(false, currentGiftId, giftCount, isUsePackageGift, requestCallback, false, null);
        }
        // Paid gifts hide the count and send controls after sending.
        if (currentGift.getType() != VideoGiftType.VGT_DreamGift.swigValue()
                && currentGift.getType() != VideoGiftType.VGT_FreeGift.swigValue()
                && currentGift.getType() != VideoGiftType.VGT_DoodleGift.swigValue()) {
            hideSendControls();
        }

        // The package tab shows them again at once.
        if (tabType == TAB_PACKAGE) {
            showSendControls();
        }

        // An unknown id skips the onGiftSent notification.
        GiftInfo info = videoModule.getGiftById(currentGiftId);
        if (info == null) {
            return;
        }

        // Only paid gifts outside the package tab notify the caller.
        if (info.getType() != VideoGiftType.VGT_DreamGift.swigValue()
                && info.getType() != VideoGiftType.VGT_FreeGift.swigValue()
                && info.getType() != VideoGiftType.VGT_DoodleGift.swigValue()) {
            if (tabType != TAB_PACKAGE) {
                panelCallback.onGiftSent();
            }

        }
    }

    /**
     * Static, so other screens can show the exclusive-gift notice; a null context does nothing.
     */
    public static void showSpecialGiftDialog(final Context context, final String wealth) {

        if (context == null) {
            return;
        }

        // A single-button dialog whose body shows the required wealth in colour.
        AlertDialogUtil.getInstance().enqueue(new CommonDialog.ConfirmDialogBuilder(null) {

            @Override
            public View getOtherView() {
                TextView textView = new TextView(context);
                textView.setText(Html
                        .fromHtml("该礼物为专属礼物，周财富值达到<font color=\"#ff7b2c\">" + wealth
                                + "</font>可解锁！"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(13.0F);
                // The text view is registered with ViewRecycler before it is handed to the dialog.
                ViewRecycler.getInstance().register(textView);
                return textView;
            }

            @Override
            public String cancelName() {
                return "确定";
            }

            @Override
            public String getTitle() {
                return "提示";
            }
        });
    }


    /**
     * Returns the public isShowing flag.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns the current root; each initViews call replaces it, so fetch it again after setup.
     */
    public View getGiftPanelView() {
        return rootView;
    }

    /**
     * Empties every per-tab list in place.
     */
    public void clearGiftLists() {
        if (allGifts != null) {
            allGifts.clear();
        }
        if (dreamGifts != null) {
            dreamGifts.clear();
        }
        if (normalGifts != null) {
            normalGifts.clear();
        }
        if (nonFullScreenGifts != null) {
            nonFullScreenGifts.clear();
        }
        if (fullScreenGifts != null) {
            fullScreenGifts.clear();
        }
        if (faceCuteGifts != null) {
            faceCuteGifts.clear();
        }
        if (doodleGifts != null) {
            doodleGifts.clear();
        }

        if (packageGifts != null) {
            packageGifts.clear();
        }
    }

    /**
     * Sorts a gift list into the tab lists, keeping only entries with activity type 0. It fills
     * the normal, dream, face-cute and doodle lists, the room-specific all-gifts list and the
     * package list, sorts them, and passes the all-gifts ids to GiftModel.
     */
    public void classifyGifts(List<GiftInfo> giftInfos) {
        // Earlier contents are dropped first, so repeated calls do not duplicate entries.
        clearGiftLists();
        // An empty or null list still reaches updateLianmengTab below, which hides the lianmeng
        // tab.
        if (giftInfos != null && giftInfos.size() != 0) {
            ArrayList<Integer> giftIds = new ArrayList<Integer>();
            for (int i = 0; i < giftInfos.size(); i++) {
                int type = giftInfos.get(i).getType();
                // Gifts with a non-zero activity type are skipped entirely.
                if (giftInfos.get(i).getActivityType() == 0) {
                    // Pretty, magic, noble, luxury and face-cute gifts are normal gifts and are
                    // split by VideoModel's full-screen id list.
                    if (type == VideoGiftType.VGT_PrettyGift.swigValue()
                            || type == VideoGiftType.VGT_MagicGift.swigValue()
                            || type == VideoGiftType.VGT_NobleGift.swigValue()
                            || type == VideoGiftType.VGT_LuxuryGift.swigValue() || type == VideoGiftType.VGT_FaceCuteGift.swigValue()) {

                        // The full-screen test matches each id in VideoModel's list against this
                        // gift.
                        normalGifts.add(giftInfos.get(i));
                        boolean isFullScreen = false;
                        // A gift matching one of these ids goes to fullScreenGifts and all others
                        // go to nonFullScreenGifts.
                        ArrayList<Integer> array = videoModule.getFullScreenGiftIds();
                        for (int j = 0; j < array.size(); j++) {
                            if (array.get(j) == giftInfos.get(i).getId()) {
                                isFullScreen = true;
                                break;
                            }
                        }
                        LogUtils.debug(logTag, "getM_name" + giftInfos.get(i).getName() + "getM_id" + giftInfos.get(i).getId()
                                + "getM_type" + giftInfos.get(i).getType() + "isFullScreenGift" + isFullScreen);
                        if (isFullScreen) {
                            fullScreenGifts.add(giftInfos.get(i));
                        } else {
                            nonFullScreenGifts.add(giftInfos.get(i));
                        }
                    }
                    // A gift can land in several lists; a face-cute gift, for example, is in
                    // normalGifts, faceCuteGifts and usually allGifts.
                    if (type == VideoGiftType.VGT_DreamGift.swigValue()) {
                        dreamGifts.add(giftInfos.get(i));
                    }
                    if (type == VideoGiftType.VGT_FaceCuteGift.swigValue()) {
                        faceCuteGifts.add(giftInfos.get(i));
                    }

                    if (type == VideoGiftType.VGT_DoodleGift.swigValue()) {
                        doodleGifts.add(giftInfos.get(i));
                    }

                    // Concert rooms add dream, free and draw gifts to the normal types for the
                    // all-gifts tab.
                    if (isConcertRoom) {
                        // 演唱会房间
                        if (type == VideoGiftType.VGT_PrettyGift.swigValue()
                                || type == VideoGiftType.VGT_MagicGift.swigValue()
                                || type == VideoGiftType.VGT_NobleGift.swigValue()
                                || type == VideoGiftType.VGT_DreamGift.swigValue()
                                || type == VideoGiftType.VGT_LuxuryGift.swigValue()
                                || type == VideoGiftType.VGT_FreeGift.swigValue()
                                || type == VideoGiftType.VGT_FaceCuteGift.swigValue()
                                || type == VideoGiftType.VGT_DrawGift.swigValue()) {
                            giftIds.add(giftInfos.get(i).getId());
                            allGifts.add(giftInfos.get(i));
                        }
                    } else if (ROOM_TYPE_VOICE.equals(roomType)) {
                        // 语音房间
                        if (type == VideoGiftType.VGT_PrettyGift.swigValue()
                                || type == VideoGiftType.VGT_MagicGift.swigValue()
                                || type == VideoGiftType.VGT_NobleGift.swigValue()
                                || type == VideoGiftType.VGT_LuxuryGift.swigValue()
                                || type == VideoGiftType.VGT_FaceCuteGift.swigValue()
                                || type == VideoGiftType.VGT_VoiceRoomCoinGift.swigValue()) {
                            // Voice rooms add voice-room coin gifts instead, and leave out dream
                            // and draw gifts.
                            giftIds.add(giftInfos.get(i).getId());
                            allGifts.add(giftInfos.get(i));
                        }
                    } else {
                        // 视频房间
                        if (type == VideoGiftType.VGT_PrettyGift.swigValue()
                                || type == VideoGiftType.VGT_MagicGift.swigValue()
                                || type == VideoGiftType.VGT_NobleGift.swigValue()
                                || type == VideoGiftType.VGT_DreamGift.swigValue()
                                || type == VideoGiftType.VGT_LuxuryGift.swigValue()
                                || type == VideoGiftType.VGT_FaceCuteGift.swigValue()
                                || type == VideoGiftType.VGT_DrawGift.swigValue()
                                || type == VideoGiftType.VGT_SuperRGift.swigValue()) {
                            // Ordinary video rooms add dream, draw and exclusive gifts; doodle
                            // gifts appear only on the graffiti tab.
                            giftIds.add(giftInfos.get(i).getId());
                            allGifts.add(giftInfos.get(i));
                        }
                    }
                }
            }

            // Package gifts are collected from the bag data rather than from the given list.
            collectPackageGifts();

            // The all-gifts and face-cute lists keep their input order; only these lists are
            // sorted.
            sortGifts(fullScreenGifts);
            sortGifts(nonFullScreenGifts);
            sortGifts(dreamGifts);
            // Package sorting puts id 1004 last.
            sortPackageGifts(packageGifts); //按照规则排序


            // GiftModel receives the ids shown on the all-gifts tab.
            giftModule.setGiftIds(giftIds);
        }
        // Runs even for empty input, hiding the lianmeng tab when there are no face-cute gifts.
        updateLianmengTab();
    }

    /**
     * Rebuilds packageGifts from VideoModel's bag counts, keeping ids known to the full catalogue
     * that pass the room's filter. Gift id 1004 is added whatever the room.
     */
    private void collectPackageGifts() {
        packageGifts.clear();
        GiftInfo info;
        // Bag entries come from the gift-id-to-count map; counts are not read here.
        HashMap<Integer, Integer> packGifts = videoModule.getBagGiftCounts();
        Iterator<Integer> iterator = packGifts.keySet().iterator();
        HashMap<Integer, GiftInfo> allGifts = videoModule.getAllGiftMap();
        while (iterator.hasNext()) {
            Integer giftId = iterator.next();
            // Bag ids missing from the catalogue map are skipped.
            if (allGifts.containsKey(giftId)) {
                info = allGifts.get(giftId);
                int type = info.getType();
                if (ROOM_TYPE_VOICE.equals(roomType)) {
                    //语音房间只取id不小于10000的礼物
                    if (giftId >= VOICE_ROOM_GIFT_ID_MIN) {
                        // Voice rooms keep ids at or above VOICE_ROOM_GIFT_ID_MIN.
                        packageGifts.add(info);
                    }
                } else {
                    // Video rooms keep ids below 1000 other than 98, with activity type 0 and one
                    // of the listed types.
                    if (ROOM_TYPE_VIDEO.equals(roomType)) {
                        if (giftId < 1000 && giftId.intValue() != 98
                                && info.getActivityType() == 0) {
                            if (type == VideoGiftType.VGT_PrettyGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_MagicGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_NobleGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_DreamGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_LuxuryGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_FaceCuteGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_DrawGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_SuperRGift
                                    .swigValue()
                                    || type == VideoGiftType.VGT_YearActivityGift
                                    .swigValue()) {
                                packageGifts.add(info);
                            }
                        }
                    }
                }

                // Id 1004 fails both id filters above, so this check adds it exactly once.
                if (giftId.intValue() == 1004) {
                    packageGifts.add(info);
                }
            }

        }
    }

    /**
     * 背包礼物排序，id为1004的礼物排在最后
     */
    private void sortPackageGifts(ArrayList<GiftInfo> giftInfos) {
        // Keeps id 1004 at the end and orders the rest with compareGifts.
        Collections.sort(giftInfos, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareInfos((GiftInfo) o1, (GiftInfo) o2);
            }

            public int compareInfos(GiftInfo info1, GiftInfo info2) {
                // Sorting relies on bag ids being map keys, so 1004 is never compared with itself.
                if (info1.getId() == 1004) {
                    return 1;
                }
                if (info2.getId() == 1004) {
                    return -1;
                }
                return compareGifts(info1, info2);
            }
        });
    }

    /**
     * Ordering used by the package list. Voice rooms sort by descending order value with ascending
     * id as tie-break. Other rooms first put weight-5 gifts before dream gifts (weight 3), then
     * apply the same rule.
     */
    private int compareGifts(GiftInfo gift1, GiftInfo gift2) {
        // For example, orders 2 and 7 place the order-7 gift first, and equal orders with ids 12
        // and 10 place id 10 first.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            Integer orderA = gift1.getOrder();
            Integer orderB = gift2.getOrder();
            if (orderA.compareTo(orderB) == 0) {
                Integer idA = gift1.getId();
                Integer idB = gift2.getId();
                return idA.compareTo(idB);
            }

            return orderB.compareTo(orderA);
        }
        // Higher sort weight comes first, so every non-dream gift precedes every dream gift.
        Integer typeA = gift1.getType();
        Integer typeB = gift2.getType();
        if (getSortWeight(typeB).compareTo(getSortWeight(typeA)) == 0) {
            Integer orderA = gift1.getOrder();
            Integer orderB = gift2.getOrder();
            if (orderA.compareTo(orderB) == 0) {
                Integer idA = gift1.getId();
                Integer idB = gift2.getId();
                return idA.compareTo(idB);
            }
            return orderB.compareTo(orderA);
        }

        return getSortWeight(typeB).compareTo(getSortWeight(typeA));
    }

    /**
     * Dream gifts weigh 3 and every other type weighs 5.
     */
    private Integer getSortWeight(int type) {
        Integer weight = 5;
        Integer dreamWeight = 3;
        if (type == VideoGiftType.VGT_DreamGift.swigValue()) {
            return dreamWeight;
        }

        return weight;
    }

    /**
     * Ascending order value, with descending id as tie-break; orders 1 and 4 put the order-1 gift
     * first, and equal orders with ids 10 and 12 put id 12 first.
     */
    private void sortGifts(ArrayList<GiftInfo> giftInfos) {
        Collections.sort(giftInfos, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareInfos((GiftInfo) o1, (GiftInfo) o2);
            }

            public int compareInfos(GiftInfo info1, GiftInfo info2) {
                Integer orderA = info1.getOrder();
                Integer orderB = info2.getOrder();
                // The tie-break negates the id comparison, so higher ids come first.
                if (orderA.compareTo(orderB) == 0) {
                    Integer idA = info1.getId();
                    Integer idB = info2.getId();
                    return -idA.compareTo(idB);
                }

                return orderA.compareTo(orderB);
            }
        });
    }

    /**
     * 显示礼物面板
     */
    public void showPanel(boolean isHiddenPanel, boolean isDoodle) {
        // Shows the panel. When isHiddenPanel is set it reselects the saved tab, and it restores
        // saved pages only if the orientation is unchanged; it then resets the count, slides in,
        // and opens the graffiti tab when isDoodle is set.
        videoModule.setGiftPanelShowing(true);
        // Saved pages belong to one orientation, so they are reused only when VideoModel's last
        // orientation matches.
        if (videoModule.isLastLandscape() == isLandscape) {
            restoreTabOnShow = true;
        } else {
            restoreTabOnShow = false;
        }

        // The saved tab is reselected only for a panel that was hidden.
        if (isHiddenPanel) {
            if (videoModule.getSavedTab() != -1) {
                switch (videoModule.getSavedTab()) {
                    case TAB_ALL: {
                        selectAllTab();
                    }
                    break;
                    case TAB_MENGHUANBI: {
                        selectMenghuanbiTab();
                    }
                    break;
                    case TAB_LIANMENG: {
                        selectLianmengTab();
                    }
                    break;
                    // A saved graffiti tab reopens as the all-gifts tab; graffiti opens only
                    // through isDoodle.
                    case TAB_GRAFFITI: {
                        selectAllTab();
                    }
                    break;
                    case TAB_PACKAGE: {
                        selectPackageTab();
                    }
                    break;
                    default:
                        selectAllTab();
                        break;
                }
                // The restored tab counts as the last clicked tab, so a free gift's count can come
                // back.
                lastTabType = videoModule.getSavedTab();
            } else {
                // With no saved tab the all-gifts tab opens at its adapter's page.
                restoreTabOnShow = false;
                selectAllTab();
                // 重置为-1
                lastTabType = -1;
            }
            // Restoring is limited to this show; later tab clicks start at the adapter's page.
            restoreTabOnShow = false;
        }


        // Paid gifts outside graffiti return to a count of 1 on every show.
        resetGiftCount();
        videoModule.setLastLandscape(isLandscape);
        isShowing = true;

        // Free gifts show their current GiftModel count, at least 1.
        if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
            giftCount = giftModule.getFreeGiftCount(currentGift.getId());
            if (giftCount == 0) {
                giftCount = 1;
            }
            numberText.setText("" + giftCount);
            multiplyIcon.setVisibility(View.GONE);
        }

        // isDoodle makes the slide-in instant.
        playShowAnimation(isDoodle);

        // The graffiti tab opens after the animation has started.
        if (isDoodle) {
            selectGraffitiTab();
        }

    }


    /**
     * 触发显示动画
     *
     * @param immediate 是否为立即弹起
     */
    private void playShowAnimation(boolean immediate) {
        // Slides rootView from below the screen (screen height plus panel height) up to 0.
        ValueAnimator slide = ValueAnimator.ofInt(DensityUtil.screenHeight + giftPanelLayout.getHeight(), 0);
        // 360 ms normally, or 0 for an immediate show.
        slide.setDuration(immediate ? 0L : 360L);
        slide.setInterpolator(new LinearInterpolator());
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY(((Integer) animation.getAnimatedValue()).intValue());
                } else {
                    LogUtils.error(logTag, "show onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The backdrop's listener is attached again on every show.
                if (giftClickView != null) {
                    giftClickView.setOnClickListener(GiftPanelView.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slide.start();

    }


    /**
     * 隐藏面板
     *
     * @param skipCallback 为true时不通知外部
     * @param immediate    是否立即收起
     */
    public void dismissPanel(boolean skipCallback, final boolean immediate) {

        // The owner is notified through onPanelShow unless skipCallback is set.
        if (!skipCallback) {
            if (operateListener != null) {
                operateListener.onPanelShow();
            }
        }

        // Returns only when the model and both views are all null.
        if (videoModule == null && giftPanelLayout == null && rootView == null) {
            return;
        }

        // Callers close related UI, and open count editors are dismissed.
        if (panelCallback != null) {
            panelCallback.onPanelDismissed();
        }

        if (giftNumDialog != null) {
            giftNumDialog.dismiss();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // VideoModel is told the panel is no longer active.
        if (videoModule != null) {
            videoModule.setGiftPanelActive(false);
        }

        // isPanelVisible stays false until the hide animation ends, blocking hidePanel from
        // dismissing again.
        isPanelVisible = false;
        isShowing = false;

        if (drawingBoardMain != null) {
            drawingBoardMain.setVisibility(View.GONE);
        }

        //设置涂鸦礼物为默认值
        lastGift = new GiftInfo();
        // Pending doodle state is dropped, so the next graffiti visit starts from the first doodle
        // gift on an empty canvas.
        pendingGiftCount = 0;
        lastGiftId = -1;
        // Paid gifts outside graffiti return to a count of 1.
        resetGiftCount();
        playHideAnimation(immediate);
    }


    /**
     * 带动画的移除视图
     *
     * @param immediate
     */
    private void playHideAnimation(boolean immediate) {
        // Slides rootView from 0 down past the screen, taking 360 ms or 0 for an immediate hide.
        ValueAnimator slide = ValueAnimator.ofInt(0, DensityUtil.screenHeight + giftPanelLayout.getHeight());
        slide.setDuration(immediate ? 0L : 360L);
        slide.setInterpolator(new LinearInterpolator());
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY(((Integer) animation.getAnimatedValue()).intValue());
                } else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        // When the slide ends the root is hidden, the panel can be dismissed again, and the root
        // is removed from its container.
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rootView != null) {
                    rootView.setVisibility(View.GONE);
                }
                // Re-armed here, at the end of the animation, not at its start.
                isPanelVisible = true;
                videoModule.setGiftPanelShowing(false);
                // Removal is posted to a later handler turn, after this animation callback has
                // returned.
                HandlerUtil.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        removeFromParent();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
        slide.start();
    }

    /**
     * 从容器中移除
     */
    public void removeFromParent() {
        // Nothing happens when either the container or the root is missing.
        if (containerView != null && rootView != null) {
            containerView.removeView(rootView);
        }
    }


    /**
     * Same steps as selectAllTab, with the menghuanbi pager and dreamGifts.
     */
    private void selectMenghuanbiTab() {
        tabType = TAB_MENGHUANBI;
        saveTabType(TAB_MENGHUANBI);
        updateSendButton(tabType);
        videoModule.setSavedTab(tabType);
        refreshGiftList();
        // Balances are refreshed on this tab, as on the all-gifts, lianmeng and graffiti tabs but
        // not the package tab.
        refreshBalance();
        updateTabViews();
        setupMenghuanbiPager();
    }

    /**
     * Rebuilds the menghuanbi pager with dreamGifts; with no dream gifts the previous adapter
     * stays.
     */
    private void setupMenghuanbiPager() {
        if (dreamGifts == null || dreamGifts.size() == 0) {
            return;
        }
        // The dots row is handed to the adapter, which draws the page indicators into it.
        classicGiftAdapter = new GiftPagerAdapter(tabType, app, isLandscape, adapterClickListener, menghuanbiDotsLayout);
        classicGiftAdapter.setTag(logTag);
        classicGiftAdapter.setBagGiftIds(bagGiftIds);
        classicGiftAdapter.setGifts(dreamGifts);
        classicGiftAdapter.setTipsCallback(this);
        classicGiftAdapter.init();

        menghuanbiGiftPager.setAdapter(classicGiftAdapter);
        menghuanbiGiftPager.setOnPageChangeListener(classicGiftAdapter);

        // Saved page on a restored show, adapter page otherwise.
        if (restoreTabOnShow) {
            menghuanbiGiftPager.setCurrentItem(videoModule.getSavedPage());
        } else {
            menghuanbiGiftPager.setCurrentItem(classicGiftAdapter.getCurrentPage());
        }

        // Dots appear only for more than one page; INVISIBLE keeps the row's space.
        if (classicGiftAdapter.hasMultiplePages()) {
            menghuanbiDotsLayout.setVisibility(View.VISIBLE);
        } else {
            menghuanbiDotsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same steps as selectAllTab, with faceCuteGifts.
     */
    private void selectLianmengTab() {
        tabType = TAB_LIANMENG;
        saveTabType(TAB_LIANMENG);
        updateSendButton(tabType);
        videoModule.setSavedTab(tabType);
        refreshGiftList();
        refreshBalance();
        updateTabViews();
        setupLianmengPager();
    }

    /**
     * Second half of selectGraffitiTab: it does not call saveTabType again, because
     * selectGraffitiTab already did.
     */
    private void showGraffitiTab() {
        tabType = TAB_GRAFFITI;
        updateSendButton(TAB_GRAFFITI);
        videoModule.setSavedTab(tabType);
        refreshGiftList();
        refreshBalance();
        updateTabViews();
        setupGraffitiPager();
    }

    /**
     * Rebuilds the graffiti pager from doodleGifts and resets VideoModel's doodle index to 0; with
     * no doodle gifts it returns early.
     */
    private void setupGraffitiPager() {
        if (doodleGifts == null || doodleGifts.size() == 0) {
            return;
        }

        graffitiGiftAdapter = new GiftPagerAdapter(tabType, app, isLandscape,
                adapterClickListener, graffitiDotsLayout);
        graffitiGiftAdapter.setTag(logTag);
        graffitiGiftAdapter.setBagGiftIds(bagGiftIds);
        graffitiGiftAdapter.setTipsCallback(this);
        graffitiGiftAdapter.setGifts(doodleGifts);
        graffitiGiftAdapter.init();

        graffitiGiftPager.setAdapter(graffitiGiftAdapter);
        graffitiGiftPager.setOnPageChangeListener(graffitiGiftAdapter);

        if (restoreTabOnShow) {
            graffitiGiftPager.setCurrentItem(videoModule.getSavedPage());
        } else {
            graffitiGiftPager.setCurrentItem(graffitiGiftAdapter.getCurrentPage());
        }

        if (graffitiGiftAdapter.hasMultiplePages()) {
            graffitiDotsLayout.setVisibility(View.VISIBLE);
        } else {
            graffitiDotsLayout.setVisibility(View.INVISIBLE);
        }
        // The doodle index is reset after the pager is set up.
        videoModule.setDoodleSelectedIndex(0);
    }

    /**
     * Rebuilds the lianmeng pager; dots follow page count, overriding the INVISIBLE state set by
     * updateDotsVisibility just before.
     */
    private void setupLianmengPager() {
        if (faceCuteGifts == null || faceCuteGifts.size() == 0) {
            return;
        }

        faceCuteGiftAdapter = new GiftPagerAdapter(tabType, app, isLandscape,
                adapterClickListener, lianmengDotsLayout);
        faceCuteGiftAdapter.setTag(logTag);
        faceCuteGiftAdapter.setBagGiftIds(bagGiftIds);
        faceCuteGiftAdapter.setTipsCallback(this);
        faceCuteGiftAdapter.setGifts(faceCuteGifts);
        faceCuteGiftAdapter.init();

        lianmengGiftPager.setAdapter(faceCuteGiftAdapter);
        lianmengGiftPager.setOnPageChangeListener(faceCuteGiftAdapter);

        if (restoreTabOnShow) {
            lianmengGiftPager.setCurrentItem(videoModule.getSavedPage());
        } else {
            lianmengGiftPager.setCurrentItem(faceCuteGiftAdapter.getCurrentPage());
        }

        if (faceCuteGiftAdapter.hasMultiplePages()) {
            lianmengDotsLayout.setVisibility(View.VISIBLE);
        } else {
            lianmengDotsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the all-gifts tab. tabType is set and stored, the send button repainted, the list
     * reloaded if needed, balances refreshed, tab visuals updated, and the pager rebuilt.
     */
    private void selectAllTab() {
        tabType = TAB_ALL;
        saveTabType(TAB_ALL);
        updateSendButton(tabType);
        videoModule.setSavedTab(tabType);
        refreshGiftList();
        refreshBalance();
        updateTabViews();
        setupAllPager();
    }

    /**
     * Rebuilds the all-gifts pager; the room type is passed only for the two known room values.
     */
    private void setupAllPager() {
        if (allGifts == null || allGifts.size() == 0) {
            return;
        }

        allGiftAdapter = new GiftPagerAdapter(tabType, app, isLandscape,
                adapterClickListener, allDotsLayout);

        // The adapter is told the room type.
        if (ROOM_TYPE_VOICE.equals(roomType)) {
            allGiftAdapter.setRoomType(ROOM_TYPE_VOICE);
        } else if (ROOM_TYPE_VIDEO.equals(roomType)) {
            allGiftAdapter.setRoomType(ROOM_TYPE_VIDEO);
        }
        allGiftAdapter.setBagGiftIds(bagGiftIds);
        allGiftAdapter.setTipsCallback(this);
        allGiftAdapter.setGifts(allGifts);
        allGiftAdapter.setTag(logTag);
        allGiftAdapter.init();

        allGiftPager.setAdapter(allGiftAdapter);
        allGiftPager.setOnPageChangeListener(allGiftAdapter);

        if (restoreTabOnShow) {
            allGiftPager.setCurrentItem(videoModule.getSavedPage());
        } else {
            allGiftPager.setCurrentItem(allGiftAdapter.getCurrentPage());
        }
    }

    /**
     * 按当前tab更新文字颜色、下划线、粗体、礼物页、点点和绘画面板
     */
    private void updateTabViews() {
        // Each helper first resets every tab and then highlights the one for tabType; the drawing
        // board is shown only for graffiti.
        updateTabTextColor(tabType);
        updateTabIndicator(tabType);
        updateTabBold(tabType);
        updatePagerVisibility(tabType);
        updateDotsVisibility(tabType);
        updateDrawingBoard(tabType);
    }

    /**
     * 绘画面板显示和隐藏处理
     *
     * @param tabType
     */
    private void updateDrawingBoard(int tabType) {
        // On the graffiti tab the canvas appears. The first visit plays the guide and records it
        // in preferences; later visits show the empty hint when nothing is drawn.
        if (tabType == TAB_GRAFFITI) {
            drawingBoardMain.setVisibility(View.VISIBLE);
            // The preference flag keeps the guide to one showing per installation's stored
            // preferences.
            boolean isGuideShown = PreferenceUtil.getBoolean(context, CommonKeys.GRAFFITI_GUIDE_SHOWN);
            // Nine frames are queued, 200 ms each except the last at 500 ms, for a 2100 ms
            // sequence.
            if (!isGuideShown) {
                setGraffitiYindaoVisibility(View.VISIBLE);
                guideImageIds.add(R.drawable.img_tylw_xsyd1);
                guideImageIds.add(R.drawable.img_tylw_xsyd2);
                guideImageIds.add(R.drawable.img_tylw_xsyd3);
                guideImageIds.add(R.drawable.img_tylw_xsyd4);
                guideImageIds.add(R.drawable.img_tylw_xsyd5);
                guideImageIds.add(R.drawable.img_tylw_xsyd6);
                guideImageIds.add(R.drawable.img_tylw_xsyd7);
                guideImageIds.add(R.drawable.img_tylw_xsyd8);
                guideImageIds.add(R.drawable.img_tylw_xsyd9);
                // One delay per frame, with the longer delay on the final frame.
                ArrayList<Integer> delayTimes = new ArrayList<>();
                for (int i = 0; i < guideImageIds.size(); i++) {
                    int delayTime = i == guideImageIds.size() - 1 ? 500 : 200;
                    delayTimes.add(i, delayTime);
                }
                AnimationManager.getInstance().playFrames(graffitiGuideImage, guideImageIds, delayTimes, false, logTag);
                // 6300 ms later the guide is hidden, its frame list emptied and the empty-canvas
                // hint shown.
                HandlerUtil.getInstance().postDelayed(6300L, new Runnable() {
                    @Override
                    public void run() {
                        setGraffitiYindaoVisibility(View.GONE);
                        guideImageIds.clear();
                        emptyGraffitiLayout.setVisibility(View.VISIBLE);
                    }
                });
                // Written immediately, so leaving the tab mid-guide does not replay it.
                PreferenceUtil.putBoolean(context, CommonKeys.GRAFFITI_GUIDE_SHOWN, true);
            } else {
                // Returning with nothing drawn shows the empty hint and clears the bottom prompt.
                if (giftCount == 0) {
                    emptyGraffitiLayout.setVisibility(View.VISIBLE);
                    drawingBottomText.setText("");
                }
            }
        } else {
            // Other tabs hide the guide and the whole drawing board.
            setGraffitiYindaoVisibility(View.GONE);
            drawingBoardMain.setVisibility(View.GONE);
        }
    }

    /**
     * 设置涂鸦引导显示和隐藏
     * @param visibility
     */
    private void setGraffitiYindaoVisibility(int visibility) {
        // The guide image and its dimmed background are always shown or hidden together.
        graffitiGuideLayout.setVisibility(visibility);
        graffitiGuideBg.setVisibility(visibility);
    }

    /**
     * Clears fake bold on every tab label and then sets it on the current one, with all-gifts as
     * fallback.
     */
    private void updateTabBold(int tabType) {
        TextPaint alltab = allTabText.getPaint();
        alltab.setFakeBoldText(false);

        TextPaint lianmengtab = lianmengTabText.getPaint();
        lianmengtab.setFakeBoldText(false);

        TextPaint menghuanbitab = menghuanbiTabText.getPaint();
        menghuanbitab.setFakeBoldText(false);

        TextPaint graffititab = graffitiTabText.getPaint();
        graffititab.setFakeBoldText(false);

        TextPaint packageTabText_ = packageTabText.getPaint();
        packageTabText_.setFakeBoldText(false);


        switch (tabType) {
            case TAB_ALL:
                alltab.setFakeBoldText(true);
                break;
            case TAB_MENGHUANBI:
                menghuanbitab.setFakeBoldText(true);
                break;
            case TAB_LIANMENG:
                lianmengtab.setFakeBoldText(true);
                break;
            case TAB_GRAFFITI:
                graffititab.setFakeBoldText(true);
                break;
            case TAB_PACKAGE:
                packageTabText_.setFakeBoldText(true);
                break;
            default:
                alltab.setFakeBoldText(true);
                break;
        }
    }

    /**
     * Hides every underline and the lianmeng tips text, then shows the current tab's underline.
     */
    private void updateTabIndicator(int tabType) {
        allIndicator.setVisibility(View.GONE);
        menghuanbiIndicator.setVisibility(View.GONE);
        lianmengIndicator.setVisibility(View.GONE);
        lianmengTipsText.setVisibility(View.GONE);
        graffitiIndicator.setVisibility(View.GONE);
        packageIndicator.setVisibility(View.GONE);
        switch (tabType) {
            case TAB_ALL:
                allIndicator.setVisibility(View.VISIBLE);
                lianmengTipsText.setVisibility(View.GONE);
                break;
            case TAB_MENGHUANBI:
                menghuanbiIndicator.setVisibility(View.VISIBLE);
                lianmengTipsText.setVisibility(View.GONE);
                break;
            case TAB_LIANMENG:
                lianmengIndicator.setVisibility(View.VISIBLE);
                break;
            case TAB_GRAFFITI:
                graffitiIndicator.setVisibility(View.VISIBLE);
                lianmengTipsText.setVisibility(View.GONE);
                break;
            case TAB_PACKAGE:
                packageIndicator.setVisibility(View.VISIBLE);
                lianmengTipsText.setVisibility(View.GONE);
                break;
            default:
                allIndicator.setVisibility(View.VISIBLE);
                lianmengTipsText.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Greys every tab label and then colours the current one.
     */
    private void updateTabTextColor(int tabType) {
        allTabText.setTextColor(Color.parseColor("#BBBBBB"));
        lianmengTabText.setTextColor(Color.parseColor("#BBBBBB"));
        menghuanbiTabText.setTextColor(Color.parseColor("#BBBBBB"));
        graffitiTabText.setTextColor(Color.parseColor("#BBBBBB"));
        packageTabText.setTextColor(Color.parseColor("#BBBBBB"));

        switch (tabType) {
            case TAB_ALL:
                allTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
            case TAB_MENGHUANBI:
                menghuanbiTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
            case TAB_LIANMENG:
                lianmengTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
            case TAB_GRAFFITI:
                graffitiTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
            case TAB_PACKAGE:
                packageTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
            default:
                allTabText.setTextColor(Color.parseColor("#B085FF"));
                break;
        }
    }

    /**
     * Hides every pager, including the classic and luxury ones, then shows the current tab's
     * pager.
     */
    private void updatePagerVisibility(int tabType) {
        menghuanbiGiftPager.setVisibility(View.GONE);
        lianmengGiftPager.setVisibility(View.GONE);
        classicGiftPager.setVisibility(View.GONE);
        luxuryGiftPager.setVisibility(View.GONE);
        allGiftPager.setVisibility(View.GONE);
        graffitiGiftPager.setVisibility(View.GONE);
        packageGiftPager.setVisibility(View.GONE);
        switch (tabType) {
            case TAB_ALL:
                allGiftPager.setVisibility(View.VISIBLE);
                break;
            case TAB_MENGHUANBI:
                menghuanbiGiftPager.setVisibility(View.VISIBLE);
                break;
            case TAB_LIANMENG:
                lianmengGiftPager.setVisibility(View.VISIBLE);
                break;
            case TAB_GRAFFITI:
                graffitiGiftPager.setVisibility(View.VISIBLE);
                break;
            case TAB_PACKAGE:
                packageGiftPager.setVisibility(View.VISIBLE);
                break;
            default:
                allGiftPager.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides every dots row and then reveals the current tab's.
     */
    private void updateDotsVisibility(int tabType) {
        lianmengDotsLayout.setVisibility(View.GONE);
        menghuanbiDotsLayout.setVisibility(View.GONE);
        classicDotsLayout.setVisibility(View.GONE);
        luxuryDotsLayout.setVisibility(View.GONE);
        allDotsLayout.setVisibility(View.GONE);
        graffitiDotsLayout.setVisibility(View.GONE);
        packageDotsLayout.setVisibility(View.GONE);
        switch (tabType) {
            case TAB_ALL:
                allDotsLayout.setVisibility(View.VISIBLE);
                break;
            case TAB_MENGHUANBI:
                menghuanbiDotsLayout.setVisibility(View.VISIBLE);
                break;
            case TAB_LIANMENG:
                // Left INVISIBLE here; setupLianmengPager, which runs afterwards, makes it visible
                // when there are several pages.
                lianmengDotsLayout.setVisibility(View.INVISIBLE);
                break;
            case TAB_GRAFFITI:
                graffitiDotsLayout.setVisibility(View.VISIBLE);
                break;
            case TAB_PACKAGE:
                packageDotsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                allDotsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Repaints the send controls for a tab. It depends on whether sending is allowed, whether
     * VideoModel's selected gift belongs to that tab, and on the doodle and id-1004 special cases.
     */
    private void updateSendButton(int tab) {
        // Sending allowed: without a selection in VideoModel (tab -1) nothing is repainted.
        if (isSendOptionShown) {
            // The selection's tab decides between enabled and grey controls.
            if (videoModule.getSelectedGiftTab() != -1) {
                // Selection on this tab: graffiti follows the minimum-stamp rule, id 1004 gets use
                // mode, and other gifts get full send controls.
                if (videoModule.getSelectedGiftTab() == tab) {
                    if (tab == TAB_GRAFFITI) {
                        updateDoodleSendButton();
                    } else {
                        sendGiftLayout.setClickable(true);
                        // Free gifts keep the multiply icon hidden because their count is fixed.
                        if (currentGift.getId() != 1004) {
                            if (currentGift.getType() != VideoGiftType.VGT_FreeGift
                                    .swigValue()) {
                                multiplyIcon.setBackgroundDrawable(DrawableLoader
                                        .getSelector(logTag, R.drawable.bg_gift_dayu, R.drawable.bg_gift_dayu_click));
                                multiplyIcon.setVisibility(View.VISIBLE);
                            }

                            numberPopLayout.setClickable(true);
                            numberPopLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_shurukuang, R.drawable.bg_shurukuang_click));
                            numberText.setTextColor(getResources().getColorStateList(R.color.giftpanelview_numselect_text_color));
                            sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_zengosng, R.drawable.bg_zengosng_click));
                        } else {
                            setPackageUseMode(true);
                        }

                    }
                } else {
                    // Selection on another tab: send controls grey and use mode off.
                    setPackageUseMode(false);
                    sendGiftLayout.setClickable(false);
                    sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_zengosng_hui));
                    multiplyIcon.setVisibility(View.GONE);
                    numberPopLayout.setClickable(false);
                    numberText.setTextColor(Color.parseColor("#FFFFFF"));
                    numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag,
                            R.drawable.bg_shurukuang_hui));
                }
            }
        } else {
            // Sending not allowed: only id 1004 on the package tab stays usable, everything else
            // greys out.
            if (tab == TAB_PACKAGE && currentGift.getId() == 1004) {
                setPackageUseMode(true);
            } else {
                setPackageUseMode(false);
                sendGiftLayout.setClickable(false);
                sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_zengosng_hui));
            }
            multiplyIcon.setVisibility(View.GONE);
            numberPopLayout.setClickable(false);
            // A graffiti canvas with stamps keeps the normal count background with white text;
            // otherwise the count looks disabled.
            if (tabType == TAB_GRAFFITI && giftCount > 0) {
                numberText.setTextColor(Color.parseColor("#ffffff"));
                numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang));
            } else {
                numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang_hui));
                numberText.setTextColor(Color.parseColor("#adadad"));
            }
        }
    }

    /**
     * Doodle send state: the send button is active only once the stamp count reaches the
     * configured minimum, and the count selector is never clickable.
     */
    private void updateDoodleSendButton() {
        setPackageUseMode(false);
        // With a minimum of 5, 4 stamps leave the button grey and unclickable, while 5 enable it.
        sendGiftLayout.setClickable(isDoodleCountEnough());
        if (isDoodleCountEnough()) {
            sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_zengosng, R.drawable.bg_zengosng_click));
        } else {
            sendGiftLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_zengosng_hui));
        }
        numberText.setTextColor(Color.parseColor("#FFFFFF"));
        multiplyIcon.setVisibility(View.GONE);
        numberPopLayout.setClickable(false);
        // The count background signals whether anything has been drawn.
        if (giftCount > 0) {
            numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang));
        } else {
            numberPopLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.bg_shurukuang_hui));
        }
    }

    /**
     * Compares giftCount with the configured minimum; a null VideoModel counts as not enough.
     */
    private boolean isDoodleCountEnough() {
        return videoModule != null && giftCount >= videoModule.getGiftConfig().getMinDoodleCount();
    }

    /**
     * Reloads the gift list from VideoModel when none is held, or when VideoModel reports a
     * change, and re-classifies it; bag ids are refreshed on every call.
     */
    private void refreshGiftList() {
        // The source list is the concert or normal on-sale list in video rooms, and the voice-room
        // list otherwise.
        if (giftList == null || giftList.size() == 0 || videoModule.isGiftListChanged()) {
            if (ROOM_TYPE_VIDEO.equals(roomType)) {
                if (isConcertRoom) {
                    giftList = videoModule.getOnSaleGifts(true);
                } else {
                    giftList = videoModule.getOnSaleGifts(false);
                }
            } else {
                giftList = videoModule.getVoiceRoomGifts();
            }
            if (giftList != null) {
                classifyGifts(giftList);
            }
        }
        // Bag ids are taken from VideoModel every time, replacing any list passed to setup.
        bagGiftIds = videoModule.getBagGiftIds();

    }

    /**
     * Supplies the application object for the pager adapters and the callback used when id 1004 is
     * "used".
     */
    public void bind(final X5MobileApplication app, OperateCallback operateCallback) {
        this.app = app;
        this.operateCallback = operateCallback;
    }


    /**
     * INVISIBLE keeps the button row's layout space, so the panel does not shift while the
     * controls are hidden.
     */
    private void hideSendControls() {
        numberPopLayout.setVisibility(View.INVISIBLE);
        sendGiftLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Id 1004 keeps its own controls; otherwise both views are shown once they are bound.
     */
    public void showSendControls() {
        if (currentGift.getId() == 1004) {
            return;
        }

        if (numberPopLayout != null && sendGiftLayout != null) {
            numberPopLayout.setVisibility(View.VISIBLE);
            sendGiftLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paid gifts outside the graffiti tab go back to 1 and VideoModel's count to -1; free gifts
     * and the graffiti tab keep their counts.
     */
    private void resetGiftCount() {
        // Free-gift counts come from GiftModel and graffiti counts from the canvas.
        if (currentGift.getType() != VideoGiftType.VGT_FreeGift.swigValue() && tabType != TAB_GRAFFITI) {
            videoModule.setSelectedGiftCount(-1);
            if (tabType == TAB_GRAFFITI) {
                giftCount = pendingGiftCount;
                numberText.setText("" + pendingGiftCount);
            } else {
                giftCount = 1;
                numberText.setText("1");
            }
        }
    }


    /**
     * Sets the count for the tab about to open. Free gifts show their GiftModel count when
     * returning to the tab of the last click, and 1 elsewhere; paid gifts take the pending stamps
     * for graffiti and 1 for other tabs.
     */
    private void resetCountForTab(int nextType) {
        // Free gift: only the displayed value changes when moving to another tab.
        if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
            // Back on the tab where the free gift was picked, the GiftModel count is restored.
            if (nextType == lastTabType) {
                giftCount = giftModule.getFreeGiftCount(currentGift.getId());
                if (numberText != null) {
                    numberText.setText("" + giftCount);
                }
            } else {
                // On another tab the display shows 1 while giftCount keeps its value.
                if (numberText != null) {
                    numberText.setText("1");
                }
            }
        } else {
            // Paid gift: VideoModel forgets its saved count, and the panel count is set only when
            // the views are bound.
            videoModule.setSelectedGiftCount(-1);
            if (numberText != null) {
                if (nextType == TAB_GRAFFITI) {
                    numberText.setText("" + pendingGiftCount);
                    giftCount = pendingGiftCount;
                } else {
                    numberText.setText("1");
                    giftCount = 1;
                }
            }
        }
    }

    /**
     * Reapplies a free gift's count when GiftModel reports a change, capped at 20 and at least 1;
     * other gifts are left alone.
     */
    private void refreshFreeGiftCount() {
        if (currentGift.getType() == VideoGiftType.VGT_FreeGift.swigValue()) {
            giftCount = giftModule.getFreeGiftCount(currentGift.getId());
            // For example, 25 accumulated gifts show 20 and 0 shows 1.
            if (giftCount >= 20) {
                giftCount = 20;
            }
            if (giftCount == 0) {
                giftCount = 1;
            }
            numberText.setText("" + giftCount);
            multiplyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Called by pager adapters. It shows the tip card with room-specific title and text, plus a
     * sponsor line when rank info exists for the gift; otherwise the card is hidden.
     */
    @Override
    public void showGiftTips(boolean isShowTips, GiftInfo giftInfo) {
        if (isShowTips && giftInfo != null) {
            tipsLayout.setVisibility(View.VISIBLE);
            // The sponsor line appears only for gifts with an entry in the rank map from setup.
            if (giftRankInfoMap.containsKey(giftInfo.getId())) {
                RankInfo rankInfo = giftRankInfoMap.get(giftInfo.getId());
                weekStarText.setVisibility(View.VISIBLE);
                weekStarText.setText("冠名神壕：" + rankInfo.sponsorName);
            } else {
                weekStarText.setVisibility(View.GONE);
            }

            // Video rooms use the gift's video tip text; every other room uses the voice tip text.
            if (ROOM_TYPE_VIDEO.equals(roomType)) {
                tipsTitleText.setText(giftInfo.getVideoTipsTitle());
                tipsText.setText(giftInfo.getVideoTipsContent());
            } else {

                tipsTitleText.setText(giftInfo.getVoiceTipsTitle());
                tipsText.setText(giftInfo.getVoiceTipsContent());
            }
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Lets callers check whether a tip card is open.
     */
    public boolean isTipsShowing() {
        return tipsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 语音房间显示送礼对象，隐藏联盟、梦幻币和涂鸦tab
     */
    public void hideExtraTabs() {
        // Shows the voice target row and hides the tabs and balance area that voice rooms do not
        // use.
        rootLayout.setVisibility(View.VISIBLE);
        lianmengTabLayout.setVisibility(View.GONE);
        menghuanbiTabLayout.setVisibility(View.GONE);
        graffitiTabLayout.setVisibility(View.GONE);
        menghuanbiLayout.setVisibility(View.GONE);
    }


    /**
     * Chooses which member setup will select. -1 means "keep the last chosen member", falling back
     * to the first member when none has been chosen; an empty member list changes nothing.
     */
    public void setPlayId(long playerId) {
        if (voiceMemberList.size() == 0) {
            return;
        }

        // For example, with m_uid_last_ 0, -1 selects the first member's id; once a member was
        // chosen, -1 selects that member again.
        if (playerId == -1) {
            m_uid_selected_ = voiceMemberList.get(0).getPlayerId();
            if (m_uid_last_ != 0) {
                m_uid_selected_ = m_uid_last_;
            }
        } else {
            m_uid_selected_ = playerId;
        }
        // Whatever is chosen becomes the remembered member for the next -1.
        m_uid_last_ = m_uid_selected_;
    }

    /**
     * 设置送礼对象，无UI操作
     *
     * @param uid
     * @param name
     */
    public void setTargetPlayer(long uid, String name) {
        // Sets GiftModel's target directly, without touching the target row.
        giftModule.setTargetId(uid);
        giftModule.setTargetName(name);
    }

    /**
     * Requests fresh bag data, then rebuilds the filtered id list from VideoModel's current
     * counts. packageGifts is rebuilt and the package tab reset only when the id set differs from
     * the list already shown.
     */
    public void refreshPackageGifts() {
        packageGiftIds.clear();

        // The bag request is issued, but the counts read just below are whatever VideoModel holds
        // at this moment.
        videoModule.requestBagGifts();
        Iterator<Integer> iterator = videoModule.getBagGiftCounts()
                .keySet().iterator();
        GiftInfo info;
        HashMap<Integer, GiftInfo> allGifts = videoModule.getAllGiftMap();

        while (iterator.hasNext()) {
            Integer giftId = iterator.next();
            if (allGifts.containsKey(giftId)) {
                // Id 1004 is added before the room filters; the contains checks below prevent a
                // duplicate.
                if (giftId == 1004) {
                    packageGiftIds.add(giftId);
                }
                info = allGifts.get(giftId);
                int type = info.getType();
                // Same room filters as collectPackageGifts.
                if (ROOM_TYPE_VOICE.equals(roomType)) {
                    // 语音房间只取id不小于10000的礼物
                    if (giftId >= VOICE_ROOM_GIFT_ID_MIN) {
                        if (!packageGiftIds.contains(giftId)) {
                            packageGiftIds.add(giftId);
                        }
                    }
                } else if (ROOM_TYPE_VIDEO.equals(roomType)) {
                    if (giftId < 1000 && giftId.intValue() != 98
                            && info.getActivityType() == 0) {
                        if (type == VideoGiftType.VGT_PrettyGift.swigValue()
                                || type == VideoGiftType.VGT_MagicGift.swigValue()
                                || type == VideoGiftType.VGT_NobleGift.swigValue()
                                || type == VideoGiftType.VGT_DreamGift.swigValue()
                                || type == VideoGiftType.VGT_LuxuryGift.swigValue()
                                || type == VideoGiftType.VGT_FaceCuteGift.swigValue()
                                || type == VideoGiftType.VGT_DrawGift.swigValue()
                                || type == VideoGiftType.VGT_SuperRGift.swigValue()
                                || type == VideoGiftType.VGT_YearActivityGift.swigValue()) {
                            if (!packageGiftIds.contains(giftId)) {
                                packageGiftIds.add(giftId);
                            }
                        }
                    }
                }
            }
        }

        // Equal sizes still need an id-by-id check; ids {5,7} against gifts {5,8} trigger a
        // rebuild on the first missing id.
        if (packageGiftIds.size() == packageGifts.size()) {
            for (int i = 0; i < packageGiftIds.size(); i++) {
                if (!containsId(packageGiftIds.get(i), packageGifts)) {
                    collectPackageGifts();
                    sortPackageGifts(packageGifts);
                    //刷新礼包界面
                    resetPackageTab();
                    break;
                }

            }
        } else {
            // A size difference always rebuilds, re-sorts and resets the tab.
            collectPackageGifts();
            sortPackageGifts(packageGifts);
            resetPackageTab();
        }
    }

    /**
     * Linear search of the list for the id; null entries are skipped and a null list gives false.
     */
    private boolean containsId(Integer integer, ArrayList<GiftInfo> packageGifts) {
        if (packageGifts == null) {
            return false;
        }

        for (int i = 0; i < packageGifts.size(); i++) {
            GiftInfo info = packageGifts.get(i);
            // The Integer is unboxed for the comparison, so ids are compared by value.
            if (info != null && integer == info.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detaches giftModuleListener from GiftModel and drops it, so GiftModel events stop reaching
     * this panel.
     */
    public void releaseListener() {
        giftModule.setListener((GiftModuleListener) null);
        giftModuleListener = null;
    }

    /**
     * Clears the operate and voice-result listeners and the GiftModel listener; call it when the
     * panel is discarded.
     */
    public void release() {
        setGiftPanelOprateListner(null);
        setOnVoiceGiftInfoResultListener(null);
        releaseListener();
    }


    /**
     * Sends only for verified users or dream gifts, while the send option is shown and the network
     * is up. Otherwise it queries real-name status, stores the result in LoginModel, and either
     * retries, hands off to teenager handling, or opens the verification page.
     */
    private void checkRealNameAndSend() {
        final LoginModel loginModel = ServiceLocator.getInstance().get(LoginModel.class);
        // Dream gifts skip the real-name requirement.
        if (loginModel.isRealNameVerified() || currentGift.getType() == VideoGiftType.VGT_DreamGift.swigValue()) {
            if (!isSendOptionShown) {

            } else {
                // Recharge is locked for 500 ms while the send starts.
                if (NetworkUtil.isConnected(context)) {
                    rechargeLayout.setClickable(false);
                    restoreClickableDelayed();
                    sendGift();
                } else {
                    SystemNotification.showNetworkError(context);
                }
            }
        } else {
            // A progress dialog covers the query and is hidden on both success and failure.
            AlertDialogUtil.getInstance().showProgressDialog();
            AuthModule authModule = ServiceLocator.getInstance().get(AuthModule.class);
            authModule.queryRealNameAuth(false, new
                    RequestCallback(context) {

                        @Override
                        public void onRequestSucc(Object responseEvent) {
                            RealNameAuthEvent event = (RealNameAuthEvent) responseEvent;
                            AlertDialogUtil.getInstance().hideDialog();
                            if (event != null) {
                                // Result 0 stores verification, protected time and teenager flags
                                // in LoginModel before deciding what to do.
                                if (event.result == 0) {
                                    loginModel.setRealNameVerified(event.verified);
                                    loginModel.setProtectedTime(new ProtectedTimeBean(event.protectedTimeStart, event.protectedTimeEnd));
                                    loginModel.setTeenagerState(event.authState == ETeenagerAuthState.ETAS_TeenagerMode.value
                                            || event.authState == ETeenagerAuthState.ETAS_Auth.value,
                                            event.authState == ETeenagerAuthState.ETAS_Auth.value);
                                    // Once verified, authState equal to 2 retries the send; the
                                    // stored flag now makes the first branch pass.
                                    if (event.verified) {
                                        // Any other authState goes to LoginModel's teenager
                                        // handling and nothing is sent.
                                        if (event.authState == 2) {
                                            checkRealNameAndSend();
                                        } else {
                                            loginModel.handleTeenagerState(event.authState, event.authState, "", "", true);
                                        }
                                    } else {
                                        // Unverified users are sent to the verification page with
                                        // the URL from the response.
                                        FragmentSwitcher.getInstance().putExtra("web_fragment_url", !event.authUrl.equals("") ? event.authUrl : "");
                                        FragmentSwitcher.getInstance().putExtra("web_fragment_title", "游戏实名信息授权认证");
                                        FragmentSwitcher.getInstance().switchTo(RealNameAuthFragment.class);
                                    }
                                } else {
                                    SystemNotification.show(GiftPanelView.this.context, "认证失败，请稍后再试");
                                }

                            }
                        }

                        @Override
                        public void onRequestFaild(MobileErrorCode errorCode) {
                            // A failed request hides the progress dialog and shows the failure
                            // notice; nothing is sent.
                            AlertDialogUtil.getInstance().hideDialog();
                            SystemNotification.show(GiftPanelView.this.context, "认证失败，请稍后再试");
                        }
                    });

        }
    }
}
