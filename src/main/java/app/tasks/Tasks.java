package app.tasks;

import app.tasks2.TaskImpl;
import app.tasks2.TasksImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Tasks contains general purpose utilities to work with {@link Task}.
 */
public class Tasks {
    /**
     * Shared instance used only by the callOn* methods. The other static helpers call TasksImpl
     * statically.
     */
    public static TasksImpl impl = new TasksImpl();

    /**
     * Creates a Task that completes when all the specified Task complete.
     *
     * @return A Task that is resolved when all the specified Task complete.
     */
    public static Task<List<Task<?>>> whenAllTasks(Collection<? extends Task<?>> tasks) {
        return TasksImpl.whenAllTasks(tasks);
    }

    public static Task<List<Task<?>>> whenAllTasksArray(Task<?> ... tasks) {
        // Arrays.asList wraps the varargs array without copying it. Calling with no arguments
        // gives an empty list.
        return TasksImpl.whenAllTasks(Arrays.asList(tasks));
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException,
            InterruptedException {
        // This check comes first, so even an already-complete task cannot be awaited from the UI
        // thread.
        TasksImpl.checkNotMainThread("await must not be called on the UI thread");

        // Fast path: a finished task is read without registering a listener.
        if (task.isComplete()) {
            return TasksImpl.getResult(task);
        }

        TasksImpl.AwaitListener listener = new TasksImpl.AwaitListener();
        // The same listener is registered for both completion and failure before the wait on its
        // latch.
        task.addOnCompleteListener(listener).addOnFailureListener(listener);
        // Waits with no time limit. An interrupt surfaces as InterruptedException to the caller.
        listener.latch.await();

        // TasksImpl.getResult decides how a failed task is reported. This method adds no handling
        // of its own.
        return TasksImpl.getResult(task);
    }

    public static <TResult> TResult awaitWithTimeout(
            Task<TResult> task, long timeout, TimeUnit units)
            throws ExecutionException, InterruptedException, TimeoutException {
        TasksImpl.checkNotMainThread("await must not be called on the UI thread");

        if (!task.isComplete()) {
            TasksImpl.AwaitListener listener = new TasksImpl.AwaitListener();
            task.addOnCompleteListener(listener).addOnFailureListener(listener);
            // await returns false if the timeout elapses first, which becomes a TimeoutException.
            // The task itself keeps running.
            if (!listener.latch.await(timeout, units)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }

        return TasksImpl.getResult(task);
    }

    /**
     * Create a Task with callable function, will execute the function immediatly.
     *
     * @param callable will call .call() immediately.
     * @param <TResult> the result type of the task and callable method.
     * @return A new Task runs after the call.
     */
    public static <TResult> Task<TResult> callInline(Callable<TResult> callable) {

        // With the immediate executor, the callable runs on whichever thread calls execute on it.
        return impl.callOnExecutor(TaskExecutors.getImmediateExecutor(), callable);
    }

    /**
     * Create a Task with callable function, will execute the function in background thread immediatly.
     *
     * @param callable will call .call() in background thread.
     * @param <TResult> the result type of the task and callable method.
     * @return A new Task runs after the call.
     */
    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {

        return impl.callOnExecutor(TaskExecutors.getBackgroundExecutor(), callable);
    }

    /**
     * Create a Task with callable function, will execute the function in the specify executor immediatly.
     *
     * @param executor the specify executor runs the callable function.
     * @param callable will call .call() immediately.
     * @param <TResult> the result type of the task and callable method.
     * @return A new Task runs after the call.
     */
    public static <TResult> Task<TResult> callOnExecutor(Executor executor, Callable<TResult> callable) {

        return impl.callOnExecutor(executor, callable);
    }

    public static <TResult> Task<TResult> forVoid() {
        TaskImpl<TResult> tcs = new TaskImpl<TResult>();
        // Unlike forResult, no value is set; the task is only marked done.
        tcs.setDone();
        return tcs;
    }

    /**
     * Creates a Task that has already failed with the value.
     *
     * @return a Task that was failed with the value.
     */
    public static <TResult> Task<TResult> forException(Exception e) {
        // The task has already failed when it is returned, so callers see it complete with e.
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setException(e);
        return tcs.getTask();
    }

    /**
     * Creates a Task that has already succeeded with the value.
     *
     * @return a Task that was succeeded with the value.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return TasksImpl.forResult(result);
    }

    /**
     * Creates a Task that completes when all the specified Task complete.
     *
     * @return A Task that is resolved when all the specified Task complete.
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        return  TasksImpl.whenAll(tasks);
    }
    public static Task<Void> whenAllArray(Task<?> ... tasks) {
        return TasksImpl.whenAll( Arrays.asList(tasks));
    }

    /**
     * Creates a Task that completes when all the specified Task complete.
     *
     * @return A Task that is resolved when all the specified Task complete.
     */
    public static <TResult> Task<List<TResult>> whenAllResults(Collection<? extends Task<TResult>> tasks) {
        return  TasksImpl.whenAllResults(tasks);
    }

    public static <TResult> Task<List<TResult>> whenAllResultsArray(Task<?> ... tasks) {
        // The array is typed Task<?>, so the compiler does not tie its elements to TResult.
        return TasksImpl.whenAllResults( Arrays.asList(tasks));
    }

}
