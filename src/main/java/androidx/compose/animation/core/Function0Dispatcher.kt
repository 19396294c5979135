/*
 * Routes a no-argument call to a branch chosen by arity. The receiver given at construction is
 * cast to the type that branch expects, one operation runs on it, and its result, the receiver
 * itself or Unit is returned. Arities 0 to 28 each have their own branch, and every other value,
 * negative ones included, falls through to the GifDecoder branch. A receiver of the wrong type for
 * its arity fails with ClassCastException when invoke runs, not at construction. Branch 26 builds
 * a nested dispatcher that uses branch 18, so one branch can lead into another.
 */
package androidx.compose.animation.core

import android.app.PendingIntent
import android.app.RemoteAction

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.constraintlayout.motion.widget.RunnableDispatcher
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintsCallback
import androidx.work.impl.utils.EnqueueRunnable

import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder

import com.lanvora.sharedlibs.mobile.events.tmobile.prefs.TMobileEventsPreferences
import com.lanvora.sharedlibs.mobile.events.tmobile.prefs.TMobileEventsPrefsHolder

import java.util.concurrent.Callable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle

// Runs one of several lambda bodies, selected by [arity], on [receiver].
class Function0Dispatcher(@JvmField val receiver: Any?, @JvmField val arity: Int) : Function0<Any?> {
  /**
   * Branches that only cause side effects end in Unit, so invoke always yields a value for its
   * Any? return type.
   */
  override fun invoke(): Any? {
    return when (arity) {
      0 -> SuspendAnimationKt.j((receiver as CoroutineScope).coroutineContext)
      1 -> SeekableTransitionState.i(receiver as SeekableTransitionState<*>)
      // Branches 2 and 11 return the receiver unchanged; the cast only checks its type.
      2 -> receiver as Rect
      3 -> (receiver as TextContextMenuDataProvider).b0()
      4 -> {
        val session = receiver as TextContextMenuSession
        DefaultTextContextMenuDropdownProvider_androidKt.a
        session.close()
        Unit
      }
      5 -> {
        val action = receiver as RemoteAction
        val actionIntent: PendingIntent = action.actionIntent
        TextClassificationHelperApi28.a(actionIntent)
        Unit
      }
      6 -> {
        val impl = receiver as TextFieldMagnifierNodeImpl28
        val offset: Offset
        // The fallback offset from Offset.b() is used only when j3 is false and the input type
        // from g3 is not Touch. In every other case the offset is computed from h3, g3, i3 and k3.
        if (!TextFieldMagnifierNodeImpl28.j3(impl)
          && TextFieldMagnifierNodeImpl28.g3(impl).J() != TextFieldSelectionState.InputType.Touch) {
          offset = Offset(Offset.b())
        } else {
          offset = Offset(
            TextFieldMagnifierKt.a(
              TextFieldMagnifierNodeImpl28.h3(impl),
              TextFieldMagnifierNodeImpl28.g3(impl),
              TextFieldMagnifierNodeImpl28.i3(impl),
              impl.k3(),
            )
          )
        }
        offset
      }
      7 -> {
        TextAnnotatedStringNode.Z2(receiver as TextAnnotatedStringNode)
        true
      }
      8 -> {
        TextStringSimpleNode.X2(receiver as TextStringSimpleNode)
        true
      }
      9 -> {
        val producer = receiver as FloatProducer
        PullToRefreshKt.a
        // The threshold is inclusive: a producer value of 0.5 gives 0.3, while 1.0 or 1.2 give
        // 1.0.
        if (producer.invoke() >= 1.0f) 1.0f else 0.3f
      }
      10 -> SnapshotStateObserver.b(receiver as SnapshotStateObserver)
      11 -> receiver as TextForegroundStyle
      12 -> {
        (receiver as DisposableHandle).dispose()
        Unit
      }
      // The holder's context is passed to preferencesPath, and the value returned is whatever
      // toFile() produces from that result.
      13 -> TMobileEventsPreferences.preferencesPath((receiver as TMobileEventsPrefsHolder).context).toFile()
      14 -> SavedStateHandleSupport.c(receiver as ViewModelStoreOwner)
      15 -> NavBackStackEntry.a(receiver as NavBackStackEntry)
      16 -> {
        val builder = NavDeepLink.Builder()
        // The receiver string goes to the builder's d before a() builds the result, so this branch
        // needs a String receiver.
        builder.d(receiver as String)
        builder.a()
      }
      // Returns whatever the Callable returns, and any exception it throws propagates out of
      // invoke.
      17 -> (receiver as Callable<*>).call()
      18 -> {
        (receiver as Runnable).run()
        Unit
      }
      19 -> (receiver as SharedSQLiteStatement).b()
      // Passes the fixed name ":memory:" to open; no name is taken from the receiver.
      20 -> (receiver as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
      21 -> PassthroughConnectionPool.a(receiver as PassthroughConnectionPool)
      22 -> {
        val owner = receiver as SavedStateRegistryOwner
        // The Recreator is built from the same owner whose lifecycle receives it.
        owner.lifecycle.a(Recreator(owner))
        Unit
      }
      23 -> FrameworkSQLiteOpenHelper.a(receiver as FrameworkSQLiteOpenHelper)
      24 -> {
        val impl = receiver as WorkContinuationImpl
        WorkContinuationImpl.a
        EnqueueRunnable.a(impl)
        Unit
      }
      25 -> {
        (receiver as ConstraintsCallback).invoke()
        Unit
      }
      26 -> {
        val impl = receiver as WorkManagerImpl
        val database: RoomDatabase = impl.o()
        // The RunnableDispatcher is wrapped in a dispatcher of arity 18, whose branch casts it to
        // Runnable and runs it when that wrapper is invoked.
        val runnable = RunnableDispatcher(18, database, impl)
        database.D(Function0Dispatcher(runnable, 18))
        // Runs after D has received the wrapper, using values read again from impl through i(),
        // o() and m().
        Schedulers.c(impl.i(), impl.o(), impl.m())
        Unit
      }
      27 -> (receiver as AsyncImagePainter).m()
      28 -> BitmapFactoryDecoder.b(receiver as BitmapFactoryDecoder)
      else -> GifDecoder.b(receiver as GifDecoder)
    }
  }
}
