package com.lanvora.headlines.v2.features.settings.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.InfoBanner
import com.lanvora.headlines.v2.core.ui.composables.ScrollableWithFade
import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeaderBackIcon
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.view.components.SettingsSectionAndItemTypes
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.AppSettingsNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.OnBack
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The settings destination: back finishes the activity when [finishActivityOnBack] (the screen was
 * opened from outside the app), else returns to the previous screen.
 */
@Composable
fun SettingsScreenView(finishActivityOnBack: Boolean, navigator: AppSettingsNavigation) {
    val activity = LocalActivity.current
    SettingsScreen(
        viewModel = hiltViewModel(),
        onSideEffect = { effect ->
            if (effect == SettingsSideEffect.Back && finishActivityOnBack) activity?.finish() else navigator.onSettingsSideEffect(effect)
        },
        onNavigate = navigator::navigateToWebView,
    )
}

/** Carries out a settings screen's navigation. */
internal fun AppSettingsNavigation.onSettingsSideEffect(effect: SettingsSideEffect) {
    when (effect) {
        SettingsSideEffect.Back -> navigateBack()
        SettingsSideEffect.CustomizeContent -> navigateToCustomizeContentFromSettings()
        SettingsSideEffect.PrivacySettings -> navigateToPrivacySettings()
        SettingsSideEffect.NotificationSettings -> openNotificationSettings()
        SettingsSideEffect.DisableWithFeedback -> navigateToDisableFeedbackSettings()
        SettingsSideEffect.AppLanding -> navigateToAppLanding()
        is SettingsSideEffect.CopyToClipboard -> Unit
    }
}

/**
 * The settings screen of [viewModel]: [onSideEffect] carries out its navigation, [onNavigate]
 * opens a page in the web view.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onSideEffect: (SettingsSideEffect) -> Unit,
    onNavigate: (WebViewData) -> Unit,
    style: SettingsStyle = SettingsStyle(),
) {
    val context = LocalContext.current
    val state by viewModel.collectAsState()
    var showBanner by remember { mutableStateOf(false) }
    val sizeState = remember { mutableIntStateOf(0) }
    viewModel.collectSideEffect { effect ->
        if (effect is SettingsSideEffect.CopyToClipboard) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(effect.text, effect.text))
            showBanner = true
        } else {
            onSideEffect(effect)
        }
    }
    SettingsScaffoldContent(
        viewState = state,
        style = style,
        sizeState = sizeState,
        onBack = { viewModel.sendAction(OnBack) },
        showBanner = showBanner,
        activity = context as Activity,
        onNavigate = {
            onNavigate(it)
            viewModel.onWebViewActionCompleted()
        },
    )
}

/** The header, the sections, and the banner shown once the app info has been copied. */
@Composable
fun SettingsContent(
    activity: Activity,
    sizeState: MutableIntState,
    style: SettingsStyle,
    viewState: SettingsViewState,
    onBack: () -> Unit,
    onNavigate: (WebViewData) -> Unit,
    showBanner: Boolean,
) {
    // The same view model as the screen's: both are scoped to the destination.
    val viewModel: SettingsViewModel = hiltViewModel()
    val onAction = remember(viewModel) { SettingsViewModelCallbacks(viewModel, 0) }
    LaunchedEffect(viewState.webViewData) {
        viewState.webViewData?.let(onNavigate)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        SettingsHeader(viewState, style, onBack, Modifier.onSizeChanged { sizeState.intValue = it.height })
        if (showBanner) {
            InfoBanner(Modifier, activity.getString(R.string.settings_app_info_copied))
        }
        ScrollableWithFade(color = style.backgroundColor) {
            SettingsSectionAndItemTypes(types = viewState.screenDetailsConfig.types, style = style, onAction = { onAction(it) })
        }
    }
}

/** The title bar with its back arrow; the trailing slot is empty. */
@Composable
fun SettingsHeader(state: SettingsViewState, style: SettingsStyle, onBack: () -> Unit, modifier: Modifier = Modifier) {
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = { Text(text = state.header.title, color = style.headerTextColor, style = AppTheme.typography.headline.copy(fontSize = 28.sp)) },
        navigationIcon = { TitleScreenHeaderBackIcon(style.headerTextColor, onBack) },
        actions = {},
        colors = TopAppBarDefaults.topAppBarColors(containerColor = style.backgroundColor),
    )
}
