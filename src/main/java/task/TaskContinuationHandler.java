/*
 * Runs a continuation for a finished task on a given executor and settles a TaskCompletionSource
 * with the outcome. onComplete hands this handler and the task to an ImErrorEvent on the executor.
 * onSuccess, onFailure and onCanceled pass their result, exception or cancellation straight to
 * completionSource, and cancelling the handler itself is not supported.
 */
package task;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskContinuationHandler<TResult, TContinuationResult>
        implements NetBuffer<TContinuationResult>, OnFailureListener, IX5LoginModule, MainThreadPoster {

    public final Executor executor;
    public final ServiceLocator<TResult, ExpressionAdapter<TContinuationResult>> continuation;
    public final TaskCompletionSource<TContinuationResult> completionSource;

    public TaskContinuationHandler(@NonNull Executor executor,
                                   @NonNull ServiceLocator<TResult, ExpressionAdapter<TContinuationResult>> continuation,
                                   @NonNull TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    /**
     * Raw-typed static accessors that expose the continuation and the completion source without
     * their generic types.
     */
    public static ServiceLocator getContinuation(TaskContinuationHandler handler) {
        return handler.continuation;
    }

    public static TaskCompletionSource getCompletionSource(TaskContinuationHandler handler) {
        return handler.completionSource;
    }

    @Override
    public final void onComplete(final @NonNull ExpressionAdapter task) {
        // No work is done on the calling thread; where the event runs depends on the executor
        // supplied.
        executor.execute(new ImErrorEvent(TaskContinuationHandler.this,task));
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        completionSource.setException(e);
    }
    @Override
    public final void cancel() {
        // Always throws, so callers must not cancel through this handler.
        throw new UnsupportedOperationException();
    }

}
