package app.tasks;

/**
 * A continuation that returns a value and not a {@link Task}.
 */
public interface Continuation2<TResult,TContinuationResult> {
    /**
     * Receives the whole Task rather than just its result, and may throw any Exception.
     */
    TContinuationResult then(Task<TResult> task) throws Exception;
}
