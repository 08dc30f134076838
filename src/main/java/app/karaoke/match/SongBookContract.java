/*
 * Contract for the song book screen. The view receives the current category along with the list of
 * song books to show, and the callback adds nothing beyond BasePresenter.
 */
package app.karaoke.match;

import java.util.ArrayList;

import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface SongBookContract {
    interface SongBookCallback extends BasePresenter {

    }

    interface SongBookView extends FragmentViewHost {

        void onSongBooksReceived(SongCategoryConfigInfo songCategoryConfigInfo, ArrayList<SongCategoryConfigInfo> songBooks);
    }
}
