/*
 * A SongBookView whose overrides are all empty, with NULL_FRAGMENT as the one shared instance for
 * callers that need a view object without a working screen.
 */
package app.valmero;

import java.util.ArrayList;

import app.karaoke.match.SongBookContract;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

public class NullMatchFragment extends X5BaseFragment2 implements SongBookContract.SongBookView {



	public static final NullMatchFragment NULL_FRAGMENT= new NullMatchFragment();
	@Override
	public FragmentViewHost getNullView() {
		// Returns null rather than another placeholder, so there is no fallback beneath this one.
		return null;
	}

	@Override
	public void init() {

	}

	@Override
	public void initViewDrawableValues() {

	}

	@Override
	public void onViewWillDestroy() {

	}

	@Override
	public void updateTheme() {
		
	}

	@Override
	public void onSongBooksReceived(SongCategoryConfigInfo currentSongBook, ArrayList<SongCategoryConfigInfo> songBooks) {

	}


}
