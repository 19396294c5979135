/*
 * Re-invokes a composable with the arguments captured when it was built. A constructor stores up
 * to five objects, the incoming changed flags and a case selector. invoke, given a Composer and an
 * Integer, casts the stored objects back to the types the chosen case expects and forwards them.
 * Cases 0 through 19 each map to one target, and every other caseId falls to the carousel content
 * item. Most cases OR 1 into the stored flags before RecomposeScopeImplKt.updateChangedFlags;
 * cases 3, 6 and 7 differ. Each branch returns Unit.INSTANCE.
 */
package androidx.compose.animation.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import com.lanvora.headlines.v2.core.ui.composables.CommonKt;
import com.lanvora.headlines.v2.core.ui.error.ErrorStateViewKt;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.core.utils.model.Size;
import com.lanvora.headlines.v2.domain.model.models.ad.GoogleNativeAdItemModel;
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenCarouselViewKt;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenStates;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.CarouselNativeAdViewKt;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.DoubleCardNativeAdViewKt;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.CarouselContentComponentsKt;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.MarkupAdContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.NativeAdContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.MarkupAdViewKt;
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel;
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogCancellableKt;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt;
import com.lanvora.headlines.v2.features.settings.view.DisableScreenViewKt;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel;
import com.lanvora.headlines.v2.features.storytellerscreen.view.StorytellerScreenViewKt;
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StoryTellerNavigation;
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewModel;
import com.lanvora.lib.ads.core.actions.AdAction;
import com.lanvora.lib.ads.utils.AdComponentProviderPreview;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recompose lambda that calls one of several composables again with its captured arguments; caseId selects which. */
public final class v implements Function2 {
    /**
     * Selects the branch in invoke. The two dedicated constructors set it to 6 or 3, and the
     * general one takes it from its last parameter, so any int is accepted and values outside 0 to
     * 19 reach the default branch.
     */
    public final int caseId;
    /**
     * Changed flags recorded when the lambda was built. invoke takes the callee's flags only from
     * this stored value, never from the Integer it receives, and most branches OR it with 1 and
     * pass it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * The field names do not follow call order. With the general constructor a branch reads arg1,
     * arg3, arg2, arg4, arg5, which are the constructor's first to fifth objects in order, so a
     * new case must read them in that same sequence.
     */
    public final Object arg1, arg3, arg2, arg4, arg5;

    /**
     * Builds case 6. The lambda goes to arg1, and the four objects are stored so that invoke's
     * read order arg2, arg4, arg3, arg5 hands them back as obj, obj2, obj3, obj4. i becomes
     * changedFlags.
     */
    public v(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseId = 6;
        this.arg1 = composableLambdaImpl;
        this.arg2 = obj;
        this.arg4 = obj2;
        this.arg3 = obj3;
        this.arg5 = obj4;
        this.changedFlags = i;
    }

    /**
     * Builds case 3 with the general layout: modifier in arg1, shape in arg3, colors in arg2,
     * elevation in arg4 and content in arg5. changedFlags takes i2, which invoke passes unchanged
     * as the card call's last argument.
     */
    public v(
            Modifier modifier,
            Shape shape,
            CardColors cardColors,
            CardElevation cardElevation,
            ComposableLambdaImpl composableLambdaImpl,
            int i,
            int i2) {
        this.caseId = 3;
        this.arg1 = modifier;
        this.arg3 = shape;
        this.arg2 = cardColors;
        this.arg4 = cardElevation;
        this.arg5 = composableLambdaImpl;
        this.changedFlags = i2;
    }

    /**
     * General constructor: i is the changed flags and i2 the case, so the flags come before the
     * selector. Swapping them would send the stored objects to another case's casts and call the
     * wrong target.
     */
    public v(
            Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.caseId = i2;
        this.arg1 = obj;
        this.arg3 = obj2;
        this.arg2 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Every branch casts its stored objects, checks that the second argument is an Integer and
        // calls its target with the Composer from the first argument. A null or non-Integer second
        // argument throws before the target runs.
        switch (this.caseId) {
            case 0:
                // arg2 and arg4 are forwarded as plain objects without a cast, so their types are
                // not checked here; only the transition, its animation state and the spec are.
                Transition transition = (Transition) this.arg1;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) this.arg3;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.arg5;
                ((Integer) changedValue).intValue();
                // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags, so the
                // lowest bit is always set whatever was stored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TransitionKt.a(transition, transitionAnimationState, this.arg2, this.arg4, finiteAnimationSpec, (Composer) composerValue, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                // The stored order of popup position provider, Function0, modifier, context menu
                // colors and Function1 matches the parameter order passed to
                // ContextMenuUi_androidKt.d.
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.arg1;
                Function0 function0 = (Function0) this.arg3;
                Modifier modifier = (Modifier) this.arg2;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.arg4;
                Function1 function1 = (Function1) this.arg5;
                ((Integer) changedValue).getClass();
                ContextMenuUi_androidKt.d(popupPositionProvider, function0, modifier, contextMenuColors, function1, (Composer)
                        composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                MutableTransitionState mutableTransitionState = (MutableTransitionState) this.arg1;
                // The cast checks only the raw MutableState type. The Boolean type argument is
                // erased and is not verified here.
                MutableState<Boolean> mutableState = (MutableState<Boolean>) this.arg3;
                ScrollState scrollState = (ScrollState) this.arg2;
                Modifier modifier2 = (Modifier) this.arg4;
                Function3 function3 = (Function3) this.arg5;
                ((Integer) changedValue).getClass();
                MenuKt.a(mutableTransitionState, mutableState, scrollState, modifier2, function3, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier3 = (Modifier) this.arg1;
                Shape shape = (Shape) this.arg3;
                CardColors cardColors = (CardColors) this.arg2;
                CardElevation cardElevation = (CardElevation) this.arg4;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.arg5;
                ((Integer) changedValue).getClass();
                // Unlike the other branches, the first flags argument is updateChangedFlags of the
                // fixed constant 196609 rather than of the stored flags. The stored changedFlags
                // is passed unchanged as an extra final argument.
                CardKt.a(
                        modifier3,
                        shape,
                        cardColors,
                        cardElevation,
                        content,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(196609),
                        this.changedFlags);
                return Unit.INSTANCE;
            case 4:
                // Color scheme, motion scheme, shapes and typography are passed in that order,
                // with the content Function2 last, matching the order MaterialThemeKt.a receives.
                ColorScheme colorScheme = (ColorScheme) this.arg1;
                MotionScheme motionScheme = (MotionScheme) this.arg3;
                Shapes shapes = (Shapes) this.arg2;
                Typography typography = (Typography) this.arg4;
                Function2 function2 = (Function2) this.arg5;
                ((Integer) changedValue).getClass();
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, function2, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                // Two composable lambdas are captured here, in the second and fifth positions,
                // with the tooltip state and modifier between them. Reading arg3 before arg5 keeps
                // the two lambdas from trading places.
                PopupPositionProvider popupPositionProvider2 = (PopupPositionProvider) this.arg1;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.arg3;
                TooltipState tooltipState = (TooltipState) this.arg2;
                Modifier modifier4 = (Modifier) this.arg4;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.arg5;
                ((Integer) changedValue).getClass();
                BasicTooltipKt.a(
                        popupPositionProvider2,
                        composableLambdaImpl,
                        tooltipState,
                        modifier4,
                        composableLambdaImpl2,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                // The stored lambda itself is invoked with four captured values plus Composer and
                // flags. Here 1 is OR-ed after updateChangedFlags rather than before, so stored 6
                // yields updateChangedFlags(6) | 1.
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.arg1;
                ((Integer) changedValue).intValue();
                composableLambda.invoke(this.arg2,
                        this.arg4, this.arg3,
                        this.arg5, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return Unit.INSTANCE;
            case 7:
                // The stored flags reach e.a as changedFlags | 1 with no updateChangedFlags call,
                // so stored 4 arrives as exactly 5.
                BoxScope boxScope = (BoxScope) this.arg1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i
                        vastAd = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i) this.arg3;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i.a_2
                        vastAdElement = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i.a_2) this.arg2;
                Function10 function10 = (Function10) this.arg4;
                Function10 function102 = (Function10) this.arg5;
                ((Integer) changedValue).intValue();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e.a(boxScope, vastAd, vastAdElement, function10, function102, (Composer) composerValue, this.changedFlags | 1);
                return Unit.INSTANCE;
            case 8:
                // The String and Map are cast to raw types, so the map's key and value types are
                // not checked here.
                Modifier modifier5 = (Modifier) this.arg1;
                TextStyle textStyle = (TextStyle) this.arg3;
                String str = (String) this.arg2;
                Map map = (Map) this.arg4;
                Function2 function22 = (Function2) this.arg5;
                ((Integer) changedValue).getClass();
                CommonKt.termsAndPrivacyLinkedText(
                        modifier5, textStyle, str, map, function22, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                // The pager state and screen interaction store are forwarded as captured. A
                // recomposition through this lambda therefore reuses the same state objects rather
                // than getting new ones.
                LockScreenStates lockScreenStates = (LockScreenStates) this.arg1;
                PagerState pagerState = (PagerState) this.arg3;
                LayoutVariantModel layoutVariantModel = (LayoutVariantModel) this.arg2;
                ScreenInteractionStore screenInteractionStore = (ScreenInteractionStore) this.arg4;
                Function1 function12 = (Function1) this.arg5;
                ((Integer) changedValue).intValue();
                LockScreenCarouselViewKt.LockScreenCarouselViewContent(
                        lockScreenStates, pagerState, layoutVariantModel, screenInteractionStore, function12, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                // Two Function1 callbacks sit in the second and third positions. Because arg3 is
                // read before arg2, they keep the constructor's order and are not swapped.
                NativeAdContentItemModel nativeAdContentItemModel = (NativeAdContentItemModel) this.arg1;
                Function1 function13 = (Function1) this.arg3;
                Function1 function14 = (Function1) this.arg2;
                LayoutVariantModel layoutVariantModel2 = (LayoutVariantModel) this.arg4;
                ScreenInteractionStore screenInteractionStore2 = (ScreenInteractionStore) this.arg5;
                ((Integer) changedValue).intValue();
                CarouselNativeAdViewKt.CarouselNativeAdView(
                        nativeAdContentItemModel, function13, function14, layoutVariantModel2, screenInteractionStore2, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                // Like case 10, this case carries a native ad model, two Function1 values and a
                // ScreenInteractionStore, but it starts with a Modifier and has no
                // LayoutVariantModel.
                Modifier modifier6 = (Modifier) this.arg1;
                NativeAdContentItemModel nativeAdContentItemModel2 = (NativeAdContentItemModel) this.arg3;
                Function1 function15 = (Function1) this.arg2;
                Function1 function16 = (Function1) this.arg4;
                ScreenInteractionStore screenInteractionStore3 = (ScreenInteractionStore) this.arg5;
                ((Integer) changedValue).getClass();
                DoubleCardNativeAdViewKt.DoubleCardNativeAdView(
                        modifier6,
                        nativeAdContentItemModel2,
                        function15,
                        function16,
                        screenInteractionStore3,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                // Two Modifiers arrive in the first and second positions, and reading arg1 then
                // arg3 keeps them in constructor order. The order matters because both have the
                // same type, so no cast would catch a swap.
                Modifier modifier7 = (Modifier) this.arg1;
                Modifier modifier8 = (Modifier) this.arg3;
                MarkupAdContentItemModel markupAdContentItemModel = (MarkupAdContentItemModel) this.arg2;
                Function1 function17 = (Function1) this.arg4;
                LayoutVariantModel layoutVariantModel3 = (LayoutVariantModel) this.arg5;
                ((Integer) changedValue).getClass();
                MarkupAdViewKt.MarkupAdView(
                        modifier7,
                        modifier8,
                        markupAdContentItemModel,
                        function17,
                        layoutVariantModel3,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                // The two Function0 values share a type, so only reading arg2 before arg4 fixes
                // their order.
                WelcomeDialogModel welcomeDialogModel = (WelcomeDialogModel) this.arg1;
                Function1 function18 = (Function1) this.arg3;
                Function0 function03 = (Function0) this.arg2;
                Function0 function04 = (Function0) this.arg4;
                Function2 function23 = (Function2) this.arg5;
                ((Integer) changedValue).getClass();
                WelcomeOnboardingDialogCancellableKt.OnboardingWelcomeDialogCancellableView(
                        welcomeDialogModel, function18, function03, function04, function23, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                // All four section builders are Function3, so only the arg3, arg2, arg4, arg5 read
                // order puts header, section, sub-header and footer where customizeContentColumn
                // receives them.
                Modifier modifier9 = (Modifier) this.arg1;
                Function3 customizeColumnHeaderSection = (Function3) this.arg3;
                Function3 customizeColumnSection = (Function3) this.arg2;
                Function3 customizeColumnSubHeaderSection = (Function3) this.arg4;
                Function3 customizeColumnFooterSection = (Function3) this.arg5;
                ((Integer) changedValue).getClass();
                UngroupedTopicsScreenKt.customizeContentColumn(
                        modifier9,
                        customizeColumnHeaderSection,
                        customizeColumnSection,
                        customizeColumnSubHeaderSection,
                        customizeColumnFooterSection,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                // Takes a ConstraintLayoutScope in arg1, where case 16 takes a Modifier; the other
                // four arguments have the same types in both cases.
                ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) this.arg1;
                DisablePageViewState disablePageViewState = (DisablePageViewState) this.arg3;
                DisableSettingsViewModel disableSettingsViewModel = (DisableSettingsViewModel) this.arg2;
                ScrollState scrollState2 = (ScrollState) this.arg4;
                DisableScreenStyle disableScreenStyle = (DisableScreenStyle) this.arg5;
                ((Integer) changedValue).intValue();
                DisableScreenViewKt.DisableScreenConstraintContent(
                        constraintLayoutScope,
                        disablePageViewState,
                        disableSettingsViewModel,
                        scrollState2,
                        disableScreenStyle,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Modifier modifier10 = (Modifier) this.arg1;
                DisablePageViewState disablePageViewState2 = (DisablePageViewState) this.arg3;
                DisableSettingsViewModel disableSettingsViewModel2 = (DisableSettingsViewModel) this.arg2;
                ScrollState scrollState3 = (ScrollState) this.arg4;
                DisableScreenStyle disableScreenStyle2 = (DisableScreenStyle) this.arg5;
                ((Integer) changedValue).intValue();
                DisableScreenViewKt.DisableScreenContent(
                        modifier10,
                        disablePageViewState2,
                        disableSettingsViewModel2,
                        scrollState3,
                        disableScreenStyle2,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                // The shared transition scope and animated content scope are passed as captured,
                // so the screen runs again inside the same scopes it was first given.
                StorytellerScreenViewModel storytellerScreenViewModel = (StorytellerScreenViewModel)
                        this.arg1;
                StoryTellerNavigation storyTellerNavigation = (StoryTellerNavigation) this.arg3;
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.arg2;
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) this.arg4;
                String str2 = (String) this.arg5;
                ((Integer) changedValue).getClass();
                StorytellerScreenViewKt.StorytellerScreenView(
                        storytellerScreenViewModel,
                        storyTellerNavigation,
                        sharedTransitionScope,
                        animatedContentScope,
                        str2,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                // arg1 is the receiver of the call rather than an argument, so only four captured
                // values are passed to the method called on it, with the modifier last.
                AdComponentProviderPreview adComponentProviderPreview = (AdComponentProviderPreview)
                        this.arg1;
                GoogleNativeAdItemModel googleNativeAdItemModel = (GoogleNativeAdItemModel)
                        this.arg3;
                AdAction adAction = (AdAction) this.arg2;
                String str3 = (String) this.arg4;
                Modifier modifier11 = (Modifier) this.arg5;
                ((Integer) changedValue).getClass();
                adComponentProviderPreview.GoogleNativeAdComponent(
                        googleNativeAdItemModel, adAction, str3, modifier11, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                // A Function0 callback, a String, a Brush and ButtonColors follow the Modifier,
                // all forwarded in constructor order.
                Modifier modifier12 = (Modifier) this.arg1;
                Function0 function05 = (Function0) this.arg3;
                String str4 = (String) this.arg2;
                Brush brush = (Brush) this.arg4;
                ButtonColors buttonColors = (ButtonColors) this.arg5;
                ((Integer) changedValue).getClass();
                ErrorStateViewKt.ErrorStateView(
                        modifier12,
                        function05,
                        str4,
                        brush,
                        buttonColors,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for every caseId outside 0 to 19, including negatives. The casts then
                // pass only if arg1 is a ContentItemModel or null and the other fields match their
                // types.
                ContentItemModel contentItemModel = (ContentItemModel) this.arg1;
                Size size = (Size) this.arg3;
                Function1 function19 = (Function1) this.arg2;
                String str5 = (String) this.arg4;
                Modifier modifier13 = (Modifier) this.arg5;
                ((Integer) changedValue).getClass();
                CarouselContentComponentsKt.CarouselContentItem(
                        contentItemModel, size, function19, str5, modifier13, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
