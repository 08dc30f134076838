package loading;

import app.karaoke.message.LoadingProgress;
import app.karaoke.message.Message30007;

/**
 * Receives the matching module's loading-stage events: players' progress, the local download
 * percent, the match data that ends loading, and the failure and timeout cases.
 */
public interface LoadingListener {

    void onLoadingProgress(LoadingProgress progress);

    void onLoadingPercent(int percent);

    void onMatchData(Message30007 data);

    void onAllLoaded();

    void onLoadFailed();

    void onResourceLoadingTimeout();

    void onGameResultLoading();
}
