/*
 * Turns a tap on the minus-one surface into in-app navigation. Both onCreate and onNewIntent pass
 * the intent to handIntentAction, which reads the "action_name" extra and records an analytics
 * event. It then asks MinusOneNavigationManager to open the matching screen, and the activity
 * finishes either at once or from the navigation callback.
 */
package com.lanvora.headlines.v2.features.minusone

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvora.headlines.v2.core.minusone.MinusOneNavigationManager
import com.lanvora.headlines.v2.core.utils.AndroidVersionUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import com.lanvora.headlines.v2.features.minusone.analytics.MinusOneEventsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MinusOneActivity : Hilt_MinusOneActivity() {
    @Inject
    @CoroutineScopeIo
    lateinit var coroutineScopeIo: CoroutineScope

    @Inject
    lateinit var androidVersionUtil: AndroidVersionUtil

    @Inject
    lateinit var minusOneEventsTracker: MinusOneEventsTracker

    @Inject
    lateinit var minusOneNavigationManager: MinusOneNavigationManager

    @Inject
    lateinit var lockScreenStateUtil: LockScreenStateUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handIntentAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handIntentAction(intent)
    }

    /**
     * When isBelowApi(Build.VERSION_CODES.S) is true, the activity finishes right after
     * dispatching and onDone does nothing. Otherwise finish waits until the navigation manager
     * calls onDone. A missing or unknown action yields an empty string and takes the else branch,
     * so the activity finishes without navigating on either path.
     */
    fun handIntentAction(intent: Intent) {
        val finishWhenDone = androidVersionUtil.isBelowApi(Build.VERSION_CODES.S)
        // Finishes the activity once navigation is done, unless it is finished right away below.
        val onDone = {
            if (!finishWhenDone) {
                finish()
            }
        }

        when (intent.getStringExtra("action_name").orEmpty()) {
            "personalise_action" -> {
                minusOneEventsTracker.trackSettingsButtonClick(
                    title = intent.getStringExtra("button_label").orEmpty(),
                )

                minusOneNavigationManager.navigateToTopics(this, onDone)
            }

            "settings_action" -> {
                minusOneEventsTracker.trackBurgerButtonClick()

                minusOneNavigationManager.navigateToSettings(this, onDone)
            }

            "explore_action" -> {
                // This write is not awaited, so navigation to onboarding starts without waiting
                // for it to complete.
                coroutineScopeIo.launch {
                    lockScreenStateUtil.setTosDone(true)
                }

                minusOneEventsTracker.trackSettingsButtonClick(
                    title = intent.getStringExtra("button_label").orEmpty(),
                )

                minusOneNavigationManager.navigateToOnboarding(this, onDone)
            }

            else -> onDone()
        }

        // This runs after every branch, including else, so on the older path finish is called
        // whatever the action was.
        if (finishWhenDone) {
            finish()
        }
    }
}
