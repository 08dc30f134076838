/*
 * Lifecycle step that, when executed, asks the delegate's helper for a view built from the stored
 * inflater, parent and bundle and places it as the only child of the stored FrameLayout; getState
 * returns 2.
 */
package app.dynamic.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewCreateStep implements LifecycleStep {
    public final FragmentDelegate delegate;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle arguments;

    public ViewCreateStep(FragmentDelegate fragmentDelegate, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.delegate = fragmentDelegate;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.arguments = bundle;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        // Clearing first keeps a single child after repeated runs instead of stacking a new view
        // on each execution.
        this.container.removeAllViews();
        this.container.addView(FragmentDelegate.getHelper(this.delegate).onCreateView(this.inflater, this.parent, this.arguments));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
