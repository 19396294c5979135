/*
 * Supplies a default value picked by a code: a new Gson, Unit, a Compose mutable state holding
 * false or a default WebViewData, a float state starting at -1, or a new
 * LockscreenCustomizationStates. Each call builds a fresh object, so two invocations never share
 * state. Code 10 is the only branch with a side effect: it logs a debug line before returning
 * Unit.
 */
package com.lanvora.headlines.v2.data.remoteconfig;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.gson.Gson;
import com.lanvora.headlines.v2.core.utils.model.WebViewData;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class DefaultValueSupplier implements Function0 {
    // Selects which default value is produced.
    public final int classId;

    public DefaultValueSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A new Gson is built per call and nothing is cached here, so a caller that wants
                // one shared instance has to keep it itself.
                return new Gson();
            case 1:
                // Codes 1 to 5, 7, 14, 17 to 28 and any unlisted code return Unit and do nothing
                // else, so suppliers built with them act as empty callbacks.
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // Structural equality compares values with equals, so writing false again over
                // false is not treated as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return Unit.INSTANCE;
            case 8:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                // A web view data of all defaults.
                return SnapshotStateKt.mutableStateOf(new WebViewData(), SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                // The tag applies to the next log call only, so it must be set right before d().
                Timber.Forest companion = Timber.Forest;
                companion.tag("DeviceUnlocker");
                companion.d("Unlocked via side effect", new Object[0]);
                return Unit.INSTANCE;
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf(new WebViewData(), SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return Unit.INSTANCE;
            case 15:
                // A primitive float state holds the value without boxing on each read; -1.0f is
                // just the initial value.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(-1.0f);
            case 16:
                return new LockscreenCustomizationStates();
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return new LockscreenCustomizationStates();
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Negative codes and codes above 28 also land here and return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
