/*
 * Constraint block, run with a ConstrainScope, that passes the scope through two nested helper
 * calls and links the resulting anchor to an anchor of bottomContent.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.mbridge.msdk.activity.a_2

internal class BottomContentConstraints(
  private val bottomContent: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    a_2.e(
      scope,
      a_2.g(scope, scope.g(), 0.0f, 6), 0.0f, 6
    ).linkTo(
      bottomContent.f()
    )
  }
}
