/*
 * Workers are started lazily by addTask, at most workerCount daemon threads over the queue's life,
 * and each loops forever: next() blocks on the queue's own monitor until a task is available,
 * moves it from pending to running, and the worker then runs the task's three steps outside the
 * lock. The pending list, the running list and the paused flag are shared by all workers and
 * guarded by that monitor. A running task can only be flagged, not stopped.
 */
package app.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs ImageTasks in order on a fixed number of worker threads. Cancelling by key drops the queued
 * tasks of that key and marks the running ones cancelled; cancelAll does so for every task and
 * holds the queue until resume.
 */
public class TaskQueue {

    private final LinkedList<ImageTask> pending = new LinkedList<>();
    private final List<ImageTask> running = new ArrayList<>();
    private final int workerCount;
    /**
     * Only ever incremented, so a worker that exits is never replaced.
     */
    private int workersStarted;
    /**
     * Set by cancelAll and cleared only by resume; while true, next() waits even if tasks are
     * pending.
     */
    private boolean paused;

    public TaskQueue(int workerCount) {
        this.workerCount = workerCount;
    }

    public synchronized void addTask(ImageTask task) {
        pending.add(task);
        // With workerCount 2, the first two adds start X5ImageTask-1 and X5ImageTask-2; later adds
        // only queue and notify.
        if (workersStarted < workerCount) {
            workersStarted++;
            Thread worker = new Thread(this::work, "X5ImageTask-" + workersStarted);
            worker.setDaemon(true);
            worker.start();
        }
        notifyAll();
    }

    public synchronized void cancelTask(String key) {
        Iterator<ImageTask> it = pending.iterator();
        while (it.hasNext()) {
            ImageTask task = it.next();
            // A null key matches nothing, and tasks whose own key is null are never cancelled by
            // key.
            if (key != null && key.equals(task.getKey())) {
                task.cancel();
                it.remove();
            }
        }
        // Only the flag is set; a task already past the worker's cancelled check runs to the end
        // unless its own code reads the flag.
        for (ImageTask task : running) {
            if (key != null && key.equals(task.getKey())) {
                task.cancel();
            }
        }
    }

    public synchronized void cancelAll() {
        for (ImageTask task : pending) {
            task.cancel();
        }
        pending.clear();
        for (ImageTask task : running) {
            task.cancel();
        }
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    private synchronized ImageTask next() throws InterruptedException {
        // A loop rather than an if, because notifyAll wakes every waiting worker and another may
        // take the task first.
        while (paused || pending.isEmpty()) {
            wait();
        }
        ImageTask task = pending.removeFirst();
        // Added under the same lock as the removal, so cancelTask and cancelAll always find the
        // task in one of the two lists.
        running.add(task);
        return task;
    }

    private void work() {
        while (true) {
            ImageTask task;
            try {
                task = next();
            } catch (InterruptedException e) {
                // An interrupt ends this worker for good.
                return;
            }
            try {
                // Catches a task cancelled between leaving pending and reaching this line.
                if (!task.cancelled) {
                    task.onPreExecute();
                    task.doInBackground();
                    task.onPostExecute();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                synchronized (this) {
                    running.remove(task);
                }
            }
        }
    }
}
