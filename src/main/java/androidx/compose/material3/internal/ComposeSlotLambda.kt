/*
 * Dispatches a three-argument callback by slot, used both for layout measuring and for composable
 * content. Slots 0 and 1 pass a MeasureScope, Measurable and Constraints to AccessibilityUtilKt
 * and return its result. Slot 2 takes p1 as a Modifier and returns it made clickable but disabled
 * with no indication, keeping the interaction source and click handler across recompositions. Slot
 * 7 shows fixed body text, slots 11 to 13 return at once, and the rest run emptyContent.
 * Composable slots read p2 as the Composer and p3 as the changed Int.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import kotlin.jvm.functions.Function3

class ComposeSlotLambda(@JvmField val slot:Int):Function3<Any?, Any?, Any?, Any?>{override fun invoke(p1:Any?,p2:Any?,p3:Any?):Any?{
// Any slot not listed, including negatives and values above 19, falls to the last else and runs
// emptyContent.
return when(slot){
0 -> {AccessibilityUtilKt.b(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)}
1 -> {AccessibilityUtilKt.a(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)}
2 -> {
val modifier = p1 as Modifier
val composer = p2 as Composer
val changed = p3 as Int
// Order matters here: r opens the branch and o closes it at the end, with the trace calls, both
// remembered reads and the clickable between them.
composer.r(-872636803)
if (isTraceInProgress()) {
traceEventStart(-872636803, changed, -1, "com.lanvora.headlines.v2.core.ui.composables.disableClickAndRipple.<anonymous> (Common.kt:553)")
}
// Remembered interaction source and no-op click handler
var source = composer.rememberedValue()
// Composer.Empty marks a slot never filled, so the source is created once on first composition and
// the same instance is read back on later ones.
if (source === Composer.Empty) {
source = MutableInteractionSource()
composer.updateRememberedValue(source)
}
var onClick = composer.rememberedValue()
// Remembered values are read back by position, source first and onClick second, so swapping these
// two reads would hand each one the other's stored object and the casts below would fail.
if (onClick === Composer.Empty) {
onClick = {}
composer.updateRememberedValue(onClick)
}
// The cast is unchecked since rememberedValue is typed Any?; with enabled false and indication
// null the clickable neither responds to taps nor shows a ripple.
@Suppress("UNCHECKED_CAST")
val result = modifier.clickable(
            interactionSource = source as MutableInteractionSource,
            indication = null,
            enabled = false,
            onClick = onClick as () -> Unit,
        )
if (isTraceInProgress()) {
traceEventEnd()
}
// Runs after traceEventEnd, so the branch closes in the reverse order it opened.
composer.o()
result
}
// Each emptyContent slot passes its own key and label, and these two values are all that tell the
// branches apart in a trace.
3 -> {emptyContent(p2 as Composer, p3 as Int, 1164374454, "com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CustomBottomSheetKt.lambda\$1164374454.<anonymous> (CustomBottomSheet.kt:78)")}
4 -> {emptyContent(p2 as Composer, p3 as Int, 2045705343, "com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$ScreenHeaderKt.lambda\$2045705343.<anonymous> (ScreenHeader.kt:142)")}
5 -> {emptyContent(p2 as Composer, p3 as Int, -933083308, "com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$ScreenHeaderKt.lambda\$-933083308.<anonymous> (ScreenHeader.kt:166)")}
6 -> {emptyContent(p2 as Composer, p3 as Int, -795179474, "com.lanvora.headlines.v2.core.ui.dialog.ComposableSingletons\$DialogFrameViewKt.lambda\$-795179474.<anonymous> (DialogFrameView.kt:114)")}
7 -> {
val composer = p2 as Composer
val changed = p3 as Int
// The two masks feed C: changed = 16 gives (changed and 1) = 0 and false for the second argument,
// while changed = 17 gives 1 and true; its result picks drawing or skipToGroupEnd.
if (composer.C(changed and 1, (changed and 0x11) != 16)) {
if (isTraceInProgress()) {
traceEventStart(-918468977, changed, -1, "com.lanvora.headlines.v2.core.ui.dialog.ComposableSingletons\$DialogFrameViewKt.lambda\$-918468977.<anonymous> (DialogFrameView.kt:242)")
}
// Only the text and composer are given explicitly; the remaining arguments are nulls, zeros and
// false, with the trailing Ints passed as they stand.
TextKt.c("Body text", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
if (isTraceInProgress()) {
traceEventEnd()
}
} else {
// Keeps the group's stored content as it is instead of drawing the text again.
composer.skipToGroupEnd()
}
}
8 -> {emptyContent(p2 as Composer, p3 as Int, 1930689621, "com.lanvora.headlines.v2.core.ui.taldeVan.ComposableSingletons\$ModularHeroCardViewKt.lambda\$1930689621.<anonymous> (ModularHeroCardView.kt:174)")}
9 -> {emptyContent(p2 as Composer, p3 as Int, 1975488004, "com.lanvora.headlines.v2.core.ui.taldeVan.ComposableSingletons\$ModularSmallCardViewKt.lambda\$1975488004.<anonymous> (ModularSmallCardView.kt:149)")}
10 -> {emptyContent(p2 as Composer, p3 as Int, -565806751, "com.lanvora.headlines.v2.core.ui.taldeVan.ComposableSingletons\$ModularSmallCardViewKt.lambda\$-565806751.<anonymous> (ModularSmallCardView.kt:161)")}
// Slots 11 to 13 return Unit at once and never touch the Composer, unlike the emptyContent slots.
11 -> {}
12 -> {}
13 -> {}
14 -> {emptyContent(p2 as Composer, p3 as Int, 1753268220, "com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.ComposableSingletons\$LockscreenCustomizationOverlayKt.lambda\$1753268220.<anonymous> (LockscreenCustomizationOverlay.kt:611)")}
15 -> {emptyContent(p2 as Composer, p3 as Int, -632181938, "com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.ComposableSingletons\$GroupedTopicsBottomSheetKt.lambda\$-632181938.<anonymous> (GroupedTopicsBottomSheet.kt:139)")}
16 -> {emptyContent(p2 as Composer, p3 as Int, 828826982, "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.ComposableSingletons\$UngroupedTopicsScreenKt.lambda\$828826982.<anonymous> (UngroupedTopicsScreen.kt:251)")}
17 -> {emptyContent(p2 as Composer, p3 as Int, -508602565, "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.ComposableSingletons\$UngroupedTopicsScreenKt.lambda\$-508602565.<anonymous> (UngroupedTopicsScreen.kt:252)")}
18 -> {emptyContent(p2 as Composer, p3 as Int, 2003072692, "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.ComposableSingletons\$UngroupedTopicsScreenKt.lambda\$2003072692.<anonymous> (UngroupedTopicsScreen.kt:253)")}
19 -> {emptyContent(p2 as Composer, p3 as Int, 1723563923, "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.ComposableSingletons\$UngroupedTopicsScreenKt.lambda\$1723563923.<anonymous> (UngroupedTopicsScreen.kt:254)")}
else -> {emptyContent(p2 as Composer, p3 as Int, 220457244, "com.lanvora.headlines.v2.core.ui.taldeVan.vertical.ComposableSingletons\$ModularMediumVerticalCardViewKt.lambda\$220457244.<anonymous> (ModularMediumVerticalCardView.kt:116)")}}}

// Body of a composable slot that draws nothing: traces when tracing is on, else skips the group
private fun emptyContent(composer:Composer, changed:Int, key:Int, info:String){
// Same test as slot 7, but the true branch emits no content, only a start and end trace.
if (composer.C(changed and 1, (changed and 0x11) != 16)) {
if (isTraceInProgress()) {
traceEventStart(key, changed, -1, info)
}
if (isTraceInProgress()) {
traceEventEnd()
}
} else {
// Taken when the test above is false, leaving the group's earlier content untouched.
composer.skipToGroupEnd()
}
}}
