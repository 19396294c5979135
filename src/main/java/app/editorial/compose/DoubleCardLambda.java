/*
 * Binds a content item model, a modifier and a changed-flags int into a two-argument function.
 * When invoked with a Composer, it lays the item out as either an editorial or a sponsored double
 * card. The model and modifier are passed on exactly as stored, the caller-supplied switching
 * value chooses the layout, and invocation returns Unit.
 */
package app.editorial.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial.doublecard.EditorialDoubleCardLayoutKt;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.sponsored.doublecard.SponsoredDoubleCardLayoutKt;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleCardLambda implements Function2 {
    /**
     * Value 0 picks EditorialDoubleCardLayout, and every other value picks
     * SponsoredDoubleCardLayout.
     */
    public final int switching_field;
    public final ContentItemModel model;
    public final Modifier modifier;
    public final int changed;

    public DoubleCardLambda(ContentItemModel model, Modifier modifier, int changed, int switching_field) {
        this.switching_field = switching_field;
        this.model = model;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches compute the same flags from changed with its lowest bit set, so for
        // changed 6 updateChangedFlags receives 7.
        switch (this.switching_field) {
            // In each branch the second argument is cast and unboxed with the result discarded, so
            // a null or non-Integer value throws before any layout call.
            case 0:
                ((Integer) p2).intValue();
                EditorialDoubleCardLayoutKt.EditorialDoubleCardLayout(this.model, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                SponsoredDoubleCardLayoutKt.SponsoredDoubleCardLayout(this.model, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
