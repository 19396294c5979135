/*
 * Implements a two-argument function whose behaviour is picked by a case index fixed at
 * construction, so one class serves as many different lambdas. invoke casts both untyped arguments
 * to the types its case expects and forwards them. Cases 0 to 4 convert text-related values, two
 * of them with a SaverScope. Cases 5 to 12 handle a DataStore update, a coordinator, navigation,
 * ad-creation errors and constants. Case 13 onward, including the else branch, emit composable
 * content, mostly through one Composer-and-Int shape, and several of them create callbacks of this
 * class, DispatchingFunction0 or FullscreenCallbackDispatcher.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.datastore.core.Message
import androidx.datastore.core.SingleProcessCoordinator
import androidx.navigation.NavHostController
import androidx.sqlite.db.framework.SingleEntryMaps

import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.DispatchingFunction0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenCallbackDispatcher
import com.lanvora.headlines.v2.core.ui.composables.ButtonStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.ChipStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.continueButton
import com.lanvora.headlines.v2.core.ui.composables.dialogCheckboxRow
import com.lanvora.headlines.v2.core.ui.composables.emptySpace
import com.lanvora.headlines.v2.core.ui.composables.fullWidthRoundedActionButton
import com.lanvora.headlines.v2.core.ui.composables.infoBanner
import com.lanvora.headlines.v2.core.ui.composables.instructionDialogInfo
import com.lanvora.headlines.v2.core.ui.composables.linkedText
import com.lanvora.headlines.v2.core.ui.composables.roundedActionButton
import com.lanvora.headlines.v2.core.ui.composables.toggleRowView
import com.lanvora.headlines.v2.core.ui.composables.topicChip
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.utils.model.TopicModel

import java.util.concurrent.CancellationException

import kotlin.collections.ArraysKt
import kotlin.collections.CollectionsKt

import okio.Path

import unnamed.LayoutNodeHelpers

/**
 * The suppressed warnings come from the casts of objects returned by J to function types and to
 * MutableState<Boolean>; the Boolean type argument is not checked at the cast itself.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction2 : Function2<Any?, Any?, Any?> {

	/**
	 * Chooses the branch of invoke for the whole life of the instance; it is set once in a
	 * constructor and never changed.
	 */
	val caseIndex: Int

	/**
	 * b is never read. i is stored without a range check, so a negative value or one above 28
	 * makes invoke take the else branch; for example, caseIndex 40 emits the instruction dialog
	 * row.
	 */
	constructor(b: Byte, i: Int) {
		this.caseIndex = i
	}

	// Any case index passed here is ignored; this constructor always selects case 13.
	constructor(i: Int) {
		this.caseIndex = 13
	}

	/**
	 * Arguments are cast with as, so a null or a value of the wrong type for the chosen case
	 * throws an exception instead of returning; cases that ignore an argument accept anything in
	 * that position.
	 */
	override fun invoke(obj0: Any?, obj1: Any?): Any? {

		// The when is exhaustive through its else branch, so every instance returns a value:
		// either a forwarded result, a constant, or Unit for the composable and side-effect cases.
		return when (this.caseIndex) {

			// Result is whatever SaversKt.t returns for the scope and link styles; no other case
			// uses TextLinkStyles.
			0 -> SaversKt.t(obj0 as SaverScope, obj1 as TextLinkStyles)

			1 -> {
				// obj0 is ignored here; only the paragraph style in obj1 is read.
				val style = obj1 as PlatformParagraphStyle
				// Slot 0 holds c() as is and slot 1 holds b() wrapped in EmojiSupportMatch; code
				// that reads this list back depends on that order.
				val values = arrayOfNulls<Any>(2)
				values[0] = style.c()
				values[1] = EmojiSupportMatch(style.b())
				CollectionsKt.k(values)
			}

			// obj0 is ignored; the result is d() of the line break in obj1.
			2 -> (obj1 as LineBreak).d()

			3 -> {
				val motion = obj1 as TextMotion
				// The order is reversed from case 1: the wrapped value, TextMotion.Linearity of
				// b(), goes in slot 0 and the raw c() goes in slot 1.
				val values = arrayOfNulls<Any>(2)
				values[0] = TextMotion.Linearity(motion.b())
				values[1] = motion.c()
				CollectionsKt.k(values)
			}

			4 -> TextFieldValue.a(obj0 as SaverScope, obj1 as TextFieldValue)

			5 -> {
				val update = obj0 as Message.Update<*>
				// The cause may be null. In that case a CancellationException with a fixed message
				// is put in its place, so b always receives a non-null Throwable.
				val e = obj1 as Throwable?
				update.a().b(e ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
				// Returns Unit whatever b returns.
				Unit
			}

			// Only the Path in obj0 is used; its d() is turned into a string and passed to a new
			// SingleProcessCoordinator, and obj1 is ignored.
			6 -> SingleProcessCoordinator((obj0 as Path).d().toString())

			// obj0 is ignored; the result of w() on the controller is returned.
			7 -> (obj1 as NavHostController).w()

			// Cases 8, 9 and 10 differ only in the ad type expected in obj0 and the
			// MolocoSamplesKt function called; each expects the same AdCreateError type in obj1.
			8 -> MolocoSamplesKt.h(obj0 as RewardedInterstitialAd, obj1 as MolocoAdError.AdCreateError)

			9 -> MolocoSamplesKt.e(obj0 as NativeAd, obj1 as MolocoAdError.AdCreateError)

			10 -> MolocoSamplesKt.c(obj0 as InterstitialAd, obj1 as MolocoAdError.AdCreateError)

			// Cases 11 and 12 ignore both arguments and return the same boxed Long 100.
			11 -> 100L

			12 -> 100L

			13 -> {
				// Unlike the other composable cases, obj1 is never read here, so there is no check
				// on its bits.
				emptySpace(obj0 as Composer, RecomposeScopeImplKt.a(1))
				Unit
			}

			14 -> {
				// obj1 must be an Int; a Long or null fails the cast.
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				// Both flags passed to C come from the low two bits of intValue. For intValue 2,
				// the first is 2 and 1, which is 0, and the second is false because 2 and 3 equals
				// 2. For intValue 3, they are 1 and true.
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					// The call to r and the later call to q are each guarded by their own o()
					// check, with the same string key pattern used across cases.
					if (ComposerKt.o()) {
						ComposerKt.r(2137070607, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$ChipsKt.lambda\$2137070607.<anonymous> (Chips.kt:158)")
					}
					// Case 15 is the same as this case except that the last TopicModel argument is
					// false instead of true.
					val model = TopicModel("123", "Trending", "128640", true)
					val l = MaterialTheme.a(composer, MaterialTheme.`$stable`).O()
					val j = Color.j()
					val f = 1f
					val stroke = BorderStrokeKt.a(Color.h(), f)
					// The two chip styles differ in their first argument, 0 here and 5 below, and
					// in their colours and border; ChipStatesStyles takes this one first.
					val style = ChipStatesStyles.ChipStyle(0, l, j, stroke)
					val j1 = Color.j()
					val d = ColorKt.d(4282670710L)
					// The border colour is Color.j() passed through Color.m with 0.2f, and the
					// width is the same 1f as the first style.
					val stroke1 = BorderStrokeKt.a(Color.m(Color.j(), 0.2f), f)
					val style1 = ChipStatesStyles.ChipStyle(5, j1, d, stroke1)
					topicChip(model, ChipStatesStyles(style, style1), null, composer, TopicModel.`$stable`, 4)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					// When C returns false, only m is called and nothing else in this case runs.
					composer.m()
				}
				Unit
			}

			15 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(883062614, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$ChipsKt.lambda\$883062614.<anonymous> (Chips.kt:182)")
					}
					val model = TopicModel("123", "Trending", "128640", false)
					val l = MaterialTheme.a(composer, MaterialTheme.`$stable`).O()
					val j = Color.j()
					val f = 1f
					val stroke = BorderStrokeKt.a(Color.h(), f)
					val style = ChipStatesStyles.ChipStyle(0, l, j, stroke)
					val j1 = Color.j()
					val d = ColorKt.d(4282670710L)
					val stroke1 = BorderStrokeKt.a(Color.m(Color.j(), 0.2f), f)
					val style1 = ChipStatesStyles.ChipStyle(5, j1, d, stroke1)
					topicChip(model, ChipStatesStyles(style, style1), null, composer, TopicModel.`$stable`, 4)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			16 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(840533857, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$840533857.<anonymous> (Common.kt:110)")
					}
					// The FullscreenCallbackDispatcher is created and passed to D only when J
					// returns the Composer.Companion.a() marker; otherwise the object from J is
					// used as is.
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = FullscreenCallbackDispatcher(16)
						composer.D(o2)
					}
					// The object is cast to a Boolean callback for the toggle, so whatever J
					// returns at this point must be a one-argument function.
					toggleRowView("Get top stories on your lockscreen", o2 as (Boolean) -> Unit, composer, 28086)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			17 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(1598422879, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$1598422879.<anonymous> (Common.kt:809)")
					}
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						// 18 selects a case of DispatchingFunction0, not of this class; cases 18,
						// 19 and 21 to 23 pass other DispatchingFunction0 indices in the same way.
						o2 = DispatchingFunction0(18)
						composer.D(o2)
					}
					continueButton(null, o2 as () -> Unit, "Continue", null, null, null, composer, 432, 57)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			18 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(1668136203, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$1668136203.<anonymous> (Common.kt:817)")
					}
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = DispatchingFunction0(16)
						composer.D(o2)
					}
					roundedActionButton(null, "Save", false, false, o2 as () -> Unit, null, composer, 24624, 109)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			19 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-177151215, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-177151215.<anonymous> (Common.kt:825)")
					}
					// The enabled-looking style pairs Color.h() with Color.j(). The second style
					// passes each of those colours through Color.m with 0.4f. ButtonStatesStyles
					// below receives the second style before the first.
					val style = ButtonStatesStyles.ButtonStyle(Color.h(), Color.j())
					val style1 = ButtonStatesStyles.ButtonStyle(Color.m(Color.h(), 0.4f), Color.m(Color.j(), 0.4f))
					val companion = Brush.Companion
					val colors = arrayOfNulls<Color>(2)
					colors[0] = Color(ColorKt.d(4290337515L))
					colors[1] = Color(ColorKt.d(4285349109L))
					// The gradient has two fixed colour stops, and the same 0.0f and 14 are passed
					// in cases 21 to 23.
					val gradient = Brush.Companion.a(companion, ArraysKt.d(colors), 0.0f, 14)
					val weight = FontWeight.l()
					val styles = ButtonStatesStyles(gradient, weight, style1, style)
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = DispatchingFunction0(15)
						composer.D(o2)
					}
					// Case 21 repeats this layout but with DispatchingFunction0(20) and the ints
					// 12586032 and 101 instead of 12582960 and 109.
					fullWidthRoundedActionButton(null, "Save", false, styles, null, 0.0f, o2 as () -> Unit, composer, 12582960, 109)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			// Link click handler that ignores both arguments.
			20 -> Unit

			21 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(1193247917, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$1193247917.<anonymous> (Common.kt:853)")
					}
					val style = ButtonStatesStyles.ButtonStyle(Color.h(), Color.j())
					val style1 = ButtonStatesStyles.ButtonStyle(Color.m(Color.h(), 0.4f), Color.m(Color.j(), 0.4f))
					val companion = Brush.Companion
					val colors = arrayOfNulls<Color>(2)
					colors[0] = Color(ColorKt.d(4290337515L))
					colors[1] = Color(ColorKt.d(4285349109L))
					val gradient = Brush.Companion.a(companion, ArraysKt.d(colors), 0.0f, 14)
					val weight = FontWeight.l()
					val styles = ButtonStatesStyles(gradient, weight, style1, style)
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = DispatchingFunction0(20)
						composer.D(o2)
					}
					fullWidthRoundedActionButton(null, "Save", false, styles, null, 0.0f, o2 as () -> Unit, composer, 12586032, 101)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			22 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-263993708, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-263993708.<anonymous> (Common.kt:882)")
					}
					val style = ButtonStatesStyles.ButtonStyle(Color.h(), Color.j())
					// Here the second style keeps Color.j() as its second colour, and only the
					// first colour goes through Color.m, with 0.6f instead of 0.4f.
					val style1 = ButtonStatesStyles.ButtonStyle(Color.m(Color.j(), 0.6f), Color.j())
					val companion = Brush.Companion
					val colors = arrayOfNulls<Color>(2)
					// Both gradient stops read the same theme colour N(), so the gradient runs
					// between two equal colours rather than the fixed pair used in cases 19 and
					// 21.
					colors[0] = Color(MaterialTheme.a(composer, MaterialTheme.`$stable`).N())
					colors[1] = Color(MaterialTheme.a(composer, MaterialTheme.`$stable`).N())
					val gradient = Brush.Companion.a(companion, ArraysKt.d(colors), 0.0f, 14)
					// FontWeight.j() is used here, and in case 23, where cases 19 and 21 use
					// FontWeight.l().
					val weight = FontWeight.j()
					val styles = ButtonStatesStyles(gradient, weight, style1, style)
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = DispatchingFunction0(17)
						composer.D(o2)
					}
					// Case 23 differs from this case only in DispatchingFunction0(19) and the ints
					// 12586032 and 101.
					fullWidthRoundedActionButton(null, "Save", false, styles, null, 0.0f, o2 as () -> Unit, composer, 12582960, 109)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			23 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-580635344, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-580635344.<anonymous> (Common.kt:910)")
					}
					val style = ButtonStatesStyles.ButtonStyle(Color.h(), Color.j())
					val style1 = ButtonStatesStyles.ButtonStyle(Color.m(Color.j(), 0.6f), Color.j())
					val companion = Brush.Companion
					val colors = arrayOfNulls<Color>(2)
					colors[0] = Color(MaterialTheme.a(composer, MaterialTheme.`$stable`).N())
					colors[1] = Color(MaterialTheme.a(composer, MaterialTheme.`$stable`).N())
					val gradient = Brush.Companion.a(companion, ArraysKt.d(colors), 0.0f, 14)
					val weight = FontWeight.j()
					val styles = ButtonStatesStyles(gradient, weight, style1, style)
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = DispatchingFunction0(19)
						composer.D(o2)
					}
					fullWidthRoundedActionButton(null, "Save", false, styles, null, 0.0f, o2 as () -> Unit, composer, 12586032, 101)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			24 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(49871884, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$49871884.<anonymous> (Common.kt:118)")
					}
					val companion = Modifier.Companion
					val style = TextStyle.a()
					// The map has one entry keyed by the word Terms, which also appears in the
					// displayed text passed below.
					val map = SingleEntryMaps.of("Terms", "www.google.com")
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						// This creates a case-20 instance of this same class; the zero byte is
						// ignored by the constructor, and invoking it with any two strings returns
						// Unit.
						o2 = DispatchingFunction2(0.toByte(), 20)
						composer.D(o2)
					}
					// The handler is cast to a (String, String) -> Unit, which case 20 accepts
					// because it reads neither argument.
					linkedText(companion, style, "Please read our Terms", map, o2 as (String, String) -> Unit, composer, 25014, 0)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			25 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(309102752, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$309102752.<anonymous> (Common.kt:131)")
					}
					val companion = Modifier.Companion
					// The banner's modifier is a background of the theme colour N() on the bare
					// Modifier.Companion, and 48 is passed as the first argument.
					infoBanner(48, composer,
							BackgroundKt.c(MaterialTheme.a(composer, MaterialTheme.`$stable`).N(), companion),
							"Headlines has been disables")
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			26 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-975826235, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-975826235.<anonymous> (Common.kt:574)")
					}
					val companion = Modifier.Companion
					// The spacer's only size comes from padding on the bare Modifier.Companion,
					// using the spacing of AppTheme.dimens called with 6.
					SpacerKt.a(PaddingKt.f(companion, AppTheme.dimens(composer, 6).spacing()), composer, 0)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			27 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-213101467, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-213101467.<anonymous> (Common.kt:783)")
					}
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						// The state starts as true, and a new one is made only when J returns the
						// marker; later calls take the existing object from J, whatever its value.
						o2 = SnapshotStateKt.g(true)
						composer.D(o2)
					}
					dialogCheckboxRow("Keep receiving breaking news", o2 as MutableState<Boolean>, null, 0.0f, 0.0f, null, null,
							false, composer, 54, 252)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			28 -> {
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-512356406, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-512356406.<anonymous> (Common.kt:791)")
					}
					// Box layout node emitted by hand around the checkbox row.
					val modifier = SizeKt.t(Modifier.Companion, 150f)
					// The policy, hash, map and composed modifier are all computed before the node
					// is opened, because the calls below depend on them.
					val policy = LayoutNodeHelpers.boxMeasurePolicy(Alignment.Companion, false)
					val hashCode = ComposablesKt.b(composer).hashCode()
					val map = composer.g()
					val modifier1 = ComposedModifierKt.e(composer, modifier)
					val function = ComposeUiNode.Companion.a()
					// When z() is null, ComposablesKt.d() is called and then a
					// NullPointerException is thrown, so nothing after this point runs.
					if (composer.z() == null) {
						ComposablesKt.d()
						throw NullPointerException()
					}
					// Everything from l() to the matching i() belongs to this node; the checkbox
					// row must stay inside that span.
					composer.l()
					// x() decides whether O is called with the node factory or h is called
					// instead.
					if (composer.x()) {
						composer.O(function)
					} else {
						composer.h()
					}
					val function1 = LayoutNodeHelpers.setMeasurePolicyAndLocals(composer, policy, composer, map)
					// The hash is applied only when x() holds or the value from J differs from
					// hashCode, and it is skipped otherwise.
					if (composer.x() || composer.J() != hashCode) {
						LayoutNodeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, function1)
					}
					// The composed modifier is applied through Updater.b with
					// ComposeUiNode.Companion.f() after the policy and hash steps.
					Updater.b(composer, modifier1, ComposeUiNode.Companion.f())
					var o2 = composer.J()
					if (o2 == Composer.Companion.a()) {
						o2 = SnapshotStateKt.g(true)
						composer.D(o2)
					}
					// This row has its own state object, created in the same way as in case 27 and
					// starting as true.
					dialogCheckboxRow("Keep receiving our awesome breaking news", o2 as MutableState<Boolean>, null, 0.0f, 0.0f,
							null, null, false, composer, 54, 252)
					composer.i()
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}

			else -> {
				// Reached for caseIndex 29 and above and for every negative index, not only for
				// one specific value.
				val composer = obj0 as Composer
				val intValue = obj1 as Int
				if (composer.C(intValue and 1, (intValue and 3) != 2)) {
					if (ComposerKt.o()) {
						ComposerKt.r(-970106502, intValue, -1,
								"com.lanvora.headlines.v2.core.ui.composables.ComposableSingletons\$CommonKt.lambda\$-970106502.<anonymous> (Common.kt:801)")
					}
					// The step label 1 and its text are fixed; 54 and 4 are passed as the final
					// two ints.
					instructionDialogInfo("1", "Tap \u2018Allow Notification Access\u2019", null, composer, 54, 4)
					if (ComposerKt.o()) {
						ComposerKt.q()
					}
				} else {
					composer.m()
				}
				Unit
			}
		}
	}
}
