package com.torreren.minus1.ui.main;

import android.graphics.Bitmap;

import com.torreren.minus1.ui.base.BaseViewModel;

/**
 * Represents the app in the applications list
 */
public class AppUsageItemViewModel extends BaseViewModel {
    /**
     * Name, icon and package of one app in the applications list.
     */
    public String appName;
    public Bitmap icon;
    public String packageName;


}
