/*
 * Groups one-line static wrappers that call Android platform APIs with fixed arguments:
 * playback-metrics builder setters, blur and blend render effects, rounded-corner lookups, package
 * checksum requests and a listener type check. The methods share no state and need no call order,
 * and each returns whatever its platform call returns.
 */
package androidx.work.impl.utils;

import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.AudioManager;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;


import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with only static members, so it cannot be instantiated.
 */
public abstract class PlatformApiHelper {
    /**
     * PlaybackMetrics.Builder setters return the same builder, so these three calls can be
     * chained.
     */
    public static PlaybackMetrics.Builder applyExoPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion140(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.0");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion218(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.2");
    }

    /**
     * Blurs the given input effect by the two radii; CLAMP repeats edge pixels outside the bounds,
     * while the mirror variant below reflects them.
     */
    public static RenderEffect createClampBlurEffect(float f, float f2, RenderEffect renderEffect) {
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createMirrorBlurEffect(float f, float f2) {
        return RenderEffect.createBlurEffect(f, f2, Shader.TileMode.MIRROR);
    }

    /**
     * The first effect is the destination and the second the source; SRC_IN keeps the source only
     * where the destination has coverage.
     */
    public static RenderEffect createSrcInBlendEffect(RenderEffect renderEffect, RenderEffect renderEffect2) {
        return RenderEffect.createBlendModeEffect(renderEffect, renderEffect2, BlendMode.SRC_IN);
    }

    /**
     * Returns null when the display reports no rounded corner at the fixed position.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    /**
     * Results arrive asynchronously through the listener; false leaves out split APKs, and an
     * unknown package raises NameNotFoundException.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, onChecksumsReadyListener);
    }

    public static void requestPackageChecksumsList(PackageManager packageManager, String str, List list, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, onChecksumsReadyListener);
    }

    public static void requestPackageChecksumsWithAdsListener(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener checksumsListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same fixed request, for the ads library's checksum listener.
        packageManager.requestChecksums(str, false, 8, arrayList, checksumsListener);
    }

    /**
     * A null argument passes the cast, while an object of another type throws ClassCastException.
     */
    public static void validateModeListener(Object obj) {
        // Only the cast matters; the listener itself is not used.
        AudioManager.OnModeChangedListener listener = (AudioManager.OnModeChangedListener) obj;
    }
}
