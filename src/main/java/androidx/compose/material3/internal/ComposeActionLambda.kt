/*
 * Routes one callback through slot: each branch casts the captured any and the argument p1 to its
 * own types, so a mismatched pairing throws ClassCastException.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1

class ComposeActionLambda(@JvmField val any:Any?,@JvmField val slot:Int):Function1<Any?, Any?>{override fun invoke(p1:Any?):Any?{
return when(slot){
0 -> {`BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(any as TooltipState)}
// Always yields false, whatever X2 returns.
1 -> {(p1 as ParentSemanticsNode).X2(any as SemanticsPropertyReceiver)
false}
else -> {Placeable.PlacementScope.v(p1 as Placeable.PlacementScope, any as Placeable, 0, 0)
Unit}}}}
