/*
 * Dispatches one three-argument function type to eleven different bodies, chosen by caseId. Each
 * body casts captured and the arguments to the types it needs, and a wrong type throws
 * ClassCastException. Case 0 adds a placeholder for a named navigation argument to a RouteBuilder.
 * Cases 1 to 7 emit composable content through the Composer passed as p2: a snackbar, a header row
 * with an icon, button text, a remove icon, a sheet title, a closable header and a retry label.
 * Case 8 forwards to channel code, case 9 to mutex code, and any other caseId releases a
 * SemaphoreAndMutexImpl.
 */
package androidx.navigation.serialization

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.contextmenu.e
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavType
import com.lanvora.headlines.v2.core.ui.composables.ChannelSelectAction
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.resources.DimensionsKt
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.ImageKt
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.domain.model.models.modular.MoreButtonModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsBottomSheetContentTitle
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewState
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateModel
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import unnamed.BoxLayoutSupport

/**
 * Three-argument lambdas sharing one class; [caseId] selects the body and [captured] holds its captured value.
 */
class a_2(
    val captured: Any?,
    val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch returns Unit except 8 and 9, which return whatever their delegate call returns.
     * Any caseId outside 0 to 9 reaches the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        0 -> {
            val builder = captured as RouteBuilder<*>
            val index = p1 as Int
            val name = p2 as String
            val type = p3 as NavType<Any?>
            // The ParamType for this index and NavType decides the form. For the name "id", the
            // PATH form passes "{id}" to builder.a, and the QUERY form passes "id" and "{id}" to
            // builder.b.
            val paramType = builder.d(index, type)
            when (paramType) {
                RouteBuilder.ParamType.PATH -> builder.a("{$name}")
                RouteBuilder.ParamType.QUERY -> builder.b(name, "{$name}")
            }
            Unit
        }

        1 -> {
            val webViewData = captured as WebViewData
            val snackbarData = p1 as SnackbarData
            val composer = p2 as Composer
            var changed = p3 as Int
            // When both bits under mask 6 are clear in changed, they are filled from composer.q on
            // the snackbar data: 4 when it returns true, 2 otherwise. For example, changed 0
            // becomes 4 or 2.
            if ((changed and 6) == 0) changed = changed or (if (composer.q(snackbarData)) 4 else 2)
            // The body runs only when composer.C returns true. Its second argument is false only
            // when changed masked by 0x13 equals 0x12. For example, 0x12 and 0x16 both give false,
            // while 0x14 masks to 0x10 and gives true. On the other path composer.m is called
            // instead.
            if (composer.C(changed and 1, (changed and 0x13) != 0x12)) {
                // ComposerKt.r and ComposerKt.q are called as a pair around the content, and both
                // only when ComposerKt.o is true, so either both run or neither does.
                if (ComposerKt.o()) ComposerKt.r(509154663, changed, -1, "com.lanvora.headlines.v2.core.ui.webview.WebViewWithSnackBarView.<anonymous>.<anonymous>.<anonymous> (WebViewWithSnackBarView.kt:55)")
                // The snackbar uses the theme's horizontal padding on both sides and its bottom
                // padding below, with rounded corners. Its color is chosen by the web view theme's
                // dark mode flag. The inner content lambda captures both the snackbar data and the
                // web view data.
                SnackbarKt.c(PaddingKt.j(Modifier.Companion, AppTheme.dimensions(composer, 6).horizontalPadding(), 0f, AppTheme.dimensions(composer, 6).horizontalPadding(), AppTheme.dimensions(composer, 6).bottomPadding(), 2), null, null, RoundedCornerShapeKt.c(DimensionsKt.cornerRadius()), if (webViewData.theme().isDarkMode()) Color.j() else Color.a(), 0L, 0L, 0L, ComposableLambdaKt.c(1564605228, composer, e(16, snackbarData, webViewData)), composer, 805306368, 462)
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        2 -> {
            val moreButtonModel = captured as MoreButtonModel
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            var changed = p3 as Int
            if ((changed and 6) == 0) changed = changed or (if (composer.q(rowScope)) 4 else 2)
            if (composer.C(changed and 1, (changed and 0x13) != 0x12)) {
                if (ComposerKt.o()) ComposerKt.r(-438576710, changed, -1, "com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.ModularBlockHeader.<anonymous>.<anonymous>.<anonymous> (ModularBlockItemView.kt:276)")
                // The label and the icon below both pass through rowScope.b with the same
                // alignment value, so they are placed alike in the row.
                TextKt.c(moreButtonModel.text(), PaddingKt.j(rowScope.b(Modifier.Companion, Alignment.Companion.i()), AppTheme.dimensions(composer, AppTheme.`$stable`).smallPadding(), 0f, AppTheme.dimensions(composer, AppTheme.`$stable`).endPadding(), 0f, 10), Color.j(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.c(AppTheme.typography(composer, AppTheme.`$stable`).headerActionText(), 0L, 0L, FontWeight.b(), null, 0L, null, 0, TextUnitKt.c(20), null, null, 16646139), composer, 384, 0, 131064)
                // The icon is loaded from the model's URL with the description "More". It is sized
                // from the theme's icon size and small padding, and the local ic_arrow_right
                // drawable is also passed.
                ImageKt.RemoteImage(rowScope.b(SizeKt.f(SizeKt.t(Modifier.Companion, AppTheme.dimensions(composer, AppTheme.`$stable`).iconSize()), AppTheme.dimensions(composer, AppTheme.`$stable`).smallPadding()), Alignment.Companion.i()), moreButtonModel.iconUrl(), "More", null, com.lanvora.headlines.v2.features.lockscreen.modular.R.drawable.ic_arrow_right, null, false, composer, 384, 104)
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        3 -> {
            val updateModel = captured as InAppUpdateModel
            val composer = p2 as Composer
            val changed = p3 as Int
            // This case and cases 5 to 7 mask changed with 0x11 and compare it to 0x10; they never
            // read p1, so no bits are filled from it. For example, 0x10 gives false and 0x11 gives
            // true.
            if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                if (ComposerKt.o()) ComposerKt.r(-1677087291, changed, -1, "com.lanvora.headlines.v2.features.lockscreen.view.composables.InAppUpdateDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommonComposables.kt:509)")
                TextKt.c(updateModel.updateButtonText(), null, ColorKt.dialogButtonColor(), 0L, null, null, null, 0L, TextAlign(TextAlign.a()), 0L, 0, false, 0, 0, null, AppTheme.typography(composer, AppTheme.`$stable`).buttonText(), composer, 0, 0, 130042)
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        4 -> {
            val boxScope = captured as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // Unlike the other composable cases, no composer.C check guards this body, so the icon
            // is emitted on every call.
            if (ComposerKt.o()) ComposerKt.r(-569147847, changed, -1, "com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenWidgetOption.<anonymous>.<anonymous> (LockscreenWidgetsCustomization.kt:184)")
            // The remove icon is placed through the captured box scope's e method. Its size comes
            // from DimensionsKt.defaultDimensions, not from the composer's theme.
            ImageKt.ResourceImage(com.lanvora.headlines.v2.features.lockscreen.R.drawable.ic_remove, null, boxScope.e(SizeKt.o(Modifier.Companion, DimensionsKt.defaultDimensions().iconSize()), Alignment.Companion.n()), null, null, 0f, null, composer, 48, 120)
            if (ComposerKt.o()) ComposerKt.q()
            Unit
        }

        5 -> {
            val bottomSheetState = captured as State<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                if (ComposerKt.o()) ComposerKt.r(-1433113652, changed, -1, "com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsBottomSheet.<anonymous>.<anonymous>.<anonymous> (GroupedTopicsBottomSheet.kt:123)")
                // The state value is read on each run and cast to GroupedTopicsViewState, so the
                // current title is shown. A value of any other type throws.
                GroupedTopicsBottomSheetContentTitle((bottomSheetState.value as GroupedTopicsViewState).title(), composer, 0)
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        6 -> {
            val dismiss = captured as () -> Unit
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                if (ComposerKt.o()) ComposerKt.r(1752767170, changed, -1, "com.lanvora.headlines.v2.features.settings.view.SettingsHeader.<anonymous> (SettingsScreenView.kt:362)")
                val companion = Modifier.Companion
                val modifier = PaddingKt.j(companion, 0f, 0f, AppTheme.dimensions(composer, AppTheme.`$stable`).headerPadding(), 0f, 11)
                // Box layout node
                val policy = BoxLayoutSupport.measurePolicy(Alignment.Companion, false)
                val compositeKeyHash = ComposablesKt.b(composer).hashCode()
                val localMap = composer.g()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val factory = ComposeUiNode.Companion.a()
                // The node steps run in a fixed order: composer.l, then O with the factory when
                // composer.x is true (otherwise h), then properties, key hash and modifier. The
                // composer.i after the icon pairs with this composer.l.
                if (composer.z() == null) ComposablesKt.d()
                composer.l()
                if (composer.x()) composer.O(factory) else composer.h()
                val setHash = BoxLayoutSupport.setNodeProperties(composer, policy, composer, localMap)
                // The key hash is written only when composer.x is true or the value from
                // composer.J differs from it.
                if (composer.x() || composer.J() != compositeKeyHash) BoxLayoutSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                Updater.b(composer, materialized, ComposeUiNode.Companion.f())
                val iconModifier = SizeKt.o(companion, AppTheme.dimensions(composer, AppTheme.`$stable`).horizontalPadding())
                // remembered click handler, recreated when the dismiss callback changes
                val dismissChanged = composer.q(dismiss)
                var onClick = composer.J()
                // A new handler built from dismiss is created and stored with composer.D in two
                // cases: when composer.J yields Composer.Companion.a(), or when composer.q reports
                // that dismiss changed. Otherwise the stored handler is reused.
                if (dismissChanged || onClick == Composer.Companion.a()) {
                    onClick = androidx.datastore.preferences.core.a_2(23, dismiss)
                    composer.D(onClick)
                }
                // The stored handler is passed into ClickableKt.d on the icon's modifier, and
                // "Close" is given as the icon's description.
                ImageKt.ResourceImage(com.lanvora.headlines.v2.features.settings.R.drawable.ic_close, "Close", ClickableKt.d(15, iconModifier, null, onClick as () -> Unit, false), null, null, 0f, null, composer, 48, 120)
                composer.i()
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        7 -> {
            val errorText = captured as String
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.C(changed and 1, (changed and 0x11) != 0x10)) {
                if (ComposerKt.o()) ComposerKt.r(-1962788815, changed, -1, "com.lanvora.headlines.v2.core.ui.error.ErrorStateRetryButton.<anonymous>.<anonymous> (ErrorStateView.kt:154)")
                val companion = Modifier.Companion
                val modifier = SizeKt.d(companion)
                // Box layout node
                val policy = BoxLayoutSupport.measurePolicy(Alignment.Companion, false)
                val compositeKeyHash = ComposablesKt.b(composer).hashCode()
                val localMap = composer.g()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val factory = ComposeUiNode.Companion.a()
                if (composer.z() == null) ComposablesKt.d()
                composer.l()
                if (composer.x()) composer.O(factory) else composer.h()
                val setHash = BoxLayoutSupport.setNodeProperties(composer, policy, composer, localMap)
                if (composer.x() || composer.J() != compositeKeyHash) BoxLayoutSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                Updater.b(composer, materialized, ComposeUiNode.Companion.f())
                // Only the string is captured here, so the text is aligned with BoxScopeInstance.e
                // rather than a captured scope.
                val textModifier = BoxScopeInstance.e(companion, Alignment.Companion.e())
                val style = AppTheme.typography(composer, 6).retryText()
                val fontSize = FontSize.buttonLabel()
                val lineHeight = TextUnitKt.c(20)
                // The retry style is overridden with the button label font size, FontWeight.j and
                // a line height of 20. The captured errorText is the only content.
                TextKt.c(errorText, textModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.c(style, 0L, fontSize, FontWeight.j(), null, 0L, null, 0, lineHeight, null, null, 16646137), composer, 0, 0, 131068)
                composer.i()
                if (ComposerKt.o()) ComposerKt.q()
            } else composer.m()
            Unit
        }

        // The channel comes from captured, the select instance from p1, and p3 is passed first. p2
        // is not used.
        8 -> ChannelSelectAction(p3, captured as BufferedChannel<*>, p1 as SelectInstance<*>, 4)
        9 -> {
            val self = captured as MutexImpl
            // Only p2 is used, together with the captured mutex and 1, and the call's return value
            // becomes the result.
            kotlinx.coroutines.sync.a_2(self, p2, 1)
        }

        else -> {
            // Every unmatched caseId lands here and ignores all three arguments. If captured is
            // not a SemaphoreAndMutexImpl, the cast throws before release runs.
            val self = captured as SemaphoreAndMutexImpl
            self.release()
            Unit
        }
    }
}
