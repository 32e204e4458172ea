/* Stand-in for bigkoo pickerview's IPickerViewData (not served): an option that supplies its own
 * text for the picker. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
