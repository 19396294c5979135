/*
 * Implements one two-argument function type whose body is chosen by the integer kind fixed at
 * construction, so a single class can stand in for many small lambdas. Kinds 1–4, 6, 7, 10–13 and
 * 15–17 treat the arguments as a Composer and an Int of change flags, and either set up UI
 * (loading placeholders, a header text, a button, sample dialog, feedback and card content) or
 * delegate to other composables. Kinds 0, 5, 8, 9, 14 and 18–28 are plain functions over list
 * items, pages, characters, HTTP methods and coroutine contexts. Any other kind resolves a
 * serializer. The only state is kind, and every call casts its arguments afresh, so an argument of
 * the wrong type fails with an exception instead of producing a default result.
 */
package com.lanvora.headlines.v2.features.plusonescreen.categorypage.view

import android.view.InputEvent

import androidx.compose.animation.core.c_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.LoadingPlaceholder
import com.lanvora.headlines.v2.core.ui.taldeVan.list.ModularLargeListCard
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.accentColor
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.PublisherModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedModularItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CarouselPageCountProvider
import com.lanvora.headlines.v2.features.plusonescreen.R
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeScreenContent
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.`ComposableSingletons$ModularListViewKt`
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.PlusOneActionHandler
import com.lanvora.headlines.v2.features.settings.model.models.ActionButtonConfig
import com.lanvora.headlines.v2.features.settings.model.models.DialogConfig
import com.lanvora.headlines.v2.features.settings.model.models.FeedbackOption
import com.lanvora.headlines.v2.features.settings.model.models.ManualFeedbackModel
import com.lanvora.headlines.v2.features.settings.view.components.DialogConfirmation
import com.lanvora.headlines.v2.features.settings.view.components.FeedbackOptionsList
import com.lanvora.headlines.v2.features.settings.view.components.ManualFeedbackSection
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.disableScreenStyle
import com.lanvora.sharedlibs.inappreview.viewmodel.InAppReviewLambda
import com.lanvora.sharedlibs.video.core.util.KeepScreenOn

import io.ktor.http.HttpMethod

import kotlin.collections.ArraysKt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.modules.SerializersModuleKt

import unnamed.ComposeLayoutHelper

/**
 * Several unrelated two-argument lambdas merged into one class; [kind] selects which body runs.
 */
class ComposableLambdaSwitch(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor discards its first argument, so ComposableLambdaSwitch(5, 3) behaves
     * exactly like ComposableLambdaSwitch(3).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Dispatches on kind once per call. A kind outside 0 to 28, including a negative one, falls to
     * the else branch and is treated as a serializer lookup. The result is Any?: most Composer
     * branches return Unit, while data branches return a key, Boolean, Char, String or
     * CoroutineContext.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> run {
            // The index is cast even though only the item is used, so a non-Int first argument
            // throws before the key is read. Two items with the same key give equal results
            // whatever their positions.
            val i = p1 as Int
            val item = p2 as FeedModularItemModel
            item.key
        }
        1 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // composer.C receives the lowest bit of changed and whether the low two bits differ
            // from 2. For changed = 2 that is (0, false); for changed = 3 it is (1, true). When C
            // returns false, the whole body reduces to composer.m() in the else branch and Unit is
            // returned.
            if (composer.C(changed and 1, changed and 3 != 2)) {
                // The ComposerKt.r call, with its fixed number and descriptive string, runs only
                // when ComposerKt.o() is true. It is paired with the ComposerKt.q() call at the
                // end of the body, which sits under the same condition.
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -297957805,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.plusonescreen.categorypage.view." +
                            "ComposableSingletons\$CategoryPageViewKt.lambda$-297957805.<anonymous> (CategoryPageView.kt:202)",
                    )
                }
                // Spacing between children is the theme's cardSpacing, read through
                // AppTheme.dimens with the current composer. It is wrapped by Arrangement.n before
                // ColumnKt.a builds the measure policy with Alignment.k().
                val rowArrangement = Arrangement.n(AppTheme.dimens(composer, AppTheme.`$stable`).cardSpacing())
                val modifier = Modifier
                val measurePolicy = ColumnKt.a(rowArrangement, Alignment.k(), composer, 0)
                // The hash is computed before any node setup. Below, it is compared with
                // composer.J() to decide whether updateCompositeKeyHash must run.
                val currentCompositeKeyHash = ComposablesKt.b(composer).hashCode()
                val currentCompositionLocalMap = composer.g()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val applier = ComposeUiNode.a()
                // If composer.z() returns null, ComposablesKt.d() is called and a
                // NullPointerException is thrown, so none of the node setup below runs.
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                // The composer.x() result picks the path. When it is true, the factory from
                // ComposeUiNode.a() is passed to composer.O; otherwise composer.h() is called. A
                // true x() also forces the key hash update below.
                if (composer.x()) {
                    composer.O(applier)
                } else {
                    composer.h()
                }
                // Measure policy and composition locals are applied through ComposeLayoutHelper
                // before the key hash check. The value returned here is handed on to
                // updateCompositeKeyHash.
                val setCompositeKeyHash =
                    ComposeLayoutHelper
                        .setMeasurePolicyAndLocals(composer, measurePolicy, composer, currentCompositionLocalMap)
                // The key hash update runs when x() is true or when composer.J() differs from the
                // hash computed above; otherwise it is skipped.
                if (composer.x() || composer.J() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                // The modifier materialized earlier from the plain Modifier is applied last, after
                // the policy, the locals and the key hash.
                Updater.b(composer, materialized, ComposeUiNode.f())
                // The loop is bracketed by composer.r(-920075789) before it and composer.o() after
                // it, followed by composer.i(). Every placeholder call must stay between r and o.
                composer.r(-920075789)
                // Four identical placeholders are emitted. On each pass the modifier is rebuilt
                // from the 1.0f and 380f size calls plus a padding call whose fourth value is
                // cardSpacing, and that spacing is reread from the theme every time.
                repeat(4) {
                    val cardModifier =
                        SizeKt.f(SizeKt.e(Modifier, 1.0f), 380f)
                    val paddedModifier = PaddingKt.j(cardModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimens(
                        composer,
                        AppTheme.`$stable`,
                    ).cardSpacing(), 7)
                    LoadingPlaceholder(paddedModifier, 0.0f, composer, 0, 2)
                }
                composer.o()
                composer.i()
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                // Reached only when composer.C returned false.
                composer.m()
            }
            Unit
        }
        2 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        1325944085,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.plusonescreen.view." +
                            "ComposableSingletons\$DiscoveryHomeViewKt.lambda$1325944085.<anonymous> (DiscoveryHomeView.kt:513)",
                    )
                }
                // Same column setup as kind 1, except that the children are spaced by the theme's
                // screenPadding instead of cardSpacing.
                val rowArrangement = Arrangement.n(AppTheme.dimens(composer, AppTheme.`$stable`).screenPadding())
                val modifier = Modifier
                val measurePolicy = ColumnKt.a(rowArrangement, Alignment.k(), composer, 0)
                val currentCompositeKeyHash = ComposablesKt.b(composer).hashCode()
                val currentCompositionLocalMap = composer.g()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val applier = ComposeUiNode.a()
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                if (composer.x()) {
                    composer.O(applier)
                } else {
                    composer.h()
                }
                val setCompositeKeyHash =
                    ComposeLayoutHelper
                        .setMeasurePolicyAndLocals(composer, measurePolicy, composer, currentCompositionLocalMap)
                if (composer.x() || composer.J() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, materialized, ComposeUiNode.f())
                // Five placeholders follow in a fixed order: one built from the 0.96f aspect
                // ratio, two built with 235f, one with 558f, and a final 235f one that also gets
                // cardSpacing padding. Unlike kind 1, there is no loop and no r/o bracket around
                // them.
                val aspectModifier = AspectRatioKt.a(modifier, 0.96f)
                LoadingPlaceholder(aspectModifier, 0.0f, composer, 6, 2)
                val firstCardModifier = SizeKt.f(SizeKt.e(modifier, 1.0f), 235f)
                LoadingPlaceholder(firstCardModifier, 0.0f, composer, 6, 2)
                val secondCardModifier = SizeKt.f(SizeKt.e(modifier, 1.0f), 235f)
                LoadingPlaceholder(secondCardModifier, 0.0f, composer, 6, 2)
                val tallCardModifier = SizeKt.f(SizeKt.e(modifier, 1.0f), 558f)
                LoadingPlaceholder(tallCardModifier, 0.0f, composer, 6, 2)
                val lastCardModifier = SizeKt.f(SizeKt.e(modifier, 1.0f), 235f)
                val paddedModifier = PaddingKt.j(lastCardModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimens(
                    composer,
                    AppTheme.`$stable`,
                ).cardSpacing(), 7)
                // This last placeholder passes 0 as its fourth argument, where the four before it
                // pass 6.
                LoadingPlaceholder(paddedModifier, 0.0f, composer, 0, 2)
                // composer.i() runs after the last placeholder and before the optional
                // ComposerKt.q(), in the same position as in kind 1.
                composer.i()
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        3 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        1517035127,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.plusonescreen.view." +
                            "ComposableSingletons\$DiscoveryHomeViewKt.lambda$1517035127.<anonymous> (DiscoveryHomeView.kt:559)",
                    )
                }
                // The title text is the discovery_home_title string resource, read with the
                // current composer.
                val text =
                    StringResources_androidKt.a(
                        R.string.discovery_home_title,
                        composer,
                        0,
                    )
                // The style starts from the theme's headerStyle and goes through TextStyle.c with
                // Color.j(). The remaining arguments are zero or null, and 16777214 is passed
                // unchanged as the last one.
                val style =
                    TextStyle.c(
                        AppTheme.typography(composer, AppTheme.`$stable`).headerStyle(),
                        Color.j(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    )
                // No node setup happens in this kind. The text call is made directly, with a
                // padding modifier whose first value is screenPadding and whose other three values
                // are 0.0f.
                TextKt.c(
                    text,
                    PaddingKt.j(
                        Modifier,
                        AppTheme.dimens(composer, AppTheme.`$stable`).screenPadding(),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    131068,
                )
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        4 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The change flags in p2 are cast but not forwarded. DiscoveryHomeScreenContent
            // receives RecomposeScopeImplKt.a(1) instead, and no C/m check wraps the call.
            DiscoveryHomeScreenContent(composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        5 -> run {
            // Same key selector as kind 0: the Int index must be present but is ignored.
            val i = p1 as Int
            val item = p2 as FeedModularItemModel
            item.key
        }
        6 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same C gate and r/q pairing as kind 1.
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -746295073,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup." +
                            "ComposableSingletons\$CustomizeContentCardViewKt.lambda$-746295073.<anonymous> (CustomizeContentCardView.kt:157)",
                    )
                }
                // The area is sized by SizeKt.t with 150f and SizeKt.f with 40f. The background
                // colour is a fixed Long passed to ColorKt.d, not a theme colour.
                val buttonSize =
                    SizeKt.f(SizeKt.t(Modifier, 150f), 40f)
                val buttonBackground =
                    BackgroundKt.c(
                        androidx.compose.ui.graphics.ColorKt
                            .d(4288757987L),
                        buttonSize,
                    )
                // The measure policy comes from c_2.l with Alignment.Companion and false, not from
                // ColumnKt.
                val materialized = c_2.l(Alignment.Companion, false)
                val currentCompositeKeyHash = ComposablesKt.b(composer).hashCode()
                val currentCompositionLocalMap = composer.g()
                // Unlike kinds 1 and 2, the modifier materialized here is the sized background,
                // not the bare Modifier, so size and colour belong to the node set up in this
                // kind.
                val materialized2 = ComposedModifierKt.e(composer, buttonBackground)
                val applier = ComposeUiNode.a()
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                if (composer.x()) {
                    composer.O(applier)
                } else {
                    composer.h()
                }
                val setCompositeKeyHash =
                    ComposeLayoutHelper
                        .setMeasurePolicyAndLocals(composer, materialized, composer, currentCompositionLocalMap)
                if (composer.x() || composer.J() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, materialized2, ComposeUiNode.f())
                val text =
                    StringResources_androidKt.a(
                        R.string.customize_content_card_button_text,
                        composer,
                        0,
                    )
                // The TextAlign is wrapped from the raw value that TextAlign.a() returns. It goes
                // in the ninth position of TextKt.c, where kind 3 passes null.
                val textAlignValue = TextAlign.a()
                val align = TextAlign(textAlignValue)
                // The style starts from the theme's buttonStyle with Color.j() and is otherwise
                // built the same way as the header style in kind 3.
                val style =
                    TextStyle.c(
                        AppTheme.typography(composer, AppTheme.`$stable`).buttonStyle(),
                        androidx.compose.ui.graphics.Color.j(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    )
                // The second argument is null, so the text gets no modifier of its own. The last
                // argument, 130046, differs from the 131068 that kind 3 passes.
                TextKt.c(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    align,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    130046,
                )
                // composer.i() is called after the text and before the optional ComposerKt.q(), as
                // in kinds 1 and 2.
                composer.i()
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        7 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Delegates fully, passing the Composer and the change flags through unchanged. This
            // is the only Composer branch that returns the callee's result instead of Unit.
            `ComposableSingletons$ModularListViewKt`.renderModularListPreview(
                composer,
                changed,
            )
        }
        8 -> run {
            // Both arguments are cast, so a wrong type throws, but neither is used afterwards and
            // the result is Unit.
            val it = p1 as ModularItemInfo
            val event = p2 as InputEvent
            Unit
        }
        9 -> run {
            // Two PageInfo values count as equal when their index matches, whatever else differs.
            // Pages at index 2 and 2 give true; 2 and 3 give false.
            val old = p1 as PageInfo
            val new = p2 as PageInfo
            old.index == new.index
        }
        10 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Only the C gate and the optional r/q pair run; nothing is called between them.
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        1462326347,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.settings.view." +
                            "ComposableSingletons\$SettingsScreenViewKt.lambda$1462326347.<anonymous> (SettingsScreenView.kt:360)",
                    )
                }
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        11 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -2006640729,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.settings.view.components." +
                            "ComposableSingletons\$DialogConfirmationKt.lambda$-2006640729.<anonymous> (DialogConfirmation.kt:24)",
                    )
                }
                // Sample dialog content with fixed English strings for the description and both
                // buttons.
                val build =
                    DialogConfig(
                        description = listOf("this is the description"),
                        button =
                            ActionButtonConfig(
                                text =
                                    "Left button",
                            ),
                        destructiveButton =
                            ActionButtonConfig(
                                text = "right button",
                            ),
                    )
                // Each of the three handlers follows the same pattern. composer.J() is read, and a
                // new handler is created and passed to composer.D only when that value is
                // identical (===) to Composer.Companion.a(). Otherwise, whatever J returned is
                // cast and used. The three reads run in this fixed order on every pass.
                var onDismiss = composer.J()
                if (onDismiss === Composer.Companion.a()) {
                    // CarouselPageCountProvider(23) and CarouselPageCountProvider(24) end up as
                    // the second and fourth arguments of DialogConfirmation, and
                    // PlusOneActionHandler(6) as the third. All three are built with fixed
                    // integers.
                    onDismiss = CarouselPageCountProvider(23)
                    composer.D(onDismiss)
                }
                var onTap = composer.J()
                if (onTap === Composer.Companion.a()) {
                    onTap = PlusOneActionHandler(6)
                    composer.D(onTap)
                }
                var onRetry = composer.J()
                if (onRetry === Composer.Companion.a()) {
                    onRetry = CarouselPageCountProvider(24)
                    composer.D(onRetry)
                }
                // The casts to Function0 and Function1 throw if J returned a value of another
                // type. 3504 is passed unchanged as the last argument.
                DialogConfirmation(
                    build,
                    onDismiss as Function0<*>,
                    onTap as Function1<*, *>,
                    onRetry as Function0<*>,
                    composer,
                    3504,
                )
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        12 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -1317321971,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.settings.view.components." +
                            "ComposableSingletons\$DisableScreenComponentsKt.lambda$-1317321971.<anonymous> (DisableScreenComponents.kt:275)",
                    )
                }
                val modifier = Modifier
                val background =
                    BackgroundKt.c(androidx.compose.ui.graphics.Color.j(), modifier)
                // A box-style policy from ComposeLayoutHelper.boxMeasurePolicy with
                // Alignment.Companion and false is used. The modifier materialized below is a
                // Color.j() background over the plain Modifier.
                val materialized = ComposeLayoutHelper.boxMeasurePolicy(Alignment.Companion, false)
                val currentCompositeKeyHash = ComposablesKt.b(composer).hashCode()
                val currentCompositionLocalMap = composer.g()
                val materialized2 = ComposedModifierKt.e(composer, background)
                val applier = ComposeUiNode.a()
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                if (composer.x()) {
                    composer.O(applier)
                } else {
                    composer.h()
                }
                val setCompositeKeyHash =
                    ComposeLayoutHelper
                        .setMeasurePolicyAndLocals(composer, materialized, composer, currentCompositionLocalMap)
                if (composer.x() || composer.J() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, materialized2, ComposeUiNode.f())
                // Sample model with maxWords 250 and an empty message. wordCount is a fixed string
                // and is not computed here from message or maxWords.
                val manualFeedbackModel =
                    ManualFeedbackModel(
                        title = "Additional Comments",
                        hint = "What else can we improve?",
                        optionalText = "Optional",
                        wordCount = "250/250",
                        message = "",
                        maxWords = 250,
                    )
                // The text-change callback is a kind 14 instance of this class, whose body casts a
                // String and an Int and returns Unit. It is created only when composer.J() is
                // identical to Composer.Companion.a().
                var onTextChange = composer.J()
                if (onTextChange === Composer.Companion.a()) {
                    onTextChange = ComposableLambdaSwitch(14)
                    composer.D(onTextChange)
                }
                // The third argument is true and the style comes from
                // disableScreenStyle(composer). 3456 and 1 are passed unchanged as the trailing
                // integers.
                ManualFeedbackSection(
                    null,
                    manualFeedbackModel,
                    true,
                    onTextChange as Function2<*, *, *>,
                    disableScreenStyle(composer),
                    composer,
                    3456,
                    1,
                )
                composer.i()
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        13 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -2131469745,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.settings.view.components." +
                            "ComposableSingletons\$DisableScreenComponentsKt.lambda$-2131469745.<anonymous> (DisableScreenComponents.kt:297)",
                    )
                }
                val modifier = Modifier
                val background =
                    BackgroundKt.c(androidx.compose.ui.graphics.Color.j(), modifier)
                // Same box policy and background setup as kind 12.
                val materialized = ComposeLayoutHelper.boxMeasurePolicy(Alignment.Companion, false)
                val currentCompositeKeyHash = ComposablesKt.b(composer).hashCode()
                val currentCompositionLocalMap = composer.g()
                val materialized2 = ComposedModifierKt.e(composer, background)
                val applier = ComposeUiNode.a()
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                if (composer.x()) {
                    composer.O(applier)
                } else {
                    composer.h()
                }
                val setCompositeKeyHash =
                    ComposeLayoutHelper
                        .setMeasurePolicyAndLocals(composer, materialized, composer, currentCompositionLocalMap)
                if (composer.x() || composer.J() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, materialized2, ComposeUiNode.f())
                // fillModifier is SizeKt.d applied to the plain Modifier, not to the background
                // modifier materialized for the node above.
                val fillModifier = SizeKt.d(modifier)
                // Two fixed options, both unselected, are turned from an array into the list by
                // ArraysKt.d. Another option means another FeedbackOption inside arrayOf.
                val list =
                    ArraysKt.d(
                        arrayOf(
                            FeedbackOption(
                                text =
                                "I prefer my old lockscreen",
                                selected = false,
                            ),
                            FeedbackOption(
                                text = "Device Performance",
                                selected = false,
                            ),
                        ),
                    )
                // The radio style uses the app accentColor for body text and Color.j() for both
                // title and subtitle.
                val radioStyle =
                    DisableScreenStyle.RadioButtonsStyle(
                        bodyTextColor = accentColor,
                        titleTextColor = androidx.compose.ui.graphics.Color.j(),
                        subtitleTextColor = androidx.compose.ui.graphics.Color.j(),
                    )
                // The selection handler, PlusOneActionHandler(7), is created only when
                // composer.J() is identical to Composer.Companion.a(), as in kinds 11 and 12.
                var onOptionSelected = composer.J()
                if (onOptionSelected === Composer.Companion.a()) {
                    onOptionSelected = PlusOneActionHandler(7)
                    composer.D(onOptionSelected)
                }
                FeedbackOptionsList(
                    fillModifier,
                    list,
                    radioStyle,
                    onOptionSelected as Function1<*, *>,
                    composer,
                    3078,
                )
                composer.i()
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        14 -> run {
            // Serves as the text-change callback built in kind 12. Both arguments are cast, so a
            // non-String first argument throws, and the result is Unit.
            val it = p1 as String
            val changed = p2 as Int
            Unit
        }
        15 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same shape as kind 10: the C gate, the optional r/q pair, and composer.m() on the
            // else path, with nothing called in between.
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -486830420,
                        changed,
                        -1,
                        "com.lanvora.lib.ads.googleads.view." +
                            "ComposableSingletons\$GoogleAdComponentsKt.lambda$-486830420.<anonymous> (GoogleAdComponents.kt:42)",
                    )
                }
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        16 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Like kind 4, this casts p2 but does not forward it, and calls KeepScreenOn with
            // RecomposeScopeImplKt.a(1) without a C/m check.
            KeepScreenOn(composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        17 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.C(changed and 1, changed and 3 != 2)) {
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        1425116307,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.core.ui.taldeVan.list." +
                            "ComposableSingletons\$ModularLargeListCardKt.lambda$1425116307.<anonymous> (ModularLargeListCard.kt:99)",
                    )
                }
                // Sample content model with fixed id and category names, empty content, link and
                // logo strings, and an empty tag list.
                val model =
                    ContentDetailsModel(
                        id = "Sport news",
                        content =
                        "",
                        contentLink = "",
                        category =
                            CategoryModel(
                                "",
                                "Sports",
                                "",
                            ),
                        publisher =
                            PublisherModel(
                                name = "AI News",
                                logoUrl =
                                    "",
                            ),
                        tags = emptyList(),
                    )
                // The card click handler, InAppReviewLambda(18), is created only when composer.J()
                // is identical to Composer.Companion.a().
                var onCardClick = composer.J()
                if (onCardClick === Composer.Companion.a()) {
                    onCardClick = InAppReviewLambda(18)
                    composer.D(onCardClick)
                }
                // Title, image address, model, null, the click handler and two 0.0f values are
                // passed by position. The flags argument is ContentDetailsModel.$stable shifted
                // left by 6, combined by or with 24582. A $stable of 0 gives exactly 24582, and 1
                // gives 24646. The value 104 is passed last.
                ModularLargeListCard(
                    "Travis Hunter picks up multiple All-American honors from USA TODAY Sports",
                    "https://s3-alpha-sig.figma.com/img/32e2/85fa/37a69727a59d96b00f31c36744f89bab?Expires=1735516800&Key-Pair-Id=KEY_PAIR_ID&Signature=SIGNATURE",
                    model,
                    null,
                    onCardClick as Function1<*, *>,
                    0.0f,
                    0.0f,
                    composer,
                    (ContentDetailsModel.`$stable` shl 6) or 24582,
                    104,
                )
                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            } else {
                composer.m()
            }
            Unit
        }
        18 -> run {
            // The value returned by the Pair's i() must be a String, and the Char at index is the
            // result. A non-String value throws ClassCastException, and an index outside that
            // string's range throws StringIndexOutOfBoundsException.
            val token = p1 as Pair<*, *>
            val index = p2 as Int
            (token.i() as String)[index]
        }
        19 -> run {
            // Space test: true only for the plain ' ' character, so a tab or newline gives false.
            // The index is cast but not used.
            val element = p1 as Char
            val index = p2 as Int
            element == ' '
        }
        20 -> run {
            // Identical test to kind 19.
            val element = p1 as Char
            val index = p2 as Int
            element == ' '
        }
        21 -> run {
            // Returns the character at index from any CharSequence. For a String, an index below 0
            // or at or past its length throws.
            val sequence = p1 as CharSequence
            val index = p2 as Int
            sequence[index]
        }
        22 -> run {
            // Returns the element at index from the value that method.f() returns. The index is
            // used as given, with no range check here.
            val method = p1 as HttpMethod
            val index = p2 as Int
            method.f()[index]
        }
        23 -> run {
            // Joins context elements into one string. An empty accumulator becomes the element's
            // own text; otherwise ", " and the element are appended. Folding elements A then B
            // from "" gives "A" and then "A, B".
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        24 -> run {
            // Combines element with left. The first step is left.M(element.key), and every later
            // branch builds on that value, not on left itself.
            val left = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            val minusKey = left.M(element.key)
            val key = ContinuationInterceptor.Key
            // If M produced EmptyCoroutineContext, the element alone is the result, with no
            // CombinedContext wrapper.
            if (minusKey !== EmptyCoroutineContext) {
                // The interceptor is looked up in minusKey through m0 with
                // ContinuationInterceptor.Key. If none is found, the result is simply minusKey
                // combined with element.
                val interceptor = minusKey.m0(key) as ContinuationInterceptor?
                if (interceptor == null) {
                    CombinedContext(minusKey, element)
                } else {
                    // With an interceptor present, minusKey.M(key) is taken. If that gives
                    // EmptyCoroutineContext, the result is element followed by the interceptor;
                    // otherwise it is removed, then element, then the interceptor. In both cases
                    // the interceptor is the element of the outermost CombinedContext.
                    val removed = minusKey.M(key)
                    if (removed === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(
                            CombinedContext(
                                removed,
                                element,
                            ),
                            interceptor,
                        )
                    }
                }
            } else {
                element
            }
        }
        25 -> run {
            // Sticky or: once the accumulator is true it stays true; otherwise the result is
            // whether this element is a CopyableThreadContextElement. Folding plain, copyable,
            // plain from false gives false, true, true.
            val wasCopied = p1 as Boolean
            val element = p2 as CoroutineContext.Element
            wasCopied || element is CopyableThreadContextElement<*>
        }
        26 -> run {
            // Copyable elements are added through their copyForChild() result, and all other
            // elements as they are. CoroutineContext.plus replaces any element in acc that has the
            // same key.
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            if (element is CopyableThreadContextElement<*>) {
                acc.plus(element.copyForChild())
            } else {
                acc.plus(element)
            }
        }
        27 -> run {
            // Plain equality on untyped arguments. There are no casts, so any two values are
            // accepted, and two nulls give true.
            p1 == p2
        }
        28 -> run {
            // Adds one per element and ignores the element itself; folding three elements from 0
            // gives 3.
            val count = p1 as Int
            val it = p2 as CoroutineContext.Element
            count + 1
        }
        else -> run {
            // Catch-all for every kind not listed above. SerializersKt.g receives
            // SerializersModuleKt.a(), the types and true, and its result is forced with !!, so a
            // null there throws NullPointerException before SerializersKt.a runs. The last
            // argument comes from androidx.compose.material3.carousel.e with types and 3.
            val clazz = p1 as KClass<Any>
            val types = p2 as List<KType>
            SerializersKt.a(
                clazz,
                SerializersKt.g(
                    SerializersModuleKt.a(),
                    types,
                    true,
                )!!,
                androidx.compose.material3.carousel.e(types, 3),
            )
        }
    }
}
