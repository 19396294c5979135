/*
 * Backs one fast-scroll label. A click turns its text into a group number for the delegate, and
 * updateColor highlights the label whose text equals the selected one.
 */
package com.torreren.minus1.ui.onnow;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.MinusOneApplication;

public class OnNowFastScrollViewModel extends BaseViewModel {
    public ObservableField<String> value = new ObservableField<>();
    public ObservableInt color = new ObservableInt();

    private OnNowFastScrollViewModelDelegate mDelegate;

    public OnNowFastScrollViewModel(String value) {
        this.value.set(value);
    }

    public void setDelegate(OnNowFastScrollViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    public void onClick() {
        if (mDelegate != null) {
            // The label text must parse as an integer, or Integer.valueOf throws
            // NumberFormatException; for example, "3" gives group 3.
            mDelegate.onGroupSelect(Integer.valueOf(value.get()));
        }
    }

    public void updateColor(String selectedAlpha) {
        Context context = MinusOneApplication.getInstance().getApplicationContext();
        String alphaScroll = this.value.get();

        // Only an exact string match gets the selected colour, and any other value, including
        // null, gets the normal colour.
        if (alphaScroll.equals(selectedAlpha)) {
            color.set(ContextCompat.getColor(context, R.color.on_now_fast_scroll_text_selected));
        } else {
            color.set(ContextCompat.getColor(context, R.color.on_now_fast_scroll_text));
        }
    }
}
