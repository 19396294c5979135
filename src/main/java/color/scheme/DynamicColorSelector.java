/*
 * Supplies the per-role functions that a Material dynamic color reads from a DynamicScheme: the
 * selector chosen at construction picks one switch branch, which returns either a tonal palette
 * from the scheme or a tone chosen by the scheme's dark flag. One branch builds a DynamicColor
 * from two further selectors, and one takes a String instead of a scheme. Every branch except case
 * 0 casts its argument to DynamicScheme and throws ClassCastException for another type.
 */
package color.scheme;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    /**
     * Fixed at construction; values outside 0 to 27, negatives included, fall to the default
     * branch.
     */
    public final int selector;

    public DynamicColorSelector(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b((String) obj);
            case 1:
                return ((DynamicScheme) obj).neutralPalette;
            case 2:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // When MaterialDynamicColors.e is true for the scheme the tone is 100 in dark and
                // 0 in light, otherwise 80 or 40, so a light scheme with e false yields 40.0.
                return MaterialDynamicColors.e(dynamicScheme) ? Double.valueOf(dynamicScheme.isDark ? 100.0d : 0.0d) : Double.valueOf(dynamicScheme.isDark ? 80.0d : 40.0d);
            case 3:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 4:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                return MaterialDynamicColors.e(dynamicScheme2) ? Double.valueOf(dynamicScheme2.isDark ? 90.0d : 25.0d) : Double.valueOf(dynamicScheme2.isDark ? 80.0d : 40.0d);
            case 5:
                return ((DynamicScheme) obj).neutralPalette;
            case 6:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                // Dark schemes get a constant 6; light ones pass contrastLevel to a ContrastCurve
                // built from four values.
                return dynamicScheme3.isDark ? Double.valueOf(6.0d) : new ContrastCurve(87.0d, 87.0d, 80.0d, 75.0d).a(dynamicScheme3.contrastLevel);
            case 7:
                return ((DynamicScheme) obj).neutralVariantPalette;
            case 8:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 80.0d : 30.0d);
            case 9:
                return ((DynamicScheme) obj).primaryPalette;
            case 10:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 30.0d : 90.0d);
            case 11:
                return ((DynamicScheme) obj).neutralPalette;
            case 12:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                // Both modes pass contrastLevel to a curve, with different four-value sets for
                // dark and light.
                return dynamicScheme4.isDark ? new ContrastCurve(10.0d, 10.0d, 11.0d, 12.0d).a(dynamicScheme4.contrastLevel) : new ContrastCurve(96.0d, 96.0d, 96.0d, 95.0d).a(dynamicScheme4.contrastLevel);
            case 13:
                return ((DynamicScheme) obj).secondaryPalette;
            case 14:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 6.0d : 98.0d);
            case 15:
                return ((DynamicScheme) obj).neutralPalette;
            case 16:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 100.0d : 0.0d);
            case 17:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 0.2d : 0.12d);
            case 18:
                return ((DynamicScheme) obj).primaryPalette;
            case 19:
                return ((DynamicScheme) obj).neutralPalette;
            case 20:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 6.0d : 98.0d);
            case 21:
                return ((DynamicScheme) obj).neutralPalette;
            case 22:
                return ((DynamicScheme) obj).neutralPalette;
            case 23:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                return dynamicScheme5.isDark ? new ContrastCurve(17.0d, 17.0d, 21.0d, 25.0d).a(dynamicScheme5.contrastLevel) : new ContrastCurve(92.0d, 92.0d, 88.0d, 85.0d).a(dynamicScheme5.contrastLevel);
            case 24:
                return ((DynamicScheme) obj).neutralPalette;
            case 25:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 90.0d : 10.0d);
            case 26:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                // Pairs selector 19, which returns the neutral palette, with selector 20, which
                // returns tone 6 in dark and 98 in light, so a light scheme resolves this
                // background at tone 98.
                return new DynamicColor("background", new DynamicColorSelector(19), new DynamicColorSelector(20), true, null, null, null);
            case 27:
                return ((DynamicScheme) obj).neutralVariantPalette;
            default:
                // Any unmatched selector returns 30 for dark schemes and 80 for light ones.
                return Double.valueOf(((DynamicScheme) obj).isDark ? 30.0d : 80.0d);
        }
    }

    /**
     * Ignores its argument and fixes the selector at 26, so apply builds the background
     * DynamicColor.
     */
    public DynamicColorSelector(MaterialDynamicColors materialDynamicColors) {
        this.selector = 26;
    }
}
