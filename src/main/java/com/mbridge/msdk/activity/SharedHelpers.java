/*
 * Static helpers that join strings and hand them to the q0_2 logging calls, store new Compose
 * constraint-layout objects in the composer's remembered slots, link ConstrainScope anchors, and
 * close or release resources. Message builders can pass between methods: buildErrorMessage returns
 * a builder seeded with a prefix, and logThrowable or logWarnException can then append the
 * exception message before logging. Each Compose helper expects to run inside an active
 * composition because it writes through ComposerImpl.
 */
package com.mbridge.msdk.activity;

import android.content.res.TypedArray;
import android.widget.RelativeLayout;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.Measurer2;
import androidx.constraintlayout.compose.VerticalAnchorable;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.sqlite.SQLiteStatement;

import com.mbridge.msdk.foundation.controller.c_2;
import com.mbridge.msdk.foundation.same.image.b;
import com.mbridge.msdk.foundation.same.report.l;
import com.mbridge.msdk.foundation.tools.q0_2;
import com.mbridge.msdk.foundation.tools.v0;
import com.mbridge.msdk.setting.g;
import com.mbridge.msdk.setting.h_2;
import com.lanvora.headlines.v2.core.ui.resources.AppTheme;
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent;
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import org.reactivestreams.Subscriber;

public abstract class SharedHelpers {
    /**
     * Appends only getMessage(), not the exception type, and changes the caller's builder in place
     * before passing tag and the full text to q0_2.a.
     */
    public static void logThrowable(String tag, StringBuilder message, Throwable throwable) {
        message.append(throwable.getMessage());
        q0_2.a(tag, message.toString());
    }

    /**
     * A new AnalyticsEvent is built on each call, so two calls with the same name and params give
     * two separate events to the strategy.
     */
    public static void trackAnalyticsEvent(String name, Map params, AnalyticsStrategy analyticsStrategy) {
        analyticsStrategy.track(new AnalyticsEvent(name, params));
    }

    /**
     * Values are appended in argument order with no separators; (true, "a", false, "b") adds
     * "trueafalseb".
     */
    public static void appendFlagsAndText(StringBuilder builder, boolean firstFlag, String firstText, boolean secondFlag, String secondText) {
        builder.append(firstFlag);
        builder.append(firstText);
        builder.append(secondFlag);
        builder.append(secondText);
    }

    public static void logInfoConcat(String prefix, String suffix, String tag) {
        q0_2.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * The getClass call throws NullPointerException for a null appTheme before the lookup;
     * otherwise the instance is unused and the value comes from the static AppTheme.getDimensions.
     */
    public static float getThemeDimension(AppTheme appTheme, ComposerImpl composerImpl, int changed) {
        appTheme.getClass();
        return AppTheme.getDimensions(composerImpl, changed).getDimension();
    }

    public static int dpToPx(float dp) {
        return v0.a(c_2.n().d(), dp);
    }

    /**
     * A fresh scope is built on every call and written to the composer's current remembered slot,
     * replacing whatever value was there.
     */
    public static ConstraintLayoutScope rememberConstraintLayoutScope(ComposerImpl composer) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        composer.updateRememberedValue(scope);
        return scope;
    }

    /**
     * The set is bound to the scope passed in, such as the one from rememberConstraintLayoutScope,
     * and is stored in the current remembered slot.
     */
    public static ConstraintSetForInlineDsl rememberConstraintSet(ConstraintLayoutScope scope, ComposerImpl composer) {
        ConstraintSetForInlineDsl constraintSet = new ConstraintSetForInlineDsl(scope);
        composer.updateRememberedValue(constraintSet);
        return constraintSet;
    }

    /**
     * Has the same linking call as linkVertical, but then returns constrainScope.c() for further
     * linking.
     */
    public static HorizontalAnchorable anchorHorizontalToVertical(ConstrainScope constrainScope, VerticalAnchorable verticalAnchorable, float margin, int defaultsMask) {
        VerticalAnchorable.a(verticalAnchorable, constrainScope.f().d(), margin, defaultsMask);
        return constrainScope.c();
    }

    /**
     * The measurer keeps the given density; a new one is created and remembered on each call.
     */
    public static Measurer2 rememberMeasurer(Density density, ComposerImpl composer) {
        Measurer2 measurer = new Measurer2(density);
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    /**
     * Links to constrainScope.f().e() instead of d() and returns constrainScope.e().
     */
    public static VerticalAnchorable anchorVerticalEnd(ConstrainScope constrainScope, VerticalAnchorable verticalAnchorable, float margin, int defaultsMask) {
        VerticalAnchorable.a(verticalAnchorable, constrainScope.f().e(), margin, defaultsMask);
        return constrainScope.e();
    }

    public static NavArgument buildNavArgument(NavArgumentBuilder navArgumentBuilder, NavType navType, boolean nullable) {
        navArgumentBuilder.setType(navType);
        navArgumentBuilder.setNullable(nullable);
        return navArgumentBuilder.build();
    }

    public static b getImageLoader() {
        return b.a(c_2.n().d());
    }

    public static l createReporter(String key) {
        return new l.b(key).a();
    }

    public static g getSettingsByConfig(h_2 settingsManager) {
        return settingsManager.d(c_2.n().b());
    }

    /**
     * The character goes last: (',', "a", "b") gives "ab,".
     */
    public static String joinWithChar(char suffix, String first, String second) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    /**
     * The list is placed by its toString; for an ArrayList holding 1 and 2, ("ids=", ";", list)
     * gives "ids=[1, 2];", and a null list puts "null" there.
     */
    public static String joinWithList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    /**
     * ("ok=", true) gives "ok=true".
     */
    public static String concatWithBoolean(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The throwable's message goes only to component.a; the returned builder holds just the
     * prefix, so callers append the message themselves, for example through logThrowable.
     */
    public static StringBuilder buildErrorMessage(Throwable throwable, com.mbridge.msdk.video.bt.component.a_2 component, Object target, String prefix) {
        component.a(target, throwable.getMessage());
        return new StringBuilder(prefix);
    }

    /**
     * The measure policy is applied before the density, each through Updater.b with its own
     * ComposeUiNode.Companion setter and possibly on different composers.
     */
    public static Function2 composeMeasureLayout(ComposerImpl composerImpl, ComposerImpl policyComposer, MeasurePolicy measurePolicy, ComposerImpl densityComposer, Density density) {
        composerImpl.N();
        Updater.b(policyComposer, measurePolicy, ComposeUiNode.Companion.e());
        Updater.b(densityComposer, density, ComposeUiNode.Companion.c());
        return ComposeUiNode.Companion.d();
    }

    public static void linkHorizontal(ConstrainScope constrainScope, HorizontalAnchorable horizontalAnchorable, float margin, int defaultsMask) {
        HorizontalAnchorable.a(horizontalAnchorable, constrainScope.f().c(), margin, defaultsMask);
    }

    public static void linkVertical(ConstrainScope constrainScope, VerticalAnchorable verticalAnchorable, float margin, int defaultsMask) {
        VerticalAnchorable.a(verticalAnchorable, constrainScope.f().d(), margin, defaultsMask);
    }

    /**
     * The getClass call only makes a null companion throw; the value comes from the static
     * Dimension.Companion.a().
     */
    public static void setWidthFill(Dimension.Companion companion, ConstrainScope constrainScope) {
        companion.getClass();
        constrainScope.m(Dimension.Companion.a());
    }

    /**
     * The four values go to statement.j strictly in argument order, so swapping arguments changes
     * which placeholder gets which value.
     */
    public static void bindFourInts(SQLiteStatement statement, int first, int second, int third, int fourth) {
        statement.j(first);
        statement.j(second);
        statement.j(third);
        statement.j(fourth);
    }

    /**
     * ExceptionHelper.terminate takes the accumulated error out of errors and marks it terminated,
     * so errors added afterwards do not reach this subscriber; owner is only null-checked.
     */
    public static void emitTerminalError(AtomicThrowable owner, AtomicThrowable errors, Subscriber subscriber) {
        owner.getClass();
        subscriber.onError(ExceptionHelper.terminate(errors));
    }

    /**
     * Each branch handles one type and returns; a null argument matches none of the instanceof
     * checks and ends in IllegalArgumentException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The common pool is never shut down, and an executor that has already terminated
            // needs no further work.
            if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                executorService.shutdown();
                // Wait for termination; on the first interrupt force a shutdown and restore the flag afterwards.
                boolean interrupted = false;
                // Each wait is capped at one day and repeats until termination; after an interrupt
                // the loop keeps waiting rather than returning early.
                while (!executorService.isTerminated()) {
                    try {
                        executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The interrupt flag is set again only after the executor has terminated, so the
                // caller still sees that an interrupt happened.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same shape as logThrowable, but the caller's builder text goes to q0_2.b instead of q0_2.a.
     */
    public static void logWarnException(Exception exception, StringBuilder message, String tag) {
        message.append(exception.getMessage());
        q0_2.b(tag, message.toString());
    }

    /**
     * The rule target is the substring's hash code, not a view id; ("id:title", 3, ...) uses the
     * hash of "title", and a beginIndex past the end throws StringIndexOutOfBoundsException.
     */
    public static void addRuleFromSubstringHash(String text, int beginIndex, RelativeLayout.LayoutParams layoutParams, int verb) {
        layoutParams.addRule(verb, text.substring(beginIndex).hashCode());
    }

    public static void logWarnConcat(String prefix, String suffix, String tag) {
        q0_2.b(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Appends the throwable's toString, so the class name comes before its message, unlike the
     * helpers that append only getMessage().
     */
    public static void logErrorConcat(String prefix, String tag, Throwable throwable) {
        q0_2.b(tag, new StringBuilder(prefix).append(throwable).toString());
    }
}
