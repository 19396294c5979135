/*
 * Shows a dialog telling the user the app has been shut down, then ends the process. The dialog
 * cannot be cancelled and has only a close button, and both dialog buttons and the back key call
 * killProcess. The message comes from a string resource unless the configuration supplies a
 * non-empty one. The activity receives the dialog's clicks by registering itself as the dialog's
 * listener.
 */
package com.torreren.minus1.ui.killed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseActivity;

import core.AppConfig;

import dialogs.ErrorDialogFragment;

public class KilledAppActivity extends BaseActivity implements ErrorDialogFragment.ErrorDialogListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_killed_app);
    ErrorDialogFragment dialog = new ErrorDialogFragment();
    dialog.setListener(this);
    dialog.setCancelable(false);
    dialog.setNegativeButtonVisible(false);
    dialog.setPositiveText(getString(R.string.global_close));
    // The app_killed_title resource is used as a format string, with the app name as its argument.
    dialog.setTitle(String.format(getString(R.string.app_killed_title), getString(R.string.app_name)));
    dialog.setMessage(getString(R.string.app_killed_message));
    dialog.setIconRes(R.drawable.ic_app_killed);
    String msg = AppConfig.getInstance().getAppKilledMessage();
    // A non-empty configured message replaces the resource message set just above.
    if (!msg.isEmpty()) {
      dialog.setMessage(msg);
    }
    dialog.show(getSupportFragmentManager(), "KilledAppDialog");

  }

  @Override
  protected String getActivityId() {
    return getLocalClassName();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The base class handles the back press first, and then the process is ended.
    killProcess();
  }

  @Override
  public void onDialogPositiveClick(DialogFragment dialog) {
    killProcess();
  }

  @Override
  public void onDialogNegativeClick(DialogFragment dialog) {
    killProcess();
  }
}
