package contract;

import app.karaoke.message.GameStartResult;
import app.karaoke.message.LoadingProgress;
import app.mvp.FragmentViewHost;

/**
 * Contract of the match loading screen: the view shows the players' loading progress, the
 * presenter tells it who the local player is.
 */
public interface MatchLoadingContract {

    interface PlayerSource {
        long getSelfPlayerId();
    }

    interface MatchListener extends FragmentViewHost {
        void onPlayerProgress(LoadingProgress loadingProgress);

        void onResourceProgress(int downloadedResourceCount);

        void onMatchInfo(GameStartResult startResult);
    }
}
