/*
 * Single-argument callback that forwards an InputEvent, together with the item fixed at
 * construction, to a two-argument handler. The variant field selects a switch branch, but every
 * branch does the same cast and call, so behavior is identical whichever variant is passed.
 */
package taldevan;

import android.view.InputEvent;

import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModularItemEventHandler implements Function1 {
    public final int variant;
    public final Function2 handler;
    public final TaldeVanItemModel item;

    public ModularItemEventHandler(Function2 function2, TaldeVanItemModel taldeVanItemModel, int i) {
        this.variant = i;
        this.handler = function2;
        this.item = taldeVanItemModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be an InputEvent or the cast throws; the handler receives the
                // item first and the event second, and its result is discarded in favor of Unit.
                InputEvent inputEvent = (InputEvent) obj;
                this.handler.invoke(this.item, inputEvent);
                return Unit.INSTANCE;
            case 1:
                InputEvent inputEvent2 = (InputEvent) obj;
                this.handler.invoke(this.item, inputEvent2);
                return Unit.INSTANCE;
            default:
                InputEvent inputEvent3 = (InputEvent) obj;
                this.handler.invoke(this.item, inputEvent3);
                return Unit.INSTANCE;
        }
    }
}
