/*
 * Plain data holder for one app entry: its icon bitmap, display name and package name.
 */
package com.torreren.minus1.ui.home;

import android.graphics.Bitmap;

import com.torreren.minus1.ui.base.BaseViewModel;

public class AppUsageItemViewModel extends BaseViewModel
{
    public Bitmap appIcon;
    public String appName;
    public String packageName;
}
