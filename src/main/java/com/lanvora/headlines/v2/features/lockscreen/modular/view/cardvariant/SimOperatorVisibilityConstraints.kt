/*
 * Constraint block that sets visibility by whether the view state holds a SIM operator name, then
 * adds two anchor links, one with an 18.5 dp margin.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState

internal class SimOperatorVisibilityConstraints(
  private val viewState: ModularCardLockscreenViewState,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    // An empty string is not null and takes the second branch.
    val visibility = if (viewState.simOperatorName == null) Visibility.a() else Visibility.b()
    scope.visibility = visibility
    scope.h().linkTo(scope.f().f())
    scope.g().linkTo(scope.f().e(), 18.5.dp)
  }
}
