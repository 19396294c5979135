/*
 * Captures a config model and a one-argument callback as a no-argument function. When invoked, it
 * hands the model to the callback, discards whatever the callback returns, and returns Unit.
 */
package app.tortalio;

import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TortaLioAction implements Function0 {
    public final int switching_field;
    public final TortaLioConfigModel model;
    public final Function1 callback;

    /**
     * Neither reference is checked. A null callback fails with NullPointerException on invoke,
     * while a null model is passed straight through to the callback.
     */
    public TortaLioAction(Function1 callback, TortaLioConfigModel model, int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Both variants pass the model to the callback.
        switch (this.switching_field) {
            case 0:
                this.callback.invoke(this.model);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
