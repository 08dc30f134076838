package app.tasks;

import app.tasks2.PendingCancelToken;

/**
 * A signaler which produces a {@link CancellationToken} that is signaled when {@link #cancel}
 * is called on the signaler.
 */
public class CancellationTokenSource {
    public PendingCancelToken state;

    public CancellationTokenSource() {
        this.state = new PendingCancelToken();
    }

    /**
     * Signals that cancellation has been requested and runs the registered callbacks.
     */
    public void cancel() {
        // The flag is set before any callback runs, so a later cancel() that sees it skips the
        // loop. Callbacks run while holding the token's lock.
        PendingCancelToken token = this.state;
        if (!token.cancelled) {
            synchronized (token.lock) {
                if (token.cancelled) {
                    return;
                }
                token.cancelled = true;
                for (Runnable runnable : token.callbacks) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Gets the {@link CancellationToken} created by the source.
     */
    public CancellationToken getToken() {
        return state;
    }
}
