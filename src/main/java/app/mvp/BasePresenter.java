package app.mvp;

/**
 * The view side of a screen's contract: what a fragment's view object offers the fragment that
 * hosts it. Each contract's view interface extends this.
 */
public interface BasePresenter extends FragmentViewHost {
}
