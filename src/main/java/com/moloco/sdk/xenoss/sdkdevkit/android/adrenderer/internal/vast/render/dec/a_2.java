/*
 * Interface that extends e and k and adds two methods: a, returning a Flow, and E, taking no
 * arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.k;

import kotlinx.coroutines.flow.Flow;

public interface a_2 extends e, k {

    Flow a();

    void E();
}
