/*
 * Acts as one function object whose behaviour is fixed by branch. Branches 0 and 1 are Orbit
 * reducers that return a copy of the block or card lockscreen state holding the new clock
 * position. Every other branch fills a Compose ConstraintSetScope: the two buttons are placed
 * first with fixed margins, then the top section is placed against the left button according to
 * position, and the two shortcuts are placed last. Each branch casts its argument without
 * checking, so a value of the wrong type throws ClassCastException.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import com.mbridge.msdk.activity.a_2
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.CentreAlignmentConstraint
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Puts [position] into the block state (branch 0) or the card state (branch 1);
 * any other branch builds the lockscreen constraint set for that clock position.
 */
class ClockPositionConstraintReducer(val position: ClockFormatAndPosition, val branch: Int) : (Any) -> Any {
    /**
     * Branch is read on every call, so one instance always takes the same path.
     */
    override fun invoke(value: Any): Any = when (branch) {
        0 -> {
            value as IntentContext<*>
            // The context's state is cast to the block type, so passing a card state here throws;
            // position is the only non-default argument.
            ModularBlockLockscreenViewState.copy(
                value.state as ModularBlockLockscreenViewState,
                false, null, false, null, false, position, null, null, null, null, false, false, false, null,
                false, null, null, null, null, null, false, null, 2147483135,
            )
        }

        1 -> {
            value as IntentContext<*>
            // Card copies take a second trailing mask after the first, 31 in every call in these
            // files.
            ModularCardLockscreenViewState.copy(
                value.state as ModularCardLockscreenViewState,
                false, null, null, false, null, position, null, null, null, null, false, false, false, false, null,
                false, null, null, null, 0, null, null, null, false, false, null, false, null, -1025, 31,
            )
        }

        else -> {
            value as ConstraintSetScope
            // References are created from string ids, so these names must match the ids the
            // layout's composables use; new references are made on each call.
            val component1Ref: ConstrainedLayoutReference = ConstrainedLayoutReference("leftButton")
            val component2Ref: ConstrainedLayoutReference = ConstrainedLayoutReference("rightButton")
            val component3Ref: ConstrainedLayoutReference = ConstrainedLayoutReference("topSection")
            val component4Ref: ConstrainedLayoutReference = ConstrainedLayoutReference("leftShortcut")
            val component5Ref: ConstrainedLayoutReference = ConstrainedLayoutReference("rightShortcut")
            // Both buttons use these same 36 dp and 24 dp margins.
            val buttonTopMargin: Dp = 36f.dp
            val buttonSideMargin: Dp = 24f.dp
            ConstrainScope(component1Ref.b(), value.b(component1Ref)).apply {
                h().a(f().f(), buttonTopMargin)
                g().a(f().e(), buttonSideMargin)
            }
            ConstrainScope(component2Ref.b(), value.b(component2Ref)).apply {
                h().a(f().f(), buttonTopMargin)
                // The right button's side margin is passed as buttonSideMargin.value, a raw float
                // of 24, rather than as a Dp.
                a_2.r(this, e(), buttonSideMargin.value, 4)
            }
            // In each case the top section is tied to the left button reference; a position
            // outside these six constants adds no top-section constraint.
            when (position) {
                ClockFormatAndPosition.STANDARD_LEFT, ClockFormatAndPosition.STACKED_LEFT -> {
                    ConstrainScope(component3Ref.b(), value.b(component3Ref)).apply {
                        h().a(component1Ref.c(), 13f.dp)
                        g().a(f().e(), 6f.dp)
                    }
                }

                ClockFormatAndPosition.STANDARD_CENTRE, ClockFormatAndPosition.STACKED_CENTRE -> {
                    // The centre case passes the left button reference and 0 to
                    // CentreAlignmentConstraint and hands it the top section's scope.
                    CentreAlignmentConstraint(component1Ref, 0)
                        .invoke(ConstrainScope(component3Ref.b(), value.b(component3Ref)))
                }

                ClockFormatAndPosition.STANDARD_RIGHT, ClockFormatAndPosition.STACKED_RIGHT -> {
                    ConstrainScope(component3Ref.b(), value.b(component3Ref)).apply {
                        h().a(component1Ref.c(), 13f.dp)
                        e().a(f().d(), 6f.dp)
                    }
                }
            }
            // The left shortcut uses 12 dp and 20 dp margins; the right shortcut below passes the
            // same 12 and 20 as raw floats.
            val component1Ref1: ConstrainScope = ConstrainScope(component4Ref.b(), value.b(component4Ref))
            component1Ref1.g().a(component1Ref1.f().e(), 12f.dp)
            component1Ref1.c().a(component1Ref1.f().c(), 20f.dp)
            val component1Ref2: ConstrainScope = ConstrainScope(component5Ref.b(), value.b(component5Ref))
            a_2.q(
                component1Ref2,
                a_2.e(component1Ref2, component1Ref2.e(), 12f, 4),
                20f,
                4,
            )
            // Returns Unit because this branch only adds constraints to the scope.
            Unit
        }
    }
}
