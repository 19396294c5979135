/*
 * Shows an alert dialog for the followable category limit on the category details dialog
 * background. Its text, confirm button and dismiss button are built from limitConfig and the two
 * callbacks.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsColors

@Composable
internal fun FollowableCategoryLimitDialog(
    limitConfig: SettingsTheme.Behavior.FollowableCategoryLimit,
    onDismiss: () -> Unit,
    onPrimaryAction: (String) -> Unit
) {
    // A dismiss request and the dismiss button both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { FollowableCategoryLimitText(limitConfig) },
        confirmButton = { FollowableCategoryLimitConfirmButton(limitConfig, onPrimaryAction) },
        dismissButton = { FollowableCategoryLimitDismissButton(onDismiss) },
        containerColor = CategoryDetailsColors.DialogBackground
    )
}
