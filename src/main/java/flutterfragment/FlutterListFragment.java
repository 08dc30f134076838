package flutterfragment;

import app.home.bottom.MaskViewFragment;

/**
 * A Flutter list page kept on the native stack; going back to the home page removes it.
 */
public class FlutterListFragment extends MaskViewFragment {
}
