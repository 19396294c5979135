/*
 * Bundles what showDialog needs: the review object from a successful request, the dialog's texts
 * and the button callbacks.
 */
package com.lanvora.sharedlibs.inappreview.model

import com.lanvora.headlines.v2.features.inappreview.InAppReviewObject

/**
 * The title, the message and the two button labels, set on the dialog as given.
 */
data class InAppReviewDialogTexts(
    val title: String,
    val message: String,
    val confirmText: String,
    val cancelText: String,
)

/** What the review dialog's two buttons do besides closing it. */
data class InAppReviewCallbacks(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
)

data class InAppReviewDialogModel(
    val reviewObject: InAppReviewObject,
    val texts: InAppReviewDialogTexts,
    val callbacks: InAppReviewCallbacks,
)
