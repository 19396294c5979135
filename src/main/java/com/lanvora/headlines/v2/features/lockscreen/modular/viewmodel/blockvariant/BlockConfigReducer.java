/*
 * Reducer that receives an orbit IntentContext and returns a copy of the
 * ModularBlockLockscreenViewState taken from its a() member. The copy has the three captured
 * flags, the widgets customization and several configuration values written in. Configuration
 * getters run at invoke time, not at construction.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant;

import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.LockScreenConfigurationModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.IntentContext;

public final class BlockConfigReducer implements Function1 {
    public final LockScreenConfigurationModel configuration;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final WidgetsCustomizationModel widgetsCustomization;
    public final boolean thirdFlag;

    public BlockConfigReducer(LockScreenConfigurationModel lockScreenConfigurationModel, boolean firstFlag, boolean secondFlag, WidgetsCustomizationModel widgetsCustomizationModel, boolean thirdFlag) {
        this.configuration = lockScreenConfigurationModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.widgetsCustomization = widgetsCustomizationModel;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object intentContext) {
        // firstFlag, secondFlag and thirdFlag fill three different positional boolean slots, and
        // the configuration supplies the tooltip, top-right action variant, overlay config and
        // layout items. The other slots are passed null or false with the trailing integer.
        // Inserting or reordering an argument shifts every later one.
        ModularBlockLockscreenViewState newState = ModularBlockLockscreenViewState.copyWithDefaults((ModularBlockLockscreenViewState) ((IntentContext) intentContext).a(), false, null, this.firstFlag, null, this.secondFlag, null, null, null, this.widgetsCustomization, null, false, false, false, this.configuration.getToolTip(), this.thirdFlag, this.configuration.getTopRightActionItemVariant(), this.configuration.getCustomizationOverlayConfig(), null, null, null, false, this.configuration.getLayoutItems(), 1871965919);
        return newState;
    }
}
