/*
 * Reducer that copies the current card lockscreen view state, filling it from the captured
 * configuration, three flags and widgets customization. The more card goes in only when
 * showMoreCard is true; otherwise its slot gets null. All configuration getters run at invoke
 * time, against whatever the configuration holds then.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant;

import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.LockScreenConfigurationModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.IntentContext;

public final class CardConfigReducer implements Function1 {
    public final LockScreenConfigurationModel configuration;
    /**
     * Gates the more card only. The other three flags fill their own boolean slots in the order
     * first, second, third.
     */
    public final boolean showMoreCard;
    public final boolean firstFlag;
    public final WidgetsCustomizationModel widgetsCustomization;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public CardConfigReducer(LockScreenConfigurationModel lockScreenConfigurationModel, boolean showMoreCard, boolean firstFlag, WidgetsCustomizationModel widgetsCustomizationModel, boolean secondFlag, boolean thirdFlag) {
        this.configuration = lockScreenConfigurationModel;
        this.showMoreCard = showMoreCard;
        this.firstFlag = firstFlag;
        this.widgetsCustomization = widgetsCustomizationModel;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object intentContext) {
        // Example: with showMoreCard false, the fifth argument is null and getMoreCard is never
        // called. The display setting is unwrapped through getDisplaySettings().getValue(), so a
        // null getDisplaySettings() throws NullPointerException here. The remaining configuration
        // values are the personalization card, tooltip, top-right action variant, overlay config,
        // gesture block config, layout items, isFeatureEnabled and additional items.
        ModularCardLockscreenViewState newState = ModularCardLockscreenViewState.copyWithDefaults((ModularCardLockscreenViewState) ((IntentContext) intentContext).a(), false, null, this.configuration.getPersonalizationCard(), this.firstFlag, this.showMoreCard ? this.configuration.getMoreCard() : null, null, null, null, this.widgetsCustomization, null, false, false, false, this.secondFlag, this.configuration.getToolTip(), this.thirdFlag, this.configuration.getTopRightActionItemVariant(), this.configuration.getCustomizationOverlayConfig(), this.configuration.getGestureBlockConfig(), this.configuration.getDisplaySettings().getValue(), null, null, null, false, false, this.configuration.getLayoutItems(), this.configuration.isFeatureEnabled(), this.configuration.getAdditionalItems(), -129507937, 20);
        return newState;
    }
}
