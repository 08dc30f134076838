/*
 * Drives the match preparation screen. It scales the layout to the screen width, shows the chosen
 * song book, a start/cancel button and a running time counter, and forwards user actions to a
 * MatchPrepareContract.PrepareCallback. The presenter moves the screen between idle and preparing
 * through showIdleState, showPreparing, refreshView and resetView, and the preparing flag blocks
 * back navigation, the rules menu and song book selection. Song book changes arrive through
 * updateBookInfo or EventBus messages. The counter is a PreparationCountDownTimer whose text comes
 * back through countDownListener, and onViewWillDestroy undoes the EventBus registration, the
 * timer and the rules view.
 */
package app.valmero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import app.guide.MatchingGuideView;
import app.karaoke.match.MatchPrepareContract;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.ViewPlacement;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the PrepareView contract and the title bar's back and menu callbacks, so the title
 * bar reports its clicks straight to this class.
 */
public class MatchPreparationFragment extends X5BaseFragment2
        implements MatchPrepareContract.PrepareView, X5TitleBar.OnBackClickListener, X5TitleBar.OnMenuClickListener {


    /**
     * The back button and rules menu of this title bar are hidden while preparing and shown again
     * when idle.
     */
    @InjectedField
    private X5TitleBar x5_match_preparation_titlebar;

    @InjectedField
    private FrameLayout fl_header_main;

    @InjectedField
    private FrameLayout fl_how_to_play_main;

    @InjectedField
    private ImageView iv_qiangchang_icon;

    @InjectedField
    private ImageView iv_refresh_select_songbook;

    /**
     * Avatar image filled by setHeaderImage from the MainUIRes passed to updateBookInfo.
     */
    @InjectedField
    private ImageView iv_header;
    @InjectedField
    private ImageView iv_bg;


    /**
     * Song book button; its clicks reach onSelectSongBookClick through onViewClick, matched by
     * view id.
     */
    @OptionalField
    private FrameLayout fl_select_songbook;

    @InjectedField
    private TextView tv_select_songbook_text;

    @InjectedField
    private TextView tv_how_to_play;

    @InjectedField
    private TextView tv_preparation_countdown;

    /**
     * Start/cancel button; updateStartButton swaps its image, and its clicks reach
     * onStartPreparationClick.
     */
    @OptionalField
    private ImageView tv_start_preparation;

    /**
     * Inflated layout, kept so createRulesView can attach the rules view to it; null until
     * onCreateView runs.
     */
    public ViewGroup rootView;
    /**
     * Presenter callback; it is set to null in onViewWillDestroy, so every call through it is
     * null-checked.
     */
    public MatchPrepareContract.PrepareCallback listener = null;
    /**
     * Created lazily on the first showRules call and released in onViewWillDestroy.
     */
    public MatchingGuideView rulesView = null;
    /**
     * Tick and padding unit in milliseconds; because it is a long, 99999999 * ONE_SECOND in
     * showPreparing is computed in long arithmetic and does not overflow int.
     */
    public final static long ONE_SECOND = 1000;
    /**
     * Last non-null book given to setSelectedSongBook; null until one arrives, and handed to the
     * presenter as-is.
     */
    public SongCategoryConfigInfo selectedSongBook = null;
    /**
     * Set to true only in showPreparing and cleared by showIdleState or refreshView; while true,
     * back, menu and song book clicks are ignored.
     */
    public boolean preparing = false;
    /**
     * Replaced by each startCountDown; stopCountDown cancels it and detaches its listener but
     * keeps the reference.
     */
    public PreparationCountDownTimer countDownTimer = null;
    /**
     * Factor from computeScale, applied to view scales and margins and handed to the rules view;
     * 1.0 until init runs.
     */
    public float scaleMultiple = 1.0f;
    /**
     * A single shared message object, so dismissQuitDialog closes the same dialog that
     * showQuitDialog opened; its OK button ends the match through quitMatch.
     */
    public X5MsgTransmit.AlertMessage quitDialogMsg = new X5MsgTransmit.AlertMessage("您是否要结束当前匹配？") {

        @Override
        public String cancelName() {
            return "取消";
        }

        @Override
        public void clickOKButton() {
            quitMatch();
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String okName() {
            return "确定";
        }
    };
    public final String rulesText = "1、系统给出歌曲片段的上半部分，玩家通过按“抢”按钮获得抢唱机会，接唱出这首歌曲片段的下半部分即可。\n" +
            "2、演唱后由系统进行判定是否抢唱成功，单局内累计抢唱失败3次则会被淘汰，当局不可再进行抢唱。\n" +
            "3、有人演唱时，其他人可以给演唱者赠送礼物。同时在showtime阶段会触发特殊表现哦！\n" +
            "4、礼物可以通过遗失音符在兑换商店进行兑换，每参与一次对局都会获得一定数量的遗失音符哦！\n" +
            "5、在掌上炫舞中参与抢唱模式，可以和PC端的小伙伴一起玩耍，但请注意不支持双端同时登录哟！";


    /**
     * 360dp converted to pixels by computeScale; it is also written to the log in init.
     */
    public double designWidth = 0;

    // Scale relative to a 360dp base width; screens 750px or wider are not scaled
    public final void computeScale() {
        designWidth = DensityUtil.dpToPx(360.0f);
        if (DensityUtil.screenWidth >= 750) {
            scaleMultiple = 1;
        } else {
            // Example: at 2 px per dp designWidth is 720, so a 540px screen gives 0.75 and a 740px
            // screen gives about 1.03; at 3 px per dp a 720px screen gives about 0.67.
            scaleMultiple = (float) (DensityUtil.screenWidth / designWidth);
        }
    }

    /**
     * The callback is the only link to the presenter; with null, user actions change only the
     * local UI.
     */
    public MatchPreparationFragment(MatchPrepareContract.PrepareCallback lis) {
        listener = lis;
    }

    public final void setupTitleBar() {
        x5_match_preparation_titlebar.setOnBackClickListenerAndShowBtn(this);
        showMenuRule();
        x5_match_preparation_titlebar.setOnMenuClickListener(this);
    }


    public final void setupBackground() {
        iv_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.qcmo_bj_bg));
        setupTitleBar();
        showGuideIfNeeded();
    }

    /**
     * Target of the timer's onFinished and empty, so the count ending changes nothing beyond the
     * final time text.
     */
    public final void onCountDownFinished() {
    }


    /**
     * Ignored while preparing. Otherwise it asks the presenter to open the song book list with the
     * current choice, which may still be null; a new choice can come back through onMessageEvent
     * or updateBookInfo.
     */
    public final void onSelectSongBookClick() {
        LogUtils.debug(TAG, "(onSelectSongBookBtnClick) mSelectedBookInfo:" + selectedSongBook + "_mPreparing:" + preparing);
        if (isPreparing()) {
            LogUtils.debug(TAG, "(onSelectSongBookBtnClick) mPreparing");
            return;
        }
        if (listener != null) {
            listener.openSongBook(selectedSongBook);
        }

    }

    /**
     * Presenter reset: returns to the idle look and closes a quit dialog that may still be open.
     */
    @Override
    public void resetView() {
        LogUtils.debug(TAG + "[MatchPrepareStream]", "(onPrepareTimeout) ");
        showIdleState();
        dismissQuitDialog();
    }

    /**
     * The same button toggles: when idle it asks the presenter to start, and while preparing it
     * only opens the quit confirmation. It never sets preparing itself; that happens only in
     * showPreparing.
     */
    public final void onStartPreparationClick() {
        LogUtils.debug(TAG, "(onStartPreparationBtnClick) mPreparing:" + preparing);
        if (!isPreparing()) {
            startPreparation();
        } else {
            showQuitDialog();
        }
    }

    /**
     * Scaling changes how the view is drawn but not its layout size, so the top margin is scaled
     * as well. The margin is multiplied in place, so a second call compounds it: 40px at 0.75
     * becomes 30, then 22. The cast needs a RelativeLayout parent, otherwise it throws
     * ClassCastException.
     */
    public final void scaleSelectSongBook() {
        fl_select_songbook.setScaleX(scaleMultiple);
        fl_select_songbook.setScaleY(scaleMultiple);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_select_songbook.getLayoutParams();
        layoutParams.topMargin = (int) (scaleMultiple * layoutParams.topMargin);
    }

    public final void openRuleView() {

        LogUtils.debug(TAG, "(openRuleView) ");
        showRules();
    }


    /**
     * Loads the avatar from a flag plus an id or URL, with the default avatar drawable as
     * placeholder.
     */
    public final void setHeaderImage(int imageFlag, String headerImageId) {
        AvatarLoader.loadAvatar(TAG, iv_header, imageFlag, headerImageId, R.drawable.x5_icon_morentouxiang);
    }

    public final void setHowToPlayText(String howToPlayText) {
        tv_how_to_play.setText(howToPlayText);
    }

    public final void setCountdownText(String countdownText) {
        tv_preparation_countdown.setText(countdownText);
    }


    /**
     * Closes the quit dialog and stops the counter, but leaves preparing and the button image
     * unchanged.
     */
    @Override
    public void showLoadingView() {
        dismissQuitDialog();
        stopCountDown();
    }

    /**
     * A null book is only logged, so the previous selection and its label stay.
     */
    public final void setSelectedSongBook(SongCategoryConfigInfo selectedBookInfo) {
        if (selectedBookInfo != null) {
            selectedSongBook = selectedBookInfo;
            setSongBookText(selectedBookInfo.name);
        } else {
            LogUtils.error(TAG, "(setSelectSongBook) selectedBookInfo is null");
        }

    }

    public final void setSongBookText(String songbookText) {
        tv_select_songbook_text.setText(songbookText);
    }

    public final void showCountdown() {
        tv_preparation_countdown.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the rules view on first use, which needs rootView from onCreateView and the scale
     * from computeScale to be in place.
     */
    public final void showRules() {
        if (null == rulesView) {
            createRulesView();
        }
        rulesView.show();
    }

    public final void showBackButton() {
        x5_match_preparation_titlebar.updateLeftBackBtnVisible(true);
    }


    public final void showMenuRule() {
        x5_match_preparation_titlebar.showMenu(X5TitleBar.TitleMenu.OPEN_RULE);
    }

    /**
     * Leaves the same idle state as showIdleState: flag cleared, counter stopped and hidden, start
     * image and title bar controls restored.
     */
    @Override
    public void refreshView() {
        preparing = false;
        stopCountDown();
        updateStartButton(true);
    }


    /**
     * Shows the counter and starts a new timer one second longer than asked, ticking every second.
     * The timer reports elapsed time rather than remaining time, so the text counts up.
     */
    public final void startCountDown(long countDownTime) {
        showCountdown();
        countDownTimer = new PreparationCountDownTimer(countDownTime + ONE_SECOND, ONE_SECOND);
        countDownTimer.setListener(countDownListener);
        countDownTimer.start();
    }

    public final void showQuitDialog() {
        X5AlertDialogManager.getInstance().createDialogViewWithType(quitDialogMsg,
                X5AlertDialogManager.AlertDialogType.Normal);
    }

    // Shows the rules once, the first time this screen is opened
    public final void showGuideIfNeeded() {
        boolean matchHasShowGuideStatus = X5SharedPreferencesUtils.isVFlagEnabled(mContext);
        LogUtils.debug(TAG, "(init) matchHasShowGuideStatus:" + matchHasShowGuideStatus);
        if (!matchHasShowGuideStatus) {
            // The flag is written before the rules are shown, so the guide does not appear again
            // on later openings even if this one is closed at once.
            X5SharedPreferencesUtils.setVEnabled(mContext, true);
            showRules();
        }
    }

    /**
     * Changes nothing locally; the screen switches only when a state method such as showPreparing
     * is called.
     */
    public final void startPreparation() {
        if (listener != null) {
            listener.onBookSelected(selectedSongBook);
        }
    }

    /**
     * Applies scaleMultiple to each scaled element, relying on computeScale having run first, as
     * init does.
     */
    public final void setupViews() {
        scaleSelectSongBook();
        scaleQiangchangIcon();
        scaleHeader();
        scaleCountdown();
        scaleStartButton();
        scaleHowToPlay();

    }

    /**
     * Same scheme as scaleSelectSongBook, but on the bottom margin.
     */
    public final void scaleStartButton() {
        tv_start_preparation.setScaleX(scaleMultiple);
        tv_start_preparation.setScaleY(scaleMultiple);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_start_preparation.getLayoutParams();
        layoutParams.bottomMargin = (int) (scaleMultiple * layoutParams.bottomMargin);
    }

    /**
     * Clears and hides the text first, then cancels the timer and drops its listener so the timer
     * can no longer write to the text view; when no timer was started, only the text is reset.
     */
    public final void stopCountDown() {
        resetCountdown();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
        }
    }

    /**
     * Resets the screen before telling the presenter to stop, so the UI returns to idle even when
     * the listener is already null.
     */
    public void quitMatch() {
        showIdleState();
        if (listener != null) {
            listener.sendStopCoordinating();
        }
    }

    @Override
    public boolean isPreparing() {
        return preparing;
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullMatchPreparationView.NULL_VIEW;
    }


    @Override
    public void showIdleState() {
        stopCountDown();
        updateStartButton(true);
        preparing = false;
    }

    /**
     * Starts a counter of 99,999,999 seconds, more than three years, so it serves as an open-ended
     * running-time display; then it switches the button to cancel and sets preparing.
     */
    @Override
    public void showPreparing() {
        startCountDown(99999999 * ONE_SECOND);
        updateStartButton(false);
        preparing = true;
    }

    /**
     * Order matters: the scale is computed before setupBackground, which may create the rules view
     * with it, and before setupViews scales the elements.
     */
    @Override
    public void init() {

        computeScale();
        LogUtils.debug(TAG, "(init) mScaleMultiple:" + scaleMultiple
                + "_VIEW_BASE_WIDTH:" + designWidth);
        setupBackground();
        setupViews();
        initListener();
        setRulesText();
    }

    public final void initListener() {


    }

    /**
     * Builds the list of view-id and drawable pairs once; later calls return early because the
     * list already exists.
     */
    @Override
    public void initViewDrawableValues() {

        if (null != m_viewDrawableValues)
            return;

        m_viewDrawableValues = new ArrayList<>();

        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_qiangchang_icon, R.drawable.x5_qcmo_bt_img));
        m_viewDrawableValues.add(new ViewPlacement(R.id.fl_select_songbook, R.drawable.x5_qcmo_qk_btn));
        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_refresh_select_songbook, R.drawable.qcmo_qk_sx_btn));
        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_header_bg, R.drawable.qcmo_wjtxk_img));
        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_header_zhezhao, R.drawable.qcmo_wjtxk_hw_img));
        m_viewDrawableValues.add(new ViewPlacement(R.id.tv_start_preparation, R.drawable.x5_qcmo_ty__pp_btn));
        m_viewDrawableValues.add(new ViewPlacement(R.id.fl_how_to_play_main, R.drawable.x5_qcmo_wfsmbj_img));
    }

    public final void scaleHeader() {
        fl_header_main.setScaleX(scaleMultiple);
        fl_header_main.setScaleY(scaleMultiple);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_header_main.getLayoutParams();
        layoutParams.topMargin = (int) (scaleMultiple * layoutParams.topMargin);

    }

    /**
     * Ignored while preparing, so the user must cancel through the start button's quit dialog
     * first; otherwise it leaves through the activity's onBackPressToLastFlag.
     */
    @Override
    public void onBackclick() {
        LogUtils.info(TAG, "(onBackclick) mPreparing:" + preparing);
        if (isPreparing()) {
            return;
        }
        getActivity().onBackPressToLastFlag();
    }

    /**
     * Registers with EventBus on each view creation; onViewWillDestroy unregisters, and
     * registering again without that step makes EventBus throw. The layout is inflated without
     * attaching it to the container, and its root is kept for the rules view.
     */
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {

        super.onCreateView(inflater, container);
        EventBus.getDefault().register(this);
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_match_preparation_layout, container, false);
        return rootView;
    }

    /**
     * Dropped while preparing, even though the menu is hidden then; only OPEN_RULE is handled.
     */
    @Override
    public void onMenuClick(View v, X5TitleBar.TitleMenu menu) {
        LogUtils.debug(TAG, "(onMenuClick) mPreparing:" + preparing);
        if (isPreparing()) {
            return;
        }

        if (X5TitleBar.TitleMenu.OPEN_RULE == menu) {
            openRuleView();
        }
    }


    /**
     * Delivered on the main thread, so it can update the label directly; every
     * SongCategoryConfigInfo posted to EventBus replaces the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final SongCategoryConfigInfo songCategoryConfigInfo) {
        setSelectedSongBook(songCategoryConfigInfo);
    }


    /**
     * Dispatches by view id after the base class handling; other ids are ignored here.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.fl_select_songbook) {
            onSelectSongBookClick();
        } else if (id == R.id.tv_start_preparation) {
            onStartPreparationClick();
        }

    }

    /**
     * mainUIRes must be non-null. A null book only logs an error, while the avatar still updates.
     */
    @Override
    public void updateBookInfo(MainUIRes mainUIRes, SongCategoryConfigInfo currentSongBook) {
        setHeaderImage(mainUIRes.picFlag, mainUIRes.idOrUrl);
        setSelectedSongBook(currentSongBook);
    }

    /**
     * Drops the listener first, so a late dialog OK or click no longer reaches the presenter; then
     * it unregisters from EventBus, stops the timer and releases the rules view.
     */
    @Override
    public void onViewWillDestroy() {
        listener = null;
        EventBus.getDefault().unregister(this);
        stopCountDown();
        releaseRules();
    }

    /**
     * true gives the idle look: start image, with the refresh icon, back button and rules menu
     * shown. false gives the preparing look: cancel image, with those controls hidden.
     */
    public final void updateStartButton(boolean startOrStop) {
        if (startOrStop) {
            tv_start_preparation.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_qcmo_ty__pp_btn));
            iv_refresh_select_songbook.setVisibility(View.VISIBLE);
            showBackButton();
            showMenuRule();
        } else {
            tv_start_preparation.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.qcmo_qxpp_btn));
            iv_refresh_select_songbook.setVisibility(View.GONE);
            hideBackButton();
            hideMenuRule();
        }
    }

    @Override
    public void updateTheme() {

    }

    /**
     * Only scales the panel; unlike the other scale methods it leaves the margins unchanged.
     */
    public final void scaleHowToPlay() {
        fl_how_to_play_main.setScaleX(scaleMultiple);
        fl_how_to_play_main.setScaleY(scaleMultiple);
    }

    public final void releaseRules() {
        if (null != rulesView) {
            rulesView.release();
        }
    }

    /**
     * Same scheme as scaleStartButton, on the bottom margin of the counter.
     */
    public final void scaleCountdown() {
        tv_preparation_countdown.setScaleX(scaleMultiple);
        tv_preparation_countdown.setScaleY(scaleMultiple);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_preparation_countdown.getLayoutParams();
        layoutParams.bottomMargin = (int) (scaleMultiple * layoutParams.bottomMargin);
    }

    public final void dismissQuitDialog() {
        X5AlertDialogManager.getInstance().closeDialog(quitDialogMsg);
    }

    /**
     * Empties and hides the counter so an old time is not shown when it becomes visible again.
     */
    public final void resetCountdown() {
        tv_preparation_countdown.setText("");
        tv_preparation_countdown.setVisibility(View.GONE);
    }

    public final void hideBackButton() {
        x5_match_preparation_titlebar.updateLeftBackBtnVisible(false);
    }

    /**
     * Same scheme as scaleSelectSongBook, applied to the top margin of the icon.
     */
    public final void scaleQiangchangIcon() {
        iv_qiangchang_icon.setScaleX(scaleMultiple);
        iv_qiangchang_icon.setScaleY(scaleMultiple);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_qiangchang_icon.getLayoutParams();
        layoutParams.topMargin = (int) (scaleMultiple * layoutParams.topMargin);
    }

    public final void hideMenuRule() {
        x5_match_preparation_titlebar.hideMenu(X5TitleBar.TitleMenu.OPEN_RULE);
    }


    /**
     * Fills the how-to-play panel with fixed rules text; init calls it last.
     */
    public final void setRulesText() {

        setHowToPlayText("1、系统给出歌曲片段的上半部分，玩家通过按“抢”按钮获得抢唱机会，接唱出这首歌曲片段的下半部分即可。\n" +
                "2、演唱后由系统进行判定是否抢唱成功，单局内累计抢唱失败3次则会被淘汰，当局不可再进行抢唱。\n" +
                "3、有人演唱时，其他人可以给演唱者赠送礼物。同时在showtime阶段会触发特殊表现哦！\n" +
                "4、礼物可以通过遗失音符在兑换商店进行兑换，每参与一次对局都会获得一定数量的遗失音符哦！\n" +
                "5、在掌上炫舞中参与抢唱模式，可以和PC端的小伙伴一起玩耍，但请注意不支持双端同时登录哟！");
    }

    /**
     * Bridge from the timer to the view: each tick writes the formatted time, and the finish goes
     * to the empty onCountDownFinished. startCountDown attaches it to every new timer.
     */
    public PreparationCountDownTimer.TimerListener countDownListener = new PreparationCountDownTimer.TimerListener() {
        @Override
        public void onTimeUpdated(String time) {
            setCountdownText(time);
        }

        @Override
        public void onFinished() {
            onCountDownFinished();
        }
    };

    /**
     * Builds the rules view over rootView with the current scale; the view keeps that value even
     * if scaleMultiple changes later.
     */
    public final void createRulesView() {
        rulesView = new MatchingGuideView(mContext, rootView, scaleMultiple, TAG);
    }
}
