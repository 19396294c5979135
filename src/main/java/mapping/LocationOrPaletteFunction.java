/*
 * Function whose variant picks what it extracts: 0 returns the location of a Mockito Invocation,
 * and any other value returns the neutral palette of a DynamicScheme.
 */
package mapping;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

import org.mockito.invocation.Invocation;

public final class LocationOrPaletteFunction implements Function {
    public final int variant;

    public LocationOrPaletteFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must match the type of the chosen branch, or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ((Invocation) obj).getLocation();
            default:
                return ((DynamicScheme) obj).neutralPalette;
        }
    }
}
