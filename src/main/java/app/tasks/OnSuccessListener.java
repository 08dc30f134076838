package app.tasks;

/**
 * A listener which gets notified when a {@link Task} is completed successfully.
 */
public interface OnSuccessListener<TResult> {
    /**
     * Notifies success of the given task.
     * 
     * @param result The result of the completed task.
     */
    public abstract void onSuccess(TResult result);
}
