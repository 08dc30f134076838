package flutterfragment;

import app.home.bottom.MaskViewFragment;

/**
 * A Flutter detail page kept on the native stack; going back to the home page removes it.
 */
public class FlutterDetailFragment extends MaskViewFragment {
}
