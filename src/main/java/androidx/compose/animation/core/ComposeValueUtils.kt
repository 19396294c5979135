/*
 * Small top-level helpers for composition, layout and string building. Most are one-expression
 * wrappers that box a raw Long into a Color, call a Compose runtime or layout entry point, or join
 * values with a StringBuilder. Several return the builder's whole contents rather than only what
 * they appended. No state is shared between them, and each result depends only on the arguments
 * and the calls it makes.
 */
package androidx.compose.animation.core

import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.ListUtilsKt

import java.util.ArrayList

import kotlin.KotlinNothingValueException
import kotlin.ResultKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

fun updateModifierAndContent(
  composer: Composer,
  modifier: Modifier,
  changed: Int,
  content: Function2<Composer, Int, Unit>,
  contentComposer: Composer,
): Boolean {
  // Runs before content is invoked, so whatever content composes comes after the modifier is
  // handed to the updater; the Boolean returned comes from ComposerKt.o() after composer.i(), not
  // from content.
  Updater.b(composer, modifier, ComposeUiNode.Companion.f())
  content.invoke(contentComposer, changed)
  composer.i()
  return ComposerKt.o()
}

/**
 * Space left after count items, each taking size plus one spacing. For totalSize 100, size 20,
 * spacing 5 and count 3 the result is 100 - 25 * 3 = 25; a negative result means the items need
 * more than totalSize.
 */
fun remainingSpace(size: Int, spacing: Int, count: Int, totalSize: Int): Int =
  totalSize - (size + spacing) * count

/**
 * Integer division of csize minus the placeable's k0() across weightChildrenCount, so any
 * remainder is dropped; a count of zero throws ArithmeticException.
 */
fun spacePerWeightHeight(csize: Int, weightChildrenCount: Int, nonWeightChildrenHeight: Placeable): Int =
  (csize - nonWeightChildrenHeight.k0()) / weightChildrenCount

/**
 * Adds the value's hash to previous and then multiplies, so calls can be chained. With value 3,
 * previous 1 and multiplier 31 the result is (3 + 1) * 31 = 124, and large products wrap around as
 * Int arithmetic does. The three helpers below use the same formula.
 */
fun hashInt(value: Int, previous: Int, multiplier: Int): Int = (value.hashCode() + previous) * multiplier

fun hashString(previous: Int, multiplier: Int, str: String): Int = (str.hashCode() + previous) * multiplier

fun hashTextStyle(previous: Int, multiplier: Int, style: TextStyle): Int = (style.hashCode() + previous) * multiplier

fun hashList(previous: Int, multiplier: Int, list: List<*>): Int = (list.hashCode() + previous) * multiplier

/**
 * Adds the measured placeable to list as a side effect; the returned sum uses the caller's height
 * argument, not anything read from the placeable.
 */
fun measureAndAdd(measurable: Measurable, constraints: Long, list: ArrayList<Placeable>, total: Int, height: Int): Int {
  list.add(measurable.c0(constraints))
  return total + height
}

/**
 * Same division as spacePerWeightHeight, but it subtracts u0() and divides by totalWeight; zero
 * throws ArithmeticException.
 */
fun spacePerWeightWidth(ccsize: Int, totalWeight: Int, nonWeightChildrenHeight: Placeable): Int =
  (ccsize - nonWeightChildrenHeight.u0()) / totalWeight

fun rememberColorState(color: Long, composer: Composer?, changed: Int): MutableState<Color> {
  return SnapshotStateKt.l(Color(color), composer, changed)
}

fun provideColor(value: Long, compositionLocal: ProvidableCompositionLocal<Color>): ProvidedValue<Color> =
  compositionLocal.c(Color(value))

fun columnMeasurePolicy(companion: Alignment.Companion, verticalArrangement: Arrangement.Vertical, composer: Composer?, changed: Int): MeasurePolicy {
  return ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, changed)
}

fun boxMeasurePolicy(companion: Alignment.Companion, propagateMinConstraints: Boolean): MeasurePolicy {
  return BoxKt.d(Alignment.Companion.e(), propagateMinConstraints)
}

/**
 * Returns nothing, so the caller reads the result from the builder it passed in.
 */
fun appendColor(color: Long, suffix: String, stringBuilder: StringBuilder) {
  stringBuilder.append(Color.t(color))
  stringBuilder.append(suffix)
}

/**
 * Returns the builder's entire text, including anything appended before this call.
 */
fun append(stringBuilder: StringBuilder, value: Any?, char: Char): String {
  stringBuilder.append(value)
  stringBuilder.append(char)
  return stringBuilder.toString()
}

fun concat(str: String, str2: String, str3: String): String {
  return StringBuilder(str).append(str2).append(str3).toString()
}

fun concat(value: Long, prefix: String): String {
  return StringBuilder(prefix).append(value).toString()
}

fun throwNothing(message: String): KotlinNothingValueException {
  ListUtilsKt.c(message)
  return KotlinNothingValueException()
}

fun createObjectRef(result: Any?): Ref.ObjectRef<Any?> {
  ResultKt.b(result)
  return Ref.ObjectRef()
}

/**
 * content runs first, then k0 is called with first and after that with second, always in that
 * order.
 */
fun invokeWithFlags(changed: Int, content: Function2<Composer, Int, Unit>, composer: ComposerImpl, first: Boolean, second: Boolean) {
  content.invoke(composer, changed)
  composer.k0(first)
  composer.k0(second)
}

/**
 * Joins str, i and c in order, so "a", 5 and ';' give "a5;".
 */
fun concat(str: String, i: Int, c: Char): String {
  return StringBuilder(str).append(i).append(c).toString()
}

/**
 * Wraps the raw Long as a Color before writing, so the state keeps holding Color values.
 */
fun setColorState(color: Long, mutableState: MutableState<Color>) {
  mutableState.setValue(Color(color))
}

fun columnMeasurePolicyImpl(companion: Alignment.Companion, verticalArrangement: Arrangement.Vertical, composer: ComposerImpl?, changed: Int): MeasurePolicy {
  return ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, changed)
}

/**
 * Calls c on sequence with value and key, then returns info.a() rather than sequence.
 */
fun addInspectorValue(value: Boolean, sequence: ValueElementSequence, key: String, info: InspectorInfo): ValueElementSequence {
  sequence.c(value, key)
  return info.a()
}

fun concat(value: Any?, prefix: String, suffix: String): String {
  return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Output order differs from parameter order: start, then i, then firstLineIndent, then
 * arrangement, so concat(1, 2, "x=", ",") gives "x=1,2".
 */
fun concat(i: Int, arrangement: Int, start: String, firstLineIndent: String): String {
  return StringBuilder(start).append(i).append(firstLineIndent).append(arrangement).toString()
}

fun appendDp(value: Float, suffix: String, stringBuilder: StringBuilder) {
  stringBuilder.append(Dp.e(value))
  stringBuilder.append(suffix)
}

/**
 * Like append, returns all text in the builder, not only f and suffix.
 */
fun formatFloat(f: Float, suffix: String, stringBuilder: StringBuilder): String {
  stringBuilder.append(f)
  stringBuilder.append(suffix)
  return stringBuilder.toString()
}

/**
 * Example: i 10, count 2, fromColumn 3 and toColumn 4 give 10 + 2 - 3 + 4 = 13.
 */
fun sumAdjusted(i: Int, count: Int, fromColumn: Int, toColumn: Int): Int = i + count - fromColumn + toColumn

/**
 * Logs at warning level under tag, with prefix followed by i as the message; prefix "count=" and 7
 * give "count=7".
 */
fun logWarning(i: Int, prefix: String, tag: String) {
  Log.w(tag, StringBuilder(prefix).append(i).toString())
}
