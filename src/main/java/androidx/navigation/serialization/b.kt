/*
 * Dispatches one three-argument callback to one of twelve numbered bodies by the Int in kind, with
 * first and second carrying the values each body was built with and p1 to p3 supplying the
 * call-time arguments. Kind 0 feeds navigation arguments from a name-to-values map into a
 * RouteBuilder, kind 11 sets a TypefaceSpan on a Spannable, and every other unmatched kind
 * forwards to OnUndeliveredElementKt.a. Kinds 1 to 10 emit Compose UI, reading p2 as the Composer
 * and p3 as an Int of change flags. Those branches keep objects between calls only through the
 * Composer, storing them with composer.D and reading them back with composer.J. Every branch casts
 * its inputs to fixed types, so the kind chosen at construction must match what first, second and
 * the call arguments actually hold, or a cast fails at call time.
 */
package androidx.navigation.serialization

import android.text.Spannable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.lanvora.headlines.v2.core.extensions.StringKt
import com.lanvora.headlines.v2.core.ui.composables.CommonKt
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanCommonViewsKt
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.resources.ImageKt
import com.lanvora.headlines.v2.core.ui.utils.ModifiersKt
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel
import com.lanvora.headlines.v2.features.lockscreen.view.ConstraintLayoutBlock3
import com.lanvora.headlines.v2.features.lockscreen.view.ConstraintLayoutBlock4
import com.lanvora.headlines.v2.features.lockscreen.view.ConstraintLayoutContent
import com.lanvora.headlines.v2.features.lockscreen.view.ConstraintLayoutMeasurePolicy
import com.lanvora.headlines.v2.features.lockscreen.view.KebabMenuStyle
import com.lanvora.headlines.v2.features.lockscreen.view.NotificationInstructionDialogKt
import com.lanvora.headlines.v2.features.lockscreen.view.composables.ActionClickHandler
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenStyle
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeViewKt
import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.view.DisableScreenViewKt
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateModel
import com.lanvora.headlines.v2.navigation.AppNavigator

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.StringCompanionObject

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.internal.OnUndeliveredElementKt

import unnamed.ComposeLayoutHelper

/**
 * Bodies of several three-argument lambdas sharing one class; [kind] selects which body runs.
 */
class b(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Runs exactly one branch per call. The branch alone decides how first, second and p1 to p3
     * are cast, so the same argument position means different things per kind: a route index in
     * kind 0, a RowScope in kind 1, a Boolean in kind 4, a SpanStyle in kind 11.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // The casts for map and routeBuilder do not inspect element types, so a map
                // holding other value types only fails later, when values is used.
                val map = first as Map<String, List<String>>
                val routeBuilder = second as RouteBuilder
                val index = p1 as Int
                val name = p2 as String
                val type = p3 as NavType<*>
                // The !! throws NullPointerException before routeBuilder is touched if name has no
                // key. The map must therefore hold an entry for every name the caller passes, even
                // when the list under it is empty.
                val values = map[name]!!
                // routeBuilder.d picks the parameter kind from the argument index and its NavType.
                // The when covers both ParamType cases and produces no value.
                when (routeBuilder.d(index, type)) {
                    RouteBuilder.ParamType.PATH -> {
                        // A path argument needs exactly one value. With values = ["x"], "x" goes
                        // to routeBuilder.a. With [] or ["x", "y"], require throws
                        // IllegalArgumentException, and its message carries the argument name and
                        // the count found.
                        require(values.size == 1) {
                            "Expected one value for argument $name, " +
                                "found ${values.size}values instead."
                        }
                        routeBuilder.a(values.first())
                    }

                    RouteBuilder.ParamType.QUERY -> {
                        // Every value of a query argument goes to routeBuilder.b under the same
                        // name, in list order. ["a", "b"] makes two calls and an empty list makes
                        // none.
                        values.forEach { value ->
                            routeBuilder.b(name, value)
                        }
                    }
                }
            }
            // Lays out topText and, when iconUrl is non-null, an image from that URL in one
            // horizontal row placed inside the caller's RowScope.
            1 -> {
                val topText = first as String
                val iconUrl = second as String?
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x6 of changed are both clear, they are filled from
                // composer.q(rowScope): 4 if it returns true, else 2. For changed = 0x10 this
                // gives 0x14 or 0x12.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.q(rowScope)) 4 else 2
                }
                // The body runs only when composer.C returns true; otherwise composer.m is called
                // and nothing is emitted. The second argument is false exactly when changed and
                // 0x13 equals 18. For example, 0x12 gives 0x12 & 0x13 = 18, so false, while 0x14
                // gives 0x10, so true.
                if (composer.C(changed and 1, (changed and 0x13) != 18)) {
                    // ComposerKt.r before the body and ComposerKt.q after it are both gated on
                    // ComposerKt.o(), so they run as a pair or not at all.
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            802746468,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.core.ui.composables.RoundedActionButtonWithIcon.<anonymous> (Buttons.kt:61)",
                        )
                    }

                    val companion = Modifier.Companion
                    // Alignment.Companion.i() is used twice: once through rowScope.b on the row's
                    // own modifier, and once as the vertical value handed to RowKt.a with
                    // Arrangement.Absolute.a().
                    val outerModifier = rowScope.b(companion, Alignment.Companion.i())
                    val vertical = Alignment.Companion.i()
                    val policy = RowKt.a(Arrangement.Absolute.a(), vertical, composer, 54)
                    // keyHash, localMap and materializedModifier are all read from composer before
                    // composer.l() is called. They are consumed afterwards by
                    // applyPolicyAndLocals, applyCompositeKeyHash and Updater.b, and kinds 3 and 7
                    // repeat this same sequence.
                    val keyHash = ComposablesKt.b(composer).hashCode()
                    val localMap = composer.g()
                    val materializedModifier = ComposedModifierKt.e(composer, outerModifier)
                    val nodeFactory = ComposeUiNode.Companion.a()
                    // If composer.z() returns null, ComposablesKt.d() is called and a
                    // NullPointerException is thrown, so none of the row's content is emitted.
                    if (composer.z() == null) {
                        ComposablesKt.d()
                        throw NullPointerException()
                    }
                    composer.l()
                    // composer.x() chooses between composer.O, which receives nodeFactory, and
                    // composer.h(). composer.x() is called again below to decide whether
                    // applyCompositeKeyHash runs.
                    if (composer.x()) {
                        composer.O(nodeFactory)
                    } else {
                        composer.h()
                    }
                    val setKeyHash = ComposeLayoutHelper.applyPolicyAndLocals(composer, policy, composer, localMap)
                    // applyCompositeKeyHash runs when composer.x() is true or composer.J() differs
                    // from keyHash. When neither holds, the call is skipped.
                    if (composer.x() || composer.J() != keyHash) {
                        ComposeLayoutHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Updater.b receives materializedModifier only after the policy, locals and
                    // key-hash steps above have run.
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.f())

                    // The text gets SizeKt.x(companion, null, 3). Its style is a copy of the
                    // theme's actionButton style made by TextStyle.c with TextAlign.a(); the other
                    // TextStyle.c arguments are zeros, nulls and a fixed Int.
                    val textModifier = SizeKt.x(companion, null, 3)
                    val textStyle =
                        AppTheme.typography(composer, 6)
                            .actionButton()
                    TextKt.c(
                        topText,
                        textModifier,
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
                        TextStyle.c(
                            textStyle,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.a(),
                            0L,
                            null,
                            null,
                            16744447,
                        ),
                        composer,
                        0x30,
                        0,
                        0x1ffdc,
                    )

                    // The image is emitted only for a non-null iconUrl. Both paths call
                    // composer.r, each with its own constant, and the composer.o after the if/else
                    // runs on either path.
                    if (iconUrl != null) {
                        composer.r(-232604938)
                        // The image reuses the text's SizeKt.x modifier, adds PaddingKt.f with 1f,
                        // and receives iconUrl as its URL argument.
                        ImageKt.UrlImage(
                            PaddingKt.f(
                                SizeKt.x(companion, null, 3),
                                1f,
                            ),
                            iconUrl,
                            null,
                            null,
                            0,
                            null,
                            false,
                            composer,
                            0x186,
                            0x78,
                        )
                    } else composer.r(-235847166)

                    // The text and image calls sit between composer.l and this composer.i, and
                    // composer.o follows whichever composer.r the if/else made. Moving either call
                    // ahead of the content would change which calls fall inside that span.
                    composer.o()
                    composer.i()

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else composer.m()
            }
            // Emits buttonText with the captured textStyle and no modifier; only the text and
            // style vary between uses.
            2 -> {
                val buttonText = first as String
                val textStyle = second as TextStyle
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // changed is used exactly as received, with no widening step. Under mask 0x11 the
                // second argument is false only when the masked value is 16: changed = 0x10 gives
                // false, while 0x11 or 0 gives true.
                if (composer.C(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -1737609826,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.core.ui.composables.ContinueButton.<anonymous> (Common.kt:397)",
                        )
                    }

                    TextKt.c(
                        buttonText,
                        null,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        0x1fffe,
                    )

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else composer.m()
            }
            // Shows a clickable scroll-to-top image inside a full-width row. There is no
            // composer.C check, so content is emitted on every call.
            3 -> {
                val outerModifier = first as Modifier
                val onClick = second as Function0<Unit>
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val backgroundAlpha = TaldeVanCommonViewsKt.MODULAR_CONTENT_BACKGROUND_ALPHA
                if (ComposerKt.o()) {
                    ComposerKt.r(
                        -2073167160,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ScrollToTopButton.<anonymous> (TaldeVanCommonViews.kt:402)",
                    )
                }

                // The row widens outerModifier with SizeKt.e(…, 1.0f) and passes Arrangement.b()
                // and Alignment.Companion.l() to RowKt.a.
                val rowModifier = SizeKt.e(outerModifier, 1.0f)
                val arrangement = Arrangement.b()
                val policy = RowKt.a(arrangement, Alignment.Companion.l(), composer, 0x6)
                val keyHash = ComposablesKt.b(composer).hashCode()
                val localMap = composer.g()
                val materializedModifier = ComposedModifierKt.e(composer, rowModifier)
                val nodeFactory = ComposeUiNode.Companion.a()
                if (composer.z() == null) {
                    ComposablesKt.d()
                    throw NullPointerException()
                }
                composer.l()
                if (composer.x()) {
                    composer.O(nodeFactory)
                } else {
                    composer.h()
                }
                val setKeyHash = ComposeLayoutHelper.applyPolicyAndLocals(composer, policy, composer, localMap)
                if (composer.x() || composer.J() != keyHash) {
                    ComposeLayoutHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.f())

                val companion = Modifier.Companion

                // The image modifier chains SizeKt.o with the theme's iconButtonSize and then
                // ImageKt.roundedBackground. roundedBackground gets Dp(100f), the same size, and
                // the scrollToTopBackground color passed through withAlpha with 70.0f.
                val buttonModifier = ImageKt.roundedBackground(
                    SizeKt.o(
                        companion,
                        AppTheme.dimens(composer, 0x6).iconButtonSize(),
                    ),
                    Dp(100f),
                    AppTheme.dimens(composer, 0x6).iconButtonSize(),
                    ColorKt.withAlpha(
                        ColorKt.scrollToTopBackground(),
                        70.0f,
                    ),
                )
                // The click handler is rebuilt only when composer.q(onClick) returns true or
                // composer.J() returns Composer.Companion.a(). Otherwise the object from
                // composer.J() is used, so a new onClick reaches the handler only through this
                // check.
                val onClickChanged = composer.q(onClick)
                var clickHandler = composer.J()
                if (onClickChanged || clickHandler == Composer.Companion.a()) {
                    // a_2(2, onClick) is built around onClick, and composer.D receives that new
                    // object.
                    clickHandler = androidx.datastore.preferences.core.a_2(2, onClick)
                    composer.D(clickHandler)
                }

                // ClickableKt.d receives clickHandler cast to Function0<Unit> together with the
                // rounded modifier. PaddingKt.f then wraps the result with the theme's
                // iconButtonPadding.
                val clickableModifier = PaddingKt.f(
                    ClickableKt.d(
                        15,
                        buttonModifier,
                        null,
                        clickHandler as Function0<Unit>,
                        false,
                    ),
                    AppTheme.dimens(composer, 0x6)
                        .iconButtonPadding(),
                )

                // The image carries the content description "Scroll to top" and the padded
                // clickable modifier built just above.
                ImageKt.ResourceImage(
                    com.lanvora.headlines.v2.core.ui.R.drawable.ic_scroll_to_top,
                    "Scroll to top",
                    clickableModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    0x30,
                    0x78,
                )

                // composer.i closes the sequence begun by composer.l for the row, after the image;
                // nothing else is emitted after it.
                composer.i()

                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            }
            // Picks one of two captured contents by the Boolean in p1: animatedContent when it is
            // true, itemContent otherwise. Either one is invoked with the composer and 0.
            4 -> {
                val animatedContent = first as Function2<Composer, Int, Unit>
                val itemContent = second as ComposableLambdaImpl
                val showBackgroundAnimation = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x6 are clear, changed gets 4 or 2 from
                // composer.s(showBackgroundAnimation). With changed = 0 and s returning false,
                // changed becomes 2, and 2 & 0x13 = 2, which is not 18, so composer.C gets true as
                // its second argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.s(showBackgroundAnimation)) 0x4 else 0x2
                }

                if (composer.C(changed and 1, (changed and 0x13) != 18)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            2059446534,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ItemWithLoadingAnimation.<anonymous>.<anonymous> (ModularCardCarousel.kt:240)",
                        )
                    }

                    // Each path has its own composer.r constant and its own composer.o, so exactly
                    // one content runs between a matched pair of calls.
                    if (showBackgroundAnimation) {
                        composer.r(-636086029)
                        animatedContent.invoke(composer, 0)
                        composer.o()
                    } else {
                        composer.r(-636039498)
                        itemContent.invoke(composer, 0)
                        composer.o()
                    }

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Draws a kebab menu item's title, using menu for the start padding and item for the
            // text. There is no composer.C check, so the text is emitted on every call.
            5 -> {
                val menu = first as KebabMenuStyle.MenuItemStyle
                val item = second as KebabMenuModel
                val animatedContent = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (ComposerKt.o()) {
                    ComposerKt.r(
                        1052588954,
                        changed,
                        -1,
                        "com.lanvora.headlines.v2.features.lockscreen.view.KebabMenuItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KebabMenu.kt:287)",
                    )
                }

                // PaddingKt.j gets menu.startPadding() as its first size and zero for the other
                // three, with 0xe as its final Int.
                val textModifier = PaddingKt.j(
                    Modifier.Companion,
                    menu.startPadding(),
                    0.0f,
                    0.0f,
                    0.0f,
                    0xe,
                )
                // The color comes from ColorKt.kebabMenuText(), not from menu, and the typography
                // is the theme's menuItem style.
                val textColor = ColorKt.kebabMenuText()
                val themeStable = AppTheme.`$stable`
                val textStyle = AppTheme.typography(
                    composer,
                    themeStable,
                ).menuItem()
                // item.title() may be null. Null becomes an empty string, so the text call still
                // runs for an untitled item.
                val title = item.title()
                TextKt.c(
                    title ?: "",
                    textModifier,
                    textColor,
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
                    textStyle,
                    composer,
                    0,
                    0,
                    0x1fff8,
                )

                if (ComposerKt.o()) {
                    ComposerKt.q()
                }
            }
            // Builds a constraint-based layout for the instruction dialog. Its pieces are kept in
            // the Composer between calls, and model and instructionDialogAction are handed on
            // without being read in this branch.
            6 -> {
                val model =
                    first as InstructionDialogModel
                val instructionDialogAction =
                    second as Function1<Any?, Unit>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val dialogId = NotificationInstructionDialogKt.INSTRUCTION_DIALOG_ID

                if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -1821282809,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.features.lockscreen.view.InstructionDialogView.<anonymous>.<anonymous>.<anonymous> (NotificationInstructionDialog.kt:92)",
                        )
                    }

                    // This composer.r is matched by the composer.o after LayoutKt.a. The r/o pair
                    // right below it has nothing between its two calls.
                    composer.r(-1003410150)

                    val constrainScope = Modifier.Companion
                    composer.r(212064437)
                    composer.o()
                    // density is read through composer.A with CompositionLocalsKt.f() and cast to
                    // Density. It is used only when Measurer2 is first created, so a later density
                    // does not replace basicMeasurer in this branch.
                    val density = composer.A(CompositionLocalsKt.f()) as Density
                    // Each block below creates its object only when composer.J() returns
                    // Composer.Companion.a() and then hands it to composer.D. The blocks have no
                    // key of their own and are told apart only by the order of the composer.J()
                    // calls, so reordering them or skipping one conditionally would give the casts
                    // the wrong objects.
                    var rememberedValue = composer.J()
                    if (rememberedValue == Composer.Companion.a()) {
                        rememberedValue =
                            Measurer2(density)
                        composer.D(rememberedValue)
                    }
                    // basicMeasurer is the one object whose identity is checked later, through
                    // composer.L, to decide when the measure policy and block 4 are rebuilt.
                    val basicMeasurer = rememberedValue as Measurer2
                    var rememberedValue2 = composer.J()
                    if (rememberedValue2 == Composer.Companion.a()) {
                        rememberedValue2 =
                            ConstraintLayoutScope()
                        composer.D(rememberedValue2)
                    }
                    val constraintLayoutScope =
                        rememberedValue2 as ConstraintLayoutScope
                    var rememberedValue3 = composer.J()
                    if (rememberedValue3 == Composer.Companion.a()) {
                        // mutableState starts as false via SnapshotStateKt.g, and the same
                        // instance is handed to the measure policy and to ConstraintLayoutBlock3.
                        rememberedValue3 =
                            SnapshotStateKt.g(false)
                        composer.D(rememberedValue3)
                    }
                    val mutableState =
                        rememberedValue3 as MutableState<Boolean>
                    var rememberedValue4 = composer.J()
                    if (rememberedValue4 == Composer.Companion.a()) {
                        // ConstraintSetForInlineDsl is built from the constraintLayoutScope stored
                        // just above, so that block has to come first.
                        rememberedValue4 =
                            ConstraintSetForInlineDsl(constraintLayoutScope)
                        composer.D(rememberedValue4)
                    }
                    val constraintSetForInlineDsl =
                        rememberedValue4 as ConstraintSetForInlineDsl

                    var rememberedValue5 = composer.J()
                    if (rememberedValue5 == Composer.Companion.a()) {
                        // mutableState2 holds Unit and is created by SnapshotStateKt.f with
                        // SnapshotStateKt.h(). The same instance reaches both the measure policy
                        // and ConstraintLayoutContent, which is the state those two share.
                        rememberedValue5 =
                            SnapshotStateKt.f(Unit, SnapshotStateKt.h())
                        composer.D(rememberedValue5)
                    }
                    val mutableState2 =
                        rememberedValue5 as MutableState<Unit>
                    // Kotlin's or on Booleans does not short-circuit, so composer.L(basicMeasurer)
                    // and composer.v(257) are both called on every pass. The policy is rebuilt
                    // when either returns true, or on the first pass.
                    val changedInstance = composer.L(basicMeasurer) or composer.v(257)
                    var rememberedValue7 = composer.J()
                    if (changedInstance || rememberedValue7 == Composer.Companion.a()) {
                        rememberedValue7 =
                            ConstraintLayoutMeasurePolicy(
                                mutableState2,
                                basicMeasurer,
                                constraintSetForInlineDsl,
                                mutableState,
                            )
                        composer.D(rememberedValue7)
                    }
                    val measurePolicy2 =
                        rememberedValue7 as MeasurePolicy
                    // ConstraintLayoutBlock3 is created once from mutableState and
                    // constraintSetForInlineDsl, with no change check, and is passed to
                    // ConstraintLayoutContent as basicMeasurer2.
                    var rememberedValue8 = composer.J()
                    if (rememberedValue8 == Composer.Companion.a()) {
                        rememberedValue8 =
                            ConstraintLayoutBlock3(
                                mutableState,
                                constraintSetForInlineDsl,
                            )
                        composer.D(rememberedValue8)
                    }
                    val basicMeasurer2 = rememberedValue8 as Function0<Unit>
                    // ConstraintLayoutBlock4 depends only on basicMeasurer and is rebuilt whenever
                    // composer.L(basicMeasurer) is true.
                    val changedInstance2 = composer.L(basicMeasurer)
                    var rememberedValue10 = composer.J()
                    if (changedInstance2 || rememberedValue10 == Composer.Companion.a()) {
                        rememberedValue10 = ConstraintLayoutBlock4(basicMeasurer)
                        composer.D(rememberedValue10)
                    }
                    // LayoutKt.a gets three inputs: the modifier SemanticsModifierKt.c builds from
                    // Modifier.Companion with false and block 4, a composable lambda wrapping
                    // ConstraintLayoutContent, and measurePolicy2.
                    LayoutKt.a(
                        SemanticsModifierKt.c(
                            constrainScope,
                            false,
                            rememberedValue10 as Function1<Any?, Unit>,
                        ),
                        ComposableLambdaKt.c(
                            1200550679,
                            composer,
                            ConstraintLayoutContent(
                                mutableState2,
                                constraintLayoutScope,
                                basicMeasurer2,
                                model,
                                instructionDialogAction,
                            ),
                        ),
                        measurePolicy2,
                        composer,
                        0x30,
                        0x0,
                    )
                    composer.o()

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Builds the in-app update dialog body as a column. In order it holds a refresh icon,
            // a title, a description, an update button and a remind-later button, separated by
            // spacers sized from the theme dimens.
            7 -> {
                val inAppUpdateModel = first as InAppUpdateModel
                val screenActions = second as Function1<Any?, Unit>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            2003456402,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.features.lockscreen.view.composables.InAppUpdateDialog.<anonymous>.<anonymous>.<anonymous> (CommonComposables.kt:453)",
                        )
                    }

                    val companion = Modifier.Companion
                    val themeStable = AppTheme.`$stable`
                    // PaddingKt.i gets dialogPadding for its first three sizes and
                    // dialogBottomPadding for the fourth. startPadding and endPadding hold those
                    // same dialogPadding reads in locals.
                    val startPadding = AppTheme.dimens(composer, themeStable).dialogPadding()
                    val endPadding = AppTheme.dimens(composer, themeStable).dialogPadding()
                    val modifier = PaddingKt.i(
                        companion,
                        startPadding,
                        AppTheme.dimens(composer, themeStable).dialogPadding(),
                        endPadding,
                        AppTheme.dimens(composer, themeStable).dialogBottomPadding(),
                    )
                    val vertical = Arrangement.g()
                    // The column's policy comes from c_2.j with Alignment.Companion and
                    // Arrangement.g(). The node setup that follows repeats the sequence used in
                    // kind 1.
                    val policy = androidx.compose.animation.core.c_2.j(Alignment.Companion, vertical, composer, 0)
                    val keyHash = ComposablesKt.b(composer).hashCode()
                    val composerLocalMap = composer.g()
                    val modifier2 = ComposedModifierKt.e(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.a()
                    if (composer.z() == null) {
                        ComposablesKt.d()
                        throw NullPointerException()
                    }
                    composer.l()
                    if (composer.x()) {
                        composer.O(nodeFactory)
                    } else {
                        composer.h()
                    }
                    val setKeyHash = ComposeLayoutHelper.applyPolicyAndLocals(composer, policy, composer, composerLocalMap)
                    if (composer.x() || composer.J() != keyHash) {
                        ComposeLayoutHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, modifier2, ComposeUiNode.Companion.f())
                    val columnScopeInstance = ColumnScopeInstance
                    // The icon is sized with SizeKt.o(companion, 44f) and clipped with
                    // RoundedCornerShapeKt.f(). It then gets a background from
                    // MaterialTheme.a(...).N() and smallSpacing padding, and is aligned by
                    // columnScopeInstance.b with Alignment.Companion.g().
                    val clip =
                        ClipKt.a(
                            SizeKt.o(companion, 44f),
                            RoundedCornerShapeKt.f(),
                        )
                    val materialStable = MaterialTheme.`$stable`

                    val iconModifier = columnScopeInstance.b(
                        PaddingKt.f(
                            BackgroundKt.c(
                                MaterialTheme.a(composer, materialStable)
                                    .N(),
                                clip,
                            ),
                            AppTheme.dimens(composer, themeStable)
                                .smallSpacing(),
                        ),
                        Alignment.Companion.g(),
                    )
                    ImageKt.ResourceImage(
                        com.lanvora.headlines.v2.features.lockscreen.R.drawable.inappupdate_dialog_ic_refresh,
                        "refresh icon",
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x30,
                        0x78,
                    )
                    // The three spacers use iconSpacing, smallSpacing and dialogPadding in that
                    // order, so each gap comes from its own theme dimension.
                    SpacerKt.a(
                        SizeKt.f(companion, AppTheme.dimens(composer, themeStable).iconSpacing()),
                        composer,
                        0x0,
                    )

                    // The tagged modifier is applied to the title text. The same holds for the
                    // other withTag calls in this branch.
                    val titleModifier = ModifiersKt.withTag(companion, "InAppUpdateDialogTitleTestTag")
                    // Title and description both take their text from inAppUpdateModel and their
                    // color from MaterialTheme.a. The title uses F() with dialogTitle typography
                    // and the description uses S() with dialogBody.
                    TextKt.c(
                        inAppUpdateModel.title(),
                        titleModifier,
                        MaterialTheme.a(composer, materialStable).F(),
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
                        AppTheme.typography(composer, themeStable)
                            .dialogTitle(),
                        composer,
                        0x0,
                        0x0,
                        0x1fff8,
                    )

                    SpacerKt.a(
                        SizeKt.f(companion, AppTheme.dimens(composer, themeStable).smallSpacing()),
                        composer,
                        0x0,
                    )

                    val descriptionModifier = ModifiersKt.withTag(companion, "InAppUpdateDialogDescriptionTestTag")
                    TextKt.c(
                        inAppUpdateModel.description(),
                        descriptionModifier,
                        MaterialTheme.a(composer, materialStable).S(),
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
                        AppTheme.typography(composer, themeStable)
                            .dialogBody(),
                        composer,
                        0x0,
                        0x0,
                        0x1fff8,
                    )

                    SpacerKt.a(
                        SizeKt.f(companion, AppTheme.dimens(composer, themeStable).dialogPadding()),
                        composer,
                        0x0,
                    )

                    val updateTagModifier = ModifiersKt.withTag(companion, "UpdateNowTestTag")
                    // The update modifier is tagged first and then filled to full width, while the
                    // remind-later modifier below is filled first and tagged after. Both end with
                    // columnScopeInstance.b and Alignment.Companion.g().
                    val updateModifier = columnScopeInstance.b(
                        SizeKt.e(updateTagModifier, 1.0f),
                        Alignment.Companion.g(),
                    )
                    val updateText = inAppUpdateModel.updateButtonText()
                    val updateStyle = AppTheme.typography(composer, themeStable).button()
                    // The update handler is rebuilt when composer.q(screenActions) or
                    // composer.L(inAppUpdateModel) is true, and both calls always run.
                    // ActionClickHandler gets 0 here and 1 for remind-later, and that Int is the
                    // only difference between the two handlers.
                    val updateChanged = composer.q(screenActions) or composer.L(inAppUpdateModel)
                    var onUpdate = composer.J()
                    if (updateChanged || onUpdate == Composer.Companion.a()) {
                        onUpdate = ActionClickHandler(screenActions, inAppUpdateModel, 0)
                        composer.D(onUpdate)
                    }
                    // ContinueButton receives the modifier, the text, two false flags, the handler
                    // cast to Function0<Unit> and the theme's button typography.
                    CommonKt.ContinueButton(
                        updateModifier,
                        updateText,
                        false,
                        false,
                        onUpdate as Function0<Unit>,
                        updateStyle,
                        composer,
                        0,
                        44,
                    )

                    // Remind-later uses the ButtonKt.c overload, with RoundedCornerShapeKt.f() as
                    // its shape, rather than ContinueButton.
                    val shape = RoundedCornerShapeKt.f()
                    val remindModifier = SizeKt.e(companion, 1.0f)
                    val taggedRemindModifier = ModifiersKt.withTag(remindModifier, "RemindLaterTestTag")
                    val remindLaterModifier = columnScopeInstance.b(
                        taggedRemindModifier,
                        Alignment.Companion.g(),
                    )
                    // The same rebuild check runs again, but this handler is kept in its own
                    // composer.J/composer.D pair, so the two handlers do not replace each other.
                    val remindChanged = composer.q(screenActions) or composer.L(inAppUpdateModel)
                    var onRemindLater = composer.J()
                    if (remindChanged || onRemindLater == Composer.Companion.a()) {
                        onRemindLater = ActionClickHandler(screenActions, inAppUpdateModel, 1)
                        composer.D(onRemindLater)
                    }
                    // The button content is a composable lambda made from a_2(inAppUpdateModel,
                    // 3), so the label is built from the model inside that lambda rather than in
                    // this branch.
                    ButtonKt.c(
                        onRemindLater as Function0<Unit>,
                        remindLaterModifier,
                        false,
                        shape,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.c(
                            -1677087291,
                            composer,
                            a_2(
                                inAppUpdateModel,
                                3,
                            ),
                        ),
                        composer,
                        805306368,
                        0x1f4,
                    )

                    // composer.i follows both buttons, so the entire column content sits between
                    // composer.l and this call.
                    composer.i()

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Shows the topic-selection title. The default content uses a fixed heading, a fixed
            // hint and theme spacing; otherwise it uses the config's title and subtitle.
            8 -> {
                val screenState = first as UngroupedTopicsScreenState
                val screenStyle = second as UngroupedTopicsScreenStyle
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x6 are clear, changed gains 4 or 2 from composer.q(columnScope). Its
                // bits under 0xe are later forwarded to TopicsTitle.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.q(columnScope)) 0x4 else 0x2
                }

                if (composer.C(changed and 1, (changed and 0x13) != 0x12)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -1118127569,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.CustomizeContent.<anonymous> (UngroupedTopicsScreen.kt:180)",
                        )
                    }

                    if (screenState.isDefaultContent()) {
                        composer.r(1628007713)
                        val descriptionModel =
                            screenStyle.topicsTitleStyle()
                        val themeStable = AppTheme.`$stable`
                        // The default path passes fixed strings and topicsTitleSpacing. Its flags
                        // are changed and 0xe combined with 0x6180, so changed = 0x16 gives 0x6 |
                        // 0x6180 = 0x6186. Its last argument is 1.
                        UngroupedTopicsScreenKt.TopicsTitle(
                            columnScope,
                            null,
                            "Personalize your feed, choose your favorite topics",
                            descriptionModel,
                            "Minimum of 5 topics",
                            AppTheme.dimens(composer, themeStable).topicsTitleSpacing(),
                            composer,
                            changed and 0xe or 0x6180,
                            1,
                        )

                        composer.o()
                    } else {
                        composer.r(1628349023)
                        val config =
                            screenState.config()

                        // A null config and a null title both end as an empty string, and the
                        // subtitle below follows the same rule, so TopicsTitle always gets
                        // non-null text.
                        var firstDescription = config?.title()
                        if (firstDescription == null) {
                            StringKt.empty(StringCompanionObject.INSTANCE)
                            firstDescription = ""
                        }

                        val secondDescription =
                            screenStyle.topicsTitleStyle()

                        // The subtitle comes from a second screenState.config() call, separate
                        // from the one that supplied the title.
                        val config2 =
                            screenState.config()
                        var thirdDescription = config2?.subtitle()
                        if (thirdDescription == null) {
                            StringKt.empty(StringCompanionObject.INSTANCE)
                            thirdDescription = ""
                        }

                        // The non-default path passes 0.0f for the spacing and 0x11 as the last
                        // argument. Its flags are changed and 0xe alone, without the 0x6180 bits.
                        UngroupedTopicsScreenKt.TopicsTitle(
                            columnScope,
                            null,
                            firstDescription,
                            secondDescription,
                            thirdDescription,
                            0.0f,
                            composer,
                            changed and 0xe,
                            0x11,
                        )

                        composer.o()
                    }

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Emits the disable button's label. The text is settingsModel.disableButton().text(),
            // the color is screenStyle.buttonTextColor(), and the alignment is TextAlign.a()
            // wrapped in TextAlign.
            9 -> {
                val screenStyle = first as DisableScreenStyle
                val settingsModel = second as DisableSettingsModel
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val disableButtonTag = DisableScreenViewKt.DISABLE_BTN_TEST_TAG
                // Same check as kind 2: changed = 0x10 gives false as the second argument to
                // composer.C, and composer.m runs whenever composer.C returns false.
                if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            2069679629,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.features.settings.view.BottomSectionView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DisableScreenView.kt:317)",
                        )
                    }

                    val alpha = screenStyle.buttonTextColor()
                    val text = settingsModel.disableButton().text()
                    val centerText = TextAlign.a()
                    val style =
                        AppTheme.typography(composer, AppTheme.`$stable`)
                            .button()

                    TextKt.c(
                        text,
                        null,
                        alpha,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        TextAlign(centerText),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0x0,
                        0x0,
                        130042,
                    )

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Hosts DiscoveryHomeView for the PagerState in p1, passing appNavigator and
            // navHostController through unchanged.
            0xa -> {
                val appNavigator = first as AppNavigator
                val navHostController = second as NavHostController
                val pagerState = p1 as PagerState
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x6 are clear, changed gets 4 or 2 from composer.q(pagerState).
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.q(pagerState)) 0x4 else 0x2
                }

                if (composer.C(changed and 1, (changed and 0x13) != 0x12)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -676270169,
                            changed,
                            -1,
                            "com.lanvora.headlines.v2.views.ModularLockscreen.<anonymous> (LockscreenComposable.kt:139)",
                        )
                    }

                    // The flags shift changed left by 3 and keep only the bits in 0x70. changed =
                    // 0x4 gives 0x20, 0x2 gives 0x10, and 0x6 gives 0x30.
                    DiscoveryHomeViewKt.DiscoveryHomeView(
                        null,
                        pagerState,
                        appNavigator,
                        navHostController,
                        composer,
                        changed shl 3 and 0x70,
                    )

                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            // Sets a TypefaceSpan on spannable from start to end, using a typeface resolved from
            // target's font attributes. Here p1 to p3 are the span style and its range, not a
            // Composer and flags.
            0xb -> {
                val spannable = first as Spannable
                val paragraphHolder = second as androidx.compose.ui.text.platform.a_2
                val target = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int

                val fontFamily = target.h()
                // Null attributes fall back to fixed values: FontWeight.f() for the weight,
                // FontStyle.b() for the style and FontSynthesis.a() for the synthesis. fontFamily
                // is passed on as is, null included.
                val fontWeight = target.m() ?: FontWeight.f()
                val fontStyleValue = target.k()
                    ?.d()
                    ?: FontStyle.b()

                val fontSynthesisValue =
                    target.l()
                        ?.f()
                        ?: FontSynthesis.a()
                // paragraphHolder.b must hold an AndroidParagraphIntrinsics, or the cast throws
                // ClassCastException. The typeface given to TypefaceSpan is whatever
                // AndroidParagraphIntrinsics.c returns for these four inputs.
                val typeface = AndroidParagraphIntrinsics.c(
                    paragraphHolder.b as AndroidParagraphIntrinsics,
                    fontFamily,
                    fontWeight,
                    FontStyle(fontStyleValue),
                    FontSynthesis(fontSynthesisValue),
                )

                val spanFlags = 33

                // setSpan takes start and end exactly as given, so the caller must supply a range
                // that lies within spannable. spanFlags is the same for every span set here.
                spannable.setSpan(
                    TypefaceSpan(typeface),
                    start,
                    end,
                    spanFlags,
                )
            }
            else -> {
                // Every kind not matched above lands here, negative values included. first is cast
                // to the callback, second is passed along uncast and p3 is the CoroutineContext;
                // these three go to OnUndeliveredElementKt.a. p2 is not read, and p1 must be null
                // or a Throwable to pass its cast.
                val onUndeliveredElement =
                    first as Function1<Any?, Unit>
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext
                val channelConstant = BufferedChannel.a
                OnUndeliveredElementKt.a(
                    onUndeliveredElement,
                    second,
                    context,
                )
            }
        }
    }
}
