/*
 * Constraint block that makes two links on the scope: one through a helper call to an anchor
 * reached from the scope, the other directly to the given horizontal guideline.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import com.mbridge.msdk.activity.a_2

internal class GuidelineConstraints(
  private val guideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    a_2.g(scope, scope.g(), 0.0f, 6).linkTo(
      scope.f().d()
    )
    scope.h().linkTo(guideline)
  }
}
