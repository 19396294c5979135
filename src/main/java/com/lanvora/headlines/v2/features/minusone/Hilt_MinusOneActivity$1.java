/*
 * Listener that asks the owning activity to inject its members when a Context becomes available.
 * Repeated calls do nothing further because injectIfNeeded guards with a flag.
 */
package com.lanvora.headlines.v2.features.minusone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MinusOneActivity$1 implements OnContextAvailableListener {
    final Hilt_MinusOneActivity activity;

    public Hilt_MinusOneActivity$1(MinusOneActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
