/*
 * Runs InAppReviewLoveDialogManager against the app's own review repository, remote config and app
 * info, with Play's FakeReviewManager in place of the review API. It checks the click threshold
 * and that a recorded show blocks the dialog.
 */
package com.lanvora.headlines.v2.features.inappreview

import com.google.android.play.core.review.testing.FakeReviewManager
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.core.utils.TimeUtil
import com.lanvora.headlines.v2.features.inappreview.model.repository.InAppReviewRepository
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The review dialog's eligibility over MainApp's remote config (its defaults: from 5 clicks, 3 days
 * after install, then every 30 days) and app info.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewLoveDialogManagerTest {
    /**
     * Robolectric creates the manifest's application class, so the cast gives access to the app's
     * remote config and app info.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val manager = InAppReviewLoveDialogManager(
        InAppReviewRepository(app, app.remoteConfig),
        app.appInfoUtil,
        TimeUtil(),
        InAppReviewLibManagerImpl(FakeReviewManager(app)),
    )

    @Test
    fun showsFromTheCountedClicksOnAndNotAgainWithinTheRepeatInterval() = runBlocking {
        assertFalse(manager.shouldShowDialog(clickCount = 4))
        // The threshold is inclusive: 4 clicks are too few and 5 are enough.
        assertTrue(manager.shouldShowDialog(clickCount = 5))

        manager.saveShownTime()
        // A recorded show time blocks the dialog even at a higher click count.
        assertFalse(manager.shouldShowDialog(clickCount = 6))
    }
}
