/*
 * Holds a modifier and two strings as a two-argument function that, when invoked with a Composer
 * and an Integer, passes them either to CarouselSectionHeader or to mpuImage and returns Unit. The
 * caller picks the branch through the last constructor argument.
 */
package app.carousel.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.CarouselContentComponentsKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselSectionLambda implements Function2 {
    public final int switching_field;
    public final Modifier modifier;
    public final String sectionTitle;
    public final String title;

    /**
     * The fourth int is dropped, and only the last one sets the branch.
     */
    public CarouselSectionLambda(Modifier modifier, String sectionTitle, String title, int ignored, int switching_field) {
        this.switching_field = switching_field;
        this.modifier = modifier;
        this.sectionTitle = sectionTitle;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Value 0 selects CarouselSectionHeader, and any other value, such as 1, selects mpuImage.
        // Neither branch uses a changed value taken from the caller; each passes its own fixed
        // constant through updateChangedFlags.
        switch (this.switching_field) {
            case 0:
                ((Integer) p2).intValue();
                CarouselContentComponentsKt.CarouselSectionHeader(this.modifier, this.sectionTitle, this.title, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                CommonKt.mpuImage(this.modifier, this.sectionTitle, this.title, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
