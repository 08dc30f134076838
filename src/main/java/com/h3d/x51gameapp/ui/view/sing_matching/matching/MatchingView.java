/*
 * Fragment for the sing-match screen. It turns presenter match events into view updates. init
 * wires the rush button to request a rush for the local player, the stop button to close the mic,
 * and header taps to a player card. When the gift container exists, init also registers a gift
 * board as the module's sing-round listener, and onViewWillDestroy clears it. Questions, rushes
 * and sing end or a voice ban drive the mic. Announcements, questions and round ends refresh the
 * round text. Each injected view is null-checked before use.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.karaoke.message.GameStartResult;
import com.h3d.x51gameapp.ui.view.gift.X5GiftPanelView;
import com.h3d.x51gameapp.ui.view.gift.X5GiftBaseBoard;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51app.framework.application.ModuleManager;
import android.widget.FrameLayout;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn.X5MatchingQiangButton;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn.X5MatchingStopButton;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

import app.annotation.view.InjectedField;
import app.fenrelix.SingMatchCallbacks;
import app.guide.NullPageCallback;
import app.karaoke.message.MatchPlayerRank;
import app.match.state.MatchMessage;
import app.playercard.PlayerCardPopup;
import app.mvp.FragmentViewHost;

/**
 * The sing-match screen (x5_match_main_layout): the players' headers, the round, and the rush and
 * stop buttons. A question or a rush start opens the microphone for the local player; the stop
 * button closes it, which hands the song to the presenter for judging.
 */
public class MatchingView extends X5BaseFragment2 implements SingMatchCallbacks.SingMatchViewCallback {

    /** Told when the match's chat input is used. */
    public interface MatchingListener {
        void onAction();
    }

    /**
     * Supplies player, round and mic state, and receives the rush, mic and report calls.
     */
    public final SingMatchCallbacks.SingMatchState presenter;

    @InjectedField
    private X5MatchingHeaderRecycleView fl_headers_parent_view;
    @InjectedField
    private X5TextView tv_baomu_lunci;
    @InjectedField
    private X5MatchingQiangButton v_qiang_btn;
    @InjectedField
    private X5MatchingStopButton v_stop_btn;
    @InjectedField
    private FrameLayout fl_gift_base_parent_view;
    @InjectedField
    private View fl_send_gift_btn;
    private X5GiftPanelView giftPanel;

    public MatchingView(SingMatchCallbacks.SingMatchState presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.x5_match_main_layout, container, false);
    }

    @Override
    public void init() {
        if (v_qiang_btn != null) {
            // The rush request always names the local player, read from the presenter at click
            // time.
            v_qiang_btn.setOnClickListener(v -> presenter.requestQiangChang(presenter.getSelfPlayerId()));
        }
        if (v_stop_btn != null) {
            v_stop_btn.setOnClickListener(v -> stopSinging());
        }
        if (fl_headers_parent_view != null) {
            fl_headers_parent_view.setItemClickListener(this::showPlayerCard);
        }
        // Fetched once here. The gift button's listener captures this instance, so later sends go
        // through it.
        FenreLixInterface module = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        if (fl_gift_base_parent_view != null) {
            X5GiftBaseBoard board = new X5GiftBaseBoard(mContext);
            fl_gift_base_parent_view.addView(board);
            // Paired with clearing the listener in onViewWillDestroy, under the same container
            // check.
            module.setSingRoundListener(board);
        }
        if (fl_send_gift_btn != null) {
            fl_send_gift_btn.setOnClickListener(v -> showGiftPanel(module));
        }
        // Draws the players once from the presenter's current list. Later redraws come through
        // showPlayers, for example from onJudgeResult.
        showPlayers(presenter.getPlayers());
    }

    /** The gift panel over the match; a picked gift is sent to the singer through the module. */
    public final void showGiftPanel(FenreLixInterface module) {
        GameStartResult room = module.getRoomData();
        // Without room or match info there is no gift list, so the panel is neither created nor
        // refreshed.
        if (room == null || room.matchInfo == null) {
            return;
        }
        // The panel is built and added to the content view only once and is then reused. Each call
        // only resets its gift list.
        if (giftPanel == null) {
            giftPanel = new X5GiftPanelView(mContext, giftId -> module.sendGift(giftId, null), "MatchingView");
            contentView.addView(giftPanel.getGiftPanelView());
        }
        giftPanel.setGiftList(room.matchInfo.gifts, "");
    }

    /** A player's card over the headers; a report from it goes to the presenter. */
    public final void showPlayerCard(MatchPlayerRank player) {
        // The local player counts as a spectator when the presenter finds no player with their id.
        boolean spectator = presenter.findPlayer(presenter.getSelfPlayerId()) == null;
        PlayerCardPopup card = new PlayerCardPopup(mContext, player, spectator, "MatchingView");
        card.setListener(presenter::reportPlayer);
        card.showAtLocation(fl_headers_parent_view, Gravity.CENTER, 0, 0);
    }

    public final void startSinging() {
        // Asks the presenter to open the mic only when it is not already open, so a repeated
        // question or rush event does not request it twice.
        if (!presenter.isMicOpened()) {
            presenter.openMic();
        }
    }

    public final void stopSinging() {
        // Closes without checking, so a stop tap or sing end still reaches the presenter when the
        // mic is already closed.
        presenter.closeMic();
    }

    public final void showRound() {
        if (tv_baomu_lunci != null) {
            // Shown as current over total; round 2 of 5 gives "2/5".
            tv_baomu_lunci.setText(presenter.getCurrentRound() + "/" + presenter.getTotalRounds());
        }
    }

    @Override
    public void showPlayers(ArrayList<MatchPlayerRank> users) {
        if (fl_headers_parent_view != null && users != null) {
            fl_headers_parent_view.refreshData(users);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGVoiceJoinFailed() {
        X5ToastUtil.showToast(getActivity(), "语音连接失败");
    }

    @Override
    public void onGVoiceBanned() {
        // A ban ends singing by closing the mic, the same way the stop button does.
        stopSinging();
    }

    @Override
    public void onAnnounce(MatchMessage message) {
        showRound();
    }

    @Override
    public void onDefaultMessage(MatchMessage message) {
        LogUtils.d(TAG, "(onDefaultMessage) " + message);
    }

    @Override
    public void onSystemQuestion(MatchMessage message) {
        showRound();
        startSinging();
    }

    @Override
    public void onRushToSing(MatchMessage message) {
        startSinging();
    }

    @Override
    public void onSingProgress(MatchMessage message) {
    }

    @Override
    public void onSingEnd(MatchMessage message) {
        stopSinging();
    }

    @Override
    public void onRushEvent(MatchMessage msg) {
    }

    @Override
    public void onRushComplete(MatchMessage msg) {
    }

    @Override
    public void onJudgeStart(MatchMessage message) {
    }

    @Override
    public void onJudgeResult(MatchMessage message) {
        // After a judge result, the headers are redrawn from the presenter's current player list.
        showPlayers(presenter.getPlayers());
    }

    @Override
    public void onAiJudgeScore(MatchMessage msg) {
    }

    @Override
    public void onRoundEnd(MatchMessage message) {
        showRound();
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void onViewWillDestroy() {
        // Same condition as in init, so the listener is cleared only when this view registered a
        // board.
        if (fl_gift_base_parent_view != null) {
            ModuleManager.getInstance().getModule(FenreLixInterface.class).setSingRoundListener(null);
        }
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullPageCallback.INSTANCE;
    }

    @Override
    public void initViewDrawableValues() {
    }
}
