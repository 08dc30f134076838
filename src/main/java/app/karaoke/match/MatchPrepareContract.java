/*
 * Splits the preparation screen into two halves. PrepareCallback is implemented by
 * MatchPrepareFragment and receives the user's book and stop actions. PrepareView is built as
 * MatchPreparationFragment with that fragment as its callback, and the fragment drives it:
 * showPreparing when a start begins, showIdleState on failure, and showLoadingView once login is
 * accepted.
 */
package app.karaoke.match;

import app.karaoke.message.MainUIRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface MatchPrepareContract {

    interface PrepareCallback extends BasePresenter {
        void onBookSelected(SongCategoryConfigInfo selectedBookInfo);

        void openSongBook(SongCategoryConfigInfo selectedBookInfo);

        void sendStopCoordinating();
    }

    interface PrepareView extends FragmentViewHost {

        void showIdleState();

        void updateBookInfo(MainUIRes mainUiRes, SongCategoryConfigInfo currentNowSelectedBook);

        void refreshView();

        boolean isPreparing();

        void showPreparing();

        void resetView();

        void showLoadingView();
    }


}
