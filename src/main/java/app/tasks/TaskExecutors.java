package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Common executors to use with Tasks.
 *
 */
public final class TaskExecutors {
    /**
     * The default executor backed by ExecutorService
     */
    public final ExecutorService backgroundExecutor;

    /**
     * The executor that calls the callback where setResult was called.
     */
    public final Executor immediateExecutor;

    /**
     * The executor that calls the callback on the main thread.
     */
    public final Executor blockingExecutor;


    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static Executor getImmediateExecutor() {
        return INSTANCE.immediateExecutor;
    }

    public static Executor getBlockingExecutor() {
        return INSTANCE.blockingExecutor;
    }

    public TaskExecutors(){
        backgroundExecutor=app.tasks2.TaskExecutors.createDefaultExecutorService();
        immediateExecutor=new ImmediateExecutor();
        blockingExecutor=app.tasks2.TaskExecutors.getMainThreadExecutor();
    }

    /**
     * This is the only static field, so it is set during class initialization, before any static
     * getter can read it.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final class ImmediateExecutor implements Executor {
        /**
         * Runs the command on the calling thread before returning. Nothing is queued, so a long
         * command blocks the caller.
         */
        public final void execute(Runnable command) {
            command.run();
        }
    }
}
