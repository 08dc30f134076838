/*
 * Cancellation token that collects callbacks. register runs a callback immediately if cancelled is
 * already set; otherwise it stores the callback in pendingRunnables under the lock.
 */
package app.tasks2;

import java.util.ArrayList;
import java.util.List;

import app.tasks.CancellationToken;

public final class PendingCancelToken extends CancellationToken {
    public final List<Runnable> pendingRunnables = new ArrayList<>();
    public final Object lock = new Object();
    public boolean cancelled = false;

    @Override
    public final boolean isCancellationRequested() {
        return cancelled;
    }

    @Override
    public final CancellationToken register(Runnable onCanceled) {
        synchronized (lock) {
            if (cancelled) {
                // The callback runs on the registering thread while the lock is still held.
                onCanceled.run();
            } else {
                pendingRunnables.add(onCanceled);
            }
        }
        return this;
    }
}
