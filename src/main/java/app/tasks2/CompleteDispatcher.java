/*
 * Forwards every task completion (success, failure or cancellation) to an OnCompleteListener on
 * the given executor. cancel clears the listener under the lock, which silences any runnables
 * still queued.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CancellableOnCompleteListener;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class CompleteDispatcher<TResult> implements CancellableOnCompleteListener<TResult> {

    public final Object lock = new Object();

    public OnCompleteListener<TResult> listener;

    public Executor executor;

    public CompleteDispatcher(Executor executor, OnCompleteListener<TResult> completeListener) {
        this.listener = completeListener;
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
        // There is no outcome check: each onComplete queues exactly one runnable, and the listener
        // itself inspects the task.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The check and the call share the lock, so a concurrent cancel either happens
                // before the call or waits until it finishes.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });

    }

}
