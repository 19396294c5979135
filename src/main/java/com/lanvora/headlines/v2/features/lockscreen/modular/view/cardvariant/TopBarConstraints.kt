/*
 * Stateless constraint block that links one anchor of the scope directly, then passes another
 * through two nested helper calls.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import com.mbridge.msdk.activity.a_2

internal object TopBarConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.h().linkTo(scope.f().f())
    a_2.r(
      scope,
      a_2.g(scope, scope.g(), 0.0f, 6),
      0.0f,
      6
    )
  }
}
