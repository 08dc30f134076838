/*
 * Unit of deferred lifecycle work, run by execute and tagged by getState.
 */
package app.dynamic.lifecycle;

public interface LifecycleStep {

    void execute(LifecycleEvent lifecycleEvent);

    int getState();
}
