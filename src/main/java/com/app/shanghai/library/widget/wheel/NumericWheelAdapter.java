package com.app.shanghai.library.widget.wheel;

/**
 * The numbers minValue..maxValue as wheel items, at least two digits ("05").
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    /** The item at index, or null outside the range. */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        return String.format("%02d", minValue + index);
    }
}
