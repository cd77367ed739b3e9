/*
 * Holds a map of named values and an enabled flag that starts false; the flag is volatile, so a
 * change is seen across threads.
 */
package com.megvii.apo.schedule;

import java.util.Map;

public class DataHolder {
    private volatile boolean enabled = false;
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
