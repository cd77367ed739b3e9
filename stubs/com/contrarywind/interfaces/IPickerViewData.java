// Stand-in for the wheel view of Android-PickerView 4.x (com.contrarywind), which no registry serves: a row
// object of an options picker that names its own label (other rows show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
