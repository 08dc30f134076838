package app.tasks;

/**
 * This entry specifies a continuation function that will be called to convert 
 * a TResult into a Task<TContinuationResult>.
 */
public interface SuccessContinuation<TResult,TContinuationResult> {
    /**
     * Receives only the result value, not the Task, and returns a new Task to chain on.
     */
    Task<TContinuationResult> thenTask(TResult result) throws Exception;
}
