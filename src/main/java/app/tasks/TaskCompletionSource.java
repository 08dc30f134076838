package app.tasks;

import app.tasks2.TaskImpl;

/**
 * A source for a {@link Task}.
 *
 * This represents the producer side of a {@link Task}.
 *
 */
public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task;

    /**
     * Creates a TaskCompletionSource that sets the underlying Task as Completed
     * when the CancellationToken is cancelled.
     */
    public TaskCompletionSource(CancellationToken cancellationToken) {
        task = new TaskImpl<TResult>();
        // On cancellation the task is marked done through setDone() rather than given an
        // exception.
        cancellationToken.register(new Runnable() {
            @Override
            public void run() {
                getTaskOf(TaskCompletionSource.this).setDone();
            }
        });
    }

    /**
     * This static accessor lets the anonymous callback reach this source's task.
     */
    public static TaskImpl getTaskOf(TaskCompletionSource tcs) {
        return tcs.task;
    }

    /** Creates an unstarted TaskCompletionSource
     */
    public TaskCompletionSource() {
        task = new TaskImpl();
    }

    /**
     * Accesses to the underlying Task that is backed by this TaskCompletionSource.
     *
     */
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Sets the underlying Task to be Failed with the exception.
     */
    public void setException(Exception e) {
        task.setException(e);
    }

    /**
     * Sets the Task to be completed successfully with the result.
     */
    public void setResult(TResult result) {
        task.setResult(result);
    }
}
