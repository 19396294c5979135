/*
 * Builds an AppNavigator for a NavHostController that already exists, passing along the injected
 * transitions manager and lock-screen variant repository. Each call to `create` returns a new
 * navigator.
 */
package com.lanvora.headlines.v2.navigation

import androidx.navigation.NavHostController
import com.lanvora.headlines.v2.base.navigation.TransitionsManager
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import javax.inject.Inject

/** Makes the activity's [AppNavigator] once its NavHostController exists. */
class AppNavigationFactory @Inject constructor(
    private val transitionsManager: TransitionsManager,
    private val lockscreenVariantProviderRepository: LockscreenVariantProviderRepository,
) {
    fun create(navController: NavHostController): AppNavigator =
        AppNavigator(navController, transitionsManager, lockscreenVariantProviderRepository)
}
