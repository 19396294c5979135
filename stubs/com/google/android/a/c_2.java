package com.google.android.a;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Stand-in (stubs/): parcel helpers of the partner tab's binder classes; Google's original is not
 * served by any registry.
 */
public final class c_2 {
    public static final int a = 0;

    private c_2() {
    }

    /** Reads a Bundle written after a presence flag (0 = null). */
    public static Bundle a(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return Bundle.CREATOR.createFromParcel(parcel);
    }

    /** Fails when a call left arguments unread. */
    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
