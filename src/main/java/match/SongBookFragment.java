/*
 * Opens the song-book screen. On creation it takes the FenreLixInterface module and any song book
 * stored in SingletonUISwitcher under SONG_BOOK_KEY. After the entry animation it passes the book
 * and the room's category list to the view, and on destroy it clears the stored book.
 */
package match;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;

import app.backstack.SingletonUISwitcher;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.FragmentViewHost;
import app.karaoke.match.SongBookContract;

import java.util.ArrayList;

/**
 * Fragment that gives its view a selected song book and the category list. The view is
 * app.valmero.SongBookFragment, which is also what onFragmentCreate returns.
 */
public class SongBookFragment extends X5BaseFragment
        implements SongBookContract.SongBookCallback {

    public SongBookContract.SongBookView view = null;
    public static final String SONG_BOOK_KEY = "SELECTED_SONG_BOOK_KEY";
    public FenreLixInterface fenreLixModule = null;

    public SongCategoryConfigInfo songBook = null;

    @Override
    public FragmentViewHost onFragmentCreate(Bundle param) {
        // The view is created here, so refreshSongList needs onFragmentCreate to have run; before
        // that the view is null and refreshSongList only reads room info.
        view = new app.valmero.SongBookFragment();

        fenreLixModule = getModule(FenreLixInterface.class);
        songBook = (SongCategoryConfigInfo)SingletonUISwitcher
                .getInstance()
                .getExtra(SONG_BOOK_KEY);

        return view;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // Drops the stored song book so it is not read again by a later onFragmentCreate.
        SingletonUISwitcher
                .getInstance()
                .putExtra(SONG_BOOK_KEY,null);
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
        refreshSongList();
    }

    /**
     * Takes the categories from getRoomInfo. If no book was passed in, it falls back to the room's
     * default category. When getRoomInfo returns null, the view receives null categories and
     * whatever book was passed in, which may also be null.
     */
    public final void refreshSongList(){
        MainUIRes rInfo = fenreLixModule.getRoomInfo();
        ArrayList<SongCategoryConfigInfo> categoriesInfo = null;

        if (null != rInfo){
            categoriesInfo = rInfo.categoryInfos;
        }
        if (null == songBook && null != rInfo){
            songBook = rInfo.getDefaultCategory();
        }
        if (null != view){
            view.onSongBooksReceived(songBook,categoriesInfo);
        }
    }

    @Override
    public void init(View rootView) {

    }
}
