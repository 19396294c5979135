/*
 * Gives every subclass activity two remote-config checks on each resume: the kill switch first,
 * then a minimum-version check. It also reports foreground and background transitions, keyed by
 * getActivityId, to the apptentive session object. isVisible is true between onResume and onPause.
 */
package com.torreren.minus1.ui.base;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.torreren.minus1.ui.forcedupgrade.ForcedUpgradeActivity;
import com.torreren.minus1.ui.killed.KilledAppActivity;
import com.torreren.minus1.utility.MinusOneApplication;

import core.AppComponent;
import core.AppConfig;
import appcore.UpgradeHelper;

import helpers.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    protected boolean isVisible = false;

    abstract protected String getActivityId();

    private void checkForceUpgrade() {
        // Skipped inside ForcedUpgradeActivity itself, so that screen does not relaunch the
        // upgrade and close itself on each resume.
        if (this instanceof ForcedUpgradeActivity) {
            return;
        }

        int versionCode = AppUtils.getVersionCode();
        // Math.toIntExact throws ArithmeticException if the configured minimum falls outside the
        // int range. For example, with a minimum of 120 and an installed code of 118, the upgrade
        // launches and this activity finishes.
        int currentVersion = Math.toIntExact(AppConfig.getInstance().getMinVersion());
        if (currentVersion > versionCode) {
            UpgradeHelper.launchUpgrade();
            finish();
        }
    }

    private void checkKillSwitch() {
        if (this instanceof KilledAppActivity) {
            return;
        }

        if (!AppConfig.getInstance().isAppKilled()) {
            return;
        }

        MinusOneApplication.handleKillSwitch();
    }

    protected void killProcess() {
        // Finishes this activity and those below it in the task before ending the process.
        finishAffinity();

        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        AppComponent.getInstance().apptentive.backgroundSession(getActivityId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;

        checkKillSwitch();
        checkForceUpgrade();

        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        AppComponent.getInstance().apptentive.orientationLandscape = landscape;
        AppComponent.getInstance().apptentive.foregroundSession(getActivityId());
    }
}
