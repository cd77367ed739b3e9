package com.example.admin.blinddatedemo.util.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 点“取消”时回调 OnCancelListener 的选项选择器（用于把条件置为“不限”）
 */
public class MyOptionsPickerView<T> extends OptionsPickerView<T> {

    private OnCancelListener cancelListener;

    public MyOptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setCancelListenter(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
