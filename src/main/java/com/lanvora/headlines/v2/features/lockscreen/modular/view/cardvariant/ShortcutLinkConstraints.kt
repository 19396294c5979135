/*
 * Stateless constraint block that nests three helper calls, each fed the previous result, starting
 * from one anchor of the scope.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import com.mbridge.msdk.activity.a_2

internal object ShortcutLinkConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    a_2.q(
      scope,
      a_2.e(
        scope,
        a_2.g(scope, scope.g(), 0.0f, 6),
        0.0f, 6
      ), 0.0f, 6
    )
  }
}
