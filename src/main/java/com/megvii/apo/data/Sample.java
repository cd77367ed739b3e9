/*
 * Holds a count, a size and a long timestamp, set only through the three-argument constructor; the
 * no-argument constructor leaves all three at zero.
 */
package com.megvii.apo.data;

public final class Sample {
    private int count;
    private long timestamp;
    private int size;

    public Sample() {
    }

    public Sample(int count, long timestamp, int size) {
        this.count = count;
        this.timestamp = timestamp;
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSize() {
        return size;
    }
}
