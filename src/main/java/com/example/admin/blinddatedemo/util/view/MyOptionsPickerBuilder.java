package com.example.admin.blinddatedemo.util.view;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 构建 MyOptionsPickerView（取消时可回调的选项选择器）
 */
public class MyOptionsPickerBuilder extends OptionsPickerBuilder {

    public MyOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    @Override
    public MyOptionsPickerBuilder setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public MyOptionsPickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }

    @Override
    public MyOptionsPickerBuilder setBackgroundId(int color) {
        super.setBackgroundId(color);
        return this;
    }

    @Override
    public MyOptionsPickerBuilder setCancelColor(int color) {
        super.setCancelColor(color);
        return this;
    }

    @Override
    public MyOptionsPickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    @Override
    public MyOptionsPickerBuilder setContentTextSize(int size) {
        super.setContentTextSize(size);
        return this;
    }

    @Override
    public <T> MyOptionsPickerView<T> build() {
        return new MyOptionsPickerView<>(mPickerOptions);
    }
}
