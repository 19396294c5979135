/*
 * Stateless, shared constraint block that makes one direct link on the scope, then applies one
 * helper call to another anchor.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import com.mbridge.msdk.activity.a_2

internal object RightShortcutConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.h().linkTo(scope.f().f())
    a_2.r(scope, scope.e(), 0.0f, 6)
  }
}
