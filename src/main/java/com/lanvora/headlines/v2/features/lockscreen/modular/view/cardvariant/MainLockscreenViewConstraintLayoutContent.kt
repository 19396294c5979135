package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lanvora.headlines.v2.core.ui.composables.clickableWithoutRipple
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.backgroundDialogBase
import com.lanvora.headlines.v2.core.ui.resources.descriptionLoveDialog
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialog
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialogTheme
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CarouselCustomizationTooltip
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.HSFaceplateView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.LockscreenStaticCarouselHeader
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateAlpha
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateBottomContentOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateCarouselOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateTopContentOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.CommonCarouselError
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenComponentsView
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenCustomizationOverlay
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenNotificationsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenWidgetsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.ShortcutsView
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.TimeAndDateConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.combineFormatAndPositionForHorizontalAlignment
import com.lanvora.headlines.v2.features.lockscreen.view.resources.notificationsCustomizationHeight
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import kotlinx.coroutines.channels.Channel

/**
 * Composes the card-variant lockscreen inside an existing ConstraintLayoutScope. Every view is
 * attached to a reference from this scope, and the finished constraint sets are passed back
 * through the channel.
 */
internal class MainLockscreenViewConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val carouselPagerState: PagerState,
    private val compositionSource: Ref<CompositionSource>,
    private val animatedVisibilityScope: AnimatedContentScope,
    private val sharedTransitionScope: SharedTransitionScope,
    private val viewState: ModularCardLockscreenViewState,
    private val isShortcutActive: (BottomShortcut) -> Boolean,
    private val statusBarHeight: Float,
    private val isOnboardingDialogVisible: Boolean,
    private val contentTracker: MutableState<Unit>,
    private val channel: Channel<ConstraintSet>,
    private val hapticFeedback: HapticFeedback,
    private val adComponentProvider: AdComponentProvider,
    private val adScreenActions: AdAction,
    private val end: MutableState<ConstraintSet?>,
    private val start: MutableState<ConstraintSet?>,
    private val rawAndAnimatedUnlockProgress: Pair<Float, State<Float>>,
    private val longPressDurationInMillis: Long?,
    private val showKebabMenu: MutableState<Boolean>,
    private val layoutVariant: LayoutVariantModel,
    private val doAction: (ModularCardLockscreenViewAction) -> Unit,
    private val lockscreenCustomizationStates: LockscreenCustomizationStates,
    private val customizationToolTipAlpha: Animatable<Float, *>,
) {
    @Composable
    fun Content() {
        with(scope) {
            // Written on every composition of this content, so anything observing the tracker is
            // tied to this pass.
            contentTracker.value = Unit
            // The source is set to Content only while it is still Unknown, so a value set earlier
            // is never overwritten here.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the references and constraints of the previous pass before new ones are
            // created. Without it, each recomposition would add references on top of the old ones.
            reset()
            val (
                customizationOverlayRef,
                statusBarRef,
                kebabMenuRef,
                clockAndWidgetsRef,
                tooltipRef,
                carouselRef,
                bottomRef,
                offlineStateRef,
                backgroundRef,
                inAppReviewLoveDialogRef,
            ) = createRefs()

            // Hides the regular lockscreen content while customization is enabled.
            val alpha: State<Float> =
                animateFloatAsState(
                    targetValue = if (lockscreenCustomizationStates.isEnabledState.value) 0f else 1f,
                    animationSpec = tween(300),
                )

            // The faceplate fills the layout and is centred on the parent, behind everything else.
            HSFaceplateView(
                modifier = Modifier.fillMaxSize().constrainAs(backgroundRef) { centerTo(parent) },
            )

            // A null operator name is shown as empty text.
            val operatorName = viewState.simOperatorName ?: ""

            // A status bar height of 0 is treated as unknown, so the system status bar insets are
            // used instead. Otherwise the given value is used as dp, so 24f becomes 24.dp of top
            // padding.
            val modifier =
                if (statusBarHeight == 0f) {
                    Modifier.statusBarsPadding()
                } else {
                    Modifier.padding(top = statusBarHeight.dp)
                }
            LockScreenComponentsView(
                modifier =
                    modifier
                        .animateAlpha(rawAndAnimatedUnlockProgress.first)
                        .constrainAs(statusBarRef) { top.linkTo(parent.top) },
                operatorName = operatorName,
            )

            // Clock, widgets and notifications
            val horizontalAlignmentClock: Alignment.Horizontal =
                viewState.clockFormatAndPosition.combineFormatAndPositionForHorizontalAlignment()
            Column(
                modifier =
                    Modifier
                        .constrainAs(clockAndWidgetsRef) { top.linkTo(parent.top) }
                        .fillMaxWidth()
                        .animateTopContentOnUnlock(rawAndAnimatedUnlockProgress.first),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignmentClock,
            ) {
                // Same rule as the status bar row: use system insets when the height is 0.
                // Otherwise the given height is added to the clock's top padding, so 24f with a
                // 16.dp clock padding gives 40.dp.
                val paddingModifier =
                    if (statusBarHeight == 0f) {
                        Modifier
                            .statusBarsPadding()
                            .padding(
                                start = AppTheme.dimens.screenHorizontalPadding,
                                top = AppTheme.dimens.clockTopPadding,
                                end = AppTheme.dimens.screenHorizontalPadding,
                            )
                    } else {
                        Modifier.padding(
                            start = AppTheme.dimens.screenHorizontalPadding,
                            top = AppTheme.dimens.clockTopPadding + statusBarHeight.dp,
                            end = AppTheme.dimens.screenHorizontalPadding,
                        )
                    }
                TimeAndDateConfigurable(
                    modifier = paddingModifier.fillMaxWidth().alpha(alpha.value),
                    clockFormatAndPosition = viewState.clockFormatAndPosition,
                    isLockscreen = true,
                    isPreview = false,
                )

                // A missing widgets customization is handled the same as an empty list.
                val widgets = viewState.widgetsCustomization?.widgets ?: emptyList()
                // Spacing above the widgets is added only when there are widgets, so an empty list
                // leaves no gap under the clock.
                val widgetsPaddingModifier =
                    if (widgets.isNotEmpty()) {
                        Modifier.padding(
                            start = AppTheme.dimens.screenHorizontalPadding,
                            top = (if (viewState.clockFormatAndPosition.isStacked()) 6 else 15).dp,
                            end = AppTheme.dimens.screenHorizontalPadding,
                        )
                    } else {
                        Modifier
                    }
                // The header from the customization is used when present. Otherwise the localized
                // default string is shown.
                val widgetsHeader: String =
                    viewState.widgetsCustomization?.header ?: stringResource(id = R.string.widgets)
                LockscreenWidgetsCustomization(
                    modifier =
                        Modifier
                            .alpha(alpha.value)
                            .then(widgetsPaddingModifier),
                    widgetsHeader = widgetsHeader,
                    widgetsColor = Color(0x59FFFFFF),
                    widgets = widgets,
                    showBottomSpacing = false,
                    longPressDurationInMillis = longPressDurationInMillis,
                    actionItemClicked = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        doAction(it)
                    },
                    smartWidgetsProviderWidgetModerationClicked = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        lockscreenCustomizationStates.isEnabledState.value = true
                    },
                )

                // The notifications row is shown only when the toggle is on and the notification
                // permission is granted. If either is false, the row and its tap target are both
                // absent.
                if (viewState.isNotificationsToggledStateIsEnabled && viewState.isNotificationPermissionGranted) {
                    Box(
                        modifier =
                            Modifier
                                .padding(
                                    start = AppTheme.dimens.screenHorizontalPadding,
                                    top = AppTheme.dimens.notificationsTopPadding,
                                    end = AppTheme.dimens.screenHorizontalPadding,
                                ).height(notificationsCustomizationHeight)
                                .clickableWithoutRipple {
                                    doAction(ModularCardLockscreenViewAction.NotificationsCustomizationClicked)
                                },
                    ) {
                        LockscreenNotificationsCustomization(
                            notificationIcons = viewState.statusBarNotificationIcons,
                            modifier =
                                Modifier
                                    .align(Alignment.Center)
                                    .alpha(alpha.value),
                            showHeader = false,
                        )
                    }
                }
            }

            // Stream
            when {
                // While the onboarding dialog is showing, neither the carousel nor the error state
                // is composed.
                isOnboardingDialogVisible -> {}
                // An offline or error state replaces the carousel entirely. It is anchored to the
                // guideline rather than to the shortcuts.
                viewState.errorState.isOfflineOrErrorState() -> {
                    // The guideline sits at 70% of the layout height, so the error starts in the
                    // lower part of the screen. For example, on a 2000 px tall layout it starts at
                    // 1400 px.
                    val centerVerticallyGuideline = createGuidelineFromTop(0.7f)
                    CommonCarouselError(
                        error = viewState.errorState,
                        modifier =
                            Modifier.constrainAs(offlineStateRef) {
                                top.linkTo(centerVerticallyGuideline)
                            },
                        textColor = Color(0xF2494949),
                    )
                }

                else -> {
                    CarouselView(
                        modifier =
                            Modifier
                                .constrainAs(carouselRef) { bottom.linkTo(bottomRef.top) }
                                .padding(bottom = AppTheme.dimens.verticalPadding)
                                .animateCarouselOnUnlock(rawAndAnimatedUnlockProgress.first),
                        carouselPagerState = carouselPagerState,
                        layoutVariant = layoutVariant,
                        viewState = viewState,
                        adComponentProvider = adComponentProvider,
                        screenActions = adScreenActions,
                        actionItemClicked = doAction,
                        isEnableBlur = viewState.isEnableBlur,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = animatedVisibilityScope,
                    )
                }
            }

            // Shortcuts
            ShortcutsView(
                modifier =
                    Modifier
                        .constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                        .padding(
                            start = AppTheme.dimens.bottomContentPadding,
                            end = AppTheme.dimens.bottomContentPadding,
                            bottom = AppTheme.dimens.bottomContentPadding,
                        ).alpha(alpha.value)
                        .animateBottomContentOnUnlock(rawAndAnimatedUnlockProgress.first),
                leftShortcut = viewState.leftBottomShortcutConfigurable,
                rightShortcut = viewState.rightBottomShortcutConfigurable,
                unlockMechanismModel = viewState.unlockMechanismModel,
                lockScreenBottomContentStyle = lockScreenBottomContentStyle(),
                actionItemClicked = { action -> doAction(action) },
                isActive = isShortcutActive,
            )

            val topRightActionItemVariant = viewState.topRightActionItemVariant
            // The header and kebab menu are composed only for the kebab-menu variant. Any other
            // top-right variant shows nothing here.
            if (topRightActionItemVariant is ItemKebabMenu) {
                // Same status bar rule as above. The given height is added to the vertical padding
                // so the menu stays below the status bar.
                val paddingModifier =
                    if (statusBarHeight == 0f) {
                        Modifier
                            .statusBarsPadding()
                            .padding(
                                top = AppTheme.dimens.verticalPadding,
                                end = AppTheme.dimens.kebabMenuEndPadding,
                            )
                    } else {
                        Modifier.padding(
                            top = AppTheme.dimens.verticalPadding + statusBarHeight.dp,
                            end = AppTheme.dimens.kebabMenuEndPadding,
                        )
                    }
                LockscreenStaticCarouselHeader(
                    mainLockscreenViewAction = doAction,
                    showKebabMenu = showKebabMenu,
                    isTopMenuItemAnimationEnabled = viewState.isTopMenuItemAnimationEnabled,
                    modifier =
                        paddingModifier
                            .constrainAs(kebabMenuRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }.animateAlpha(rawAndAnimatedUnlockProgress.first),
                    actionItemClickedActions = topRightActionItemVariant.itemList,
                )
            }

            // The tooltip is not composed while the onboarding dialog is visible.
            if (!isOnboardingDialogVisible) {
                val tooltipModifier =
                    if (rawAndAnimatedUnlockProgress.first > 0f) {
                        Modifier.animateAlpha(rawAndAnimatedUnlockProgress.first)
                    } else {
                        // The animated value is read during composition, so each new value
                        // recomposes this branch. The graphicsLayer lambda only captures the
                        // number.
                        val tooltipAlpha = customizationToolTipAlpha.value
                        Modifier.graphicsLayer { this.alpha = tooltipAlpha }
                    }
                CarouselCustomizationTooltip(
                    modifier =
                        Modifier
                            .zIndex(10f)
                            .constrainAs(tooltipRef) {
                                // Placed below the kebab menu and aligned to its end edge.
                                top.linkTo(kebabMenuRef.bottom)
                                end.linkTo(kebabMenuRef.end)
                            }.then(tooltipModifier),
                    configuredWidgets = viewState,
                    actionItemClicked = doAction,
                    updateWidgetsList = { doAction(it) },
                )
            }

            val notificationsToggledStateIsEnabled: State<Boolean> =
                remember(viewState) {
                    derivedStateOf { viewState.isNotificationsToggledStateIsEnabled }
                }
            // The overlay fills the whole layout. It receives the enabled state itself rather than
            // its value, so it can react to changes without this content recomposing.
            LockscreenCustomizationOverlay(
                modifier = Modifier.fillMaxSize().constrainAs(customizationOverlayRef) { centerTo(parent) },
                isCustomizationOverlayEnabled = lockscreenCustomizationStates.isEnabledState,
                lockescreenTooltipState = lockscreenCustomizationStates.tooltipState,
                lockScreenBottomContentStyle = lockScreenBottomContentStyle(),
                clockSettings = viewState.clockFormatAndPosition,
                leftShortcut = viewState.leftBottomShortcutConfigurable,
                rightShortcut = viewState.rightBottomShortcutConfigurable,
                widgets = viewState.widgetsCustomization,
                showNotifications = notificationsToggledStateIsEnabled,
                isNotificationPermissionGranted = viewState.isNotificationPermissionGranted,
                statusBarNotification = viewState.statusBarNotificationIcons,
                appName = viewState.appName,
                mainLockscreenViewAction = { doAction(it) },
            )

            val inAppReviewLoveDialogUiModel = viewState.inAppReviewLoveDialogUiModel
            // The dialog needs both the UI model and the show flag. A model without the flag, or
            // the flag without a model, shows nothing.
            if (inAppReviewLoveDialogUiModel != null && viewState.isShowInAppReviewLoveDialog) {
                InAppReviewLoveDialog(
                    title = inAppReviewLoveDialogUiModel.title,
                    description = inAppReviewLoveDialogUiModel.description,
                    positiveButtonText = inAppReviewLoveDialogUiModel.positiveButtonText,
                    negativeButtonText = inAppReviewLoveDialogUiModel.negativeButtonText,
                    positiveButtonClicked = {
                        doAction(ModularCardLockscreenViewAction.InAppReviewLoveDialogPositiveClicked)
                    },
                    negativeButtonClicked = {
                        doAction(ModularCardLockscreenViewAction.InAppReviewLoveDialogNegativeClicked)
                    },
                    modifier =
                        Modifier
                            .zIndex(10f)
                            .constrainAs(inAppReviewLoveDialogRef) { bottom.linkTo(carouselRef.bottom) }
                            .animateAlpha(rawAndAnimatedUnlockProgress.first),
                    theme =
                        InAppReviewLoveDialogTheme(
                            backgroundColor = backgroundDialogBase,
                            titleColor = Color.Unspecified,
                            descriptionColor = descriptionLoveDialog,
                        ),
                )
            }

            // Passes the constraints of this pass on to the layout.
            SideEffect {
                // Both sets are read once into locals, so the null check and the send see the same
                // values.
                val startConstraints = start.value
                val endConstraints = end.value
                // Nothing is sent until both the start and end sets exist. Only the end set is
                // handed on.
                if (startConstraints != null && endConstraints != null) {
                    // trySend returns at once without suspending, which is required inside
                    // SideEffect. Its result is not checked.
                    channel.trySend(endConstraints)
                }
            }
        }
    }
}
