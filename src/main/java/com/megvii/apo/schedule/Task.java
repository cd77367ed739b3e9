/*
 * Pairs a callback with a repeat interval in minutes and the time it last ran, in epoch
 * milliseconds. lastRunTime starts at construction, and TaskScheduler updates it around each
 * callback.
 */
package com.megvii.apo.schedule;

public class Task {
    private TaskCallback callback;
    private long lastRunTime = System.currentTimeMillis();
    private long intervalMinutes;

    public Task(long intervalMinutes, TaskCallback callback) {
        this.intervalMinutes = intervalMinutes;
        this.callback = callback;
    }

    public TaskCallback getCallback() {
        return this.callback;
    }

    public long getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(long lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public long getIntervalMinutes() {
        return intervalMinutes;
    }
}
