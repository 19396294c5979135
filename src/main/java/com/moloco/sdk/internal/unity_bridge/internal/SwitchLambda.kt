/*
 * Packs five unrelated behaviours into one two-argument function object, with caseIndex choosing
 * which branch of invoke runs. The five untyped slots hold the values each branch needs, and the
 * branch casts them back to concrete types. Branch 0 handles the result of creating an
 * interstitial ad and posts outcomes to loadCallback through a handler. Branch 2 hands its slots
 * straight to DialogFrameWithHeaderView. Branches 1 and 3 and the fallback emit Compose UI: a
 * column with two link texts, a welcome dialog body with an optional remind-me-later row, and a
 * constraint-layout settings section.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.media3.exoplayer.audio.f
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.lanvora.headlines.v2.core.ui.composables.CommonKt
import com.lanvora.headlines.v2.core.ui.composables.OpenUriAction
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrameWithHeaderViewKt
import com.lanvora.headlines.v2.core.ui.taldeVan.DismissActionHandler
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.utils.ModifiersKt
import com.lanvora.headlines.v2.features.onboarding.model.models.RemindMeLaterButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.view.`DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$2`
import com.lanvora.headlines.v2.features.settings.view.`DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$3`
import com.lanvora.headlines.v2.features.settings.view.`DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$4`
import com.lanvora.headlines.v2.features.settings.view.`DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$5`
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel
import unnamed.ComposeNodeHelpers

/**
 * The slots mean different things per branch. For example, third is the ad unit id in branch 0,
 * the terms text in branch 1, the dialog title in branch 2, the optional remind-me-later model in
 * branch 3, and the settings model in the fallback. Putting values that do not match caseIndex
 * makes invoke throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The parameter order differs from the slot order. In SwitchLambda(terms, handler,
     * termsTarget, privacy, privacyTarget), handler goes to first, termsTarget to second, terms to
     * third, privacy to fourth and privacyTarget to fifth. caseIndex is always 1 here.
     */
    constructor(third: String, first: UriHandler, second: Any?, fourth: String, fifth: Any?) :
        this(first, second, third, fourth, fifth, 1)

    /**
     * Fixes caseIndex to 2 and moves the header to first, the content to second and the title to
     * third. The trailing Int is never read.
     */
    constructor(
        first: Function2<*, *, *>,
        third: String,
        second: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        fifth: Function2<*, *, *>,
        @Suppress("UNUSED_PARAMETER") ignored: Int
    ) : this(first, second, third, fourth, fifth, 2)

    /**
     * Returns Unit on every branch. In branch 0, p1 and p2 are the created ad and its creation
     * error. In every other branch they are a Composer and the Int change flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Handles the outcome of an interstitial ad creation call. Both the result and the
            // load callback are delivered by posting to mainThreadHandler rather than calling
            // loadCallback directly.
            0 -> {
                val mainThreadHandler = first as Handler
                val ad = second as InterstitialAdCache
                val adUnitId = third as String
                val adm = fourth as String
                val loadCallback = fifth as MolocoUnityLoadCallback
                // Either argument may be null. A non-null error decides the branch even when an ad
                // was also passed.
                val it = p1 as InterstitialAd?
                val error = p2 as MolocoAdError.AdCreateError?
                if (error != null) {
                    // Posts the runnable built by f from loadCallback, adUnitId, error and 22. The
                    // ad cache is not touched on this path.
                    mainThreadHandler.post(f(loadCallback, adUnitId, error, 22))
                } else {
                    // If p1 and p2 are both null, this cast throws. Callers must therefore supply
                    // either an ad or an error.
                    it as InterstitialAd
                    // A cached ad that is already loaded is reported right away; otherwise it is replaced by the new one.
                    val adInCache = ad.ads[adUnitId]
                    if (adInCache != null && adInCache.isLoaded()) {
                        // Reports success with status 0 for the unit id without starting another
                        // load.
                        mainThreadHandler.post(CallbackRunnable(loadCallback, adUnitId, 0))
                    } else {
                        // Destroys a cached ad that exists but has not finished loading. When the
                        // cache has no entry for adUnitId, the null-safe call skips this step and
                        // loading goes ahead.
                        adInCache?.destroy()
                        // Loads the new ad from the adm string. The callback receives the cache,
                        // the unit id, the new ad, the handler and loadCallback, so the later
                        // result can be matched to this unit id.
                        it.load(
                            adm,
                            InterstitialAdCache.AdLoadCallback(ad, adUnitId, it, mainThreadHandler, loadCallback)
                        )
                    }
                }
                Unit
            }

            // Emits a column holding the terms link text and then the privacy link text. Both open
            // a target through uriHandler: second for terms and fifth for privacy.
            1 -> {
                val termsText = third as String
                val uriHandler = first as UriHandler
                val privacyText = fourth as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Both arguments come from the low bits of changed. For example, changed = 2 gives
                // C(0, false) and changed = 3 gives C(1, true). When C returns false, only
                // composer.m() runs.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    // ComposerKt.r gets a fixed key, changed, -1 and a source-location string only
                    // when ComposerKt.o() is true. The closing ComposerKt.q() is guarded by the
                    // same check, so the two calls stay paired.
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            1759196816, changed, -1,
                            "com.lanvora.headlines.v2.core.ui.composables.TermsAndPrivacyLinkedText.<anonymous> (Common.kt:280)"
                        )
                    }
                    val companion = Modifier.Companion
                    val vertical = Arrangement.g()
                    // The column's measure policy comes from Alignment.Companion and
                    // Arrangement.g(). The fourth argument, 0, is passed as is.
                    val policy = androidx.compose.animation.core.c_2.j(Alignment.Companion, vertical, composer, 0)
                    val hashCode = ComposablesKt.b(composer).hashCode()
                    val map = composer.g()
                    val modifier = ComposedModifierKt.e(composer, companion)
                    val factory = ComposeUiNode.Companion.a()
                    // When composer.z() returns null, ComposablesKt.d() runs and a
                    // NullPointerException is thrown, so no node is started.
                    if (composer.z() == null) {
                        ComposablesKt.d()
                        throw NullPointerException()
                    }
                    // Starts the node sequence. O(factory) is called when x() is true and h()
                    // otherwise. The composer.i() after both texts must stay paired with this l().
                    composer.l()
                    if (composer.x()) {
                        composer.O(factory)
                    } else {
                        composer.h()
                    }
                    val setHash = ComposeNodeHelpers.setPolicyAndLocals(composer, policy, composer, map)
                    // The composite key hash is reapplied when x() is true or when J() no longer
                    // equals hashCode.
                    if (composer.x() || composer.J() != hashCode) {
                        ComposeNodeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.f())

                    // Uses `or` rather than `||`, so both L checks always run. Short-circuiting
                    // would skip the second call and change the sequence of calls the composer
                    // sees.
                    val termsChanged = composer.L(uriHandler) or composer.L(second)
                    var onTermsClick = composer.J()
                    // Builds a new OpenUriAction (index 0 for terms) and passes it to D only when
                    // a check reported a change or J() returned Composer.Companion.a(). Otherwise
                    // the value from J() is reused.
                    if (termsChanged || onTermsClick == Composer.Companion.a()) {
                        onTermsClick = OpenUriAction(uriHandler, second, 0)
                        composer.D(onTermsClick)
                    }
                    // The click handler is attached to a plain Modifier, so the terms text has no
                    // extra padding.
                    val termsModifier = ClickableKt.d(15, companion, null, onTermsClick as Function0<Unit>, false)
                    TextKt.c(
                        termsText, termsModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTheme.typography(composer, 6).linkText(), composer, 0, 0, 131068
                    )

                    // Only the 20f value is non-zero. This separates the privacy text from the
                    // terms text above it.
                    val privacyPadding = PaddingKt.j(companion, 0.0f, 20f, 0.0f, 0.0f, 13)
                    val privacyChanged = composer.L(uriHandler) or composer.L(fifth)
                    var onPrivacyClick = composer.J()
                    if (privacyChanged || onPrivacyClick == Composer.Companion.a()) {
                        // Index 1 selects the privacy variant of OpenUriAction, which is keyed on
                        // uriHandler and fifth.
                        onPrivacyClick = OpenUriAction(uriHandler, fifth, 1)
                        composer.D(onPrivacyClick)
                    }
                    TextKt.c(
                        privacyText,
                        ClickableKt.d(15, privacyPadding, null, onPrivacyClick as Function0<Unit>, false),
                        0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTheme.typography(composer, 6).linkText(), composer, 0, 0, 131068
                    )
                    // Closes the column node opened by composer.l().
                    composer.i()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
                Unit
            }

            // Forwards the four composable lambdas and the title unchanged. The Int passed on
            // comes from RecomposeScopeImplKt.a(28039), not from p2, which is only cast.
            2 -> {
                val header = first as Function2<Composer, Int, Unit>
                val title = third as String
                val content = second as Function2<Composer, Int, Unit>
                val primaryAction = fourth as Function2<Composer, Int, Unit>
                val secondaryAction = fifth as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                p2 as Int
                DialogFrameWithHeaderViewKt.DialogFrameWithHeaderView(
                    header, title, content, primaryAction, secondaryAction, composer,
                    RecomposeScopeImplKt.a(28039)
                )
                Unit
            }

            // Builds the welcome dialog body: a column with a header and, when remindMeLaterModel
            // is non-null, a clickable remind-me-later row.
            3 -> {
                val onAction = first as Function1<*, *>
                val welcomeModel = second as WelcomeDialogModel
                val remindMeLaterModel = third as RemindMeLaterButtonModel?
                val onRemindMeLater = fourth as Function0<Unit>
                val state = fifth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            130769615, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.OnboardingWelcomeDialogCancellableView.<anonymous> (WelcomeOnboardingDialogCancellable.kt:114)"
                        )
                    }
                    val horizontal = Alignment.Companion.g()
                    val companion = Modifier.Companion
                    // The column uses Alignment.Companion.g() for horizontal placement with the
                    // flag value 48.
                    val policy = ColumnKt.a(Arrangement.g(), horizontal, composer, 48)
                    val hashCode = ComposablesKt.b(composer).hashCode()
                    val map = composer.g()
                    val modifier = ComposedModifierKt.e(composer, companion)
                    val factory = ComposeUiNode.Companion.a()
                    // Same guard as in branch 1: a null composer.z() ends the branch with a
                    // NullPointerException before any node is started.
                    if (composer.z() == null) {
                        ComposablesKt.d()
                        throw NullPointerException()
                    }
                    composer.l()
                    if (composer.x()) {
                        composer.O(factory)
                    } else {
                        composer.h()
                    }
                    val setHash = ComposeNodeHelpers.setPolicyAndLocals(composer, policy, composer, map)
                    if (composer.x() || composer.J() != hashCode) {
                        ComposeNodeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.f())

                    // The cancel callback depends only on whether onAction changed. state is
                    // captured at creation and does not trigger a rebuild.
                    val actionChanged = composer.q(onAction)
                    var cancelCallback = composer.J()
                    if (actionChanged || cancelCallback == Composer.Companion.a()) {
                        // Wraps state and onAction so that the header's cancel control reaches
                        // them through a single Function0.
                        cancelCallback = DismissActionHandler(2, state, onAction)
                        composer.D(cancelCallback)
                    }
                    val title = welcomeModel.title
                    val color: Color = ColorKt.dialogTitleColor()
                    val height = Dp(230f)
                    val themeStable = AppTheme.`$stable`
                    // The header is built with a fixed height of 230 dp, the dialog title colour,
                    // and the theme's dialogTitle style with TextUnitKt.b(22.04) replacing one of
                    // its values.
                    CommonKt.DialogHeader(
                        null,
                        cancelCallback as Function0<Unit>,
                        title,
                        color,
                        height,
                        TextStyle.c(
                            AppTheme.typography(composer, themeStable).dialogTitle(), 0L, 0L, null, null, 0L, null, 0,
                            TextUnitKt.b(22.04), null, null, 16646143
                        ),
                        composer,
                        24576,
                        1
                    )

                    // The two branches open groups with different keys, 1496972930 and 1491181789.
                    // Both groups are closed by the shared composer.o() below, so the groups and
                    // the composer.o() call must stay balanced.
                    if (remindMeLaterModel != null) {
                        composer.r(1496972930)
                        // The row fills the full width, and spacingLarge from the theme separates
                        // it from the header.
                        val rowPadding = PaddingKt.j(
                            SizeKt.e(companion, 1.0f), 0.0f,
                            AppTheme.dimensions(composer, themeStable).spacingLarge(), 0.0f, 0.0f, 13
                        )
                        // The click lambda is rebuilt only when onRemindMeLater changed or J()
                        // returned Composer.Companion.a().
                        val remindChanged = composer.q(onRemindMeLater)
                        var onRemindClick = composer.J()
                        if (remindChanged || onRemindClick == Composer.Companion.a()) {
                            onRemindClick = androidx.datastore.preferences.core.a_2(17, onRemindMeLater)
                            composer.D(onRemindClick)
                        }
                        val rowModifier = ClickableKt.d(15, rowPadding, null, onRemindClick as Function0<Unit>, false)
                        // The test tag is applied on top of rowModifier and the tagged modifier
                        // is used for the row.
                        val taggedRowModifier = ModifiersKt.applyTestTag(rowModifier, "RemindMeLaterBtnTestTag")
                        // The row's measure policy uses Arrangement.b() and
                        // Alignment.Companion.l() with the flag value 6.
                        val rowPolicy = RowKt.a(Arrangement.b(), Alignment.Companion.l(), composer, 6)
                        val rowHashCode = ComposablesKt.b(composer).hashCode()
                        val rowMap = composer.g()
                        val rowMaterialized = ComposedModifierKt.e(composer, taggedRowModifier)
                        val rowFactory = ComposeUiNode.Companion.a()
                        // A null composer.z() here also throws before the row node is started.
                        if (composer.z() == null) {
                            ComposablesKt.d()
                            throw NullPointerException()
                        }
                        composer.l()
                        if (composer.x()) {
                            composer.O(rowFactory)
                        } else {
                            composer.h()
                        }
                        val rowSetHash = ComposeNodeHelpers.setPolicyAndLocals(composer, rowPolicy, composer, rowMap)
                        if (composer.x() || composer.J() != rowHashCode) {
                            ComposeNodeHelpers.applyCompositeKeyHash(rowHashCode, composer, rowHashCode, rowSetHash)
                        }
                        Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.f())
                        val text = remindMeLaterModel.text
                        val style = AppTheme.typography(composer, themeStable).buttonText()
                        // Overrides the theme's button text size with 18, together with the
                        // remind-me-later colour.
                        val fontSize = TextUnitKt.c(18)
                        TextKt.c(
                            text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            TextStyle.c(
                                style, ColorKt.remindMeLaterColor(), 0L, null, null, 0L, null, 0, fontSize, null, null,
                                16646142
                            ),
                            composer, 0, 0, 131070
                        )
                        // Closes the row node inside the non-null branch, before the group is
                        // closed.
                        composer.i()
                    } else {
                        composer.r(1491181789)
                    }
                    // Closes the group opened by either composer.r call. The composer.i() that
                    // follows then closes the column.
                    composer.o()
                    composer.i()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
                Unit
            }

            else -> {
                // Any caseIndex other than 0 to 3 lands here, including values passed through the
                // primary constructor such as 4 or -1.
                val modifier = first as Modifier
                val style = second as DisableScreenStyle
                val model = third as DisableSettingsModel
                val viewModel = fourth as DisableSettingsViewModel
                val viewState = fifth as DisablePageViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            487905720, changed, -1,
                            "com.lanvora.headlines.v2.features.settings.view.MainSectionView.<anonymous>.<anonymous>.<anonymous> (DisableScreenView.kt:195)"
                        )
                    }
                    // The size modifier is applied first and the background after it, so the
                    // background covers the filled area.
                    val filledModifier = SizeKt.c(modifier, 1.0f)
                    val backgroundModifier = BackgroundKt.c(style.backgroundColor, filledModifier)
                    // Two groups are opened and only the inner one is closed right away. The group
                    // keyed -1003410150 stays open until composer.o() after LayoutKt.a.
                    composer.r(-1003410150)
                    composer.r(212064437)
                    composer.o()
                    // Inlined ConstraintLayout setup: remembered measurer, scope, constraint set and measure policy.
                    val density = composer.A(CompositionLocalsKt.f()) as Density
                    // The measurer, scope, flag state, DSL, remeasure state and invalidation
                    // lambda are each created only when J() returns Composer.Companion.a(). The
                    // order of these J calls must stay the same so each value is read back in the
                    // same sequence.
                    var rememberedMeasurer = composer.J()
                    if (rememberedMeasurer == Composer.Companion.a()) {
                        rememberedMeasurer = Measurer2(density)
                        composer.D(rememberedMeasurer)
                    }
                    val measurer = rememberedMeasurer as Measurer2
                    var rememberedScope = composer.J()
                    if (rememberedScope == Composer.Companion.a()) {
                        rememberedScope = ConstraintLayoutScope()
                        composer.D(rememberedScope)
                    }
                    val scope = rememberedScope as ConstraintLayoutScope
                    var rememberedFlag = composer.J()
                    if (rememberedFlag == Composer.Companion.a()) {
                        // The flag state starts as false and is shared by the measure policy and
                        // the invalidation lambda.
                        rememberedFlag = SnapshotStateKt.g(false)
                        composer.D(rememberedFlag)
                    }
                    val flagState = rememberedFlag as MutableState<*>
                    var rememberedDsl = composer.J()
                    if (rememberedDsl == Composer.Companion.a()) {
                        rememberedDsl = ConstraintSetForInlineDsl(scope)
                        composer.D(rememberedDsl)
                    }
                    val dsl = rememberedDsl as ConstraintSetForInlineDsl
                    var rememberedRemeasure = composer.J()
                    if (rememberedRemeasure == Composer.Companion.a()) {
                        // Holds Unit and is created with SnapshotStateKt.h(). The policy and the
                        // content lambda both capture it.
                        rememberedRemeasure = SnapshotStateKt.f(Unit, SnapshotStateKt.h())
                        composer.D(rememberedRemeasure)
                    }
                    val remeasureState = rememberedRemeasure as MutableState<*>
                    // The measure policy is rebuilt when the measurer changes or v(257) returns
                    // true. Both checks always run because of `or`.
                    val policyChanged = composer.L(measurer) or composer.v(257)
                    var rememberedPolicy = composer.J()
                    if (policyChanged || rememberedPolicy == Composer.Companion.a()) {
                        rememberedPolicy = `DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$2`(
                            remeasureState, measurer, dsl, flagState
                        )
                        composer.D(rememberedPolicy)
                    }
                    val policy = rememberedPolicy as MeasurePolicy
                    // Unlike the policy, the invalidation lambda has no change check. It is built
                    // once from flagState and dsl and then reused.
                    var rememberedInvalidation = composer.J()
                    if (rememberedInvalidation == Composer.Companion.a()) {
                        rememberedInvalidation =
                            `DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$3`(flagState, dsl)
                        composer.D(rememberedInvalidation)
                    }
                    val onInvalidate = rememberedInvalidation as Function0<Unit>
                    val measurerChanged = composer.L(measurer)
                    var rememberedSemantics = composer.J()
                    // The semantics lambda is keyed only on the measurer. It is merged into the
                    // background modifier below with false as the second argument.
                    if (measurerChanged || rememberedSemantics == Composer.Companion.a()) {
                        rememberedSemantics =
                            `DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$4`(measurer)
                        composer.D(rememberedSemantics)
                    }
                    // The content lambda has key 1200550679 and captures the remeasure state,
                    // scope, invalidation lambda, settings model, style, view model and view
                    // state. The policy built above measures it.
                    LayoutKt.a(
                        SemanticsModifierKt.c(
                            backgroundModifier, false,
                            rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>
                        ),
                        ComposableLambdaKt.c(
                            1200550679, composer,
                            `DisableScreenViewKt$MainSectionView$lambda$0$0$0$$inlined$ConstraintLayout$5`(
                                remeasureState, scope, onInvalidate, model, style, viewModel, viewState
                            )
                        ),
                        policy,
                        composer,
                        48,
                        0
                    )
                    // Closes the group keyed -1003410150 that was left open before the
                    // ConstraintLayout setup.
                    composer.o()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
                Unit
            }
        }
    }
}
