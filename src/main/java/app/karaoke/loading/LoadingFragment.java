package app.karaoke.loading;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.X5MatchingModule;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import app.fenrelix.SingMatchFragment;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.LoadingProgress;
import app.karaoke.message.Message30007;
import app.mvp.FragmentViewHost;
import contract.MatchLoadingContract;
import loading.LoadingListener;
import match.loading.MatchLoadingFragment;

/**
 * Loading stage of a karaoke match, opened once the matching server accepted the login: it
 * downloads the game's song resources through the matching module, shows every player's progress,
 * and opens the match when the server sends the match data. A failure or timeout returns to the
 * preparation page.
 */
public class LoadingFragment extends X5BaseFragment implements MatchLoadingContract.PlayerSource, LoadingListener {

    public MatchLoadingContract.MatchListener loadingView = null;
    public FenreLixInterface matchingModule = null;

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        matchingModule = getModule(FenreLixInterface.class);
        loadingView = new MatchLoadingFragment(this);
        matchingModule.setLoadingListener(this);
        return loadingView;
    }

    @Override
    public void init(View view) {
        GameStartResult startResult = matchingModule.getRoomData();
        if (startResult != null) {
            loadingView.onMatchInfo(startResult);
        }
        matchingModule.downloadSongResources();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        matchingModule.setLoadingListener(null);
    }

    @Override
    public long getSelfPlayerId() {
        return matchingModule.getSelfPlayerId();
    }

    @Override
    public void onLoadingProgress(LoadingProgress progress) {
        loadingView.onPlayerProgress(progress);
    }

    @Override
    public void onLoadingPercent(int percent) {
        loadingView.onResourceProgress(percent);
    }

    @Override
    public void onAllLoaded() {
        LogUtils.d(TAG, "(onAllLoaded) waiting for the match data");
    }

    @Override
    public void onMatchData(Message30007 data) {
        matchingModule.setMatchState(X5MatchingModule.MatchState.MS_Match_Matching);
        SingletonUISwitcher.getInstance().switchTo(SingletonUISwitcher.getInstance().newFragment(SingMatchFragment.class));
    }

    @Override
    public void onLoadFailed() {
        backToPrepare();
    }

    @Override
    public void onResourceLoadingTimeout() {
        matchingModule.cancelMatch();
        backToPrepare();
    }

    @Override
    public void onGameResultLoading() {
        matchingModule.cancelMatch();
        backToPrepare();
    }

    public final void backToPrepare() {
        X5ToastUtil.showSecondConfigToast(mContext);
        SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
    }
}
