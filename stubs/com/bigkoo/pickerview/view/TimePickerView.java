// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: wheels for the year,
// month, day, hour, minute and second that the builder's type asks for, kept inside the builder's date range
// (1900 to 2100 by default, each month with its own number of days); submit reports the picked date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start, end;
    private final Calendar picked = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final int field = FIELDS[i];
            final String unit = UNITS[i];
            NumberPicker wheel = addWheel();
            wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + unit);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = picked.get(Calendar.DAY_OF_MONTH);
                picked.set(Calendar.DAY_OF_MONTH, 1);
                picked.set(field, newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refresh();
            });
            wheels[i] = wheel;
        }
        refresh();
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    public void setDate(Calendar date) {
        picked.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    /** Keeps the picked date in range, then gives each wheel the values possible under the fields above it. */
    private void refresh() {
        if (picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
        if (picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : picked.getActualMinimum(field);
            int max = atEnd ? end.get(field) : picked.getActualMaximum(field);
            if (wheels[i] != null) {
                wheels[i].setMinValue(0);
                wheels[i].setMaxValue(max);
                wheels[i].setMinValue(min);
                wheels[i].setValue(picked.get(field));
                wheels[i].setWrapSelectorWheel(false);
            }
            atStart &= picked.get(field) == start.get(field);
            atEnd &= picked.get(field) == end.get(field);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
