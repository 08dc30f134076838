package task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a piece of work off the main thread and reports it to a callback on the main thread:
 * onStart, then onSuccess with the result or onError, then onComplete with the time it took.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface TaskCallback {
        void onStart(String taskId);

        void onSuccess(String taskId, Object result);

        void onError(String taskId, Throwable error);

        void onComplete(String taskId, long timeCost);
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public <T> String execute(Callable<T> task, TaskCallback callback) {
        String taskId = UUID.randomUUID().toString();
        main.post(() -> callback.onStart(taskId));
        long start = SystemClock.elapsedRealtime();
        executor.execute(() -> {
            try {
                T result = task.call();
                main.post(() -> callback.onSuccess(taskId, result));
            } catch (Throwable e) {
                main.post(() -> callback.onError(taskId, e));
            }
            main.post(() -> callback.onComplete(taskId, SystemClock.elapsedRealtime() - start));
        });
        return taskId;
    }
}
