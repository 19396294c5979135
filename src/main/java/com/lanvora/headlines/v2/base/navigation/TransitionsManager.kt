package com.lanvora.headlines.v2.base.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the transition the next navigation animates with; the navigator picks one for each route
 * pair before it navigates.
 */
@Singleton
class TransitionsManager @Inject constructor() {
    private val _transition = MutableStateFlow(DEFAULT)
    val transition: StateFlow<TransitionEffect> = _transition

    /** Screens slide in from the side. */
    fun applyDefaultTransition() {
        _transition.value = DEFAULT
    }

    /** The lock screen slides up and down, the other screen fades. */
    fun applyLockscreenTransition() {
        _transition.value = LOCKSCREEN
    }

    /** Settings comes up over the lock screen from the bottom. */
    fun applyLockscreenSettingsTransition() {
        _transition.value = LOCKSCREEN_SETTINGS
    }

    private companion object {
        val DEFAULT = TransitionEffect(
            enterTransition = { slideInHorizontally { it } },
            exitTransition = { slideOutHorizontally { -it } },
            popEnterTransition = { slideInHorizontally { -it } },
            popExitTransition = { slideOutHorizontally { it } },
        )
        val LOCKSCREEN = TransitionEffect(
            enterTransition = { fadeIn() },
            exitTransition = { slideOutVertically { -it } },
            popEnterTransition = { slideInVertically { -it } },
            popExitTransition = { fadeOut() },
        )
        val LOCKSCREEN_SETTINGS = TransitionEffect(
            enterTransition = { slideInVertically { it } },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutVertically { it } },
        )
    }
}
