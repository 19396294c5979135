/*
 * Holds one observable header string, set once when constructed, for a data-bound header row to
 * display.
 */
package com.torreren.minus1.ui.onnow;

import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

public class OnNowHeaderViewModel extends BaseViewModel {

   public ObservableField<String> headerValue = new ObservableField<>();

   public OnNowHeaderViewModel(String value) {
      headerValue.set(value);
   }
}
