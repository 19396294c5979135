/*
 * Shows up to four of the user's most-used apps from the last month and launches one when its icon
 * is tapped. generateViewContainer calls loadData on every render, and loadData queries usage
 * stats and keeps non-system apps other than this one that have foreground time. It sorts them by
 * that time, descending, and turns the first four distinct packages into AppUsageItemViewModel
 * entries with a label and an icon bitmap. The rendered icons and mAppItemList share one order,
 * and each icon's click code 3000–3003 maps back to its list index in onClick.
 */
package com.torreren.minus1.ui.remote;

import android.Manifest;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.graphics.drawable.DrawableKt;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.home.AppUsageItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import permission.PermissionChecker;

import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

public class FrequentlyUsedAppsModule extends MinusOneModule {
    private static final int REQUEST_CODE_APP_1_CLICK = 3000;
    private static final int REQUEST_CODE_APP_2_CLICK = 3001;
    private static final int REQUEST_CODE_APP_3_CLICK = 3002;
    private static final int REQUEST_CODE_APP_4_CLICK = 3003;
    /**
     * List order ties each request code to a position in mAppItemList; MAX_APPS is derived from
     * this list, so adding a code raises the cap.
     */
    private static final List<Integer> sRequestCodes = Arrays.asList(REQUEST_CODE_APP_1_CLICK, REQUEST_CODE_APP_2_CLICK, REQUEST_CODE_APP_3_CLICK, REQUEST_CODE_APP_4_CLICK);
    private static final int MAX_APPS = sRequestCodes.size();
    /**
     * Rebuilt by loadData and read by index in generateViewContainer and onClick.
     */
    private ArrayList<AppUsageItemViewModel> mAppItemList = new ArrayList<>();

    /**
     * Queries monthly buckets from one calendar month before now up to now.
     */
    private static List<UsageStats> getUsageStats(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY,  calendar.getTimeInMillis(), System.currentTimeMillis());
    }

    /**
     * Returns true whenever the query yields any stats, and falls back to the permission check
     * only when it is empty; the query runs in both cases.
     */
    public static boolean hasAppUsagePermission(Context context) {
        boolean isAppUsageGranted = PermissionChecker.isGranted(context, Manifest.permission.PACKAGE_USAGE_STATS);
        List<UsageStats> stats = getUsageStats(context);
        boolean hasEvents = stats.size() > 0;
        return hasEvents ? true : isAppUsageGranted;
    }

    private void launchApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        // Packages without a launch intent are ignored.
        if (i == null) return;
        context.startActivity(i);
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.OTHER;
    }

    @Override
    public int getMinimumItemCount() {
        return 0;
    }

    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory factory, Bundle data) {
        RemoteViewBuilder parentContainer = factory.createBuilder();
        parentContainer.setLayout(R.layout.module_frequently_used_apps);
        parentContainer.setup(context, null);

        // Data is reloaded on each render, so the icons follow the latest usage stats.
        loadData(context);

        for (int appIndex = 0; appIndex < mAppItemList.size(); appIndex++) {
            AppUsageItemViewModel appItem = mAppItemList.get(appIndex);
            RemoteViewBuilder container = parentContainer.createChild(context, R.id.ll_app_row, R.layout.module_widget_frequently_used_app);
            container.setImageDrawable(context, R.id.iv_app_icon, appItem.appIcon);
            container.setText(R.id.tv_app_name, appItem.appName);
            Bundle extras = new Bundle();
            // The click code is picked by position, so appIndex must stay below MAX_APPS; loadData
            // ensures this by stopping at four entries.
            container.setClickExtras(context, mFeedPosition, R.id.iv_app_icon, sRequestCodes.get(appIndex), extras);
        }

        return parentContainer;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {
        return new ArrayList<>();
    }

    public void loadData(Context context) {
        // Cleared first, so a missing permission or an empty result renders no icons instead of
        // stale ones.
        mAppItemList.clear();
        if (!hasAppUsagePermission(context)) return;

        List<UsageStats> usageStats = getUsageStats(context);
        PackageManager manager = context.getPackageManager();
        String ownPackageName = context.getPackageName();
        ArrayList<UsageStats> topApps = new ArrayList<>();

        for(UsageStats stat: usageStats) {
            try {
                // Packages that can't be looked up throw here, and the catch below skips them.
                PackageInfo packageInfo = manager.getPackageInfo(stat.getPackageName(), 0);
                boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isOwnPackage = stat.getPackageName().equals(ownPackageName);
                // Keeps only apps with some foreground time that are neither system apps nor this
                // app.
                if ((stat.getTotalTimeInForeground() > 0) && !isSystemApp && !isOwnPackage) {
                    topApps.add(stat);
                }
            } catch (Exception e) {
                // don't add the app
            }
        }

        if (topApps.size() > 0) {
            // Sort to find the apps with the highest usage
            Collections.sort(topApps, (leftApp, rightApp) -> -Long.compare(leftApp.getTotalTimeInForeground(), rightApp.getTotalTimeInForeground()));
        }

        ArrayList<String> uniqueApps = new ArrayList<>();
        for (UsageStats stat: topApps) {
            String packageName = stat.getPackageName();
            // A package can appear in several stats entries; only its first, highest-usage entry
            // is kept.
            if (uniqueApps.contains(packageName)) continue;

            uniqueApps.add(packageName);
            AppUsageItemViewModel info = new AppUsageItemViewModel();
            try {
                PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
                info.packageName = packageName;
                info.appName = manager.getApplicationLabel(packageInfo.applicationInfo).toString();
                Drawable icon = manager.getApplicationIcon(packageInfo.applicationInfo);
                // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a fixed
                // size, so each dimension is clamped to at least 1 before conversion to a bitmap.
                info.appIcon = DrawableKt.toBitmap(icon, Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), null);
                mAppItemList.add(info);
            } catch (Exception e) {
                // A failure skips the app, but the package stays in uniqueApps, so its later
                // entries are not retried.
                continue;
            }

            // Stops once four apps are loaded.
            if (mAppItemList.size() == MAX_APPS) break;
        }
    }

    @Override
    public int getSpanSize(int position) {
        // Every item spans two columns.
        return 2;
    }

    @Override
    public void onClick(Context context, Bundle data, ClickHandler clickHandler) {
        int requestCode = data.getInt("requestCode");
        // Each code indexes mAppItemList at the position its icon was rendered from.
        switch (requestCode) {
            case REQUEST_CODE_APP_1_CLICK: {
                launchApp(context, mAppItemList.get(0).packageName);
                break;
            }
            case REQUEST_CODE_APP_2_CLICK: {
                launchApp(context, mAppItemList.get(1).packageName);
                break;
            }
            case REQUEST_CODE_APP_3_CLICK: {
                launchApp(context, mAppItemList.get(2).packageName);
                break;
            }
            case REQUEST_CODE_APP_4_CLICK: {
                launchApp(context, mAppItemList.get(3).packageName);
                break;
            }
        }
    }
}
