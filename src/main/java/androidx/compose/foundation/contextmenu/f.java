/*
 * Keeps three objects and one int from construction and, when invoked with a Composer and an
 * Integer, calls again one of the functions chosen by caseIndex: cases 0 to 28 each have a branch,
 * and every other value goes to default. Each branch casts target, argument and handler to the
 * types its callee expects, so the same field holds a modifier in one branch and a callback or
 * scope in another. For that reason the constructor used and the caseIndex must agree with the
 * casts in invoke, or a ClassCastException is thrown when invoke runs. Every branch except 18
 * unboxes the Integer and discards it, deriving the flags it passes on from the stored
 * changedFlags instead. Every branch returns Unit.INSTANCE.
 */
package androidx.compose.foundation.contextmenu;

import android.webkit.WebView;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.z;
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularLargeCardViewKt;
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularSmallCardViewKt;
import com.lanvora.headlines.v2.core.ui.taldeVan.list.ModularSmallListCardViewKt;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel;
import com.lanvora.headlines.v2.domain.model.models.ad.AdItem;
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel;
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel;
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel;
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModelKt;
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel;
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.AdaptiveBannerViewKt;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.DoubleCardNativeAdViewKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenViewKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState;
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.NativeAdContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetAddMoreButton;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.ModularBlockItemViewKt;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.SmallVerticalCardKt;
import com.lanvora.headlines.v2.features.lockscreen.view.CommonKt;
import com.lanvora.headlines.v2.features.lockscreen.view.ads.AdBadgesKt;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenChipsKt;
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenWidgetsCustomizationKt;
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel;
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel;
import com.lanvora.headlines.v2.features.onboarding.view.CCPAOnboardingDialogKt;
import com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureDialogKt;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState;
import com.lanvora.headlines.v2.features.settings.model.models.SettingActionItem;
import com.lanvora.headlines.v2.features.settings.view.components.SettingsSectionAndItemTypesKt;
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle;
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateModel;
import com.lanvora.lib.ads.feed.FeedViewItemsAdsContract;

import dev.chrisbanes.haze.HazeState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared restart lambda for several composables; caseIndex selects which one is re-invoked.
public final class f implements Function2 {
   /**
    * Chooses the branch of invoke; set to a fixed value by the typed constructors and supplied by
    * the caller in the two general ones.
    */
   public final int caseIndex;
   /**
    * Usually ORed with 1 and passed through RecomposeScopeImplKt.a, but cases 0 and 20 pass it
    * unchanged as a trailing argument, case 6 as DatePickerKt.c's second argument, and case 18 as
    * the third argument of FrontendAdItemModelKt.b.
    */
   public final int changedFlags;
   /**
    * Holds the first object a branch needs, whose type depends on caseIndex: a Modifier in many
    * cases, but a scope, a state, a key or a ComposableLambdaImpl in others.
    */
   public final Object target;
   /**
    * Holds the second object a branch needs, usually a model or colors object, but a Function0 in
    * cases 23 and 24.
    */
   public final Object argument;
   /**
    * Holds the third object a branch needs, usually a callback, but a TextStyle in case 20 and a
    * ContentDetailsModel in case 28.
    */
   public final Object handler;

   /**
    * changedFlags comes before caseIndex here and last in the other general constructor; both are
    * int, so swapping them still compiles and only fails later, in invoke.
    */
   public f(int changedFlags, int caseIndex, Object target, Object argument, Object handler) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.argument = argument;
      this.handler = handler;
      this.changedFlags = changedFlags;
   }

   /**
    * Always builds case 6, where changedFlags is handed to DatePickerKt.c as a plain argument
    * rather than being turned into flags.
    */
   public f(Modifier target, int changedFlags, Function1 handler, DatePickerColors argument, int flags) {
      this.caseIndex = 6;
      this.target = target;
      this.changedFlags = changedFlags;
      this.handler = handler;
      this.argument = argument;
   }

   /**
    * Always builds case 0, where changedFlags is passed on unchanged as the last argument of
    * ContextMenuUi_androidKt.b.
    */
   public f(Modifier target, ContextMenuColors argument, Function1 handler, int flags, int changedFlags) {
      this.caseIndex = 0;
      this.target = target;
      this.argument = argument;
      this.handler = handler;
      this.changedFlags = changedFlags;
   }

   /**
    * Always builds case 16, with the view state in target and the interaction store in argument.
    */
   public f(LockScreenViewState target, Function1 handler, ScreenInteractionStore argument, int changedFlags) {
      this.caseIndex = 16;
      this.target = target;
      this.handler = handler;
      this.argument = argument;
      this.changedFlags = changedFlags;
   }

   /**
    * Always builds case 22, with the button model in argument and the modifier in target.
    */
   public f(WidgetAddMoreButton argument, Function0 handler, Modifier target, int changedFlags) {
      this.caseIndex = 22;
      this.argument = argument;
      this.handler = handler;
      this.target = target;
      this.changedFlags = changedFlags;
   }

   /**
    * The caller supplies caseIndex. Any value outside 0 to 28 falls into the default branch, which
    * casts the fields as Modifier, TortaLioConfigModel and Function1.
    */
   public f(Object argument, Modifier target, Object handler, int changedFlags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.argument = argument;
      this.target = target;
      this.handler = handler;
      this.changedFlags = changedFlags;
   }

   /**
    * Always builds case 20; the String goes to argument and the TextStyle to handler, matching the
    * casts in that branch.
    */
   public f(String argument, Modifier target, TextStyle handler, int flags, int changedFlags) {
      this.caseIndex = 20;
      this.argument = argument;
      this.target = target;
      this.handler = handler;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      // Each branch reads the three fields under the types that branch expects; changing a
      // callee's parameter list means updating both this branch and the constructor that fills the
      // fields.
      switch(this.caseIndex) {
         case 0: {
            Modifier modifier = (Modifier)this.target;
            ContextMenuColors colors = (ContextMenuColors)this.argument;
            Function1 onAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // A fixed 1 is passed here rather than changedFlags | 1, because changedFlags travels
            // separately as the last argument of ContextMenuUi_androidKt.b.
            int changed = RecomposeScopeImplKt.a(1);
            ContextMenuUi_androidKt.b(modifier, colors, onAction, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            ContextMenuColors colors = (ContextMenuColors)this.argument;
            Modifier modifier = (Modifier)this.target;
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // ORing with 1 sets the lowest bit before RecomposeScopeImplKt.a sees it, for example
            // 6 becomes 7 while 7 stays 7; most branches below follow this pattern.
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ContextMenuUi_androidKt.a(colors, modifier, content, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            TextContextMenuSession textContextMenuSession = (TextContextMenuSession)this.target;
            TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider)this.argument;
            Function0 function0 = (Function0)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            // target holds the session, argument the data provider, and handler a Function0, in
            // that order.
            DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function0, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            OffsetProvider offsetProvider = (OffsetProvider)this.target;
            Alignment alignment = (Alignment)this.argument;
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            // The OffsetProvider comes from target and the Alignment from argument, then the
            // content lambda from handler.
            AndroidSelectionHandles_androidKt.a(offsetProvider, alignment, content, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            // Cases 4 and 5 call two SnackbarHostKt functions with the same Modifier and Function3
            // layout; only the type of argument differs, SnackbarHostState here and SnackbarData
            // in case 5.
            SnackbarHostState snackbarHostState = (SnackbarHostState)this.argument;
            Modifier modifier = (Modifier)this.target;
            Function3 snackbar = (Function3)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            SnackbarHostKt.b(snackbarHostState, modifier, snackbar, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            // This SnackbarData is the androidx.compose.material type imported above; case 7 uses
            // the material3 type of the same simple name.
            SnackbarData snackbarData = (SnackbarData)this.argument;
            Modifier modifier = (Modifier)this.target;
            Function3 snackbar = (Function3)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            SnackbarHostKt.a(snackbarData, modifier, snackbar, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            Modifier modifier = (Modifier)this.target;
            Function1 onStateChange = (Function1)this.handler;
            DatePickerColors colors = (DatePickerColors)this.argument;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // A fixed 7 is passed here, and changedFlags goes in as DatePickerKt.c's second
            // argument, so in this case it is a value for the callee, not flags.
            int changed = RecomposeScopeImplKt.a(7);
            DatePickerKt.c(modifier, this.changedFlags, onStateChange, colors, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            // The fully qualified name is required because the imported SnackbarData already
            // refers to the androidx.compose.material type.
            androidx.compose.material3.SnackbarData snackbarData = (androidx.compose.material3.SnackbarData)this.argument;
            Modifier modifier = (Modifier)this.target;
            Function3 snackbar = (Function3)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            androidx.compose.material3.SnackbarHostKt.a(snackbarData, modifier, snackbar, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            // In this case target itself is the lambda to run, and argument and handler are passed
            // to it uncast as its two parameters.
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.target;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // Unlike the other branches, 1 is ORed after RecomposeScopeImplKt.a returns, so the
            // lowest bit of the result is set whatever that call returns.
            int changed = RecomposeScopeImplKt.a(this.changedFlags) | 1;
            Object first = this.argument;
            Object second = this.handler;
            content.j(first, second, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            LifecycleOwner lifecycleOwner = (LifecycleOwner)this.argument;
            Function1 content = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            // The key stays an uncast Object and is passed first to LifecycleEffectKt.b, ahead of
            // the owner taken from argument.
            Object key = this.target;
            LifecycleEffectKt.b(key, lifecycleOwner, content, composer, changed);
            return Unit.INSTANCE;
         }
         case 10: {
            // Unlike case 9, the LifecycleOwner sits in target here and argument holds the effect
            // scope.
            LifecycleOwner lifecycleOwner = (LifecycleOwner)this.target;
            LifecycleResumePauseEffectScope effects = (LifecycleResumePauseEffectScope)this.argument;
            Function1 content = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            LifecycleEffectKt.c(lifecycleOwner, effects, content, composer, changed);
            return Unit.INSTANCE;
         }
         case 11: {
            WebView webView = (WebView)this.argument;
            Modifier modifier = (Modifier)this.target;
            z createExtraParameters = (z)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // This branch skips RecomposeScopeImplKt.a and passes changedFlags with its lowest bit
            // set directly, for example 4 becomes 5.
            int changed = this.changedFlags | 1;
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.a_2.a(webView, modifier, createExtraParameters, composer, changed);
            return Unit.INSTANCE;
         }
         case 12: {
            Modifier modifier = (Modifier)this.target;
            // Cases 12, 13, 17 and 28 all keep a Modifier in target; they differ in the item type
            // held in argument and in the card function called.
            TaldeVanItemModel.BackendItemModel item = (TaldeVanItemModel.BackendItemModel)this.argument;
            Function1 navigateAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ModularLargeCardViewKt.b(modifier, item, navigateAction, composer, changed);
            return Unit.INSTANCE;
         }
         case 13: {
            Modifier modifier = (Modifier)this.target;
            ContentItemModel item = (ContentItemModel)this.argument;
            Function1 navigateAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ModularSmallCardViewKt.a(modifier, item, navigateAction, composer, changed);
            return Unit.INSTANCE;
         }
         case 14: {
            BoxScope boxScope = (BoxScope)this.target;
            // Cases 14 and 15 hold the layout scope receiver in target, a BoxScope here and a
            // ColumnScope in case 15, and pass it as the callee's first argument.
            AdaptiveBannerModel ad = (AdaptiveBannerModel)this.argument;
            Function1 onUiEvent = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            AdaptiveBannerViewKt.a(boxScope, ad, onUiEvent, composer, changed);
            return Unit.INSTANCE;
         }
         case 15: {
            ColumnScope columnScope = (ColumnScope)this.target;
            NativeAdContentItemModel ad = (NativeAdContentItemModel)this.argument;
            Function1 onUiEvent = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            DoubleCardNativeAdViewKt.c(columnScope, ad, onUiEvent, composer, changed);
            return Unit.INSTANCE;
         }
         case 16: {
            // Matches the constructor that fixes case 16: state in target, callback in handler,
            // store in argument.
            LockScreenViewState state = (LockScreenViewState)this.target;
            Function1 onUiEvent = (Function1)this.handler;
            ScreenInteractionStore screenInteractionStore = (ScreenInteractionStore)this.argument;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            LockScreenViewKt.j(state, onUiEvent, screenInteractionStore, composer, changed);
            return Unit.INSTANCE;
         }
         case 17: {
            Modifier modifier = (Modifier)this.target;
            // Same layout as cases 12 and 13, with a TaldeVanGroupModel as the item.
            TaldeVanGroupModel item = (TaldeVanGroupModel)this.argument;
            Function1 navigateAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ModularBlockItemViewKt.d(modifier, item, navigateAction, composer, changed);
            return Unit.INSTANCE;
         }
         case 18: {
            FeedViewItemsAdsContract feedViewItemsAdsCallBack = (FeedViewItemsAdsContract)this.target;
            FrontendAdItemModel frontendModularAd = (FrontendAdItemModel)this.argument;
            List adPossiblePositions = (List)this.handler;
            Composer $composer = (Composer)composerParam;
            // Only this branch reads the Integer argument, because it draws its content directly
            // instead of calling another function with forwarded flags.
            int $changed = (Integer)changedParam;
            // The second argument is false only when the two low bits equal 2; for example
            // $changed = 2 gives C(0, false), while $changed = 3 gives C(1, true) and $changed = 0
            // gives C(0, true).
            if ($composer.C($changed & 1, ($changed & 3) != 2)) {
               if (ComposerKt.o()) {
                  // Runs only when ComposerKt.o() returns true, passing the group key -2068998224
                  // and a source-location string to ComposerKt.r.
                  ComposerKt.r(-2068998224, $changed, -1, "com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ModularCardNativeAdItem.<anonymous> (ModularCardNativeAdItem.kt:32)");
               }

               // changedFlags is used here as the third argument of FrontendAdItemModelKt.b, next
               // to the model and the list of positions; the result goes to
               // feedViewItemsAdsCallBack.a with the fixed tag "HOME", Modifier.Companion and
               // AdItem.$stable ORed with 384.
               feedViewItemsAdsCallBack.a(FrontendAdItemModelKt.b(frontendModularAd, adPossiblePositions, this.changedFlags), "HOME", Modifier.Companion, $composer, AdItem.$stable | 384);
               // Uses the same ComposerKt.o() check as before the call, so ComposerKt.q pairs with
               // the earlier ComposerKt.r.
               if (ComposerKt.o()) {
                  ComposerKt.q();
               }
            } else {
               // Reached when C returns false; nothing is drawn on this path.
               $composer.m();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            // Here target holds a content item rather than a Modifier, and handler holds the
            // HazeState passed last.
            ContentItemModel contentItem = (ContentItemModel)this.target;
            ContentDetailsModel contentDetails = (ContentDetailsModel)this.argument;
            HazeState hazeState = (HazeState)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            SmallVerticalCardKt.b(contentItem, contentDetails, hazeState, composer, changed);
            return Unit.INSTANCE;
         }
         case 20: {
            String variant = (String)this.argument;
            Modifier modifier = (Modifier)this.target;
            TextStyle textStyle = (TextStyle)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            // As in case 0, a fixed 1 is passed and changedFlags follows as a separate final
            // argument of CommonKt.b.
            int changed = RecomposeScopeImplKt.a(1);
            CommonKt.b(variant, modifier, textStyle, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
         case 21: {
            Modifier modifier = (Modifier)this.target;
            // The update model in argument and the action handler in handler are passed after the
            // Modifier.
            InAppUpdateModel inAppUpdateModel = (InAppUpdateModel)this.argument;
            Function1 actionHandler = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            LockScreenChipsKt.a(modifier, inAppUpdateModel, actionHandler, composer, changed);
            return Unit.INSTANCE;
         }
         case 22: {
            // Matches the constructor that fixes case 22, which stores the button model in
            // argument and the click callback in handler.
            WidgetAddMoreButton itemType = (WidgetAddMoreButton)this.argument;
            Function0 onClick = (Function0)this.handler;
            Modifier modifier = (Modifier)this.target;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            LockscreenWidgetsCustomizationKt.g(itemType, onClick, modifier, composer, changed);
            return Unit.INSTANCE;
         }
         case 23: {
            CCPADialogModel ccpaDialogModel = (CCPADialogModel)this.target;
            // In cases 23 and 24, argument holds a Function0 and handler a Function2, while the
            // dialog model sits in target.
            Function0 onClosePressed = (Function0)this.argument;
            Function2 onOpenURL = (Function2)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            CCPAOnboardingDialogKt.b(ccpaDialogModel, onClosePressed, onOpenURL, composer, changed);
            return Unit.INSTANCE;
         }
         case 24: {
            ProminentDisclosureDialogModel promDisModel = (ProminentDisclosureDialogModel)this.target;
            // Same field layout as case 23, with the deny callback in argument and the allow
            // callback in handler.
            Function0 onDenyPressed = (Function0)this.argument;
            Function2 onAllowPressed = (Function2)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ProminentDisclosureDialogKt.b(promDisModel, onDenyPressed, onAllowPressed, composer, changed);
            return Unit.INSTANCE;
         }
         case 25: {
            // The screen state in target and the style in argument come before the action
            // callback.
            UngroupedTopicsScreenState state = (UngroupedTopicsScreenState)this.target;
            UngroupedTopicsStyle typo = (UngroupedTopicsStyle)this.argument;
            Function1 uiAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            UngroupedTopicsScreenKt.d(state, typo, uiAction, composer, changed);
            return Unit.INSTANCE;
         }
         case 26: {
            // Cases 26 and 27 share the SettingsStyle and Function1 layout; only the item subtype
            // in target and the function called differ.
            SettingActionItem.DialogItem item = (SettingActionItem.DialogItem)this.target;
            SettingsStyle styles = (SettingsStyle)this.argument;
            Function1 actionHandler = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            SettingsSectionAndItemTypesKt.a(item, styles, actionHandler, composer, changed);
            return Unit.INSTANCE;
         }
         case 27: {
            // Mirrors case 26, with an InAppDestinationItem cast instead of a DialogItem.
            SettingActionItem.InAppDestinationItem item = (SettingActionItem.InAppDestinationItem)this.target;
            SettingsStyle styles = (SettingsStyle)this.argument;
            Function1 actionHandler = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            SettingsSectionAndItemTypesKt.b(item, styles, actionHandler, composer, changed);
            return Unit.INSTANCE;
         }
         case 28: {
            Modifier modifier = (Modifier)this.target;
            String subscriptionStatus = (String)this.argument;
            // In this branch handler holds a ContentDetailsModel, not a callback, and argument
            // holds the subscription status String.
            ContentDetailsModel contentDetails = (ContentDetailsModel)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            ModularSmallListCardViewKt.a(modifier, subscriptionStatus, contentDetails, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            // A caseIndex that reaches here with fields of other types fails at the first of these
            // casts, before AdBadgesKt.a is called.
            Modifier modifier = (Modifier)this.target;
            TortaLioConfigModel config = (TortaLioConfigModel)this.argument;
            Function1 navigateAction = (Function1)this.handler;
            Composer composer = (Composer)composerParam;
            ((Integer)changedParam).intValue();
            int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
            AdBadgesKt.a(modifier, config, navigateAction, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
