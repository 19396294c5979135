/*
 * Holds four composable lambdas, each built once when the object first loads, as a
 * ComposableLambdaImpl that wraps a ComposableContentLambda and is cast to the (Composer, Int) ->
 * Unit shape Compose invokes.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.ads.valuationengine

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.lanvora.headlines.v2.core.ui.composables.ComposableContentLambda

// Cached composable lambda instances, each keyed by its group key.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DefaultNativeAdViewKt` {
    /**
     * Assigned once at load and reused on every read, so no new wrapper is allocated per
     * composition.
     */
    private var lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1204809496, ComposableContentLambda(0.toByte(), 24), false) as Function2<Composer, Int, Unit>

    private var lambda2: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(541650072, ComposableContentLambda(0.toByte(), 25), false) as Function2<Composer, Int, Unit>

    private var lambda3: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1819935276, ComposableContentLambda(0.toByte(), 26), false) as Function2<Composer, Int, Unit>

    /**
     * Like the fields above, it differs only by key and by index 27.
     */
    private var lambda4: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(-877103095, ComposableContentLambda(0.toByte(), 27), false) as Function2<Composer, Int, Unit>
}
