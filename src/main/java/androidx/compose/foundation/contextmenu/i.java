/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * so one object can restart any of the eighteen branches chosen by a. A constructor fixes a and
 * fills the four argument slots d, e, b and f_2 plus the flag word c. invoke then casts those
 * slots back to the parameter types of the selected composable and calls it with the composer it
 * was handed. The integer second argument of invoke is unboxed but its value is never used: only
 * the stored flags reach the callee, and every branch returns Unit.INSTANCE.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;

import com.lanvora.headlines.v2.core.ui.composables.ChipStatesStyles;
import com.lanvora.headlines.v2.core.ui.composables.ChipsKt;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.core.ui.webview.WebViewControlsKt;
import com.lanvora.headlines.v2.core.ui.webview.WebViewStyle;
import com.lanvora.headlines.v2.core.utils.model.WebViewData;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.MpuBottomNativeAdViewKt;
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.NativeAdContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.CommonKt;
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenViewState;
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.adaptiveBanner.GoogleAdAdaptiveBannerKt;
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.adaptiveBanner.GoogleAdaptiveAdType;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentViewKt;
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel;
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsBottomSheetKt;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenStyle;
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeViewKt;
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryHomeViewModel;
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation;
import com.lanvora.headlines.v2.features.settings.view.DisableScreenViewKt;
import com.lanvora.headlines.v2.features.settings.view.components.DisableScreenComponentsKt;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/* Shared recompose lambda for several composables; the case in invoke is picked by a. */
public final class i implements Function2 {
    // Which composable this lambda restarts.
    public final int a;
    /**
     * Argument slots read back by invoke; which parameter each one fills depends on a, so d is not
     * always the same type (DialogProperties in case 2, ColorScheme in case 3, a List in case 7).
     */
    public final Object d;
    public final Object e;
    /**
     * b holds the Modifier in most branches, but in case 3 it is a Typography, in case 9 a
     * ScreenInteractionStore, in case 12 a Set and in case 14 a navigation object, which is why
     * invoke casts it per case.
     */
    public final Object b;
    /**
     * f_2 is usually a lambda or content, but case 8 and case 15 store a style here and case 14
     * stores a NavHostController.
     */
    public final Object f_2;
    // Changed flags (default mask for case 10) passed back to the composable.
    public final int c;

    /**
     * Generic constructor taking the flags and branch id first; the third object lands in b, so
     * this layout fits branches where b is not a Modifier, unlike the constructor further down,
     * which puts the Modifier in b.
     */
    public i(int changed, int classId, Object first, Object second, Object third, Object fourth) {
        a = classId;
        d = first;
        e = second;
        b = third;
        f_2 = fourth;
        c = changed;
    }

    /**
     * Fixes branch 8; the style goes to f_2 and the Function0 to e, the same slots invoke reads
     * when it passes them as third and fourth arguments.
     */
    public i(Modifier modifier, WebViewData webViewData, WebViewStyle webViewStyle, Function0 function0, int changed) {
        a = 8;
        this.b = modifier;
        this.d = webViewData;
        this.f_2 = webViewStyle;
        e = function0;
        this.c = changed;
    }

    /**
     * Fixes branch 10. The changed argument is not stored: c takes defaults, and invoke supplies
     * RecomposeScopeImplKt.a(1) in the changed position and c in the trailing position.
     */
    public i(Modifier modifier, ModularLockscreenViewState modularLockscreenViewState, Function1 function1, Function1 function12, int changed, int defaults) {
        a = 10;
        this.b = modifier;
        this.d = modularLockscreenViewState;
        this.f_2 = function1;
        e = function12;
        this.c = defaults;
    }

    /**
     * Generic constructor with the Modifier first and the branch id last; the remaining three
     * objects go to d, e and f_2 in that order, and changed goes to c.
     */
    public i(Modifier modifier, Object first, Object second, Object fourth, int changed, int classId) {
        a = classId;
        b = modifier;
        d = first;
        e = second;
        f_2 = fourth;
        c = changed;
    }

    /**
     * Fixes branch 6, whose callee receives c | 1 directly rather than a value passed through
     * RecomposeScopeImplKt.a.
     */
    public i(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.e eVar, Function0 function0,
            Function6 function6, Modifier modifier, int changed) {
        a = 6;
        this.d = eVar;
        e = function0;
        this.f_2 = function6;
        this.b = modifier;
        this.c = changed;
    }

    /**
     * Fixes branch 9; function1 goes to f_2 and function12 to e, and invoke passes f_2 before e,
     * so the callee sees them in their constructor order.
     */
    public i(NativeAdContentItemModel nativeAdContentItemModel, Function1 function1, Function1 function12, ScreenInteractionStore screenInteractionStore, int changed) {
        a = 9;
        this.d = nativeAdContentItemModel;
        this.f_2 = function1;
        e = function12;
        this.b = screenInteractionStore;
        this.c = changed;
    }

    /**
     * Fixes branch 12; the Set is kept in b and read back as the callee's second argument, after
     * the model in d.
     */
    public i(GroupedTopicsModel groupedTopicsModel, Set set, Function1 function1, Function0 function0, int changed) {
        a = 12;
        this.d = groupedTopicsModel;
        this.b = set;
        this.f_2 = function1;
        e = function0;
        this.c = changed;
    }

    /**
     * Fixes branch 2; the Function0 sits in e because AlertDialogKt.d takes it as its first
     * argument.
     */
    public i(Function0 function0, Modifier modifier, DialogProperties dialogProperties, ComposableLambdaImpl composableLambdaImpl, int changed) {
        a = 2;
        e = function0;
        this.b = modifier;
        this.d = dialogProperties;
        this.f_2 = composableLambdaImpl;
        this.c = changed;
    }

    /**
     * Called with the composer and an integer; the integer is only unboxed, so a non-Number second
     * argument fails with ClassCastException before any composable runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Dispatches on a; any value other than 0 through 16 falls to the default branch, so an
        // instance built with an unlisted classId renders the adaptive banner.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Each ordinary branch sets the low bit of c before passing it through
                // RecomposeScopeImplKt.a; for example c = 6 (binary 110) becomes 7 (binary 111)
                // going in.
                ContextMenuUi_androidKt.e((PopupPositionProvider) this.d, (Function0) this.e, (Modifier) this.b, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BasicTextContextMenuProviderKt.a((Modifier) this.b, (ProvidableCompositionLocal) this.d, (Function5) this.e, (ComposableLambdaImpl) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AlertDialogKt.d((Function0) this.e, (Modifier) this.b, (DialogProperties) this.d, (ComposableLambdaImpl) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // All four slots are non-Modifier values here: color scheme in d, shapes in e,
                // typography in b and the content Function2 in f_2, matching the layout of the
                // flags-first constructor.
                MaterialThemeKt.b((ColorScheme) this.d, (Shapes) this.e, (Typography) this.b, (Function2) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The tooltip state in d and the MutableState in e are passed as they were stored,
                // so the callee reads the same state objects on every replay.
                BasicTooltipKt.c((TooltipState) this.d, (MutableState) this.e, (Modifier) this.b, (ComposableLambdaImpl) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            // Case 5 calls the stored ComposableLambdaImpl itself with e, b and f_2 as its three
            // arguments, and sets the low bit on the value returned by RecomposeScopeImplKt.a(c)
            // rather than on c; with c = 6 the call receives a(6) | 1.
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ComposableLambdaImpl) this.d).n(this.e, this.b, this.f_2, composer, RecomposeScopeImplKt.a(this.c) | 1);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // No RecomposeScopeImplKt.a call here: the callee receives c | 1 as it is, so c =
                // 4 arrives as 5.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.e) this.d, (Function0) this.e, (Function6) this.f_2, (Modifier) this.b, composer, this.c | 1);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ChipsKt.Chips((Modifier) this.b, (List) this.d, (ChipStatesStyles) this.e, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Argument order for the callee is b, d, f_2, e, the reverse of the storage order
                // of the last two slots set by the branch-8 constructor.
                WebViewControlsKt.WebViewControls((Modifier) this.b, (WebViewData) this.d, (WebViewStyle) this.f_2, (Function0) this.e, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MpuBottomNativeAdViewKt.MpuBottomNativeAdView((NativeAdContentItemModel) this.d, (Function1) this.f_2, (Function1) this.e, (ScreenInteractionStore) this.b, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed position is fixed to RecomposeScopeImplKt.a(1), independent of c; c
                // travels as the defaults mask in the last parameter, as set by the branch-10
                // constructor.
                CommonKt.LockscreenContent((Modifier) this.b, (ModularLockscreenViewState) this.d, (Function1) this.f_2, (Function1) this.e, composer, RecomposeScopeImplKt.a(1), this.c);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // b must hold a Modifier and d an UnlockMechanismModel; a wrong constructor layout
                // for branch 11 surfaces only here as a ClassCastException.
                LockScreenBottomContentViewKt.LockScreenBottomContentView((Modifier) this.b, (UnlockMechanismModel) this.d, (LockScreenBottomContentStyle) this.e, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The Set from b is passed second and the Function0 from e last, matching the
                // branch-12 constructor's slot assignments.
                GroupedTopicsBottomSheetKt.GroupedTopicsBottomSheet((GroupedTopicsModel) this.d, (Set) this.b, (Function1) this.f_2, (Function0) this.e, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                UngroupedTopicsScreenKt.UngroupedTopicsContent((Modifier) this.b, (List) this.d, (UngroupedTopicsScreenStyle) this.e, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here b is cast to the navigation interface and f_2 to the NavHostController, so
                // this branch needs the flags-first constructor, where the third object goes to b.
                DiscoveryHomeViewKt.DiscoveryHomeContent((DiscoveryHomeViewModel) this.d, (PagerState) this.e, (PlusOneScreenNavigation) this.b, (NavHostController) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both the view state in d and the view model in e are handed back unchanged, so
                // the replayed call works on the same instances as the first one.
                DisableScreenViewKt.DisableScreenContent((Modifier) this.b, (DisablePageViewState) this.d, (DisableSettingsViewModel) this.e, (DisableScreenStyle) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // e is cast to the nested RadioButtonsStyle, not to DisableScreenStyle as in case
                // 15, even though both branches come from the same settings screen.
                DisableScreenComponentsKt.RadioButtonsGroup((Modifier) this.b, (List) this.d, (DisableScreenStyle.RadioButtonsStyle) this.e, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
            // Catch-all branch: reached by a = 17 and by any other unlisted value, including
            // negatives, and always renders the adaptive banner with the same cast layout as case
            // 11.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GoogleAdAdaptiveBannerKt.GoogleAdAdaptiveBanner((Modifier) this.b, (AdaptiveBannerModel) this.d, (GoogleAdaptiveAdType) this.e, (Function1) this.f_2, composer, RecomposeScopeImplKt.a(this.c | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
