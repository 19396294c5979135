package com.lanvora.headlines.v2.features.webview.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.core.analytics.WebViewActionType
import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeader
import com.lanvora.headlines.v2.core.ui.webview.AIChatWebViewControls
import com.lanvora.headlines.v2.core.ui.webview.WebViewCallbacks
import com.lanvora.headlines.v2.core.ui.webview.WebViewStyle
import com.lanvora.headlines.v2.core.ui.webview.WebViewWithSnackBarView
import com.lanvora.headlines.v2.features.webview.viewmodel.WebViewModel
import com.lanvora.headlines.v2.features.webview.viewmodel.WebViewNavigation
import com.lanvora.headlines.v2.features.webview.viewmodel.WebViewSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/** The web view destination; it leaves by popping itself. */
@Composable
fun WebViewScreen(navigator: WebViewNavigation, onWebviewLinkClicked: (String) -> Unit) {
    WebViewScreenContent(hiltViewModel(), navigator::popWebView, onWebviewLinkClicked)
}

/**
 * The web view destination of [viewModel]: the page with a title bar (when its route asks for one,
 * with an "open in browser" link handed to [onWebviewLinkClicked]) or, for the AI chat, its close
 * control over the page; [onClose] leaves the destination.
 */
@Composable
fun WebViewScreenContent(
    viewModel: WebViewModel,
    onClose: () -> Unit,
    onWebviewLinkClicked: (String) -> Unit,
) {
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { if (it == WebViewSideEffect.Close) onClose() }
    Column(modifier = Modifier.fillMaxSize()) {
        // The AI chat shows its own close control; once its page moves to another host, the title
        // bar shows too.
        if (state.showTitle && (!state.isAiChat || state.isExternalPage)) {
            Box {
                TitleScreenHeader(state.title, Color.White, Color.Black) { viewModel.onBack(WebViewActionType.TOOLBAR_ACTION_BACK, true) }
                TextButton(onClick = { onWebviewLinkClicked(state.currentUrl) }, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Text(stringResource(R.string.webview_open_in_browser))
                }
            }
        }
        Box(modifier = Modifier.weight(1f)) {
            WebViewWithSnackBarView(
                state.snackBarMsgState,
                state.webViewData,
                { url, _ -> viewModel.onPageStarted(url) },
                WebViewCallbacks(),
                onClose,
                true,
                {},
                onLoadFailed = viewModel::onLoadFailed,
                aiChatBridge = state.isAiChat,
                onNavigationWithinWebView = viewModel::onNavigationWithinWebView,
                isConnectionAvailableOrNotifyLoss = viewModel::isConnectionAvailableOrNotifyLoss,
            )
            if (state.isAiChat) {
                AIChatWebViewControls(WebViewStyle(Color.Transparent, Color.White), Modifier.align(Alignment.TopStart)) {
                    viewModel.onBack(WebViewActionType.TOOLBAR_ACTION_BACK, true)
                }
            }
        }
    }
}
