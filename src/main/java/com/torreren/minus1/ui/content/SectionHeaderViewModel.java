/*
 * A bindable model for a section header: its title, title style and top and bottom rule colors.
 * Each color setter takes a color resource id and resolves it through the application context, so
 * the observable color fields hold resolved color values, not resource ids. The style setter
 * stores the style resource id unchanged, and callers set the title field directly.
 */
package com.torreren.minus1.ui.content;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.MinusOneApplication;

public class SectionHeaderViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt titleStyle = new ObservableInt();
    public ObservableInt topRuleColor = new ObservableInt();
    public ObservableInt bottomRuleColor = new ObservableInt();

    public void setBottomRuleColor(@ColorRes int colorId) {
        Context context = MinusOneApplication.getInstance().getApplicationContext();
        bottomRuleColor.set(ContextCompat.getColor(context, colorId));
    }

    public void setTitleStyle(@StyleRes int styleId) {
        titleStyle.set(styleId);
    }

    public void setTopRuleColor(@ColorRes int colorId) {
        Context context = MinusOneApplication.getInstance().getApplicationContext();
        topRuleColor.set(ContextCompat.getColor(context, colorId));
    }
}
