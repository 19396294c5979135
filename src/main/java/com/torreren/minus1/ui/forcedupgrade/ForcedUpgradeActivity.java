/*
 * Upgrade gate screen: onCreate shows a non-cancelable dialog with its negative button hidden, and
 * both button callbacks go to sendUserToPlayStore. That method opens the app's store listing when
 * a handler exists and then calls killProcess.
 */
package com.torreren.minus1.ui.forcedupgrade;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseActivity;
import dialogs.ErrorDialogFragment;

import java.util.List;

public class ForcedUpgradeActivity extends BaseActivity implements ErrorDialogFragment.ErrorDialogListener {

    private void sendUserToPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent playStore = new Intent(Intent.ACTION_VIEW, uri);

        // Asks the package manager whether any activity handles the market URI, because starting
        // the intent with none installed would throw ActivityNotFoundException.
        List<ResolveInfo> infoList = getApplicationContext().getPackageManager().
                queryIntentActivities(playStore, 0);

        if (infoList.size() > 0) {
            startActivity(playStore);
        }
        // Reached on both branches, so killProcess runs whether or not the store listing could be
        // opened.
        killProcess();
    }

    @Override
    protected String getActivityId() { return getLocalClassName(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forced_upgrade);

        final ErrorDialogFragment dialog = new ErrorDialogFragment();
        dialog.setListener(this);
        // Non-cancelable so back presses and outside taps cannot dismiss the dialog without a
        // button choice.
        dialog.setCancelable(false);
        dialog.setNegativeButtonVisible(false);
        dialog.setTitle(getString(R.string.global_update));
        dialog.setSubtitle(getString(R.string.forced_upgrade_dialog_title));
        dialog.setMessage(getString(R.string.forced_upgrade_dialog_message));
        dialog.setIconRes(R.drawable.ic_app_update);

        dialog.show(getSupportFragmentManager(), "ForcedUpgradeDialog");
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        sendUserToPlayStore();
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        sendUserToPlayStore();
    }
}
