package com.example.admin.blinddatedemo.util.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 点“取消”时回调的时间选择器（用于把条件置为“不限”）
 */
public class MyTimePickerView extends TimePickerView {

    private MyOptionsPickerView.OnCancelListener cancelListener;

    public MyTimePickerView(PickerOptions options) {
        super(options);
    }

    public void setCancelListenter(MyOptionsPickerView.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
