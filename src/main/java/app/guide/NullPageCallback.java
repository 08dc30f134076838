/*
 * Provides a do-nothing implementation of the sing-match view callback as a fragment. Every
 * callback body is empty and getNullView returns null, so the shared INSTANCE can be passed
 * wherever a callback object is required but nothing should react to match events, loading changes
 * or player lists.
 */
package app.guide;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import java.util.ArrayList;

import app.karaoke.message.MatchPlayerRank;
import app.match.state.MatchMessage;
import app.mvp.FragmentViewHost;
import app.fenrelix.SingMatchCallbacks;

public class NullPageCallback extends X5BaseFragment2 implements SingMatchCallbacks.SingMatchViewCallback {

    /**
     * A single instance is created at class load; since the class keeps no state of its own, this
     * one object can serve every caller.
     */
    public static final NullPageCallback INSTANCE = new NullPageCallback();

    @Override
    public void init() {
    }

    @Override
    public FragmentViewHost getNullView() {
        // Callers always receive null here, so any code that uses the returned host must handle a
        // missing view.
        return null;
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void initViewDrawableValues() {
    }

    @Override
    public void onJudgeStart(MatchMessage matchMessage) {
    }

    @Override
    public void onJudgeResult(MatchMessage matchMessage) {
    }

    @Override
    public void onSingEnd(MatchMessage matchMessage) {
    }

    @Override
    public void onSingProgress(MatchMessage matchMessage) {
    }

    @Override
    public void onAnnounce(MatchMessage matchMessage) {
    }

    @Override
    public void onRushToSing(MatchMessage matchMessage) {
    }

    @Override
    public void onRushEvent(MatchMessage matchMessage) {
    }

    @Override
    public void onRushComplete(MatchMessage matchMessage) {
    }

    @Override
    public void onSystemQuestion(MatchMessage matchMessage) {
    }

    @Override
    public void onAiJudgeScore(MatchMessage matchMessage) {
    }

    @Override
    public void onDefaultMessage(MatchMessage matchMessage) {
    }

    @Override
    public void onGVoiceJoinFailed() {
    }

    @Override
    public void onGVoiceBanned() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPlayers(ArrayList<MatchPlayerRank> arrayList) {
    }

    @Override
    public void onViewWillDestroy() {
    }

    @Override
    public void onRoundEnd(MatchMessage matchMessage) {
    }
}
