/*
 * Lifecycle step holding a delegate and one bundle, replayed later by passing that bundle to the
 * helper's onCreate; the event argument is unused.
 */
package app.dynamic.lifecycle;

import android.os.Bundle;

public final class CreateStep implements LifecycleStep {
    public final FragmentDelegate delegate;
    public final Bundle savedState;

    public CreateStep(FragmentDelegate fragmentDelegate, Bundle bundle) {
        this.delegate = fragmentDelegate;
        this.savedState = bundle;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        FragmentDelegate.getHelper(this.delegate).onCreate(this.savedState);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
