package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.lanvora.headlines.v2.core.ui.composables.clickableWithoutRipple
import com.lanvora.headlines.v2.core.ui.resources.AccentColor
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DialogBorderColor
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialog
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialogTheme
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonOnboarding
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonTransparentBackground
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withBottomContentUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withCarouselUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withHeaderUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withTransitionFromHasScrolledForeground
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenErrorMessage
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenTopContent
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomContentConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenCustomizationOverlay
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.NotificationsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.TimeAndDateConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.WidgetsContainer
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.clockHorizontalAlignment
import com.lanvora.headlines.v2.features.lockscreen.view.resources.NotificationsIndicatorSize
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction

/**
 * Holds everything the constraint layout body needs for one lockscreen frame; Content must run
 * inside the owning ConstraintLayout, because it writes into the shared scope and tracker.
 */
internal class MainLockscreenViewConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val lockscreenCustomizationStates: LockscreenCustomizationStates,
    private val viewState: ModularCardLockscreenViewState,
    private val statusBarHeight: Float,
    private val rawAndAnimatedUnlockProgress: Pair<Float, Float>,
    private val isOnboardingDialogVisible: Boolean,
    private val carouselPagerState: PagerState,
    private val layoutVariant: LayoutVariantModel,
    private val adComponentProvider: AdComponentProvider,
    private val adScreenActions: AdAction,
    private val doAction: (ModularCardLockscreenAction) -> Unit,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedContentScope,
    private val isShortcutActive: (BottomShortcut?) -> Boolean,
    private val showKebabMenu: MutableState<Boolean>,
    private val customizationToolTipAlpha: Animatable<Float, AnimationVector1D>,
    private val longPressDurationInMillis: Long?,
    private val hapticFeedback: HapticFeedback
) {
    /**
     * Lays out background, top bar, clock header, carousel or error, bottom shortcuts, kebab menu,
     * tooltip, customization overlay and review dialog; anything linked to a ref whose composable
     * is skipped in this pass is linked to an unplaced ref.
     */
    @Composable
    internal fun Content() {
        // Marks the content as invoked and clears the previous constraints
        contentTracker.value = Unit
        // Snapshot the helpers hash before reset so the value after this composition can be
        // compared with it; a change means guidelines, barriers or chains differ and the layout
        // must be told to re-measure.
        val previousHelpersHashCode = scope.helpersHashCode
        // Constraints are rebuilt from scratch on every composition, so refs left over from a
        // previous branch of the when blocks never keep stale links.
        scope.reset()

        with(scope) {
            val (customizationOverlayRef, topContentRef, kebabRef, headerRef, tooltipRef, carouselRef, bottomContentRef, errorRef, backgroundRef, inAppReviewDialogRef) = createRefs()

            // Fades the clock, widgets, notifications and bottom shortcuts to 0 while the
            // customization overlay is shown and back to 1 when it closes, over 300 ms with no
            // delay.
            val alpha by animateFloatAsState(
                targetValue = if (lockscreenCustomizationStates.isLockscreenCustomizationDisplayed.value) 0f else 1f,
                animationSpec = tween(300, 0)
            )

            CommonTransparentBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(backgroundRef) {
                        // Background fills the parent in both directions so the transparent layer
                        // sits under every other ref.
                        height = Dimension.matchParent
                        width = Dimension.matchParent
                    }
            )

            // A missing title becomes an empty string, so the top content always gets a non-null
            // value.
            val title = viewState.title ?: ""
            LockScreenTopContent(
                title = title,
                modifier = (if (statusBarHeight == 0f) Modifier.statusBarsPadding() else Modifier.padding(
                    top = statusBarHeight.dp
                ))
                    .constrainAs(topContentRef) {
                        top.linkTo(parent.top)
                        width = Dimension.matchParent
                    }.withTransitionFromHasScrolledForeground(
                        rawAndAnimatedUnlockProgress.second
                    )
            )

            val clockAlignment = clockHorizontalAlignment(viewState.clockFormatAndPosition)
            Column(
                modifier = Modifier
                    .constrainAs(headerRef) {
                        // Only the top is linked; the column takes the full width itself through
                        // fillMaxWidth.
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth()
                    .withHeaderUnlockTransition(
                        rawAndAnimatedUnlockProgress.second
                    ),
                horizontalAlignment = clockAlignment
            ) {
                // The same rule as the top content: insets when the height is 0, otherwise the
                // clock top padding plus the given height, e.g. 20 dp + 24 dp = 44 dp.
                val timeAndDateModifier = if (statusBarHeight == 0f) {
                    Modifier
                        .statusBarsPadding()
                        .padding(
                            start = AppTheme.dimens.horizontalPadding,
                            top = AppTheme.dimens.clockTopPadding,
                            end = AppTheme.dimens.horizontalPadding
                        )
                } else {
                    Modifier.padding(
                        start = AppTheme.dimens.horizontalPadding,
                        top = AppTheme.dimens.clockTopPadding + statusBarHeight.dp,
                        end = AppTheme.dimens.horizontalPadding
                    )
                }

                TimeAndDateConfigurable(
                    modifier = timeAndDateModifier
                        .fillMaxWidth()
                        .alpha(alpha),
                    clockFormatAndPosition = viewState.clockFormatAndPosition,
                    isEditable = true,
                    isPreview = false
                )

                val widgets = viewState.widgetsCustomization
                // Null customization or a null list both become an empty list, and then no padding
                // is added around the widgets.
                val selectedWidgets = widgets?.widgets ?: emptyList()

                WidgetsContainer(
                    modifier = Modifier
                        .alpha(alpha)
                        .then(
                            if (selectedWidgets.isNotEmpty()) {
                                Modifier.padding(
                                    start = AppTheme.dimens.horizontalPadding,
                                    top = if (viewState.clockFormatAndPosition.isStacked()) 6.dp else 15.dp,
                                    end = AppTheme.dimens.horizontalPadding
                                )
                            } else {
                                Modifier
                            }
                        ),
                    topCornerLabel = widgets?.title
                        ?: stringResource(id = R.string.widgets),
                    topCornerColor = Color(0x59FFFFFF),
                    widgets = selectedWidgets,
                    isPreview = false,
                    longPressTimeMs = longPressDurationInMillis,
                    onWidgetClicked = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        doAction(ModularCardLockscreenAction.WidgetClicked(it))
                    },
                    onWidgetLongPressed = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        lockscreenCustomizationStates.isLockscreenCustomizationDisplayed.value = true
                    }
                )

                // The indicator shows only when notifications are both enabled and permitted;
                // either false hides it and its click target.
                if (viewState.isNotificationsEnabled && viewState.hasNotificationsPermission) {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimens.horizontalPadding,
                                top = AppTheme.dimens.notificationsTopPadding,
                                end = AppTheme.dimens.horizontalPadding
                            )
                            .size(NotificationsIndicatorSize)
                            .clickableWithoutRipple {
                                doAction(ModularCardLockscreenAction.NotificationsClicked)
                            }
                    ) {
                        NotificationsCustomization(
                            uiState = viewState.notifications,
                            modifier = Modifier
                                .align(Alignment.m())
                                .alpha(alpha),
                            showPaywallCTA = false
                        )
                    }
                }
            }

            when {
                // While onboarding is shown, neither carousel nor error is composed, so
                // carouselRef stays unplaced for anything linked to it.
                isOnboardingDialogVisible -> { /* no content in this case */
                }

                // UI to be display when offline or error occurs
                viewState.lockscreenError.isOfflineOrErrorState() -> {
                    // The error message is anchored to a line created with 0.7f, the same call
                    // used in this scope for its content anchor.
                    val contentAbove = scope.c(0.7f)
                    val lockscreenError = viewState.lockscreenError

                    LockscreenErrorMessage(
                        lockscreenError = lockscreenError,
                        modifier = Modifier.constrainAs(errorRef) {
                            top.linkTo(contentAbove)
                        },
                        color = Color(0xF2494949)
                    )
                }

                else -> {
                    ModularCardCarousel(
                        Modifier
                            .constrainAs(carouselRef) {
                                // The carousel hangs from the top of the bottom content, so its
                                // vertical place follows the shortcut row's height.
                                bottom.linkTo(bottomContentRef.top)
                            }
                            .padding(bottom = AppTheme.dimens.contentVerticalPadding)
                            .withCarouselUnlockTransition(
                                rawAndAnimatedUnlockProgress.second
                            ),
                        carouselPagerState,
                        layoutVariant,
                        viewState,
                        adComponentProvider,
                        adScreenActions,
                        doAction,
                        viewState.isShowingWidgets,
                        sharedTransitionScope,
                        animatedVisibilityScope
                    )
                }
            }

            BottomContentConfigurable(
                modifier = Modifier
                    .constrainAs(bottomContentRef) {
                        // The bottom row is pinned to the parent bottom and is the anchor the
                        // carousel sits on.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        start = AppTheme.dimens.bottomContentPadding,
                        end = AppTheme.dimens.bottomContentPadding,
                        bottom = AppTheme.dimens.bottomContentPadding
                    )
                    .alpha(alpha)
                    .withBottomContentUnlockTransition(
                        rawAndAnimatedUnlockProgress.second
                    ),
                leadingAction = viewState.leadingShortcut,
                trailingAction = viewState.trailingShortcut,
                swipeUpIndicatorState = viewState.unlockMechanism,
                style = bottomContentStyle(),
                doAction = { doAction(it) },
                isShortcutActive = isShortcutActive
            )

            // The kebab is composed only for ItemKebabMenu; other top right items place nothing in
            // kebabRef.
            when (val topRightItem = viewState.topRightActionItem) {
                is ItemKebabMenu -> {
                    // Same status bar rule as the header: insets at 0, otherwise content padding
                    // plus the given height.
                    val kebabPadding = if (statusBarHeight == 0f) {
                        Modifier
                            .statusBarsPadding()
                            .padding(
                                top = AppTheme.dimens.contentVerticalPadding,
                                end = AppTheme.dimens.kebabEndPadding
                            )
                    } else {
                        Modifier.padding(
                            top = AppTheme.dimens.contentVerticalPadding + statusBarHeight.dp,
                            end = AppTheme.dimens.kebabEndPadding
                        )
                    }
                    CommonKebabMenu(
                        doAction,
                        showKebabMenu,
                        viewState.isKebabMenuHighlighted,
                        kebabPadding
                            .constrainAs(kebabRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                            .withTransitionFromHasScrolledForeground(
                                rawAndAnimatedUnlockProgress.second
                            ),
                        topRightItem.items
                    )
                }

                else -> {}
            }

            // The tooltip hangs below and right-aligned to the kebab and is hidden while the
            // onboarding dialog is shown.
            if (!isOnboardingDialogVisible) {
                CommonOnboarding(
                    modifier = Modifier
                        .zIndex(10f)
                        .constrainAs(tooltipRef) {
                            top.linkTo(kebabRef.bottom)
                            end.linkTo(kebabRef.end)
                        }
                        .then(
                            if (rawAndAnimatedUnlockProgress.second > 0f) {
                                Modifier.withTransitionFromHasScrolledForeground(
                                    rawAndAnimatedUnlockProgress.second
                                )
                            } else {
                                // The animated value is read here so the graphics layer gets a
                                // plain float captured at this composition.
                                val toolTipAlpha = customizationToolTipAlpha.value
                                Modifier.graphicsLayer { this.alpha = toolTipAlpha }
                            }
                        ),
                    state = viewState,
                    doAction = doAction,
                    toolTipDismissed = { doAction(ModularCardLockscreenAction.ToolTipDismissed) }
                )
            }

            // Re-created only when viewState changes, so the overlay reads notification state
            // through a stable State object.
            val notificationsToggledStateIsEnabled = remember(viewState) {
                derivedStateOf { viewState.isNotificationsEnabled }
            }

            LockscreenCustomizationOverlay(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(customizationOverlayRef) {
                        top.linkTo(parent.top)
                    },
                isLockscreenCustomizationDisplayedState = lockscreenCustomizationStates.isLockscreenCustomizationDisplayed,
                isIgnoreGestureModeActiveState = lockscreenCustomizationStates.isIgnoreGestureModeActive,
                style = bottomContentStyle(),
                state = viewState.clockFormatAndPosition,
                leadingAction = viewState.leadingShortcut,
                trailingAction = viewState.trailingShortcut,
                widgetsCustomization = viewState.widgetsCustomization,
                notificationsToggledStateIsEnabled = notificationsToggledStateIsEnabled,
                hasNotificationsPermission = viewState.hasNotificationsPermission,
                notificationsUiState = viewState.notifications,
                notificationsIndicatorState = viewState.notificationsIndicator,
                doAction = { action -> doAction(action) }
            )

            // The dialog shows only when data exists and the visibility flag is true; either
            // missing hides it.
            viewState.inAppReviewLoveDialog?.takeIf {
                viewState.isInAppReviewLoveDialogVisible
            }?.let { dialogData ->
                InAppReviewLoveDialog(
                    title = dialogData.title,
                    message = dialogData.message,
                    positiveActionButtonText = dialogData.positiveActionButtonText,
                    negativeActionButtonText = dialogData.negativeActionButtonText,
                    onPositiveActionButtonClicked = { doAction(ModularCardLockscreenAction.InAppReviewLoveDialog.PositiveActionClicked) },
                    onNegativeActionButtonClicked = { doAction(ModularCardLockscreenAction.InAppReviewLoveDialog.NegativeActionClicked) },
                    modifier = Modifier
                        .zIndex(10f)
                        .constrainAs(inAppReviewDialogRef) {
                            // The dialog sits just above the carousel; when the carousel is not
                            // composed this link targets an unplaced ref.
                            bottom.linkTo(carouselRef.top)
                        }
                        .withTransitionFromHasScrolledForeground(
                            rawAndAnimatedUnlockProgress.second
                        ),
                    theme = InAppReviewLoveDialogTheme(
                        backgroundBorderColor = DialogBorderColor,
                        negativeActionButtonTextColor = Color.j(),
                        positiveActionButtonTextColor = AccentColor,
                    )
                )
            }
        }

        // Only a changed helpers hash triggers the callback, so an unchanged layout does not cause
        // an extra measure pass on every recomposition.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs the callback after this composition is applied, so the parent is not
            // changed while its children are still being composed.
            SideEffect(onHelpersChanged)
        }
    }
}
