package app.tasks;

/**
 * A listener which gets notified when a {@link Task} is completed.
 */
public interface OnCompleteListener<TResult> {
    /**
     * Notifies completion of the given task.
     * 
     * @param task The completed task.
     */
    public abstract void onComplete(Task<TResult> task);
}
