package app.tasks;

/**
 * Represents a token which will send a cancellation request.
 */
public abstract class CancellationToken {
    /**
     * Checks if cancellation is requested.
     */
    public abstract boolean isCancellationRequested();

    /**
     * Adds a callback to the token that will execute when the token is cancelled.
     *
     * @param runnable The {@link Runnable} to run when cancellation occurs.
     * @return Returns the token.
     */
    public abstract CancellationToken register(Runnable runnable);
}
