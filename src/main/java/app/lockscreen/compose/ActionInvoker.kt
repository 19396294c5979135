/*
 * Packs two captured values into one function object that, when invoked, runs one of many
 * unrelated actions chosen by `kind`. Each branch casts `target` and `argument` to the types it
 * expects, so a caller must pair each kind with matching values. A wrong pairing only fails with a
 * ClassCastException when `invoke` runs, not when the object is built. Most branches return Unit,
 * but some (1, 3, 4, 7, 9, 11, 16, 21, 22) return the value of their last call. Every kind outside
 * 0–28 goes to the final else branch.
 */
package app.lockscreen.compose

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.f
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.d
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import androidx.room.RoomDatabase
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import coil.decode.ImageDecoderDecoder
import com.moloco.sdk.internal.B
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.S
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.A
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h_2
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.network.utils.connectivity.ConnectivityPostApi24Strategy
import com.lanvora.headlines.v2.data.network.utils.connectivity.`ConnectivityPostApi24Strategy$onConnectionAvailable$1`
import com.lanvora.headlines.v2.data.utils.CallModeChangeListener
import com.lanvora.headlines.v2.data.utils.IncomingCallDetector
import com.lanvora.headlines.v2.features.landing.view.GenericLandingScreenStyle
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import java.util.UUID
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Deferred action over two captured values; `kind` selects what is done with them.
class ActionInvoker(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The callback is called with the item and null as its second argument, and its result is
        // dropped, so this branch always yields Unit.
        0 -> {
            (target as (ContentItemModel, Any?) -> Any?).invoke(argument as ContentItemModel, null)
            Unit
        }

        1 -> {
            val node = target as TextFieldCoreModifierNode
            val direction = argument as Ref.IntRef
            // j3(node).n() runs before the focus check, so anything it changes is already in place
            // when E2() and the window focus are read.
            TextFieldCoreModifierNode.j3(node).n()
            // The factor is 1 only when E2() is true and the window has focus; any other case
            // gives 2.
            val factor = if (node.E2() && node.currentValueOf(LocalWindowInfo).isWindowFocused) 1 else 2
            val element = direction.element
            // The shared IntRef changes sign on every call, so repeated invocations alternate. For
            // example, with element 1 and a focused window this returns 1 and leaves -1, and the
            // next focused call returns -1. With element 1 and an unfocused window it returns 2.
            direction.element = element * -1
            factor * element
        }

        2 -> {
            val state = target as TextFieldSelectionState
            val node = argument as TextFieldDecoratorModifierNode
            // D3() is called only when V() is false; otherwise nothing happens.
            if (!state.V()) {
                node.D3()
            }
            Unit
        }

        3 -> TransformedTextFieldState.a(
            target as TransformedTextFieldState,
            argument as OutputTransformation,
        )

        4 -> TransformedTextFieldState.c(
            target as TransformedTextFieldState,
            argument as CodepointTransformation,
        )

        5 -> {
            val composer = target as ComposerImpl
            val reference = argument as MovableContentStateReference
            // The reference's three values are passed to B0 together with true.
            composer.B0(reference.c(), reference.e(), reference.g(), true)
            Unit
        }

        6 -> {
            val set = target as MutableScatterSet<Any>
            val composition = argument as ControlledComposition
            // x is called once for each element of the set; an empty set does nothing.
            set.forEach { element -> composition.x(element) }
            Unit
        }

        7 -> CompositionErrorContextImpl.e(target as CompositionErrorContextImpl, argument)

        8 -> {
            val state = target as MutableIntState
            val items = argument as Array<*>
            // The index advances in a cycle. With 3 items and a current value of 2, (2 + 1) % 3 =
            // 0, so it wraps back to the start. An empty array makes the modulo throw
            // ArithmeticException.
            state.j((state.f() + 1) % items.size)
            Unit
        }

        9 -> PreferenceDataStoreSingletonDelegate.c(
            target as Context,
            argument as PreferenceDataStoreSingletonDelegate,
        )

        // This is the same call that kind 20 makes.
        10 -> {
            (target as Lifecycle).e(argument as d)
            Unit
        }

        11 -> NavController.NavControllerNavigatorState.m(
            target as NavController.NavControllerNavigatorState,
            argument as NavBackStackEntry,
        )

        12 -> {
            (target as DialogNavigator).g(argument as NavBackStackEntry, false)
            Unit
        }

        13 -> {
            val controller = target as BaseConstraintController<*>
            val listener = argument as `BaseConstraintController$track$1$listener$1`
            BaseConstraintController.d(controller).e(listener)
            Unit
        }

        14 -> {
            val workName = target as String
            val workManager = argument as WorkManagerImpl
            val database: WorkDatabase = workManager.o()
            // The operation is built from the database, the work name and the manager before
            // anything runs.
            val operation = androidx.work.impl.utils.a_2(database, workName, workManager)
            // The operation runs through the database's D call first. Schedulers.c is called only
            // afterwards, so it sees the result of the database step.
            database.D(f(operation, 18))
            Schedulers.c(workManager.i(), workManager.o(), workManager.m())
            Unit
        }

        15 -> {
            val workManager = target as WorkManagerImpl
            val uuid = argument as UUID
            // This follows the same order as kind 14 (database work, then Schedulers.c), but the
            // operation is keyed by the UUID instead of a name.
            val database: RoomDatabase = workManager.o()
            val operation = androidx.constraintlayout.motion.widget.a_2(19, workManager, uuid)
            database.D(f(operation, 18))
            Schedulers.c(workManager.i(), workManager.o(), workManager.m())
            Unit
        }

        16 -> ImageDecoderDecoder.b(target as ImageDecoderDecoder, argument as Ref.BooleanRef)

        17 -> {
            val view = target as View
            val tracker = argument as B
            // If the view is already attached, B.e runs at once. Otherwise the work is left to the
            // listener that B.b builds, which is registered on the view.
            if (view.isAttachedToWindow) {
                B.e(tracker, view)
            } else {
                view.addOnAttachStateChangeListener(B.b(view, tracker, view))
            }
            Unit
        }

        18 -> {
            (target as MolocoInitializationListener).onMolocoInitializationStatus(argument as MolocoInitStatus)
            Unit
        }

        // This removes an attach-state listener that was added earlier; the view is left otherwise
        // unchanged.
        19 -> {
            (target as View).removeOnAttachStateChangeListener(argument as S.d.a)
            Unit
        }

        20 -> {
            (target as Lifecycle).e(argument as d)
            Unit
        }

        21 -> {
            val url = target as String
            val ad = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
            // The URL is passed together with the ad's f and i fields, and the loader's result
            // becomes this branch's return value.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(url, ad.f, ad.i)
        }

        22 -> {
            val parser = target as e
            // ads may be null. In that case every list stays empty, and e.b is still called with
            // empty collections.
            val ads = argument as e.a_2?
            val primaryItems = ArrayList<Any?>()
            val nestedFirstItems = ArrayList<Any?>()
            val nestedSecondItems = ArrayList<Any?>()
            val primaryGroups = ArrayList<Any?>()
            val secondaryGroups = ArrayList<Any?>()
            if (ads != null) {
                val groups = ads.c
                if (groups != null) {
                    for (group in groups) {
                        val primaryGroup = ArrayList<Any?>()
                        val secondaryGroup = ArrayList<Any?>()
                        val selected = ArrayList<Any?>()
                        // Only entries without a `d` value are collected
                        for (item in group as List<*>) {
                            // An entry whose d is blank (not only null) also counts as having no
                            // value, so it is selected.
                            if ((item as g).d.isNullOrBlank()) {
                                selected.add(item)
                            }
                        }
                        for (item in selected) {
                            val content = (item as g).e
                            // h_2.b content feeds the flat item lists and the current primary
                            // group. h_2.a_2 content feeds the secondary group. Any other subtype
                            // throws NoWhenBranchMatchedException.
                            if (content is h_2.b) {
                                val linear = content.b
                                linear.e.toCollection(primaryItems)
                                val nested = linear.f
                                if (nested != null) {
                                    nested.b.toCollection(nestedFirstItems)
                                    nested.c.toCollection(nestedSecondItems)
                                }
                                linear.g.toCollection(primaryGroup)
                                // continue skips the a_2 check, so b content is never added to the
                                // secondary group.
                                continue
                            }
                            if (content !is h_2.a_2) {
                                throw NoWhenBranchMatchedException()
                            }
                            content.b.toCollection(secondaryGroup)
                        }
                        // One primary group and one secondary group are added for each group, even
                        // when they are empty. This keeps both outer lists the same length as
                        // `groups` and aligned by index.
                        primaryGroups.add(primaryGroup)
                        secondaryGroups.add(secondaryGroup)
                    }
                }
            }
            // The two nested lists are wrapped in A with null as its first value, beside the flat
            // items and both group lists.
            e.b(primaryItems, A(null, nestedFirstItems, nestedSecondItems), primaryGroups, secondaryGroups)
        }

        23 -> {
            val callback = target as ((Any?) -> Any?)?
            val data = argument as WebViewData
            // A null callback is skipped silently; otherwise the callback gets the payload, not
            // the whole WebViewData.
            callback?.invoke(data.payload)
            Unit
        }

        24 -> {
            val webView: View = target as WebView
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
            // InputMethodManager holds.
            val inputMethodManager = (argument as Activity).getSystemService("input_method") as InputMethodManager
            // Focus is requested first because the keyboard is shown for the view that holds input
            // focus. The flag 1 equals InputMethodManager.SHOW_IMPLICIT.
            webView.requestFocus()
            inputMethodManager.showSoftInput(webView, 1)
            Unit
        }

        25 -> {
            (target as ConnectivityPostApi24Strategy).unregisterCallback(
                argument as `ConnectivityPostApi24Strategy$onConnectionAvailable$1`,
            )
            // The tag applies to the next log call, so it has to be set right before the message.
            Timber.Forest.tag("NetworkMonitor")
            Timber.Forest.b("Network callback unregistered")
            Unit
        }

        26 -> {
            val detector = target as IncomingCallDetector
            val listener = argument as CallModeChangeListener
            // The same listener instance that was registered has to be passed here, or removal has
            // no effect.
            detector.audioManager.removeOnModeChangedListener(listener)
            Timber.Forest.tag("IncomingCallDetector")
            Timber.Forest.b("Monitor stopped: Listener removed")
            Unit
        }

        27 -> {
            val controller = target as SystemBarsController
            val isCustomColorSupported = (argument as LandingViewState).isCustomSystemColorSupported
            // The support flag from the view state and Color.h() are passed to updateColors.
            controller.updateColors(isCustomColorSupported, Color.h())
            Unit
        }

        // The first argument is always false here, and the window background comes from the screen
        // style.
        28 -> {
            (target as SystemBarsController).updateColors(
                false,
                windowBackgroundColor = (argument as GenericLandingScreenStyle).backgroundColor,
            )
            Unit
        }

        else -> {
            // Both actions are dispatched in order: first UserInteraction, then the tooltip click
            // carrying the state's current tooltip.
            val dispatch = target as (LockScreenAction) -> Any?
            val state = argument as CarouselLockScreenViewState
            dispatch(LockScreenAction.UserInteraction)
            dispatch(LockScreenAction.InAppUpdateToolTipClick(state.inAppUpdateToolTip))
            Unit
        }
    }
}
