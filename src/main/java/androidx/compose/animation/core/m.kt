/*
 * Bundles many unrelated one-argument callbacks into one function class, whose field a picks the
 * branch and whose field b holds the object that branch works on. A caller builds an m from a
 * target and a selector, then invokes it with one argument. invoke casts b and that argument to
 * the types the chosen branch expects and hands off, mostly to a static or instance method tied to
 * the target. Branches run only for their side effects return Unit, while the rest return what the
 * delegate returns, such as a formatted string or a Boolean. Both fields are set once in a
 * constructor, so an instance always runs the same branch.
 */
package androidx.compose.animation.core

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.layout.z
import androidx.compose.foundation.lazy.`LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.h1
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStoreImpl
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.serialization.RouteSerializerKt
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import coil.disk.DiskLruCache

import com.moloco.sdk.common_adapter_internal.ScreenData

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.http.HeadersBuilder

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Shared function object: [a] selects which bundled lambda runs against [b]. */
@Suppress("UNCHECKED_CAST")
class m : (Any?) -> Any? {
    /**
     * Selects the invoke branch. Values 0 through 28 each have their own branch, and every other
     * value, negative ones included, falls to the final else.
     */
    @JvmField
    val a: Int

    /**
     * Receiver or data that the chosen branch casts. Its expected type depends on a, and a
     * mismatch only shows up as a ClassCastException when invoke runs.
     */
    @JvmField
    val b: Any?

    constructor(command: EditCommand, processor: EditProcessor) {
        // The processor argument is not stored. Only the command is kept, as the reference that
        // branch 14 compares each logged command against by identity.
        a = 14
        b = command
    }

    /**
     * Fixes the selector at 28 and keeps only the screen data. The parser argument is dropped, and
     * branch 28 calls the parser type's static c instead.
     */
    constructor(parser: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e, screenData: ScreenData) {
        a = 28
        b = screenData
    }

    /**
     * The general constructor. The caller must pair the selector with a target of the type that
     * branch casts to.
     */
    constructor(target: Any?, selector: Int) {
        a = selector
        b = target
    }

    /**
     * The argument o is cast per branch as well, so the caller must pass the type the fixed branch
     * expects, for example an Int for branch 4 and a Float for branches 3, 5 and 6.
     */
    override fun invoke(o: Any?): Any? {
        val target = b
        return when (a) {
            0 -> {
                val callback = target as z
                val scope = o as AnimationScope<*, *>
                // Passes the scope's e() value together with the float unpacked from its
                // one-dimensional vector to the callback.
                callback.invoke(scope.e(), (scope.g() as AnimationVector1D).f())
                Unit
            }
            1 -> {
                val function = target as (Any?, Any?) -> Any?
                val scope = o as LazyListPrefetchResultScope
                // Forwards the prefetched item's index and the scope's a() result as the two
                // arguments of the stored function.
                function.invoke(scope.index, scope.a())
                Unit
            }
            2 -> LazyListMeasuredItemProvider.d(
                target as `LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`,
                o as Int
            )
            3 -> LazyListState.d(target as LazyListState, o as Float)
            4 -> (target as LazyGridSpanLayoutProvider).c(o as Int)
            5 -> LazyGridState.d(target as LazyGridState, o as Float)
            6 -> LazyStaggeredGridState.b(target as LazyStaggeredGridState, o as Float)
            7 -> {
                val drawable = target as Drawable
                val scope = o as DrawScope
                val canvas: Canvas = scope.K0().e()
                // the size is packed as width and height float bits in one long
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.c() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt()
                )
                // toInt truncates toward zero, so a size of 100.7 by 50.2 gives bounds 0, 0, 100,
                // 50 before drawing onto the platform canvas unwrapped from the scope's canvas.
                drawable.draw(AndroidCanvas_androidKt.c(canvas))
                Unit
            }
            8 -> {
                val provider = target as BasicTextContextMenuProvider
                `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`(provider)
            }
            9 -> {
                val state = target as TextFieldSelectionState
                val current = state.T()
                val cursor = TextToolbarState.Cursor
                // Toggles the toolbar state. Cursor becomes None, and any other current value
                // becomes Cursor.
                state.l0(if (current == cursor) TextToolbarState.None else cursor)
                Unit
            }
            10 -> {
                val state = target as PullRefreshState
                val scope = o as GraphicsLayerScope
                // Reads the low 32 bits of scope.c() as a float and subtracts it from state.d().
                // For example, d() of 120 and a low float of 48 pass 72 to scope.f.
                scope.f(state.d() - Float.fromBits((scope.c() and 0xffffffffL).toInt()))
                Unit
            }
            11 -> {
                val producer = target as FloatProducer
                val receiver = o as SemanticsPropertyReceiver
                PullToRefreshKt.a
                // The producer is invoked twice, once for the check and once for the value. At
                // zero or below, no progress semantics are set, and above zero the value is
                // reported over the range 0 to 1 with 0 steps.
                if (producer.invoke() > 0.0f) {
                    SemanticsPropertiesKt.u(receiver, ProgressBarRangeInfo(producer.invoke(), 0.0f..1.0f, 0))
                }
                Unit
            }
            12 -> SnapshotStateObserver.c(target as SnapshotStateObserver, o)
            13 -> {
                // Returns a string made of the setting's a() in single quotes, a space, and then
                // c() resolved against the stored density.
                val density = target as Density
                val setting = o as FontVariation.Setting
                "'${setting.a()}' ${setting.c(density)}"
            }
            14 -> {
                val current = target as EditCommand
                val command = o as EditCommand
                // The marker compares by identity against the command kept at construction. Only
                // that exact instance gets " > ", and every other command, even an equal one, gets
                // three spaces so the lines stay aligned.
                val builder = h1.t(if (current === command) " > " else "   ")
                // For commit and set-composing commands only the text length is printed, never the
                // text itself. The other known types either use their own toString or print a
                // fixed name.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.c().length}, newCursorPosition=${command.b()})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.c().length}, newCursorPosition=${command.b()})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is BackspaceCommand -> "BackspaceCommand()"
                    is MoveCursorCommand -> command.toString()
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // simpleName is null for anonymous classes, which is when the "{anonymous
                        // EditCommand}" fallback is used.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            15 -> DataStoreImpl.b(target as DataStoreImpl<*>, o as Throwable)
            16 -> {
                val ref = target as Ref.ObjectRef<*>
                val key = o as String
                // Returns false only when the element is a Bundle that contains the key. A null
                // element or a missing key yields true, so with no bundle every key counts as
                // absent.
                val element = ref.element
                !(element != null && (element as Bundle).containsKey(key))
            }
            17 -> {
                val destination = o as NavDestination
                // Keeps the destination's argument keys and replaces each NavArgument with its a()
                // value before passing the map and the target to the route serializer.
                val arguments = destination.h().mapValues { (it.value as NavArgument).a() }
                RouteSerializerKt.c(target, arguments)
            }
            18 -> RoomConnectionManager.n(target as RoomConnectionManager, o as SupportSQLiteDatabase)
            19 -> {
                val database = target as RoomDatabase
                val configuration = o as DatabaseConfiguration
                // Returns whatever database.i returns for the configuration, unlike the
                // Unit-returning branches.
                database.i(configuration)
            }
            20 -> {
                DragAndDropRequestPermission_androidKt.a(target as ReceiveContentNode, o as DragAndDropEvent)
                Unit
            }
            21 -> DiskLruCache.a(target as DiskLruCache)
            22 -> {
                val database = target as com.moloco.sdk.acm.db.e
                com.moloco.sdk.acm.db.d.a_2.a(database, o as Continuation<Any?>)
            }
            23 -> {
                val ad = target as com.moloco.sdk.internal.publisher.m
                val button = o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
                com.moloco.sdk.internal.publisher.m.w
                ad.r.g(button)
                Unit
            }
            24 -> {
                val handler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g =
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2
                val button = o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
                com.moloco.sdk.internal.publisher.nativead.ui.c_2.a
                handler.g(button)
                Unit
            }
            25 -> {
                val provider = target as com.moloco.sdk.internal.services.bidtoken.c_2
                val builder = o as HeadersBuilder
                com.moloco.sdk.internal.n.a(builder, provider.a, provider.d.b, null)
                Unit
            }
            26 -> {
                val loader = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b
                val config = o as HttpRequestRetryConfig
                // Branches 26 and 27 apply the same retry setup to the Ktor retry configuration,
                // which is g(), a delay computed from a policy object, e(10, true), f(10), and a
                // d() callback of type e built around the loader. The two branches differ only in
                // the numbers passed to the policy and to e.
                config.g()
                val delayPolicy = androidx.compose.ui.text.c_2(0.toByte(), 11)
                config.delayMillis = io.ktor.client.plugins.g(delayPolicy)
                config.e(10, true)
                config.f(10)
                config.d(e(loader, 7))
                Unit
            }
            27 -> {
                val loader = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d
                val config = o as HttpRequestRetryConfig
                config.g()
                // Same sequence as branch 26, so a change to one usually belongs in both.
                val delayPolicy = androidx.compose.ui.text.c_2(0.toByte(), 12)
                config.delayMillis = io.ktor.client.plugins.g(delayPolicy)
                config.e(10, true)
                config.f(10)
                config.d(e(loader, 8))
                Unit
            }
            28 -> {
                val data = target as ScreenData
                val list = o as List<Nothing>
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.c(list, data)
            }
            else -> {
                // Reached for any selector outside 0 to 28. It converts the error through
                // companion.b.d and passes the result to the renderer's i.
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2
                val error = o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
                renderer.i(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b.d(error))
                Unit
            }
        }
    }
}
