/*
 * Forwards only successful, non-canceled task results to an OnSuccessListener on the given
 * executor. cancel clears the listener under the shared lock, so a queued runnable then does
 * nothing.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CancellableOnCompleteListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

public final class SuccessDispatcher<TResult> implements CancellableOnCompleteListener<TResult> {

    public final Object lock = new Object();

    public OnSuccessListener<TResult> listener;

    public Executor executor;

    public SuccessDispatcher(Executor executor, OnSuccessListener<TResult> successListener) {
        this.listener = successListener;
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
        // Both conditions must hold, so a task that is canceled never reaches onSuccess.
        if (task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getResult is read when the runnable runs on the executor thread, not
                            // when onComplete fires.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
