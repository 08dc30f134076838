/*
 * Lifecycle step that calls onResume on the delegate's helper when executed, ignoring the event;
 * getState returns 5, above StartStep's 4.
 */
package app.dynamic.lifecycle;

public final class ResumeStep implements LifecycleStep {
    public final FragmentDelegate delegate;

    public ResumeStep(FragmentDelegate fragmentDelegate) {
        this.delegate = fragmentDelegate;
    }

    @Override
    public final void execute(LifecycleEvent lifecycleEvent) {
        FragmentDelegate.getHelper(this.delegate).onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
