// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: a panel laid over the
// bottom of the activity, under a mask, with a cancel button, a title, a submit button and a row of wheels
// (framework NumberPickers). Submit reports through returnData() and closes; cancel and a tap on the mask close,
// cancel also calling onCancel(), which subclasses may override.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final FrameLayout rootView;
    private final LinearLayout wheels;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        int pad = dp(12);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", options.textColorCancel, pad);
        cancel.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        TextView title = barText(options.textContentTitle, 0xFF000000, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.textColorConfirm, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setPadding(pad, 0, pad, 0);
        panel.addView(wheels);
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Adds a wheel (a NumberPicker whose values the subclass sets) to the row of wheels. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the labels on a wheel (hidden when there are none), keeping its row where it still exists. */
    protected static void setLabels(NumberPicker wheel, List<String> labels) {
        int keep = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.size() - 1));
        wheel.setDisplayedValues(labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]));
        wheel.setValue(Math.min(keep, wheel.getMaxValue()));
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void show() {
        if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Reports the picked values to the listener; called by the submit button. */
    protected abstract void returnData();

    /** Called after the cancel button closed the picker. */
    protected void onCancel() {
    }
}
