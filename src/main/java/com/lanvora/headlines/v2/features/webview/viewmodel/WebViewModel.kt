/*
 * Builds the web view's state once from the route's arguments in SavedStateHandle and then follows
 * the page. Each page start records its URL and clears any error message, and a failed load or a
 * missing connection sets a message picked by error type. Moving to another host sets the flag the
 * screen uses to show its title bar for the AI chat. Back ends the screen only when the caller
 * says to leave, through the one Close effect.
 */
package com.lanvora.headlines.v2.features.webview.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.analytics.WebViewActionType
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.ConnectionTypeUtil
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * currentUrl starts as the route's URL and then follows each page start; it is the URL the
 * open-in-browser link hands on.
 */
data class WebViewViewState(
    val webViewData: WebViewData = WebViewData(),
    val title: String = "",
    val showTitle: Boolean = false,
    val isAiChat: Boolean = false,
    val currentUrl: String = "",
    val isExternalPage: Boolean = false,
    val snackBarMsgState: SnackBarMsgState = SnackBarMsgState(),
)

sealed interface WebViewSideEffect {
    data object Close : WebViewSideEffect
}

/**
 * The web view destination: the page and how to show it from its route's arguments, the page shown,
 * and a snack bar message when the page fails to load.
 */
@HiltViewModel
class WebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stringResolver: StringResolver,
    private val connectionTypeUtil: ConnectionTypeUtil,
) : ViewModel(), ContainerHost<WebViewViewState, WebViewSideEffect> {

    /**
     * Absent arguments fall back to empty strings, false, or a status bar height of 0. The title
     * argument is read twice, once for the page data and once for the title bar.
     */
    override val container = container<WebViewViewState, WebViewSideEffect>(
        initialState = WebViewViewState(
            webViewData = WebViewData(
                url = savedStateHandle.get<String>(ARG_URL).orEmpty(),
                isEdgeToEdge = savedStateHandle.get<Boolean>(ARG_FULLSCREEN) == true,
                statusBarHeightPx = savedStateHandle.get<Int>(ARG_STATUS_BAR_HEIGHT) ?: 0,
                title = savedStateHandle.get<String>(ARG_TITLE).orEmpty(),
                source = savedStateHandle.get<String>(ARG_SOURCE).orEmpty(),
                publisher = savedStateHandle.get<String>(ARG_PUBLISHER).orEmpty(),
                id = savedStateHandle.get<String>(ARG_ID).orEmpty(),
                category = savedStateHandle.get<String>(ARG_CATEGORY).orEmpty(),
                isAdsEnabled = savedStateHandle.get<Boolean>(ARG_ADS_ENABLED) == true,
            ),
            title = savedStateHandle.get<String>(ARG_TITLE).orEmpty(),
            showTitle = savedStateHandle.get<Boolean>(ARG_SHOW_TITLE) == true,
            isAiChat = savedStateHandle.get<Boolean>(ARG_AI_CHAT) == true,
            currentUrl = savedStateHandle.get<String>(ARG_URL).orEmpty(),
        ),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    /**
     * An empty SnackBarMsgState replaces the last failure message, so a new page does not keep the
     * old error.
     */
    fun onPageStarted(url: String) = intent { reduce { state.copy(currentUrl = url, snackBarMsgState = SnackBarMsgState()) } }

    fun onLoadFailed(errorType: ErrorType) = intent {
        // Only NO_INTERNET_CONNECTION gets its own message; every other error type shares the
        // generic one.
        val message = when (errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> R.string.webview_error_no_connection
            else -> R.string.webview_error_generic
        }
        reduce { state.copy(snackBarMsgState = SnackBarMsgState(stringResolver.getString(message))) }
    }

    /** Whether the page, shown edge to edge, moved to another host than the one it opened on. */
    fun onNavigationWithinWebView(isExternalNavigation: Boolean) = intent { reduce { state.copy(isExternalPage = isExternalNavigation) } }

    /** Whether there is a connection to follow a link on; without one the page reports the loss. */
    fun isConnectionAvailableOrNotifyLoss(): Boolean =
        (connectionTypeUtil.getConnectionType() != ConnectionTypeUtil.NONE).also { if (!it) onLoadFailed(ErrorType.NO_INTERNET_CONNECTION) }

    /** The back arrow or the device's back, once the page has no history left to go back to. */
    fun onBack(actionType: WebViewActionType, leave: Boolean) = intent {
        // With leave false nothing happens; only true posts Close, which the screen turns into
        // onClose.
        if (leave) postSideEffect(WebViewSideEffect.Close)
    }

    companion object {
        /**
         * These are the keys of the route arguments; they must match the names the route is built
         * with, or the state falls back to its defaults.
         */
        const val ARG_URL = "url_key"
        const val ARG_FULLSCREEN = "is_fullscreen_webview"
        const val ARG_AI_CHAT = "is_aichat_webview"
        const val ARG_SHOW_TITLE = "is_show_title"
        const val ARG_STATUS_BAR_HEIGHT = "status_bar_height"
        const val ARG_TITLE = "title"
        const val ARG_SOURCE = "source"
        const val ARG_PUBLISHER = "publisher"
        const val ARG_ID = "id"
        const val ARG_CATEGORY = "category"
        const val ARG_ADS_ENABLED = "is_ads_enabled"
    }
}
