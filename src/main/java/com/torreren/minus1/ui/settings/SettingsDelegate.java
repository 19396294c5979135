package com.torreren.minus1.ui.settings;

import android.view.View;

/**
 * These methods are needed from SettingsFragment, to be invoked from SettingsViewModel
 */
public interface SettingsDelegate {
    /**
     * Opens the system notification settings page for this app; the view model has no Activity of
     * its own to start it from.
     */
    void udpateNotificationSettings();
    void handleLegalClick(View view);
}
