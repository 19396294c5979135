/*
 * Tracks a click on the AI chat bar and opens its URL in a web view styled with the current color
 * scheme and theme mode.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.handleAIChatBarClicked(
    viewModel: CarouselLockScreenViewModel,
) {
    // The click is tracked even when no chat bar model is in state.
    viewModel.aiChatTracker.trackChatBarClicked()
    // Without a chat bar model nothing is opened.
    state.aiChatBarModel?.let {
        val aiChatUrl = it.url
        val colorScheme = state.colorScheme
        val themeMode = viewModel.themeMode.value
        // Fixed flags mark the page as headlines and below an article, with AMP turned off.
        val aiChatData =
            WebViewData(
                url = aiChatUrl,
                isHeadlines = true,
                isBelowArticle = true,
                themeColor = colorScheme,
                themeMode = themeMode,
                disableAmp = true,
            )
        viewModel.openWebView(this, aiChatData)
    }
}
