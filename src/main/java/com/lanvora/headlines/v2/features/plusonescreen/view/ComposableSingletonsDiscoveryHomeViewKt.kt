/*
 * Holds two composable lambdas that are built once, when the object first loads, so every
 * composition reuses the same instances; each wraps a ComposableLambdaSwitch body with tracking
 * off and is cast to Compose's (Composer, Int) -> Unit shape.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.ComposableLambdaSwitch

// Composable lambdas of the discovery home view that capture nothing, created only once
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsDiscoveryHomeViewKt {
  @JvmStatic
  val headerLambda: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1325944085, false, ComposableLambdaSwitch(2)) as Function2<Composer, Int, Unit>

  @JvmStatic
  val feedLambda: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1517035127, false, ComposableLambdaSwitch(3)) as Function2<Composer, Int, Unit>
}
