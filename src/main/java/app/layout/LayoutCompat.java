/*
 * Static pass-throughs to Android platform classes for ICU hour-cycle ordinals, line-break
 * configuration, single-line BoringLayout measurement and construction, editor bounds builders and
 * back-navigation callbacks. No method keeps state, so calls can come in any order.
 */
package app.layout;

import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Thin wrappers around platform text, input and back-navigation APIs. */
public abstract class LayoutCompat {

    /**
     * The result is the constant's declaration position in ICU's HourCycle enum, not an hour
     * value.
     */
    public static int hourCycle12Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle11Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static BoringLayout.Metrics boringMetrics(CharSequence text, TextPaint paint,
            TextDirectionHeuristic dir) {
        // Passing true turns on fallback line spacing, and a null metrics argument lets isBoring
        // allocate its own; the result is null when the text cannot use a BoringLayout.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width,
            Layout.Alignment align, BoringLayout.Metrics metrics, boolean ellipsized, TextUtils.TruncateAt truncateAt, int ellipsizeWidth) {
        // Multiplier 1.0 and add 0 keep default spacing; the ellipsized flag fills the includePad
        // slot, and the final true matches the fallback spacing measured in boringMetrics.
        return new BoringLayout(text, paint, width, align, 1.0f, 0f, metrics, ellipsized, truncateAt, ellipsizeWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY lets this callback receive back events ahead of default-priority
        // callbacks on the same dispatcher.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback castBackCallback(Object callback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }
}
