/*
 * Forwards only real failures to an OnFailureListener on the given executor. cancel clears the
 * listener under the lock, so a runnable still in the queue becomes a no-op.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CancellableOnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.Task;

public final class FailureDispatcher<TResult> implements CancellableOnCompleteListener<TResult> {

    public final Object lock = new Object();

    public OnFailureListener listener;
    public Executor executor;

    public FailureDispatcher(Executor executor, OnFailureListener failureListener) {
        this.listener = failureListener;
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
        // A canceled task also counts as not successful, so the isCanceled test keeps
        // cancellations out of onFailure.
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getException is read when the runnable runs on the executor, not
                            // when onComplete fires.
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }

}
