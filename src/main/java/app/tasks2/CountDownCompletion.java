/*
 * Joins several tasks into one completion. Each success, failure or cancel counts one finished
 * task under the lock. When the count reaches totalCount, completionListener is completed, with
 * failure taking priority over cancellation and cancellation over success. For example, with
 * totalCount 3 and one success, one cancel and one failure in any order, the third callback sees
 * exception set and completes with an ExecutionException.
 */
package app.tasks2;

import java.util.concurrent.ExecutionException;

import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

public final class CountDownCompletion<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCompletionSource<Void> completionListener;
    /**
     * Counts callbacks of every kind; only checkCompletion compares it with totalCount.
     */
    public int finishedCount;
    public Exception exception;
    public boolean cancelled;

    public CountDownCompletion(int totalCount, TaskCompletionSource<Void> completionListener) {
        this.totalCount = totalCount;
        this.completionListener = completionListener;
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            finishedCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            finishedCount++;
            // Only the latest failure is kept, so an earlier exception is replaced.
            exception = e;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(TResult result) {
        synchronized (lock) {
            finishedCount++;
            checkCompletion();
        }
    }

    // must be called with lock held
    public final void checkCompletion() {
        // The check runs only from a callback, so completion happens on whichever callback first
        // brings the count to totalCount.
        if (finishedCount >= totalCount) {
            if (exception != null) {
                completionListener.setException(new ExecutionException("a task failed", exception));
            } else if (cancelled) {
                completionListener.setCanceled();
            } else {
                completionListener.setResult(null);
            }
        }
    }
}
