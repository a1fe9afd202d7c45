package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData: an item that gives its own text for a picker
 * column.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
