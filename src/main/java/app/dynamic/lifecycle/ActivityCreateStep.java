/*
 * Lifecycle step that captures an activity and two bundles when built and, when executed, forwards
 * them to the delegate's helper through onAttach; the LifecycleEvent argument is ignored.
 */
package app.dynamic.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreateStep implements LifecycleStep {
    public final FragmentDelegate delegate;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle arguments;

    public ActivityCreateStep(FragmentDelegate fragmentDelegate, Activity activity, Bundle bundle, Bundle bundle2) {
        this.delegate = fragmentDelegate;
        this.activity = activity;
        this.savedState = bundle;
        this.arguments = bundle2;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        FragmentDelegate.getHelper(this.delegate)
                .onAttach(this.activity, this.savedState, this.arguments);
    }

    @Override
    public final int getState() {
        // State value 0, one below CreateStep's 1.
        return 0;
    }
}
