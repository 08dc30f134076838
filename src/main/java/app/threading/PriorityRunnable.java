/*
 * Wraps a task so that run first resets the current thread's priority to THREAD_PRIORITY_DEFAULT,
 * then runs the wrapped task on that same thread.
 */
package app.threading;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.delegate = runnable;
    }

    public final void run() {
        // The int constructor argument is not stored.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        this.delegate.run();
    }
}
