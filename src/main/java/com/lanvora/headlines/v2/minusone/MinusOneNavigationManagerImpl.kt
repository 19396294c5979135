package com.lanvora.headlines.v2.minusone

import android.content.Intent
import android.net.Uri
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.core.minusone.MinusOneNavigationManager
import com.lanvora.headlines.v2.features.minusone.MinusOneActivity

/**
 * This class handles navigation from MinusOneActivity to MainActivity.
 * It starts MainActivity with deeplinks that point to the desired routes.
 */
class MinusOneNavigationManagerImpl(
  private val deeplinkUriScheme: String,
) : MinusOneNavigationManager {

  /**
   * Navigates to the lockscreen, where onboarding goes on once the terms are done.
   * It creates an Intent with [MainActivity] and sets the data to the lockscreen deeplink.
   * The result action is invoked before navigating.
   *
   * @param context The MinusOneActivity instance from which the navigation is initiated.
   * @param result The action to be executed before navigating.
   */
  override fun navigateToOnboarding(
    context: MinusOneActivity,
    result: () -> Unit,
  ) {
    // NEW_TASK with CLEAR_TASK discards the existing task, so MainActivity starts fresh with the
    // deeplink as its only entry.
    val intent = Intent(context, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    // Runs before the intent is started, so the caller's action completes while MinusOneActivity
    // is still in front.
    result.invoke()

    val uri = Uri.Builder().scheme(deeplinkUriScheme).encodedAuthority(LOCKSCREEN).build()
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    context.startActivity(intent)
  }

  /**
   * Navigates to the customize topics section.
   * It creates an Intent with [MainActivity] and sets the data to the customize topics deeplink.
   * The result action is invoked before navigating.
   *
   * @param context The MinusOneActivity instance from which the navigation is initiated.
   * @param result The action to be executed before navigating.
   */
  override fun navigateToTopics(
    context: MinusOneActivity,
    result: () -> Unit,
  ) {
    // Same task reset as the lockscreen case; the three navigate methods differ only in the
    // authority constant.
    val intent = Intent(context, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    result.invoke()

    val uri = Uri.Builder().scheme(deeplinkUriScheme).encodedAuthority(CUSTOMIZE_TOPICS).build()
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    context.startActivity(intent)
  }

  /**
   * Navigates to the settings section.
   * It creates an Intent with [MainActivity] and sets the data to the settings deeplink.
   * The result action is invoked before navigating.
   *
   * @param context The MinusOneActivity instance from which the navigation is initiated.
   * @param result The action to be executed before navigating.
   */
  override fun navigateToSettings(
    context: MinusOneActivity,
    result: () -> Unit,
  ) {
    val intent = Intent(context, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    result.invoke()

    val uri = Uri.Builder().scheme(deeplinkUriScheme).encodedAuthority(SETTINGS).build()
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    context.startActivity(intent)
  }

  /**
   * Authority values sent to MainActivity; renaming one changes the deeplink it receives.
   */
  companion object {
    private const val LOCKSCREEN = "lockscreen"
    private const val CUSTOMIZE_TOPICS = "customize_topics"
    private const val SETTINGS = "settings"
  }
}
