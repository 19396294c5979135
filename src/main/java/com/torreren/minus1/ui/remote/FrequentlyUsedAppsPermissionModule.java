/*
 * Shows a full-width prompt whose button, through click code 2000, opens the system usage-access
 * settings screen.
 */
package com.torreren.minus1.ui.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

public class FrequentlyUsedAppsPermissionModule extends MinusOneModule {
    private static final int REQUEST_CODE_SETTINGS_CLICK = 2000;

    @Override
    public ModuleType getModuleType() {
        return ModuleType.OTHER;
    }

    @Override
    public int getMinimumItemCount() {
        // Needs no assets to render.
        return 0;
    }

    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory factory, Bundle data) {
        RemoteViewBuilder parentContainer = factory.createBuilder();
        parentContainer.setLayout(R.layout.module_frequently_used_apps_permission);
        parentContainer.setup(context, null);

        // No extras are attached; onClick identifies the button by request code 2000 alone.
        parentContainer.setClickExtras(context, mFeedPosition, R.id.btn_app_usage_settings, REQUEST_CODE_SETTINGS_CLICK, null);

        return parentContainer;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {
        return new ArrayList<>();
    }

    @Override
    public int getSpanSize(int position) {
        return 2;
    }

    @Override
    public void onClick(Context context, Bundle data, ClickHandler clickHandler) {
        int requestCode = data.getInt("requestCode");
        if (requestCode == REQUEST_CODE_SETTINGS_CLICK) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // From an Activity, settings open through startActivityForResult with request code
            // 1000. Any other Context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 1000);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
