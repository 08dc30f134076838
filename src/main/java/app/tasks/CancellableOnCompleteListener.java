/*
 * Completion callback for a Task that can also be told to stop through cancel.
 */
package app.tasks;

public interface CancellableOnCompleteListener<T> {
    void onComplete(Task<T> task);
    void cancel();
}
