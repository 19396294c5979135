/*
 * Debug preference screen that attaches click handlers to three preferences inflated from the
 * debug preference XML. Each handler first requests the Firebase Messaging token asynchronously
 * and acts only in the completion listener: it copies the token to the clipboard, fires an
 * Apptentive event, or enables Crashlytics collection and throws. A preference missing from the
 * XML is skipped by its null check, so removing an entry from the resource leaves the other
 * handlers working.
 */
package com.torreren.minus1.ui.debugsettings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.apptentive.android.sdk.Apptentive;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torreren.minus1.R;
import support.ClipboardUtils;

public class DebugSettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_debug, rootKey);

        Preference preferenceCopyToken = findPreference(getString(R.string.debug_key_notifications_token));
        if (preferenceCopyToken != null) {
            preferenceCopyToken.setOnPreferenceClickListener(preference -> {
                // The token arrives later on the task's completion callback; a failed fetch copies
                // nothing and shows no feedback.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful())
                        return;

                    String token = task.getResult();
                    ClipboardUtils.copyToClipboard(getActivity(), token, null);
                });
                // Returning true reports the click as handled before the token task finishes.
                return true;
            });
        }

        Preference preferenceApptentiveTriggerNoteTest = findPreference(getString(R.string.debug_key_apptentive_trigger_note_test));
        if (preferenceApptentiveTriggerNoteTest != null) {
            preferenceApptentiveTriggerNoteTest.setOnPreferenceClickListener(preference -> {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Runs only after a successful token fetch, even though the token itself is
                    // not used.
                    Apptentive.engage(getActivity(), "trigger_note_test");
                });
                return true;
            });
        }

        Preference preferenceCrashReportingCrashTest = findPreference(getString(R.string.debug_key_crash_reporting_crash_test));
        if (preferenceCrashReportingCrashTest != null) {
            preferenceCrashReportingCrashTest.setOnPreferenceClickListener(preference -> {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Deliberate crash to verify crash reporting
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                        throw new RuntimeException("Test Crash");
                    }
                });
                return true;
            });
        }
    }
}
