package com.lanvora.headlines.v2.data.remoteconfig;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.gson.Gson;
import com.lanvora.headlines.v2.core.utils.model.WebViewData;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates;
import com.lanvora.headlines.v2.features.lockscreen.view.NotificationInstructionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Supplies one of several default values chosen by classId; most ids yield only Unit.
 */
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
                return new Gson();
            case 1:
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
                // Each call returns a new mutable state holder starting at false, so callers never
                // share state between invocations.
                return SnapshotStateKt.g(Boolean.FALSE);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 9:
                // The trailing 262143 is the defaults bitmask passed to the WebViewData
                // constructor; the positional values shown are placeholders for defaulted fields.
                return SnapshotStateKt.g(new WebViewData(null, null, null, null, null, null, null, false, null, false, false, false, 0, false, 262143));
            case 10:
                // Only id 10 has a side effect: it logs under the DeviceUnlocker tag and returns
                // Unit.
                Timber.Forest companion = Timber.Forest;
                companion.r("DeviceUnlocker");
                companion.b("Unlocked via side effect");
                return Unit.INSTANCE;
            case 11:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 12:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 13:
                return SnapshotStateKt.g(new WebViewData(null, null, null, null, null, null, null, false, null, false, false, false, 0, false, 262143));
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Progress state starts at -1.0f, outside the usual 0..1 range.
                return PrimitiveSnapshotStateKt.a(-1.0f);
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
                // Reads a static field of NotificationInstructionDialogKt and discards it; the
                // call still returns Unit.
                int i = NotificationInstructionDialogKt.initMarker;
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
            default:
                return Unit.INSTANCE;
        }
    }
}
