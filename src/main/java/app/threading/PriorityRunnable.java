package app.threading;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.delegate = runnable;
    }

    public final void run() {
        // Priority 0 is the default level; the int constructor argument is not stored.
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
