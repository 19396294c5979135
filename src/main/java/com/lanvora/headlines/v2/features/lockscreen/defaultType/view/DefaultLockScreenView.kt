/*
 * Draws the default lock screen from DefaultLockScreenViewModel's state: a topics button, the
 * clock and date, then, pushed to the bottom, a large article slot, a smaller banner slot and the
 * More News button. Each slot picks what to draw from its own ContentState, so the two slots can
 * load or fail independently. Every way off this screen goes through unlockThen, which hands the
 * navigation to DeviceUnlocker.dismissKeyguard as its callback: the swipe-up gesture, a tap on
 * either article, and the button. MoreNewsButtonContent draws the inside of the More News button,
 * either a spinner or a label.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ctaTextColor
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.bannerPlaceholder
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.bannerShimmer
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.categoryContent
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.mpuImage
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.mpuPlaceholder
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.mpuTitle
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.ContentState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.DefaultLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.resources.bannerWidth
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuWidth
import com.lanvora.headlines.v2.features.lockscreen.view.unlockGesture
import com.lanvora.headlines.v2.navigation.AppNavigator

/**
 * The default lock screen: the clock and date, a large article, a smaller one and the More News
 * button. Swiping up unlocks; an article or the button unlocks and then opens it.
 */
@Composable
fun DefaultLockScreenView(
    appNavigator: AppNavigator,
    deviceUnlocker: DeviceUnlocker,
    onOpenPersonalizeTopicBottomSheet: () -> Unit,
    isOnboardingDialogVisible: State<Boolean>,
    viewModel: DefaultLockScreenViewModel = hiltViewModel(),
) {
    // Read again on each emission; before the repository answers, both slots are Loading and
    // moreNewsButtonModel is null, as LockScreenViewState's defaults give.
    val viewState by viewModel.container.stateFlow.collectAsState()
    // Requires an Activity host: the non-null cast fails when LocalActivity is null. The same
    // activity is used for keyguard dismissal and for navigation.
    val activity = LocalActivity.current as Activity
    // Remembered so the gesture's drag offset survives recomposition; it starts at 0f.
    val offset = remember { mutableFloatStateOf(0f) }
    // In pixels, since containerSize is an IntSize; the gesture receives it together with the
    // offset.
    val screenHeight = LocalWindowInfo.current.containerSize.height.toFloat()
    // Wraps a navigation step as the callback of dismissKeyguard instead of calling it directly.
    // Every exit from this screen below goes through this wrapper.
    val unlockThen: (() -> Unit) -> Unit = { open -> deviceUnlocker.dismissKeyguard(activity) { open() } }

    AppTheme {
        // Modifier order matters here. The background and unlockGesture come before padding, so
        // the black fill and the swipe area cover the whole screen, edges included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .unlockGesture(UnlockType.SwipeUp, offset, screenHeight) { unlockThen { appNavigator.onUnlocked(activity) } }
                .padding(AppTheme.dimensions.paddingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The topics sheet is offered only once the onboarding dialogs are out of the way (the
            // host passes whether onboarding is completed).
            Row(Modifier.fillMaxWidth().height(AppTheme.dimensions.buttonHeight), horizontalArrangement = Arrangement.End) {
                if (isOnboardingDialogVisible.value) {
                    CTAButton(stringResource(R.string.lockscreen_topics), Modifier.clickable(onClick = onOpenPersonalizeTopicBottomSheet))
                }
            }
            TimeAndDate(Modifier.fillMaxWidth())
            // Takes all leftover height, which pushes both slots and the button to the bottom of
            // the column.
            Spacer(Modifier.weight(1f))
            // Loaded with a null item draws nothing here, and so does Failed; only Loading shows a
            // placeholder in this slot.
            when (val content = viewState.contentState) {
                ContentState.Loading -> mpuPlaceholder()
                is ContentState.Loaded -> content.item?.let { item ->
                    Column(
                        modifier = Modifier.width(mpuWidth).clickable { unlockThen { appNavigator.openLink(item.url) } },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        mpuImage(Modifier.fillMaxWidth(), item.imageUrl, item.title)
                        mpuTitle(item.title, Modifier.fillMaxWidth())
                    }
                }
                ContentState.Failed -> Unit
            }
            // Unlike the large slot, a failure here still draws bannerPlaceholder, while Loaded
            // with a null item draws nothing. Example: with a one-article response, this slot gets
            // getOrNull(1) = null and stays empty.
            when (val secondary = viewState.secondaryContentState) {
                ContentState.Loading -> bannerShimmer()
                is ContentState.Loaded -> secondary.item?.let { item ->
                    Column(Modifier.width(bannerWidth).clickable { unlockThen { appNavigator.openLink(item.url) } }) {
                        // The source and the category sit on one vertically centred row, with the
                        // source kept to a single line.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(item.source, color = Color.White, style = AppTheme.typography.caption, maxLines = 1)
                            categoryContent(item)
                        }
                        Text(item.title, color = Color.White, style = AppTheme.typography.body, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
                ContentState.Failed -> bannerPlaceholder()
            }
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
            // Comes after a paddingLarge gap; a tap unlocks and then calls appNavigator.openApp.
            MoreNewsButton(AppTheme.dimensions.buttonHeight, viewState) { unlockThen { appNavigator.openApp() } }
        }
    }
}

/** The More News button's label, or a spinner while the articles load. */
@Composable
fun MoreNewsButtonContent(isLoading: Boolean, viewState: LockScreenViewState) {
    // isLoading comes from the caller; this function does not read the content states itself.
    if (isLoading) {
        CircularProgressIndicator(Modifier.size(24.dp), color = ctaTextColor, strokeWidth = 2.dp)
    } else {
        // The configured label wins; the string resource is used only while moreNewsButtonModel is
        // null.
        Text(
            text = viewState.moreNewsButtonModel?.label ?: stringResource(R.string.lockscreen_more_news),
            color = ctaTextColor,
            style = AppTheme.typography.button,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
        )
    }
}
