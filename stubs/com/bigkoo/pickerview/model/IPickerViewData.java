// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.model.IPickerViewData: an item that gives its own text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
