/*
 * A PrepareView that does nothing: each method is empty or returns false or null, and the shared
 * NULL_VIEW is what MatchPreparationFragment.getNullView hands out.
 */
package app.valmero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.karaoke.match.MatchPrepareContract;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.FragmentViewHost;

public class NullMatchPreparationView implements MatchPrepareContract.PrepareView {
    /**
     * Shared instance; the class has no fields of its own.
     */
    public final static NullMatchPreparationView NULL_VIEW = new NullMatchPreparationView();

    @Override
    public void resetView() {
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void updateBookInfo(MainUIRes mainUIRes, SongCategoryConfigInfo currentSongBook) {

    }


    @Override
    public void refreshView() {

    }


    @Override
    public void showIdleState() {

    }

    @Override
    public boolean isPreparing() {
        // Always reports idle, so checks on isPreparing never block anything.
        return false;
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }


    @Override
    public ViewGroup onFragmentCreateView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Returns no view, so nothing is inflated for this placeholder.
        return null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showPreparing() {

    }
}
