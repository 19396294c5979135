package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.lanvora.headlines.v2.core.ui.composables.clickableWithoutRipple
import com.lanvora.headlines.v2.core.ui.resources.AccentColor
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DialogBorderColor
import com.lanvora.headlines.v2.core.ui.resources.backgroundDialogBase
import com.lanvora.headlines.v2.core.ui.resources.descriptionLoveDialog
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialog
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialogTheme
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CarouselCustomizationTooltip
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonOnboarding
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonTransparentBackground
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.HSFaceplateView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.LockscreenStaticCarouselHeader
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateAlpha
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateBottomContentOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateCarouselOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.animateTopContentOnUnlock
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withBottomContentUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withCarouselUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withHeaderUnlockTransition
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.withTransitionFromHasScrolledForeground
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.CommonCarouselError
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenErrorMessage
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenComponentsView
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenTopContent
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomContentConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenCustomizationOverlay
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenNotificationsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenWidgetsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.NotificationsCustomization
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.ShortcutsView
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.TimeAndDateConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.WidgetsContainer
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.clockHorizontalAlignment
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.combineFormatAndPositionForHorizontalAlignment
import com.lanvora.headlines.v2.features.lockscreen.view.resources.NotificationsIndicatorSize
import com.lanvora.headlines.v2.features.lockscreen.view.resources.notificationsCustomizationHeight
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import kotlinx.coroutines.channels.Channel

/**
 * Composes the card-variant lockscreen inside an existing ConstraintLayoutScope. Every view is
 * attached to a reference from this scope, and the finished constraint sets are passed back
 * through the channel.
 *
 * The other version of this class (with configurable bottom shortcuts) is ConfigurableContent:
 * Holds everything the constraint layout body needs for one lockscreen frame; Content must run
 * inside the owning ConstraintLayout, because it writes into the shared scope and tracker.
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
    private val onHelpersChanged: () -> Unit = {},
) {
    // Builds the constraint scope for this pass in a fixed order: it marks the tracker and the
    // composition source, resets the scope, creates the references, emits every child with its
    // constraints, and finally hands a cloned constraint set on from a SideEffect. The reset must
    // come before createRefs and before any constrainAs, or links left over from the previous pass
    // would mix with the new ones.
    @Composable
    fun Content() {
        with(scope) {
            // Writing the shared MutableState records that this body ran in the current pass. The
            // owning layout holds the same state, so this write comes first, before any constraint
            // is added.
            contentTracker.value = Unit
            // The source is only promoted from Unknown, so a value that is already set is kept
            // unchanged on later passes.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the references and constraints left by the previous pass, so createRefs and
            // the constrainAs calls below start from an empty scope on every recomposition.
            reset()
            // Ten references are created on every pass even when their child is not emitted:
            // offlineStateRef is used only in the error branch, carouselRef only in the carousel
            // branch, and kebabMenuRef and inAppReviewLoveDialogRef only when their conditions
            // hold.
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

            // Emitted first and centered on the parent at full size, so it is placed before, and
            // drawn beneath, every later child that has no zIndex.
            HSFaceplateView(
                modifier = Modifier.fillMaxSize().constrainAs(backgroundRef) { centerTo(parent) },
            )

            // A missing SIM operator name is shown as an empty string rather than skipping the
            // status row.
            val operatorName = viewState.simOperatorName ?: ""

            // A statusBarHeight of 0f means no height was supplied, so the system status bar inset
            // is used. Any other value is read directly as dp; for example, 24f gives a 24.dp top
            // padding.
            val modifier =
                if (statusBarHeight == 0f) {
                    Modifier.statusBarsPadding()
                } else {
                    Modifier.padding(top = statusBarHeight.dp)
                }
            // Pinned to the parent top. It fades with the raw unlock progress (the first value of
            // the pair), not with the animated State.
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
            // Anchored to the parent top at full width. The horizontal alignment comes from the
            // clock format and position, so the clock, the widgets and the notifications box all
            // line up the same way, and the whole column moves with the raw unlock progress.
            Column(
                modifier =
                    Modifier
                        .constrainAs(clockAndWidgetsRef) { top.linkTo(parent.top) }
                        .fillMaxWidth()
                        .animateTopContentOnUnlock(rawAndAnimatedUnlockProgress.first),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignmentClock,
            ) {
                // Uses the same status bar rule as above, but adds the clock's own top padding on
                // top of it. With statusBarHeight 24f, the top padding is clockTopPadding plus
                // 24.dp.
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
                // alpha.value comes from the 300 ms animation above, so the clock fades to 0 when
                // customization turns on and back to 1 when it turns off.
                TimeAndDateConfigurable(
                    modifier = paddingModifier.fillMaxWidth().alpha(alpha.value),
                    clockFormatAndPosition = viewState.clockFormatAndPosition,
                    isLockscreen = true,
                    isPreview = false,
                )

                // A null widgets customization is treated the same as an empty widget list.
                val widgets = viewState.widgetsCustomization?.widgets ?: emptyList()
                // The widget padding is added only when there are widgets, so an empty list leaves
                // no gap under the clock. The top gap is 6.dp for a stacked clock and 15.dp
                // otherwise.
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
                // Falls back to the string resource when the customization is null or its header
                // is null.
                val widgetsHeader: String =
                    viewState.widgetsCustomization?.header ?: stringResource(id = R.string.widgets)
                // Both callbacks play a long-press haptic before acting. The moderation click sets
                // isEnabledState to true, which starts the alpha animation that fades this content
                // out and enables the overlay below.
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

                // The box is composed only when the notifications toggle is enabled and permission
                // is granted; otherwise it is left out of the tree entirely rather than just
                // hidden.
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
                                    // The whole fixed-height box, not only the icons, dispatches
                                    // the customization action.
                                    doAction(ModularCardLockscreenViewAction.NotificationsCustomizationClicked)
                                },
                    ) {
                        // The icons are centered in the box with the header turned off, and they
                        // fade with the customization alpha.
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
                // The onboarding case is checked first, so while the onboarding dialog is visible
                // neither the error nor the carousel is composed, even when the error state is
                // set.
                isOnboardingDialogVisible -> {}
                // The offline or error message replaces the carousel; its position comes from a
                // guideline rather than from the bottom shortcuts.
                viewState.errorState.isOfflineOrErrorState() -> {
                    // The guideline sits at 70% of the layout height from the top; in a 2000 px
                    // tall layout it lands at 1400 px, and the error message starts there.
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
                    // The carousel's bottom is linked to the top of the shortcuts, so it stacks
                    // directly above them with verticalPadding in between, and it moves with the
                    // raw unlock progress.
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

            // Copied into a local so the is-check below can smart-cast it and read itemList.
            val topRightActionItemVariant = viewState.topRightActionItemVariant
            // The top-right header is composed only for the kebab menu variant; with any other
            // variant, kebabMenuRef keeps no constraints.
            if (topRightActionItemVariant is ItemKebabMenu) {
                // Uses the same status bar rule, adding verticalPadding to the top. With
                // statusBarHeight 24f, the top padding is verticalPadding plus 24.dp.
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
                // Pinned to the parent's top-end corner and faded by the raw unlock progress. The
                // same showKebabMenu state object is passed through, so the menu's open state
                // survives passes.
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

            // The tooltip is suppressed while the onboarding dialog is visible.
            if (!isOnboardingDialogVisible) {
                // Once unlocking has started (raw progress above 0f), the unlock fade controls the
                // tooltip. At exactly 0f, the customization tooltip's Animatable controls it
                // instead.
                val tooltipModifier =
                    if (rawAndAnimatedUnlockProgress.first > 0f) {
                        Modifier.animateAlpha(rawAndAnimatedUnlockProgress.first)
                    } else {
                        // Read during composition and captured by the layer lambda, so the layer
                        // draws with the value from this pass.
                        val tooltipAlpha = customizationToolTipAlpha.value
                        Modifier.graphicsLayer { this.alpha = tooltipAlpha }
                    }
                // zIndex 10 draws the tooltip above the carousel and the other children. It hangs
                // from the bottom of the kebab menu reference and shares its end edge.
                CarouselCustomizationTooltip(
                    modifier =
                        Modifier
                            .zIndex(10f)
                            .constrainAs(tooltipRef) {
                                top.linkTo(kebabMenuRef.bottom)
                                end.linkTo(kebabMenuRef.end)
                            }.then(tooltipModifier),
                    configuredWidgets = viewState,
                    actionItemClicked = doAction,
                    updateWidgetsList = { doAction(it) },
                )
            }

            // Keyed on viewState, so a new view state object yields a new derived State. The
            // overlay receives a State instead of a plain Boolean.
            val notificationsToggledStateIsEnabled: State<Boolean> =
                remember(viewState) {
                    derivedStateOf { viewState.isNotificationsToggledStateIsEnabled }
                }
            // Fills and centers on the parent. It reads isEnabledState itself, so the same flag
            // that fades the regular content out also controls this overlay.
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

            // Copied into a local so the null-check smart-casts it for the property reads below.
            val inAppReviewLoveDialogUiModel = viewState.inAppReviewLoveDialogUiModel
            // The dialog needs both a model and the show flag; either one alone composes nothing.
            if (inAppReviewLoveDialogUiModel != null && viewState.isShowInAppReviewLoveDialog) {
                // zIndex 10 draws the dialog above the carousel. Its bottom is aligned with the
                // carousel's bottom, and it fades with the raw unlock progress.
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
                // A copy of the constraints this pass built, so a later reset() of the scope does
                // not change the sets already handed on.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // start and end are states shared with the owning layout. Reading them inside the
                // SideEffect sees the values as they stand after this composition has been
                // applied.
                val startConstraints = start.value
                val endConstraints = end.value
                // Until both the start and end sets exist, this pass's set is stored as both.
                // Afterwards this pass's set is handed on.
                if (startConstraints != null && endConstraints != null) {
                    // trySend does not suspend, which code inside a SideEffect cannot do.
                    channel.trySend(constraintSet)
                } else {
                    // On the first pass both states are null, so the same clone becomes both start
                    // and end. From the second pass on, both are non-null, and each new clone goes
                    // through the channel instead.
                    start.value = constraintSet
                    end.value = constraintSet
                }
            }
        }
    }

    // Builds the same kinds of children as Content, but uses the configurable bottom content,
    // follows the animated unlock progress (the second value of the pair), and is driven by
    // isLockscreenCustomizationDisplayed. It reports a change through onHelpersChanged rather than
    // through the channel.
    @Composable
    internal fun ConfigurableContent() {
        // Marks the content as invoked and clears the previous constraints
        contentTracker.value = Unit
        // Captured before reset, because reset and the guidelines created below can change the
        // helpers. The final comparison needs the value from before this pass.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the previous pass's constraints before any reference is created or linked.
        scope.reset()

        // Everything inside this block is emitted into the shared scope, so the constrainAs calls
        // link to the references created just below.
        with(scope) {
            // Ten references are created on every pass; errorRef, carouselRef, kebabRef and
            // inAppReviewDialogRef get constraints only when their branch is composed.
            val (customizationOverlayRef, topContentRef, kebabRef, headerRef, tooltipRef, carouselRef, bottomContentRef, errorRef, backgroundRef, inAppReviewDialogRef) = createRefs()

            // tween(300, 0) runs for 300 ms with no delay. The target is 0f while the
            // customization screen is displayed and 1f otherwise.
            val alpha by animateFloatAsState(
                targetValue = if (lockscreenCustomizationStates.isLockscreenCustomizationDisplayed.value) 0f else 1f,
                animationSpec = tween(300, 0)
            )

            // Matches the parent in both width and height instead of being centered to it.
            CommonTransparentBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(backgroundRef) {
                        height = Dimension.matchParent
                        width = Dimension.matchParent
                    }
            )

            // A null title is shown as an empty string.
            val title = viewState.title ?: ""
            // Pinned to the parent top at the parent's width, using the same status bar padding
            // rule, and it transitions with the animated unlock progress.
            LockScreenTopContent(
                title = title,
                modifier = (if (statusBarHeight == 0f) Modifier.statusBarsPadding() else Modifier.padding(
                    top = statusBarHeight.dp
                ))
                    .constrainAs(topContentRef) {
                        top.linkTo(parent.top)
                        width = Dimension.matchParent
                    }.withTransitionFromHasScrolledForeground(
                        rawAndAnimatedUnlockProgress.second.value
                    )
            )

            // The clock's horizontal alignment is computed once and used for every child in the
            // column.
            val clockAlignment = clockHorizontalAlignment(viewState.clockFormatAndPosition)
            // Anchored to the parent top at full width, and it follows the animated unlock
            // progress through the header transition.
            Column(
                modifier = Modifier
                    .constrainAs(headerRef) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth()
                    .withHeaderUnlockTransition(
                        rawAndAnimatedUnlockProgress.second.value
                    ),
                horizontalAlignment = clockAlignment
            ) {
                // A statusBarHeight of 0f falls back to the system inset; otherwise the height is
                // added in dp to the clock's top padding. For example, 24f gives clockTopPadding
                // plus 24.dp.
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

                // isEditable is true here, and the clock fades with the customization alpha.
                TimeAndDateConfigurable(
                    modifier = timeAndDateModifier
                        .fillMaxWidth()
                        .alpha(alpha),
                    clockFormatAndPosition = viewState.clockFormatAndPosition,
                    isEditable = true,
                    isPreview = false
                )

                // The customization object is kept so its title can be read below; its widget list
                // falls back to empty when it is null.
                val widgets = viewState.widgetsCustomization
                val selectedWidgets = widgets?.widgets ?: emptyList()

                // Padding is applied only when widgets are selected: 6.dp above them for a stacked
                // clock, 15.dp otherwise. Both callbacks play a long-press haptic first, and a
                // long press opens the customization screen, which fades this column out through
                // alpha.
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

                // Composed only when notifications are enabled and permission is granted.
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
                                // A tap anywhere on the fixed-size indicator box dispatches the
                                // notifications action.
                                doAction(ModularCardLockscreenAction.NotificationsClicked)
                            }
                    ) {
                        // The indicator fades with the customization alpha, and its paywall
                        // call-to-action is switched off.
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
                // The onboarding case is checked first, so while onboarding is visible nothing is
                // composed for the stream.
                isOnboardingDialogVisible -> { /* no content in this case */
                }

                // UI to be display when offline or error occurs
                viewState.lockscreenError.isOfflineOrErrorState() -> {
                    val contentAbove = scope.c(0.7f)
                    val lockscreenError = viewState.lockscreenError

                    // The error message's top is linked to contentAbove, so its vertical position
                    // comes from that value rather than from the bottom content.
                    LockscreenErrorMessage(
                        lockscreenError = lockscreenError,
                        modifier = Modifier.constrainAs(errorRef) {
                            top.linkTo(contentAbove)
                        },
                        color = Color(0xF2494949)
                    )
                }

                else -> {
                    // The arguments are positional, so their order must match the callee's
                    // parameter list. The carousel's bottom is linked to the top of the bottom
                    // content, with contentVerticalPadding below it.
                    ModularCardCarousel(
                        Modifier
                            .constrainAs(carouselRef) {
                                bottom.linkTo(bottomContentRef.top)
                            }
                            .padding(bottom = AppTheme.dimens.contentVerticalPadding)
                            .withCarouselUnlockTransition(
                                rawAndAnimatedUnlockProgress.second.value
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

            // Pinned to the parent bottom with padding on three sides. It fades with the
            // customization alpha and moves with the animated unlock progress.
            BottomContentConfigurable(
                modifier = Modifier
                    .constrainAs(bottomContentRef) {
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        start = AppTheme.dimens.bottomContentPadding,
                        end = AppTheme.dimens.bottomContentPadding,
                        bottom = AppTheme.dimens.bottomContentPadding
                    )
                    .alpha(alpha)
                    .withBottomContentUnlockTransition(
                        rawAndAnimatedUnlockProgress.second.value
                    ),
                leadingAction = viewState.leadingShortcut,
                trailingAction = viewState.trailingShortcut,
                swipeUpIndicatorState = viewState.unlockMechanism,
                style = bottomContentStyle(),
                doAction = { doAction(it) },
                isShortcutActive = isShortcutActive
            )

            // Binds the item in the when subject, so the kebab branch reads items without a cast;
            // any other variant composes nothing.
            when (val topRightItem = viewState.topRightActionItem) {
                is ItemKebabMenu -> {
                    // Uses the same status bar rule; with statusBarHeight 24f, the top padding is
                    // contentVerticalPadding plus 24.dp.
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
                    // The arguments are positional and must stay in the callee's order. The menu
                    // is pinned to the parent's top-end corner.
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
                                rawAndAnimatedUnlockProgress.second.value
                            ),
                        topRightItem.items
                    )
                }

                else -> {}
            }

            // Skipped while onboarding is visible. zIndex 10 draws it above the carousel, and it
            // hangs below the kebab reference, aligned to its end edge.
            if (!isOnboardingDialogVisible) {
                CommonOnboarding(
                    modifier = Modifier
                        .zIndex(10f)
                        .constrainAs(tooltipRef) {
                            top.linkTo(kebabRef.bottom)
                            end.linkTo(kebabRef.end)
                        }
                        .then(
                            if (rawAndAnimatedUnlockProgress.second.value > 0f) {
                                Modifier.withTransitionFromHasScrolledForeground(
                                    rawAndAnimatedUnlockProgress.second.value
                                )
                            } else {
                                // Read during composition so the layer lambda captures this pass's
                                // value.
                                val toolTipAlpha = customizationToolTipAlpha.value
                                Modifier.graphicsLayer { this.alpha = toolTipAlpha }
                            }
                        ),
                    state = viewState,
                    doAction = doAction,
                    toolTipDismissed = { doAction(ModularCardLockscreenAction.ToolTipDismissed) }
                )
            }

            // Keyed on viewState, so each new view state yields a new derived State for the
            // overlay.
            val notificationsToggledStateIsEnabled = remember(viewState) {
                derivedStateOf { viewState.isNotificationsEnabled }
            }

            // Fills the layout and is linked only at the parent top. It receives the displayed
            // flag and the ignore-gesture flag as states, so it can react to them itself.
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

            // The dialog is composed only when the dialog data is non-null and the visible flag is
            // true.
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
                            // The dialog's bottom is linked to the carousel's top, so it sits
                            // above the carousel.
                            bottom.linkTo(carouselRef.top)
                        }
                        .withTransitionFromHasScrolledForeground(
                            rawAndAnimatedUnlockProgress.second.value
                        ),
                    theme = InAppReviewLoveDialogTheme(
                        backgroundBorderColor = DialogBorderColor,
                        negativeActionButtonTextColor = Color.j(),
                        positiveActionButtonTextColor = AccentColor,
                    )
                )
            }
        }

        // A different hash after building means this pass produced different helpers than the last
        // one. Only then does a SideEffect call onHelpersChanged, after the composition has been
        // applied; the default callback does nothing.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
