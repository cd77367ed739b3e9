package com.example.admin.blinddatedemo.util.view;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 构建 MyTimePickerView（取消时可回调的时间选择器）
 */
public class MyTimePickerBuilder extends TimePickerBuilder {

    public MyTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    @Override
    public MyTimePickerBuilder setBackgroundId(int color) {
        super.setBackgroundId(color);
        return this;
    }

    @Override
    public MyTimePickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }

    @Override
    public MyTimePickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }

    @Override
    public MyTimePickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    @Override
    public MyTimePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public MyTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        super.setRangDate(startDate, endDate);
        return this;
    }

    @Override
    public MyTimePickerView build() {
        return new MyTimePickerView(mPickerOptions);
    }
}
