/*
 * Wraps a one-argument callback and a WidgetConfigModel into a no-argument action. Invoking it
 * calls onClick with that model and returns Unit.INSTANCE.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetConfigClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final WidgetConfigModel widgetConfig;

    public WidgetConfigClickAction(Function1 onClick, WidgetConfigModel widgetConfig, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.widgetConfig = widgetConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so any kind value, 0 or otherwise, results in
        // onClick.invoke(widgetConfig).
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.widgetConfig);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.widgetConfig);
                return Unit.INSTANCE;
        }
    }
}
