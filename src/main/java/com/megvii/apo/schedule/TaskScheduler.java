/*
 * Runs registered callbacks on one background HandlerThread, checking on a fixed cycle which tasks
 * are due. addTask queues a task in pendingTasks, and start posts refreshTask, which calls refresh
 * and reposts itself every minute while the interval is non-zero. refresh moves tasks whose
 * interval has elapsed from tasks into pendingTasks, then runs each pending task's callback,
 * stamps its run time and puts it back in tasks. All callbacks therefore run one after another on
 * the handler thread.
 */
package com.megvii.apo.schedule;

import android.os.Handler;
import android.os.HandlerThread;

import com.megvii.apo.util.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskScheduler {
    private CopyOnWriteArrayList<Task> tasks;
    private CopyOnWriteArrayList<Task> pendingTasks;
    private CopyOnWriteArrayList<Task> expiredTasks;
    private Handler handler;
    private long intervalMinutes;
    private HandlerThread thread;
    private TaskScheduler() {
        init();
    }

    private static final class InstanceHolder {
        private static final TaskScheduler instance = new TaskScheduler();
    }

    public static final TaskScheduler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * init is public: each call rebuilds all three lists and starts another HandlerThread, so
     * calling it again drops any queued tasks. The constructor calls it once.
     */
    public void init() {
        try {
            tasks = new CopyOnWriteArrayList<>();
            pendingTasks = new CopyOnWriteArrayList<>();
            expiredTasks = new CopyOnWriteArrayList<>();
            thread = new HandlerThread("di");
            thread.start();
            handler = new Handler(thread.getLooper());
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    // Any non-zero value enables a one-minute refresh cycle.
    public TaskScheduler setIntervalMinutes(long intervalMinutes) {
        this.intervalMinutes = intervalMinutes == 0 ? 0 : 1;
        return this;
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (intervalMinutes > 0) {
                handler.postDelayed(this, intervalMinutes * 60 * 1000);
            }
        }
    };

    public void start() {
        handler.post(refreshTask);
    }

    private void refresh() {
        try {
            expiredTasks.clear();
            if (tasks.size() > 0) {
                // A task counts as expired by elapsed milliseconds; for example, a 5-minute task
                // last run at time t is due once the current time minus t reaches 300000.
                for (final Task task : tasks) {
                    if (isExpired(task)) {
                        expiredTasks.add(task);
                        pendingTasks.add(task);
                    }
                }
            }
            synchronized (tasks) {
                tasks.removeAll(expiredTasks);
            }
            if (pendingTasks.isEmpty()) {
                return;
            }
            expiredTasks.clear();
            // CopyOnWriteArrayList iterates over a snapshot, so removing each task from
            // pendingTasks inside the loop does not disturb the iteration.
            for (final Task task : pendingTasks) {
                task.setLastRunTime(System.currentTimeMillis());
                task.getCallback().execute();
                expiredTasks.add(task);
                task.setLastRunTime(System.currentTimeMillis());
                tasks.add(task);
                pendingTasks.remove(task);
            }
            synchronized (pendingTasks) {
                pendingTasks.removeAll(expiredTasks);
            }
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    private boolean isExpired(final Task task) {
        final long duration = System.currentTimeMillis() - task.getLastRunTime();
        return task.getIntervalMinutes() * 60 * 1000 <= duration;
    }

    public TaskScheduler addTask(Task task) {
        try {
            pendingTasks.add(task);
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
        return this;
    }
}
