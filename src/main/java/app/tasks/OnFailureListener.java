package app.tasks;

/**
 * A listener which gets notified when a {@link Task} fails.
 */
public interface OnFailureListener {
    /**
     * Notifies failure of the given task.
     * 
     * @param exception The exception which caused task failure.
     */
    public abstract void onFailure(Exception exception);
}
