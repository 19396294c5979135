/*
 * Holds a modifier, a title and two int values, and exposes them as a two-argument function. When
 * invoked with a Composer and an Integer, it calls either CarouselTitle or CarouselSubtitle with
 * the stored values and returns Unit. The constructor that was used fixes the branch: the
 * four-argument form always takes the subtitle path, and the five-argument form the title path.
 */
package app.carousel.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.CarouselContentComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselContentLambda implements Function2 {
    /**
     * Is 0 only when the five-argument constructor built the object, which selects CarouselTitle;
     * the value 1 set by the other constructor falls to the default branch.
     */
    public final int switching_field;
    public final Modifier modifier;
    public final String title;
    public final int changed;
    public final int defaults;

    public CarouselContentLambda(Modifier modifier, String title, int changed, int defaults) {
        this.switching_field = 1;
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
        this.defaults = defaults;
    }

    // The extra int only selects the first variant; its value is not used.
    public CarouselContentLambda(Modifier modifier, String title, int changed, int ignored, int defaults) {
        this.switching_field = 0;
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                ((Integer) p2).intValue();
                // Passes changed through as a plain argument, with a fixed value run through
                // updateChangedFlags as the flags, unlike the subtitle branch.
                CarouselContentComponentsKt.CarouselTitle(this.modifier, this.title, this.changed, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(385), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                // The lowest bit of changed is set before updateChangedFlags, so changed 4 becomes
                // 5. Arguments follow CarouselSubtitle's own order: flags and defaults first, then
                // the modifier and title last.
                CarouselContentComponentsKt.CarouselSubtitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, (Composer) p1, this.modifier, this.title);
                return Unit.INSTANCE;
        }
    }
}
