/*
 * Task listener that forwards a cancellation to an OnCanceledListener on the given executor.
 * onComplete does nothing unless the task was canceled, and even then the callback runs later on
 * the executor. cancel clears the listener under the shared lock, so a runnable that is already
 * queued but has not yet run does nothing.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CancellableOnCompleteListener;
import app.tasks.OnCanceledListener;
import app.tasks.Task;

public final class CanceledDispatcher<TResult> implements CancellableOnCompleteListener<TResult> {

    /**
     * Guards listener between cancel, which can run on any thread, and the queued runnable.
     */
    public final Object lock = new Object();

    public OnCanceledListener listener;

    public Executor executor;

    public CanceledDispatcher(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The null check and the call are in one synchronized block, so cancel cannot
                    // clear the listener between them; the listener itself runs while the lock is
                    // held.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
