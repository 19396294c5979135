/*
 * Renders one of many small Compose content blocks, or, for one selector, handles a link click,
 * all from a single Function2 whose selector Int chooses the branch. The blocks include onboarding
 * and privacy dialog bodies, dialog action buttons, screen wrappers and native ad loading
 * placeholders. The stored values first and second carry whatever that branch needs, and invoke
 * casts them, along with its own two arguments, to that branch's expected types. So selector,
 * first, second and the invoke arguments must be built as a matching set. For all branches but
 * selector 5, p1 is the Composer, and nothing is kept between calls beyond the three constructor
 * values.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.lanvora.headlines.v2.core.ui.composables.CommonKt
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrameViewKt
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.utils.ModifiersKt
import com.lanvora.headlines.v2.core.utils.ImageUtil
import com.lanvora.headlines.v2.core.utils.WallpaperUtil
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.UpgradeDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.CategoryPageViewKt
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel.CategoryPageViewModel
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeViewKt
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.CustomizeContentCardViewKt
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation
import com.lanvora.headlines.v2.features.settings.model.models.DialogConfig
import com.lanvora.headlines.v2.features.settings.view.DisableScreenViewKt
import com.lanvora.headlines.v2.features.settings.viewmodel.AppSettingsNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.ActionDispatcher
import com.lanvora.headlines.v2.views.LockscreenComposableKt
import com.lanvora.lib.ads.AdComponentProviderImpl
import com.lanvora.lib.ads.AdPlaceholderType
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig
import com.lanvora.sharedlibs.ads.core.nativeads.AdViewType
import com.lanvora.sharedlibs.ads.ui.utils.AdObstructionStore
import com.lanvora.sharedlibs.ads.ui.utils.AdObstructionStoreKt

// Each selector value runs the body of one of several merged lambdas.
class OnboardingDialogContentLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Maps its arguments onto the primary constructor: arg1 becomes first, arg2 becomes second and
     * selector moves to the front. Callers must therefore pass each branch's values in the order
     * that branch casts them.
     */
    constructor(arg1: Any?, arg2: Any?, unused: Int, selector: Int) : this(selector, arg1, arg2)

    /**
     * Builds the link-click handler of selector 5. The parameters are stored in swapped order,
     * dialogVisible as first and onLinkClick as second, which is the order the casts in branch 5
     * expect. The selector is fixed at 5, so no other branch can be reached through this
     * constructor.
     */
    constructor(
        onLinkClick: Function2<String, String, Unit>,
        dialogVisible: MutableState<Boolean>
    ) : this(5, dialogVisible, onLinkClick)

    /**
     * p1 and p2 are untyped, so each branch casts them and the stored values. A pair built for one
     * selector but invoked under another throws ClassCastException at the first mismatched cast,
     * before anything is drawn or called.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (selector) {
            0 -> {
                val dialogModel = first as CCPADialogModel
                // The cast checks only that second is a Function2; its String parameter types are
                // erased and are not verified until the callback is invoked.
                val function = second as Function2<String, String, Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                // This gate is shared by the flag-reading branches. flags and 1 takes the lowest
                // bit, and (flags and 3) != 2 is false only when the two low bits are exactly 10.
                // With flags 2 the call gets 0 and false; with flags 3 it gets 1 and true. When
                // composer.C returns false, the content is skipped and only composer.m runs in the
                // else branch.
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    // ComposerKt.r before the content and ComposerKt.q after it are each guarded
                    // by ComposerKt.o. This pairing repeats in every flag-reading branch and
                    // should stay intact when content is added or moved.
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -528077144, flags, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.CCPADialogView.<anonymous> (CCPAOnboardingDialog.kt:71)"
                        )
                    }
                    val companion = Modifier.Companion
                    val text = dialogModel.text
                    val links = dialogModel.links
                    val style = AppTheme.getTypography(composer, AppTheme.`$stable`).body
                    val color = ColorKt.getDialogTextColor()
                    // The style starts from the theme body style and adds the dialog text color,
                    // dialog font size and dialog line height. Only this branch passes
                    // Modifier.Companion as the modifier; selector 2 passes null.
                    CommonKt.LinkText(
                        companion,
                        TextStyle.c(
                            style, color, FontSize.getDialogFontSize(), null, null, 0L, null, 0,
                            FontSize.getDialogLineHeight(), null, null, 16646140
                        ),
                        text,
                        links,
                        function,
                        composer,
                        6,
                        0
                    )
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Here the order is the reverse of selectors 0 and 2: first holds the dismiss callback
            // and second the model.
            1 -> {
                val onDismissRequest = first as Function0<Unit>
                val model = second as ProminentDisclosureDialogModel
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -867149011, flags, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureView.<anonymous> (ProminentDisclosureDialog.kt:65)"
                        )
                    }
                    // onDismissRequest and buttonText are the only values taken from construction;
                    // the other ActionButton arguments are null, with the same trailing ints as
                    // selector 3.
                    CommonKt.ActionButton(null, onDismissRequest, model.buttonText, null, null, null, composer, 0, 57)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Disclosure body, called in this order: title, then a spacer whose modifier is built
            // from companion and the theme's dialogSpacing, then the linked text.
            2 -> {
                val dialogModel = first as ProminentDisclosureDialogModel
                val function = second as Function2<String, String, Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            1347234607, flags, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureView.<anonymous> (ProminentDisclosureDialog.kt:68)"
                        )
                    }
                    DialogFrameViewKt.DialogTitle(dialogModel.title, null, 0L, composer, 0, 6)
                    val companion = Modifier.Companion
                    SpacerKt.a(
                        SizeKt.f(companion, AppTheme.getDimens(composer, AppTheme.`$stable`).dialogSpacing),
                        composer,
                        0
                    )
                    val text = dialogModel.text
                    val links = dialogModel.links
                    val style = AppTheme.getTypography(composer, AppTheme.`$stable`).body
                    // This style passes 0L where selector 0 passes the dialog font size and line
                    // height. Instead it sets the disclosure text color and the weight from
                    // FontWeight.f.
                    val weight = FontWeight.f()
                    CommonKt.LinkText(
                        null,
                        TextStyle.c(
                            style, ColorKt.getDisclosureTextColor(), 0L, weight, null, 0L, null, 0, 0L,
                            null, null, 16777210
                        ),
                        text,
                        links,
                        function,
                        composer,
                        0,
                        1
                    )
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Same shape as selector 1 but read from UpgradeDialogModel. Both pass the model's
            // buttonText and the first value to ActionButton.
            3 -> {
                val onDismissRequest = first as Function0<Unit>
                val model = second as UpgradeDialogModel
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -495758404, flags, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.UpgradeDialogView.<anonymous> (UpgradeDialog.kt:56)"
                        )
                    }
                    CommonKt.ActionButton(null, onDismissRequest, model.buttonText, null, null, null, composer, 0, 57)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Welcome dialog body: the model's text and links and the stored onLinkClick go to
            // WelcomeLinkText, styled from the theme's welcomeBody typography and the welcome text
            // color. The model comes first and the callback second, as in selectors 0 and 2.
            4 -> {
                val dialogModel = first as WelcomeDialogModel
                val onLinkClick = second as Function2<String, String, Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -427214448, flags, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.OnboardingWelcomeDialogCancellableView.<anonymous> (WelcomeOnboardingDialogCancellable.kt:148)"
                        )
                    }
                    val text = dialogModel.text
                    val links = dialogModel.links
                    WelcomeOnboardingDialogKt.WelcomeLinkText(
                        text,
                        links,
                        onLinkClick,
                        TextStyle.c(
                            AppTheme.getTypography(composer, AppTheme.`$stable`).welcomeBody,
                            ColorKt.getWelcomeTextColor(), 0L, null, null, 0L, null, 0, 0L,
                            null, null, 16777214
                        ),
                        composer,
                        0
                    )
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Not a composable branch: p1 and p2 are the clicked link's text and url as two
            // Strings, and no Composer is involved.
            5 -> {
                val onLinkClick = second as Function2<String, String, Unit>
                val dialogVisible = first as MutableState<Boolean>
                val linkText = p1 as String
                val url = p2 as String
                // Only a link with a non-blank url is opened; the dialog is hidden afterwards.
                if (!url.isBlank()) {
                    // The callback runs before the dialog state is cleared, so if onLinkClick
                    // throws, dialogVisible keeps its value. With url "" or "   ", neither step
                    // runs and the dialog state is left unchanged.
                    onLinkClick(linkText, url)
                    dialogVisible.value = false
                }
            }

            // Branches 6 to 10, 14 and the final else neither read p2 nor check flags. They
            // forward the two stored values and the composer, plus RecomposeScopeImplKt.a(1), to a
            // single screen function.
            6 -> {
                // The cast checks only that first is a Map; its key and value types are erased, so
                // a map of other types fails only where its entries are read.
                val links = first as Map<String, String>
                val onLinkClick = second as Function2<String, String, Unit>
                val composer = p1 as Composer
                WelcomeOnboardingDialogDNSSKt.WelcomeDialogContent(
                    links,
                    onLinkClick,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            // Category page, given the navigation object and view model in the order they were
            // stored.
            7 -> {
                val onNavigate = first as PlusOneScreenNavigation
                val model = second as CategoryPageViewModel
                val composer = p1 as Composer
                CategoryPageViewKt.CategoryPageView(
                    onNavigate,
                    model,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            // The callback cast checks only that second is a Function1; its argument type is not
            // verified here.
            8 -> {
                val scrollBehavior = first as TopAppBarScrollBehavior
                val onNavigate = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                DiscoveryHomeViewKt.DiscoveryHomeView(
                    scrollBehavior,
                    onNavigate,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            // CustomizeContentCardView takes its arguments reversed: the RecomposeScopeImplKt.a(1)
            // value and composer come first, then the modifier held in second and the click
            // callback held in first.
            9 -> {
                val onClick = first as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as Composer
                CustomizeContentCardViewKt.CustomizeContentCardView(
                    RecomposeScopeImplKt.a(1),
                    composer,
                    modifier,
                    onClick
                )
            }

            // Disable settings screen, built from the settings navigation object in first and its
            // view model in second.
            10 -> {
                val onNavigate = first as AppSettingsNavigation
                val model = second as DisableSettingsViewModel
                val composer = p1 as Composer
                DisableScreenViewKt.DisableScreenView(onNavigate, model, composer, RecomposeScopeImplKt.a(1))
            }

            // Right-hand dialog button: first is a one-argument action callback, and second is the
            // dialog config whose rightButton supplies the label.
            11 -> {
                val onAction = first as Function1<Any?, Unit>
                val uiModel = second as DialogConfig
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            1590615337, flags, -1,
                            "com.lanvora.headlines.v2.features.settings.view.DialogView.<anonymous> (PrivacySettingsScreenView.kt:261)"
                        )
                    }
                    // Kotlin's infix or on Booleans evaluates both operands, so composer.q and
                    // composer.L are both called on every pass. With ||, the second would be
                    // skipped once the first is true.
                    val changed = composer.q(onAction) or composer.L(uiModel)
                    var remembered = composer.J()
                    // The click handler is rebuilt only when its inputs change.
                    if (changed || remembered === Composer.Companion.a()) {
                        // The new handler is built from both onAction and uiModel, which is why
                        // both are part of the change check above.
                        remembered = ActionDispatcher(8, onAction, uiModel)
                        composer.D(remembered)
                    }
                    // When neither check is true and the stored value is not the one from
                    // Composer.Companion.a, the value from composer.J is reused unchanged. The
                    // cast then relies on that earlier stored value being a Function0.
                    val onClick = remembered as Function0<Unit>
                    // The container color is read from the theme on each pass through this branch
                    // rather than stored with the handler.
                    val containerColor = MaterialTheme.a(composer, MaterialTheme.`$stable`).N()
                    val label = uiModel.rightButton.text
                    val companion = Modifier.Companion
                    // The tagged modifier returned by the tag call is passed to the button.
                    val tagged = ModifiersKt.addTestTag(companion, "RightActionButtonTestTag")
                    DialogFrameViewKt.DialogActionButton(onClick, containerColor, label, tagged, composer, 0)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Left-hand counterpart of selector 11: here first is a no-argument callback, and the
            // label comes from leftButton.
            12 -> {
                val onAction = first as Function0<Unit>
                val uiModel = second as DialogConfig
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            1197616392, flags, -1,
                            "com.lanvora.headlines.v2.features.settings.view.DialogView.<anonymous> (PrivacySettingsScreenView.kt:269)"
                        )
                    }
                    // The stored handler is built from onAction alone, so only onAction is
                    // checked. The label is still read from uiModel on every pass through this
                    // branch.
                    val changed = composer.q(onAction)
                    var remembered = composer.J()
                    // The click handler is rebuilt only when its input changes.
                    if (changed || remembered === Composer.Companion.a()) {
                        remembered = androidx.datastore.preferences.core.a_2(21, onAction)
                        composer.D(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    val containerColor = MaterialTheme.a(composer, MaterialTheme.`$stable`).N()
                    val label = uiModel.leftButton.text
                    val companion = Modifier.Companion
                    // This tag differs from selector 11's, so the two buttons can be told apart by
                    // their tags.
                    val tagged = ModifiersKt.addTestTag(companion, "LeftActionButtonTestTag")
                    DialogFrameViewKt.DialogActionButton(onClick, containerColor, label, tagged, composer, 0)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Wraps a composable lambda: the stored PagerState is handed to content as its first
            // argument, along with the composer and the Int 0.
            13 -> {
                val content = first as ComposableLambdaImpl
                val pagerState = second as PagerState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            1396298685, flags, -1,
                            "com.lanvora.headlines.v2.views.CarouselScreenWrapper.<anonymous>.<anonymous> (CarouselWrapper.kt:30)"
                        )
                    }
                    content.invoke(pagerState, composer, 0)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            // Lockscreen composable, fed with the image and wallpaper helpers stored at
            // construction.
            14 -> {
                val imageUtil = first as ImageUtil
                val wallpaperUtil = second as WallpaperUtil
                val composer = p1 as Composer
                LockscreenComposableKt.LockscreenComposable(
                    imageUtil,
                    wallpaperUtil,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            // Native ad loading placeholder: the config's viewType picks the placeholder type, and
            // adProvider draws it.
            15 -> {
                val config = first as GoogleNativeConfig
                val adProvider = second as AdComponentProviderImpl
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.C(flags and 1, (flags and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -13740489, flags, -1,
                            "com.lanvora.lib.ads.AdComponentProviderImpl.AdMobComponent.<anonymous>.<anonymous> (AdComponentProviderImpl.kt:104)"
                        )
                    }
                    // Eleven view types map one-to-one to a loading placeholder, for example
                    // VIEW_TYPE_SMALL_CARD to MODULAR_SMALL_CARD_LOADING and VIEW_TYPE_CARD to
                    // MODULAR_CARD_ITEM_LOADING. Every arm, including the empty one, opens with
                    // composer.r and its own constant and closes with composer.o; a new arm should
                    // follow the same pattern.
                    when (config.viewType) {
                        AdViewType.VIEW_TYPE_SMALL -> {
                            composer.r(-319704092)
                            adProvider.AdPlaceholder(AdPlaceholderType.NATIVE_SMALL_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_MEDIUM -> {
                            composer.r(-319697499)
                            adProvider.AdPlaceholder(AdPlaceholderType.NATIVE_MEDIUM_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_LARGE -> {
                            composer.r(-319690908)
                            adProvider.AdPlaceholder(AdPlaceholderType.NATIVE_LARGE_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_ARTICLE -> {
                            composer.r(-319684282)
                            adProvider.AdPlaceholder(AdPlaceholderType.NATIVE_ARTICLE_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_CARD -> {
                            composer.r(-319677687)
                            adProvider.AdPlaceholder(AdPlaceholderType.MODULAR_CARD_ITEM_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_SMALL_CARD -> {
                            composer.r(-319670806)
                            adProvider.AdPlaceholder(AdPlaceholderType.MODULAR_SMALL_CARD_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_SMALL_VERTICAL_CARD -> {
                            composer.r(-319663597)
                            adProvider.AdPlaceholder(
                                AdPlaceholderType.MODULAR_SMALL_VERTICAL_CARD_LOADING, null, composer, 6
                            )
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_MEDIUM_VERTICAL_CARD -> {
                            composer.r(-319656076)
                            adProvider.AdPlaceholder(
                                AdPlaceholderType.MODULAR_MEDIUM_VERTICAL_CARD_LOADING, null, composer, 6
                            )
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_MEDIUM_CARD -> {
                            composer.r(-319648821)
                            adProvider.AdPlaceholder(AdPlaceholderType.MODULAR_MEDIUM_CARD_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_HERO_CARD -> {
                            composer.r(-319641911)
                            adProvider.AdPlaceholder(AdPlaceholderType.MODULAR_HERO_CARD_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_LARGE_CARD -> {
                            composer.r(-319635030)
                            adProvider.AdPlaceholder(AdPlaceholderType.MODULAR_LARGE_CARD_LOADING, null, composer, 6)
                            composer.o()
                        }
                        AdViewType.VIEW_TYPE_ADAPTIVE,
                        AdViewType.VIEW_TYPE_HALF_SCREEN,
                        AdViewType.VIEW_TYPE_COLLAPSIBLE,
                        AdViewType.VIEW_TYPE_UNSPECIFIED,
                        AdViewType.UNRECOGNIZED -> {
                            // No loading placeholder for these view types.
                            composer.r(-319619109)
                            composer.o()
                        }
                        else -> {
                            // For any viewType not listed above, the composer.r and composer.o
                            // pair is completed before NoWhenBranchMatchedException is thrown.
                            composer.r(-319704298)
                            composer.o()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }

            else -> {
                // Reached by every selector outside 0 to 15, including negative ones. A mistyped
                // selector lands here and fails at this cast unless first is an AdObstructionType.
                val obstructionType = first as AdObstructionStore.AdObstructionType
                val adObstructionStore = second as AdObstructionStore
                val composer = p1 as Composer
                AdObstructionStoreKt.RegisterAdObstruction(
                    obstructionType,
                    adObstructionStore,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }
        }
    }
}
