/*
 * Lifecycle step that calls onStart on the delegate's helper when executed, ignoring the event;
 * getState returns 4, above ViewCreateStep's 2.
 */
package app.dynamic.lifecycle;

public final class StartStep implements LifecycleStep {
    public final FragmentDelegate delegate;

    public StartStep(FragmentDelegate fragmentDelegate) {
        this.delegate = fragmentDelegate;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        FragmentDelegate.getHelper(this.delegate).onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
