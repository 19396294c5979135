package com.lanvora.headlines.v2.activities

import com.lanvora.headlines.v2.navigation.AppNavigator

/** A link from the web view: kind 0 opens it through the navigator's context, others from [activity]. */
class WebViewLinkCallback(private val kind: Int, private val activity: MainActivity, private val navigator: AppNavigator) : (String) -> Unit {
    override fun invoke(url: String) {
        if (kind == 0) LinkLauncher(navigator, url).invoke() else LinkLauncher(url, activity).invoke()
    }
}
