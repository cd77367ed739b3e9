package com.megvii.apo.schedule;

/**
 * The work a Task does each time it is due.
 */
public interface TaskCallback {
    void execute();
}
