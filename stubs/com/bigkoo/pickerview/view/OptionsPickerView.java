// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: up to three wheels of
// rows, either linked (each wheel lists the children of the row picked on the wheel before it) or not; submit
// reports the three row indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private List<T> plain2, plain3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        plain2 = plain3 = null;
        refresh();
    }

    /** Three wheels that don't depend on each other. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = null;
        items3 = null;
        plain2 = options2Items;
        plain3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        wheel2.setValue(option2);
        refresh();
    }

    private void refresh() {
        setLabels(wheel1, labels(items1));
        int i1 = wheel1.getValue();
        List<T> second = plain2;
        if (items2 != null) second = i1 < items2.size() ? items2.get(i1) : null;
        setLabels(wheel2, labels(second));
        List<T> third = plain3;
        if (items3 != null) {
            List<? extends List<T>> children = i1 < items3.size() ? items3.get(i1) : null;
            third = children != null && wheel2.getValue() < children.size() ? children.get(wheel2.getValue()) : null;
        }
        setLabels(wheel3, labels(third));
    }

    private static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return labels;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
        }
    }
}
