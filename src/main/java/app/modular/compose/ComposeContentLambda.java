/*
 * Packs two untyped references and a changed-flags int into a two-argument function whose
 * behaviour depends on a switching value chosen by the caller. When invoked with a Composer, case
 * 0 treats the pair as a vertical video provider and its config and calls VerticalVideo. Any other
 * value treats them as a backend item model and a two-argument content function, and calls
 * SingleLargeCardView. Either way the result is Unit.
 */
package app.modular.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.cardTypes.SingleLargeCardViewKt;
import com.lanvora.sharedlibs.video.core.config.StorytellerVideoConfig;
import com.lanvora.sharedlibs.video.core.providers.VerticalVideoProviderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int switching_field;
    // Video provider or card item, depending on the variant.
    public final Object target;
    // Video config or card content, depending on the variant.
    public final Object argument;
    public final int changed;

    /**
     * Nothing is type-checked here, so a target or argument of the wrong type for the chosen
     * variant fails with ClassCastException only when invoke runs.
     */
    public ComposeContentLambda(Object target, Object argument, int changed, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches set the lowest bit of changed before updateChangedFlags; for changed 0 the
        // flags are computed from 1.
        switch (this.switching_field) {
            case 0:
                ((Integer) p2).intValue();
                ((VerticalVideoProviderImpl) this.target).VerticalVideo((StorytellerVideoConfig) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                // The argument is cast to Function2 and handed on without being invoked here.
                SingleLargeCardViewKt.SingleLargeCardView((TaldeVanItemModel.BackendItemModel) this.target, (Function2) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
