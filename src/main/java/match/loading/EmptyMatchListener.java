/*
 * A listener that does nothing: each callback ignores its argument and both view methods return
 * null. A caller can hold this shared object instead of null and call listener methods without
 * checking first.
 */
package match.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import contract.MatchLoadingContract;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.LoadingProgress;
import app.mvp.FragmentViewHost;

public class EmptyMatchListener implements MatchLoadingContract.MatchListener {
    /**
     * The class has no fields, so this one shared instance can serve every caller.
     */
    public static final EmptyMatchListener EMPTY = new EmptyMatchListener();

    @Override
    public void onPlayerProgress(LoadingProgress loadingProgress) {

    }

    @Override
    public void onResourceProgress(int downloadedResourceCount) {

    }

    @Override
    public void onMatchInfo(GameStartResult startResult) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public ViewGroup onFragmentCreateView(Context context, LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
