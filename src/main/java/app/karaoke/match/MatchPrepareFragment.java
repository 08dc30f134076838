/*
 * Drives the karaoke match preparation screen from choosing a song book to entering the loading
 * screen. onBookSelected checks audio permission, and sendStartMatchPreparation asks the matching
 * module to start. onCollectInfoEnd and onStartGameResult take the server's notifications, then
 * initGVoiceParam and OnJoinRoom enter the voice room, and sendLoginVerify ends in
 * openLoadingFragment. Two delayed runnables guard the waits between steps, and onPrepareFailed is
 * the shared teardown for failures. The matchServerDisconnected flag is set by the reconnect
 * callbacks and cleared when a new attempt starts; while set, it stops the later voice and login
 * steps.
 */
package app.karaoke.match;

import android.os.Bundle;
import android.view.View;

import app.backstack.SingletonUISwitcher;
import app.karaoke.loading.LoadingFragment;
import match.SongBookFragment;
import app.karaoke.message.CollectInfoEnd;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.KaraokeStartCoordinatingRes;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.karaoke.message.StopCoordinatingRes;
import app.valmero.MatchPreparationFragment;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.X5MatchingModule;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGlobalDanceErrorCode;
import com.h3d.x51gameapp.module.sing_matching.event.X5KaraokeReconnectStageInfo;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.ScreenWakeLockManager;

import game.voice.VoiceManager;

import java.util.HashMap;

public class MatchPrepareFragment extends X5BaseFragment implements MatchPrepareContract.PrepareCallback, VoiceRoomListener, DanceGameListener, ReconnectListener {
    /**
     * Multiplier that turns the server's coordinating timeout, treated as seconds, into the
     * milliseconds HandlerUtil.postDelayed takes.
     */
    public static final long ONE_SECOND_MS = 1000L;
    /**
     * Set in onFragmentCreate. Most methods dereference it without a null check, so they rely on
     * onFragmentCreate having run.
     */
    public MatchPrepareContract.PrepareView prepareView = null;
    /**
     * Matching module fetched in onFragmentCreate. Server requests and match-state changes in this
     * class go through it.
     */
    public FenreLixInterface matchPresenter = null;
    /**
     * How long to wait for onStartGameResult after a successful collect-info notification: 60 *
     * 1000 = 60000 ms.
     */
    public long gameResultTimeoutMillis = 60 * 1000;
    /**
     * Voice-room join retries in the current round. retryJoinRoom allows one retry (0 → 1), and
     * the next failure gives up. It is reset to 0 on a successful join, on a new game result and
     * in onVoiceDisconnected.
     */
    public int reconnectCount = 0;
    /**
     * True once the match server is known to be gone. While it is set, onRoomJoinResult and
     * sendLoginVerify return early.
     */
    public boolean matchServerDisconnected = false;

    @Override
    public void init(View contentView) {

    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public void openSongBook(SongCategoryConfigInfo selectedBookInfo) {
        // The chosen book is handed over through the switcher's extras under this key before the
        // song book fragment is created and shown.
        SingletonUISwitcher.getInstance().putExtra("SELECTED_SONG_BOOK_KEY", selectedBookInfo);
        SongBookFragment fragment = (SongBookFragment) SingletonUISwitcher.getInstance().newFragment(SongBookFragment.class);
        SingletonUISwitcher.getInstance().switchTo(fragment);
    }

    @Override
    public void onBookSelected(SongCategoryConfigInfo selectedBookInfo) {
        // A new attempt starts with the disconnect flag cleared; a leftover true would silently
        // stop the voice-join and login steps later on.
        matchServerDisconnected = false;
        boolean isAudioPermissionGranted = PermissionManager.getInstance().hasBasicPermissions();
        LogUtils.d(TAG + "[MatchPrepareStream]", "(tryStartPreparation) step1 selectedBookInfo:" + selectedBookInfo.toString() + "_isAudioPermissionGranted:" + isAudioPermissionGranted);
        if (isAudioPermissionGranted) {
            // The loading lock is hidden on both branches, before either starting or asking for
            // permission.
            LockUiManager.getInstance().hideLoading();
            onHasAudioPermission(selectedBookInfo.id);
        } else {
            LockUiManager.getInstance().hideLoading();
            // Without a global activity there is nothing to show the permission guide on, so the
            // attempt ends here without starting.
            if (null == X5ActivityManager.INSTANCE.getGlobalActivity()) {
                LogUtils.error(TAG, "tryStartPreparation null == context");
                return;
            }

            PermissionManager manager = PermissionManager.getInstance();
            if (manager != null) {
                // Request code 2 is used again by the rationale dialog in onAudioPermissionResult,
                // which receives this request's result.
                manager.requestPermissionWithGuide(2,
                        result -> onAudioPermissionResult(selectedBookInfo, manager, result));
            }
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        // The back-press handler and state listener are registered again on return from another
        // fragment, and voice polling is turned back on.
        getMyActivity().registBackPressListener(new MatchBackPressHandler());
        matchPresenter.addStateListener(this);

        VoiceManager.getInstance().setPolling(true);
        if (null != prepareView) {
            prepareView.refreshView();
        }
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        getMyActivity().registBackPressListener(new MatchBackPressHandler());
        VoiceManager.getInstance().setPolling(true);
        // Unlike returning from another fragment, first entry also refills the book info from the
        // room data.
        restoreMatchView();
    }

    public final void restoreMatchView() {
        if (prepareView != null) {
            // The current book is the room's default category, or null when the module has no room
            // info yet.
            MainUIRes mainUiRes = matchPresenter.getRoomInfo();
            SongCategoryConfigInfo currentBook = mainUiRes != null ? mainUiRes.getDefaultCategory() : null;
            prepareView.updateBookInfo(matchPresenter.getRoomInfo(), currentBook);
        }
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle data) {

        // Builds the view half of the contract with this fragment as its callback. The matching
        // module gets finishRound first, then this fragment as its state, config and event
        // listener.
        prepareView = new MatchPreparationFragment(this);
        matchPresenter = getModule(FenreLixInterface.class);
        matchPresenter.finishRound();
        matchPresenter.addStateListener(this);
        matchPresenter.setConfigListener(this);
        matchPresenter.setEventListener(this);
        return prepareView;
    }

    @Override
    public void onWillDestroy() {
        // Teardown order: the game is reset and the event and config listeners are cleared, voice
        // polling stops, and both timeouts are cancelled so neither runnable fires on a destroyed
        // view. Last, a GameToolsStateChange message with state "0" goes to the Flutter side.
        super.onWillDestroy();
        matchPresenter.addListener(this);
        matchPresenter.resetGame();
        matchPresenter.setEventListener(null);
        matchPresenter.setConfigListener(null);
        VoiceManager.getInstance().setPolling(false);
        cancelGameResultTimeout();
        cancelPrepareTimeout();
        HashMap<String, Object> flutterMap = new HashMap<>();
        flutterMap.put("name", "GameToolsStateChange");
        flutterMap.put("state", "0");
        X5LoginFlutter.requireInstance().openSeldaLor(flutterMap);
    }

    @Override
    public void sendStopCoordinating() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(sendX5CEventJiegeStopCoordinating) ");
        // The match is cancelled locally and the prepare timeout removed before the server is
        // told, so the timeout cannot reset the view after a stop. A success reply needs no
        // further action; any other result shows the generic toast.
        matchPresenter.cancelMatch();
        cancelPrepareTimeout();
        RequestCallback<StopCoordinatingRes> callback = new RequestCallback<StopCoordinatingRes>(mContext, true) {
            @Override
            public void onRequestSucc(StopCoordinatingRes resultInfo) {
                LogUtils.d(TAG + "[MatchPrepareStream]", "(onRequestSucc) sendX5CEventJiegeStopCoordinating resultInfo:" + resultInfo);
                if (resultInfo.result == X5CEventGlobalDanceErrorCode.GDEC_Success.ordinal()) {
                    //停止匹配成功
                } else {
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                LogUtils.error(TAG + "[MatchPrepareStream]", "(onRequestFaild) sendX5CEventJiegeStopCoordinating ");
            }
        };
        matchPresenter.requestSettle(callback);
    }

    public final void closeFragment() {
        SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
    }

    /**
     * Armed by onStartMatchResult and fires if the collect-info notification has not arrived in
     * time. It shows the generic toast and resets the view, so a late notification then meets the
     * isPreparing check in onCollectInfoEnd.
     */
    public Runnable prepareTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(TAG + "[MatchPrepareStream]", "(mPrepareTimeOutRunnable)  ");
            X5ToastUtil.showSecondConfigToast(mContext);
            prepareView.resetView();
        }
    };

    public final void startPrepareTimeout(long waitTimeOut) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(startPrepareTimeOutRunnable)  " + "delayTime:" + waitTimeOut);
        // The runnable is a field so that cancelPrepareTimeout removes the same instance that was
        // posted.
        HandlerUtil.getInstance().postDelayed(waitTimeOut, prepareTimeoutRunnable);
    }

    public final void cancelPrepareTimeout() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(canclePrepareTimeOutRunnable) ");
        // Called unconditionally from sendStopCoordinating, onCollectInfoEnd, onPrepareFailed and
        // onWillDestroy, whether or not the task was posted.
        HandlerUtil.getInstance().removeTask(prepareTimeoutRunnable);
    }

    /**
     * Armed on collect-info success and fires if no game start result arrives within
     * gameResultTimeoutMillis. It also hides the loading lock that onCollectInfoEnd showed.
     */
    public Runnable gameResultTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(TAG + "[MatchPrepareStream]", "(mStartGameResultTimeOutRunnable)  ");
            LockUiManager.getInstance().hideLoading();
            X5ToastUtil.showSecondConfigToast(mContext);
            prepareView.resetView();
        }
    };

    public final void startGameResultTimeout(long timeOut) {
        HandlerUtil.getInstance().postDelayed(timeOut, gameResultTimeoutRunnable);
    }

    public final void cancelGameResultTimeout() {
        HandlerUtil.getInstance().removeTask(gameResultTimeoutRunnable);
    }

    public final void onHasAudioPermission(int selectedCategoryId) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onHasAudioPermission) step1 category_id:" + selectedCategoryId);
        // The screen is kept awake for the whole attempt; onPrepareFailed releases it.
        ScreenWakeLockManager.getInstance(mContext).changeWakeLockState(true);
        prepareView.showPreparing();
        // The match state is set to invalid before the start request; onStartGameResult and
        // openLoadingFragment set the later states.
        matchPresenter.setMatchState(X5MatchingModule.MatchState.MS_Match_Invalid);
        sendStartMatchPreparation(selectedCategoryId);
    }

    public final void sendStartMatchPreparation(int selectedCategoryId) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(sendX5CeventStartMatchPreparationRequest) step2 category_id:" + selectedCategoryId);
        RequestCallback<KaraokeStartCoordinatingRes> startMatchCallback = new RequestCallback<KaraokeStartCoordinatingRes>(mContext) {
            @Override
            public void onRequestSucc(KaraokeStartCoordinatingRes resultInfo) {
                LogUtils.d(TAG + "[MatchPrepareStream]", "(onRequestSucc) (sendX5CeventStartMatchPreparationRequest) step2 resultInfo:" + resultInfo);
                LockUiManager.getInstance().hideLoading();
                onStartMatchResult(resultInfo);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                LogUtils.error(TAG + "[MatchPrepareStream]", "(onRequestFaild)(sendX5CeventStartMatchPreparationRequest) step2");
                super.onRequestFaild(code);
                LockUiManager.getInstance().hideLoading();
                onPrepareFailed();
            }
        };
        // requestRush sends the start request for the category. A reply goes to
        // onStartMatchResult, and a request failure goes to onPrepareFailed.
        matchPresenter.requestRush(selectedCategoryId, startMatchCallback);
    }


    public final void onStartMatchResult(KaraokeStartCoordinatingRes resultInfo) {
        if (resultInfo.isSuccess()) {
            // The prepare timeout is the server's coordinating timeout plus 5 s of slack: a
            // timeout of 30 gives (30 + 5) * 1000 = 35000 ms.
            startPrepareTimeout((resultInfo.coordinatingTimeout + 5) * ONE_SECOND_MS);
        } else {
            // Every rejection first tears down through onPrepareFailed, then the result code picks
            // the dialog. Codes not listed fall back to the generic toast.
            onPrepareFailed();
            int result = resultInfo.result;
            if (result == X5CEventGlobalDanceErrorCode.GDEC_NotSameVersion.value) {
                showGrayZoneUpgrading();
            } else if (result == X5CEventGlobalDanceErrorCode.GDEC_PCOnline.value) {
                showPcOnlineDialog();
            } else if (result == X5CEventGlobalDanceErrorCode.GDEC_GVoiceBan.value) {
                String content = "当前您正处于Gvoice封禁状态，请稍后再试。距语音封禁结束还有" + DateTimeUtil.formatHms(resultInfo.leftTime) + "。";
                showCloseAlert(content);
            } else if (result == X5CEventGlobalDanceErrorCode.GDEC_Punished.value) {
                String content = "由于你在跨区匹配中数据异常，暂时禁止进行跨区匹配，在" + DateTimeUtil.formatHms(resultInfo.leftTime) + "后再次尝试";
                showCloseAlert(content);
            } else if (result == X5CEventGlobalDanceErrorCode.GDEC_EBL.value) {
                showRestrictedDialog();
            } else if (result == X5CEventGlobalDanceErrorCode.GDEC_PlayerCreditScoreRestricted.value) {
                // For a credit-score restriction, the message field carries the URL that the
                // dialog's OK button opens.
                String url = resultInfo.message;
                X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, "您的游戏信用分较低且近期可能有敏感操作，无法参加抢唱对局。如果有疑问，您可以点击下方按钮了解详情") {
                    @Override
                    public String getTitle() {
                        return "";
                    }


                    @Override
                    public String okName() {
                        return "信用分详情";
                    }

                    @Override
                    public String cancelName() {
                        return "确定";
                    }

                    @Override
                    public void clickOKButton() {
                        JumpUtil.openUrl(mContext, url);
                    }

                }, X5AlertDialogManager.AlertDialogType.Normal);
            } else {
                X5ToastUtil.showSecondConfigToast(mContext);
            }
        }
    }

    public final void showRestrictedDialog() {
        showAlert("您的操作已被限制，该功能无法使用。", "确定");
    }

    public final void showCloseAlert(String content) {
        showAlert(content, "关闭");
    }

    public final void showRoomOpenFailed() {
        showAlert("对局开启失败，请重试。", "确定");
    }

    public final void showGrayZoneUpgrading() {
        showAlert("\u7070\u5ea6\u671f\u95f4\u975e\u7070\u5ea6\u5927\u533a\u4e0d\u80fd\u5339\u914d\uff0c\u670d\u52a1\u5668\u6b63\u5728\u5347\u7ea7\uff0c\u5404\u4f4d\u5c0f\u4e3b\u5728\u6e38\u620f\u66f4\u65b0\u540e\u65b9\u53ef\u4f7f\u7528", "确定");
    }

    public final void showPcOnlineDialog() {
        showAlert("\u60a8\u7684\u8d26\u53f7\u5df2\u767b\u5f55PC\u5ba2\u6237\u7aef\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u65b0\u5339\u914d\u5bf9\u5c40\u3002", "确定");
    }

    /**
     * Single-button alert: the cancel name is null, and clickOKButton is empty, so the button
     * triggers no extra action.
     */
    public final void showAlert(String content, final String buttonName) {
        X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, content) {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return buttonName;
            }

            @Override
            public String cancelName() {
                return null;
            }


            @Override
            public void clickOKButton() {

            }
        }, X5AlertDialogManager.AlertDialogType.Normal);
    }

    @Override
    public void onReconnectRequestFailed() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onReconnectRequestFailed) ");
        // A failed reconnect ends the attempt through showServerErrorToast.
        showServerErrorToast();
    }

    @Override
    public void onReconnectRequestSucc(int stage) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onReconnectRequestSucc) stageState:" + stage);
        // Only the invalid game status counts as the server having dropped the game. The flag is
        // then set to block pending voice and login steps, and the loading screen opens. Any other
        // stage is handled as an error.
        if (stage == X5KaraokeReconnectStageInfo.EKaraokeGameStatus.EKGS_Invalid.ordinal()) {
            matchServerDisconnected = true;
            openLoadingFragment();
        } else {
            showServerErrorToast();
        }

    }

    public final void openLoadingFragment() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(openLoadingFragment) mView.isPreparing():" + prepareView.isPreparing());
        ScreenWakeLockManager.getInstance(mContext).changeWakeLockState(true);
        LockUiManager.getInstance().hideLoading();
        // LoadingFragment is pushed only while the view is still preparing. The match state and
        // loading view are updated either way.
        if (prepareView.isPreparing()) {
            LoadingFragment fragment = (LoadingFragment) SingletonUISwitcher.getInstance().newFragment(LoadingFragment.class);
            SingletonUISwitcher.getInstance().switchTo(fragment);
        }
        matchPresenter.setMatchState(X5MatchingModule.MatchState.MS_Match_Loading);
        prepareView.showLoadingView();
        if (null != prepareView) {
            prepareView.refreshView();
        }
    }

    public final void showServerErrorToast() {
        // Teardown runs before the toast.
        onPrepareFailed();
        X5ToastUtil.showSecondConfigToast(mContext);
    }

    /**
     * Shared failure path: the wake lock is released, the disconnect flag cleared, the match
     * cancelled, both timeouts removed and the view returned to idle. Any step can call it,
     * however far the attempt has got.
     */
    public final void onPrepareFailed() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onPrepareFailed) ");
        ScreenWakeLockManager.getInstance(mContext).changeWakeLockState(false);
        matchServerDisconnected = false;
        LockUiManager.getInstance().hideLoading();
        matchPresenter.cancelMatch();
        cancelPrepareTimeout();
        cancelGameResultTimeout();
        prepareView.showIdleState();
    }

    @Override
    public void onPrepareAbort() {
        // A server-side abort is handled exactly like a local failure.
        onPrepareFailed();
    }

    @Override
    public void OnJoinRoom(int completeCode, String roomName, int totalNums) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(tryStartPreparation) step7 completeCode:" + completeCode + "_roomName:" + roomName + "_memberID:" + totalNums + "_mGVoiceReconnectCount:" +
                reconnectCount);
        // 0x2001 is the code the inline comment marks as a successful join. On success the retry
        // counter resets, roomName goes to selectSong and totalNums to setSingTime, voice info is
        // requested and login verification starts. Any other code goes to retryJoinRoom without a
        // round restart.
        if (completeCode == 0x2001) {//进入房间成功
            reconnectCount = 0;
            matchPresenter.selectSong(roomName);
            matchPresenter.setSingTime(totalNums);
            matchPresenter.requestGVoiceInfo();
            syncGVoiceReportInfo();
            sendLoginVerify(roomName);
        } else {
            retryJoinRoom(roomName, false);
        }
    }


    private void initGVoiceParam(String matchParam) {
        VoiceManager.getInstance().setPolling(true);
        // The return value of parseSongId is handled as the join result. 0x2001 and 0x2008 retry
        // with a round restart, and any other nonzero value retries without one.
        int roomResult = matchPresenter.parseSongId(matchParam);
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onStartGlobalDanceGameResultNotify) step6 room_name:" + matchParam + "_joinResult:" + roomResult +
                "_mGVoiceReconnectCount:" + reconnectCount);
        if (roomResult == 0) {
            // Accepted only; the outcome arrives in OnJoinRoom, so the retry count is kept.
        } else if (roomResult == 0x2001 || roomResult == 0x2008) {
            retryJoinRoom(matchParam, true);
        } else if (roomResult != 0) {
            LogUtils.error(TAG + "[MatchPrepareStream]", "(joinRoom) joinRoomError joinResult:" + roomResult);
            retryJoinRoom(matchParam, false);
        }

    }

    public final void retryJoinRoom(String matchParam, boolean isResetRound) {
        // Trace: a first failure with the count at 0 raises it to 1 and retries through
        // onRoomJoinResult. A second failure finds 1, raises it to 2 and gives up through
        // onVoiceDisconnected, which sets it back to 0.
        if (reconnectCount < 1) {
            reconnectCount++;
            if (isResetRound) {
                // startRound is called on the module only when the caller asks for a round
                // restart.
                matchPresenter.startRound();
            }
            onRoomJoinResult(matchParam);
        } else {
            reconnectCount++;
            onVoiceDisconnected();
        }
    }

    public final void joinRoomDirect(String matchParam) {
        // Enters the success branch of OnJoinRoom directly, with totalNums set to 0.
        OnJoinRoom(0x2001, matchParam, 0);
    }

    @Override
    public void OnQuitRoom(int completeCode, String roomName) {

    }

    @Override
    public void OnRoleChanged(int completeCode, String roomName, int totalNums, int dnums) {

    }

    @Override
    public void OnStatusUpdate(int completeCode, String roomName, int totalNums) {

    }

    @Override
    public void OnMemberVoice(int[] nSpeaker, int count) {
    }


    public final void onVoiceDisconnected() {
        // Stops polling, tears down, tells the user and clears the retry counter for the next
        // attempt before switching the UI back.
        VoiceManager.getInstance().setPolling(false);
        onPrepareFailed();
        showAlert("您与语音服务器断开连接，请稍后再尝试开启对局~", "确定");
        reconnectCount = 0;
        closeFragment();
    }

    public final void syncGVoiceReportInfo() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(syncGVoiceReportInfo) ");
    }

    private void onAudioPermissionResult(SongCategoryConfigInfo selectedBookInfo, PermissionManager manager, boolean result) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(tryStartPreparation) step1 (onRecordAudioPermissionReturn) hasPermission:" + result);
        if (result) {
            // On denial, the rationale dialog is shown under request code 2, the same code used
            // for the request.
            onHasAudioPermission(selectedBookInfo.id);
        } else {
            manager.showPermissionRationaleDialog(2);
        }
        PermissionManager.getInstance()
                .setCallback(null);
        // A loading lock is shown for 500 ms, then hidden by a delayed runnable.
        LockUiManager.getInstance().showLoading();
        HandlerUtil.getInstance().postDelayed(500, new Runnable() {
            @Override
            public void run() {
                LockUiManager.getInstance().hideLoading();
            }
        });
    }

    @Override
    public void onStartGameResult(GameStartResult resultInfo) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onStartGlobalDanceGameResultNotify) step5 msg:" + resultInfo.toString());
        // Any game start result moves the match state to prepare and cancels the game-result
        // timeout that onCollectInfoEnd armed.
        matchPresenter.setMatchState(X5MatchingModule.MatchState.MS_Match_Prepare);
        cancelGameResultTimeout();
        // Too few players ends the attempt with the room-open dialog. Otherwise the retry counter
        // restarts at 0 and the voice room name from matchInfo starts the join.
        if (resultInfo.result == X5CEventGlobalDanceErrorCode.GDEC_NotEnoughPlayerForBeginDance.value) {
            showRoomOpenFailed();
            onPrepareFailed();
        } else {
            reconnectCount = 0;
            onRoomJoinResult(resultInfo.matchInfo.gvoiceName);
        }
    }

    /**
     * Gate for every voice join attempt, retries included, so no join proceeds after the server
     * has dropped.
     */
    public final void onRoomJoinResult(String matchParam) {
        if (matchServerDisconnected) {//服务器已经断开
            return;
        }
        initGVoiceParam(matchParam);
    }

    @Override
    public void onCrowdByNormalPc() {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onCrowdByNormalPc) ");
        onPrepareFailed();
    }

    @Override
    public void onServerDisconnected() {
        // Only sets the flag. Steps already in progress see it at their next check in
        // onRoomJoinResult, sendLoginVerify or the login failure handler.
        matchServerDisconnected = true;
    }

    @Override
    public void onPrepareDismissed() {
    }

    @Override
    public void onCollectInfoEnd(CollectInfoEnd msg) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(onGlobalDanceNotifyClientCollectInfoEnd) step3 msg:" + msg);
        // A reset happens when the view is no longer preparing, and processing stops there.
        if (!prepareView.isPreparing()) {
            onPrepareFailed();
            return;
        }
        // The prepare timeout is removed once the notification arrives. On success the game-result
        // timeout is armed before msg goes to handleSync, so the wait for onStartGameResult is
        // covered.
        cancelPrepareTimeout();
        if (msg.err == X5CEventGlobalDanceErrorCode.GDEC_Success.value) {
            LogUtils.d(TAG + "[MatchPrepareStream]", "(onGlobalDanceNotifyClientCollectInfoEnd) step4");
            LockUiManager.getInstance().showLoading();
            startGameResultTimeout(gameResultTimeoutMillis);
            matchPresenter.handleSync(msg);
        } else {
            onPrepareFailed();
            // A coordination failure gets its own toast saying no other players are available
            // right now. All other errors get the generic toast.
            if (msg.err == X5CEventGlobalDanceErrorCode.GDEC_CoordinateFaild.value) {
                X5ToastUtil.showToast(mContext, "暂时没有其他玩家一起对局，请稍后尝试");
            } else {
                X5ToastUtil.showSecondConfigToast(mContext);
            }
        }
    }

    public final void sendLoginVerify(String matchParam) {
        LogUtils.d(TAG + "[MatchPrepareStream]", "(sendX5CEventGameLogicLoginVerify) strp7");
        if (matchServerDisconnected) {//服务器已经断开
            return;
        }
        RequestCallback<X5CEventGLEvent_LoginVerifyReply> callback = new RequestCallback<X5CEventGLEvent_LoginVerifyReply>(mContext, true) {
            @Override
            public void onRequestSucc(X5CEventGLEvent_LoginVerifyReply resultInfo) {
                LogUtils.d(TAG + "[MatchPrepareStream]", "(onRequestSucc) sendX5CEventGameLogicLoginVerify strp7 resultInfo:" + resultInfo.toString());
                // Only an accept reply continues to the loading screen; refuse and any other reply
                // both end the attempt.
                if (resultInfo.m_reply == X5CEventGLEvent_LoginVerifyReply.REPLY_MSG.RM_ACCEPT.ordinal()) {
                    openLoadingFragment();
                } else if (resultInfo.m_reply == X5CEventGLEvent_LoginVerifyReply.REPLY_MSG.RM_REFUSE.ordinal()) {
                    showServerErrorToast();
                } else {
                    showServerErrorToast();
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                LogUtils.error(TAG, "(onRequestFaild) sendX5CEventGameLogicLoginVerify strp7 " + "mMatchServerHasDisconneted:" + matchServerDisconnected);
                // A request failure is reported and torn down only while the server is still
                // considered connected.
                if (!matchServerDisconnected) {
                    super.onRequestFaild(code);
                    onPrepareFailed();
                }
            }
        };
        matchPresenter.requestLoginVerify(callback);
    }

    /**
     * Registered as the activity's back-press listener. isEnabled returns false, and touch
     * dismissal is allowed only while the view is preparing.
     */
    public class MatchBackPressHandler extends X5MsgTransmit.DefaultOptions {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isDismissOnTouch() {
            if (prepareView.isPreparing()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
