/*
 * Defers one of three composable calls behind a single Function2 type: a continue button, a markup
 * ad view, or a customize-topics tooltip. Each constructor fixes variant and spreads its arguments
 * over the same five untyped fields. invoke switches on variant, casts the fields back to the
 * types that constructor stored, and forwards them with the stored flag words. Both flag words are
 * kept for every variant. The first gets bit 0 set and is recomputed, and the second passes
 * straight through.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.MarkupAdContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.MarkupAdViewKt;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CommonComposablesKt;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CustomizeTopicsToolTipStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableDelegate implements Function2 {

    /**
     * 0 means continue button and 1 means markup ad view. Any other value means tooltip, and only
     * the tooltip constructor sets it, as 2.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * action, payload, style, tint and extra change meaning with each variant. Reading one with
     * another variant's type throws ClassCastException at the cast in invoke.
     */
    public final Object action;
    public final Object payload;
    public final Object style;
    public final Object tint;
    public final Object extra;
    public final int changedFlags;
    public final int changedSecondFlags;

    /**
     * Variant 1 puts the second Modifier in action, the ad item in payload, the error callback in
     * style, the Color in tint and the layout variant in extra.
     */
    public ScreenComposableDelegate(Modifier modifier, Modifier action, MarkupAdContentItemModel adItem, Function1 onError, Color tint, LayoutVariantModel layoutVariant, int changedFlags, int changedSecondFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.action = action;
        this.payload = adItem;
        this.style = onError;
        this.tint = tint;
        this.extra = layoutVariant;
        this.changedFlags = changedFlags;
        this.changedSecondFlags = changedSecondFlags;
    }

    /**
     * Variant 2 puts the title in payload, the subtitle in tint, the tooltip style in style, the
     * close-icon lambda in action and the close callback in extra.
     */
    public ScreenComposableDelegate(Modifier modifier, String topTitle, String topSubtitle, CustomizeTopicsToolTipStyle tooltipStyle, Function0 closeIcon, Function0 onClose, int changedFlags, int changedSecondFlags) {
        this.variant = 2;
        this.modifier = modifier;
        this.payload = topTitle;
        this.tint = topSubtitle;
        this.style = tooltipStyle;
        this.action = closeIcon;
        this.extra = onClose;
        this.changedFlags = changedFlags;
        this.changedSecondFlags = changedSecondFlags;
    }

    /**
     * Variant 0 puts the click handler in action, the text in payload, the text Color in tint, the
     * corner radius Dp in style and the TextStyle in extra.
     */
    public ScreenComposableDelegate(Modifier modifier, Function0 onClick, String text, Color textColor, Dp cornerRadius, TextStyle textStyle, int changedFlags, int changedSecondFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.action = onClick;
        this.payload = text;
        this.tint = textColor;
        this.style = cornerRadius;
        this.extra = textStyle;
        this.changedFlags = changedFlags;
        this.changedSecondFlags = changedSecondFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The shared fields hold different argument types depending on the constructor used.
        if (variant == 0) {
            Function0 onClick = (Function0) this.action;
            String text = (String) this.payload;
            Color textColor = (Color) this.tint;
            Dp cornerRadius = (Dp) this.style;
            TextStyle textStyle = (TextStyle) this.extra;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // For example, a changedFlags of 8 is sent as 9, while a changedSecondFlags of 8 stays
            // 8.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommonKt.continueButton(this.modifier, onClick, text, textColor, cornerRadius, textStyle, composer, updateChangedFlags, this.changedSecondFlags);
            return Unit.INSTANCE;
        }
        if (variant == 1) {
            // Two modifiers reach markupAdView here: the outer one from the shared modifier field
            // and a second one stored in action.
            Modifier innerModifier = (Modifier) this.action;
            MarkupAdContentItemModel markupAdContentItemModel = (MarkupAdContentItemModel) this.payload;
            Function1 onError = (Function1) this.style;
            Color tint = (Color) this.tint;
            LayoutVariantModel layoutVariantModel = (LayoutVariantModel) this.extra;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            MarkupAdViewKt.markupAdView(this.modifier, innerModifier, markupAdContentItemModel, onError, tint, layoutVariantModel, composer, updateChangedFlags, this.changedSecondFlags);
            return Unit.INSTANCE;
        }
        // This is the fallback for every variant other than 0 and 1, and the shown constructors
        // reach it only with variant 2.
        String title = (String) this.payload;
        String subtitle = (String) this.tint;
        CustomizeTopicsToolTipStyle customizeTopicsToolTipStyle = (CustomizeTopicsToolTipStyle) this.style;
        Function0 closeIcon = (Function0) this.action;
        Function0 onClose = (Function0) this.extra;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonComposablesKt.customizeTopicsToolTip(this.modifier, title, subtitle, customizeTopicsToolTipStyle, closeIcon, onClose, composer, updateChangedFlags, this.changedSecondFlags);
        return Unit.INSTANCE;
    }
}
