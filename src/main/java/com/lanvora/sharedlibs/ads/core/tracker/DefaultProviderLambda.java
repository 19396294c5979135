/*
 * Supplies default values for many unrelated holders through one Function0 class, where the kind
 * number selects the branch in invoke. Several kinds return Unit, and some build a fresh object on
 * each call (Gson, HazeArea, ByteChannel, LinkedHashMap, caches). Others return library or theme
 * defaults or serializers, and three throw because they have no default, so a value must be
 * provided before it is read.
 */
package com.lanvora.sharedlibs.ads.core.tracker;

import androidx.compose.ui.graphics.Color;

import com.google.gson.Gson;
import com.lanvora.sharedlibs.ui.subatomic.BlursKt;
import com.lanvora.sharedlibs.ui.subatomic.ColorsKt;
import com.lanvora.sharedlibs.ui.subatomic.CornersKt;
import com.lanvora.sharedlibs.ui.subatomic.ShadowsKt;
import com.lanvora.sharedlibs.ui.subatomic.SpacingKt;
import com.lanvora.sharedlibs.ui.subatomic.TypographyKt;
import com.valentinilk.shimmer.ShimmerThemeKt;

import dev.chrisbanes.haze.HazeArea;
import dev.chrisbanes.haze.HazeDefaults;
import dev.chrisbanes.haze.HazeEffectNodeKt;
import dev.chrisbanes.haze.HazeShadersKt;
import dev.chrisbanes.haze.HazeStyleKt;
import dev.chrisbanes.haze.RenderEffect_androidKt;
import dev.chrisbanes.haze.SimpleLruCache;

import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import io.ktor.util.AttributesJvmKt;
import io.ktor.util.date.DateJvmKt;
import io.ktor.utils.io.ByteChannel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultProviderLambda implements Function0 {
    /**
     * Set once at construction; values 0 to 28 each have a branch, and every other value,
     * negatives included, falls to the map serializer default.
     */
    public final int kind;

    public DefaultProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Static field reads below only force the owning class to initialize.
        switch (this.kind) {
            // Kinds 0, 1, 2, 12, 20, 22, 23 and 24 yield Unit, so the caller gets a value with no
            // payload.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            // Kinds 3 and 4 each create a new Gson on every call instead of sharing one.
            case 3:
                return new Gson();
            case 4:
                return new Gson();
            case 5:
                return BlursKt.defaultBlurs();
            // Kinds 6, 10 and 11 have no fallback: invoke throws IllegalStateException, so a color
            // scheme, typography or font family must be supplied before it is read.
            case 6: {
                int init = ColorsKt.initMarker;
                throw new IllegalStateException("No color scheme provided");
            }
            case 7:
                return CornersKt.defaultCorners();
            case 8:
                return ShadowsKt.defaultShadows();
            case 9:
                return SpacingKt.defaultSpacing();
            case 10: {
                int init = TypographyKt.initMarker;
                throw new IllegalStateException("No Typography provided");
            }
            case 11: {
                int init = TypographyKt.initMarker;
                throw new IllegalStateException("No Font Family provided");
            }
            case 12:
                return Unit.INSTANCE;
            case 13:
                return ShimmerThemeKt.a();
            case 14:
                return new HazeArea();
            case 15: {
                int init = HazeEffectNodeKt.a;
                // A new SimpleLruCache built with 10 on every call, so each holder of this default
                // gets its own cache; kind 19 does the same with 3.
                return new SimpleLruCache<>(10);
            }
            case 16:
                return HazeShadersKt.c(true);
            case 17:
                return HazeShadersKt.c(false);
            case 18: {
                int init = HazeStyleKt.a;
                HazeDefaults defaults = HazeDefaults.INSTANCE;
                Color.Companion.getClass();
                // The Haze default style is built from HazeDefaults with the Color value returned
                // by Color.i().
                return HazeDefaults.c(defaults, Color.i());
            }
            case 19: {
                int init = RenderEffect_androidKt.a;
                return new SimpleLruCache<>(3);
            }
            case 20:
                return Unit.INSTANCE;
            case 21:
                return AttributesJvmKt.a();
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25: {
                int init = DateJvmKt.a;
                // Returns the wall-clock time in milliseconds, boxed as a Long and read anew on
                // each call.
                return System.currentTimeMillis();
            }
            case 26:
                // Passes false to the ByteChannel constructor, and each call gets a separate
                // channel.
                return new ByteChannel(false);
            case 27:
                return new LinkedHashMap<>();
            case 28: {
                Cookie.Companion companion = Cookie.Companion;
                // Builds an enum serializer named io.ktor.http.CookieEncoding over all values of
                // CookieEncoding.
                return EnumsKt.b("io.ktor.http.CookieEncoding", CookieEncoding.values());
            }
            default: {
                Cookie.Companion companion = Cookie.Companion;
                StringSerializer serializer;
                // A map serializer with string keys, whose value serializer comes from
                // BuiltinSerializersKt.d applied to the string serializer.
                return new LinkedHashMapSerializer<>(serializer = StringSerializer.INSTANCE,
                        BuiltinSerializersKt.d(serializer));
            }
        }
    }
}
