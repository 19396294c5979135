/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. The integer a picks
 * one branch of invoke, b_3 and c hold the two values that branch captured, and invoke's argument
 * supplies the per-call value. The branches cover several kinds of work: context menu opening,
 * text field semantics, recomposition and font resolution, a file-name channel, navigation,
 * WorkManager and Room writes and queries run on a SQLiteConnection, ad playback events, layout
 * measurement, semantics, lifecycle observers and drawing. No branch reads state that another
 * branch writes; each call depends only on a, the two captured values and the input.
 */
package androidx.compose.foundation.contextmenu

import android.content.Context
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.room.util.SQLiteConnectionUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import com.moloco.sdk.internal.publisher.F
import com.moloco.sdk.internal.publisher.`G$a`
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.N
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b
import com.lanvora.headlines.v2.core.ui.composables.AlertDismissHandler
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycleObserver
import com.lanvora.headlines.v2.core.ui.composables.`ComposableLifecycleKt$ComposableLifecycle$lambda$0$0$$inlined$onDispose$1`
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.ContentItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.ContentMixDao_Impl
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.ContentItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.LayoutItemTypeEntity
import java.io.File
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ProducerScope

@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "NOTHING_TO_INLINE",
    "INAPPLICABLE_JVM_NAME",
    "UNUSED_VARIABLE",
    "UNUSED_PARAMETER",
    "UNUSED_EXPRESSION",
    "ConvertTryFinallyToUseCall",
)
/**
 * Behaviour is fixed at construction: a selects the branch, and b_3 and c are cast there to
 * whatever that branch expects. If a and the captured values do not match, nothing fails until
 * invoke runs, and then a cast exception is thrown. Values 0 to 28 have their own branches, and
 * any other value of a falls into the final else branch.
 */
public class a_2(
    @JvmField public val a: Int,
    @JvmField public val b_3: Any?,
    @JvmField public val c: Any?,
) : Function1<Any?, Any?> {

    /**
     * Sets a to 29, which matches none of the numbered cases, so invoke runs the else branch, the
     * screen count query. The dao argument is not stored; only the mpu and banner item types are
     * kept, in that order.
     */
    public constructor(
        dao: ContentMixDao_Impl,
        mpuItemType: LayoutItemTypeEntity,
        bannerItemType: LayoutItemTypeEntity,
    ) : this(29, mpuItemType, bannerItemType)

    /**
     * Each branch casts input to its own type, so an input of the wrong type throws. Branches 8,
     * 9, 18 and 23 ignore input entirely.
     */
    override fun invoke(input: Any?): Any? {
        // Branches that end in Unit return Unit, the DAO branches return their helper's result
        // unchanged, and branch 7 can return null.
        return when (a) {
        0 -> {
    val base = b_3 as kotlin.jvm.functions.Function0<kotlin.Unit>
    val state = c as ContextMenuState
    val offset = input as androidx.compose.ui.geometry.Offset
                // The callback in b_3 runs before the status change, so whatever it does is
                // finished by the time the state receives Open built from p() of the input offset.
                base.invoke()
                val p = offset.p()
                state.b(ContextMenuState.Status.Open(p))
                Unit
            }

        1 -> {
    val base = b_3 as androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
    val annotatedString = input as androidx.compose.ui.text.AnnotatedString
                // Returns the helper's result directly; the node comes from b_3 and the text from
                // input.
                CoreTextFieldSemanticsModifierNode.f3(base, annotatedString)
            }

        2 -> {
    val composer = b_3 as ControlledComposition
    // The set is optional. When c is null, only the composition call runs and the second call is
    // skipped.
    val modifiedValues = c as MutableScatterSet<Any?>?
                composer.x(input)
                modifiedValues?.d(input)
                Unit
            }

        3 -> {
    val snapshotInitializer = b_3 as Recomposer
    val frameTime = c as Throwable
                // The captured throwable is passed before the input throwable, and the input must
                // be a Throwable or the cast throws.
                Recomposer.z(snapshotInitializer, frameTime, input as Throwable)
            }

        4 -> {
    val composer = b_3 as FontFamilyResolverImpl
    val mask = c as TypefaceRequest
                // The input must be a one-argument function, and it is forwarded unchanged after
                // the resolver and request.
                FontFamilyResolverImpl.c(composer, mask, input as kotlin.jvm.functions.Function1<Any?, Any?>)
            }

        5 -> {
    val slotTable = b_3 as TypefaceRequestCache
    val typeface = c as TypefaceRequest
                TypefaceRequestCache.a(slotTable, typeface, input as TypefaceResult)
            }

        6 -> {
    val file = b_3 as File
    val channel = c as ProducerScope<Unit>
                // Sends one Unit only when the incoming name equals the file's name exactly.
                // String equality is case-sensitive, so "a.txt" against "A.txt" sends nothing.
                if ((input as String?) == file.name) ChannelsKt.c(channel, Unit)
                Unit
            }

        7 -> {
    val entry = b_3 as Navigator<NavDestination>
    val options = c as NavOptions?
                val backStackEntry = input as NavBackStackEntry
                // If the entry has no destination, the branch returns null before the navigator is
                // asked.
                val destination = backStackEntry.d() ?: return null
                // A null answer from the navigator also returns null. When the same destination
                // comes back, the original entry is returned as is. Otherwise a new entry comes
                // from entry.b().a, built from the new destination and its d() applied to the
                // entry's b().
                val newDestination = entry.d(destination, backStackEntry.b(), options) ?: return null
                if (newDestination == destination) backStackEntry
                else entry.b().a(
                        newDestination, newDestination.d(backStackEntry.b())
                    )
            }

        8 -> {
    val saveableStateHolder = b_3 as State<Any?>
    val backStackEntry = c as ComposeNavigator
                // The input is ignored, and the returned dispose object carries both captured
                // values.
                val disposableEffectResult = `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(saveableStateHolder, backStackEntry)
                disposableEffectResult
            }

        9 -> {
    // The input is ignored. The possibly null owner is handed to the controller's y before a
    // dispose object with no captured values is returned.
    val navController = b_3 as NavHostController
    val onBackPressedDispatcherOwner = c as LifecycleOwner?
                navController.y(onBackPressedDispatcherOwner)
                `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }

        10 -> {
    val dao = b_3 as DependencyDao_Impl
    val dependency = c as Dependency
                // Branches 10 to 14, 17 and 25 to 28 share one shape: the DAO and a captured
                // entity or list go, together with the input connection, to a static helper whose
                // result is returned unchanged.
                DependencyDao_Impl.e(dao, dependency, input as androidx.sqlite.SQLiteConnection)
            }

        11 -> {
    val dao = b_3 as PreferenceDao_Impl
    val preference = c as Preference
                PreferenceDao_Impl.c(dao, preference, input as androidx.sqlite.SQLiteConnection)
            }

        12 -> {
    val dao = b_3 as SystemIdInfoDao_Impl
    val systemIdInfo = c as SystemIdInfo
                SystemIdInfoDao_Impl.f(dao, systemIdInfo, input as androidx.sqlite.SQLiteConnection)
            }

        13 -> {
    val dao = b_3 as WorkNameDao_Impl
    val workName = c as WorkName
                WorkNameDao_Impl.c(dao, workName, input as androidx.sqlite.SQLiteConnection)
            }

        14 -> {
    val dao = b_3 as WorkProgressDao_Impl
    val workProgress = c as WorkProgress
                WorkProgressDao_Impl.a(dao, workProgress, input as androidx.sqlite.SQLiteConnection)
            }

        15 -> {
    val state = b_3 as WorkInfo.State
    val sequence = c as String
                val connection = input as androidx.sqlite.SQLiteConnection
                // Parameters are one-based. Index 1 takes the state converted by
                // WorkTypeConverters.i and widened to Long, and index 2 takes the id string from
                // c.
                val sql = "UPDATE workspec SET state=? WHERE id=?"
                val statement = connection.O1(sql)
                try {
                    var argIndex = 1
                    val stateValue = WorkTypeConverters.i(state)
                    statement.g(argIndex, stateValue.toLong())
                    argIndex = 2
                    statement.j2(argIndex, sequence)
                    // The result of the single K1 call is discarded, and the return leaves invoke
                    // with SQLiteConnectionUtil.a applied to the same connection.
                    statement.K1()
                    return SQLiteConnectionUtil.a(connection)
                } finally {
                    // The finally block closes the statement whether binding, stepping or the util
                    // call completes or throws.
                    statement.close()
                }
            }

        16 -> {
    val load = b_3 as Data
    val txId = c as String
                val connection = input as androidx.sqlite.SQLiteConnection
                val sql = "UPDATE workspec SET output=? WHERE id=?"
                val statement = connection.O1(sql)
                try {
                    // Index 1 gets Data.Companion.c of the captured Data and index 2 the id.
                    // Unlike branch 15, this branch returns Unit and reads nothing back from the
                    // connection.
                    statement.h(1, Data.Companion.c(load))
                    statement.j2(2, txId)
                    statement.K1()
                    Unit
                } finally {
                    statement.close()
                }
            }

        17 -> {
    val dao = b_3 as WorkTagDao_Impl
    val workTag = c as WorkTag
                WorkTagDao_Impl.e(dao, workTag, input as androidx.sqlite.SQLiteConnection)
            }

        18 -> {
    val listener = b_3 as `G$a`
    val adImpression = c as F
                // The input is ignored. The impression's b field goes through createAdInfo, and
                // the result is passed to the listener.
                listener.onRewardedVideoCompleted(createAdInfo(adImpression.b))
                Unit
            }

        19 -> {
    // Events are compared by equality against fixed b values, except b.f, which is matched by type
    // so that its own b field can be forwarded.
    val adState = b_3 as N
    val playbackListener = c as x?
                val event = input as b?
                when {
                    // Three different events set the same flag, adState.f, to true, and none of
                    // them reaches the playback listener.
                    event == b.g.b -> {
                        adState.f.value = true
                    }

                    event == b.b_2.b -> {
                        adState.f.value = true
                    }

                    event == b.d.b -> {
                        adState.f.value = true
                    }

                    event == b.i.b -> {
                        // The listener is optional, so when c is null this event and the next two
                        // listener events have no effect.
                        playbackListener?.a(true)
                    }

                    event == b.c_2.b -> {
                        playbackListener?.a(false)
                    }

                    event == b.a_2.b -> {
                        playbackListener?.a()
                    }

                    event is b.f -> {
                        playbackListener?.a(event.b)
                    }

                    // These two events are accepted and do nothing. Listing them keeps them out of
                    // the else branch, which throws NoWhenBranchMatchedException for any event not
                    // named above.
                    event == b.h_2.b || event == b.e.b -> {
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

        20 -> {
    val listener = b_3 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
    val onAreaMeasured = c as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2, Unit>
                val coordinates = input as LayoutCoordinates
                val buttonType = listener.a
                // The position takes both components of LayoutCoordinatesKt.e on the coordinates.
                // Each is truncated to Int and passed through c_2.a before f combines them.
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.f(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.c_2.a(
                        Offset.j(LayoutCoordinatesKt.e(coordinates)).toInt()
                    ),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.c_2.a(
                        Offset.k(LayoutCoordinatesKt.e(coordinates)).toInt()
                    )
                )
                // coordinates.a() packs two 32-bit halves into one Long: the low half is read as
                // height here and the high half as width below. For example, (300 shl 32) or 50
                // gives width 300 and height 50 before c_2.a.
                val height = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.c_2.a(
                    (coordinates.a() and 4294967295L).toInt()
                )
                val width = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.c_2.a(
                    (coordinates.a() shr 32).toInt()
                )
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.g(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2(
                    buttonType, position, size
                )

                // Used to notify our callback when buttons areas are adjust
                if (updated.c.b > 0.0f && updated.c.a > 0.0f && updated != listener) {
                    // The callback fires only when both fields of the new size are positive and
                    // the rebuilt value differs from the captured one. A zero-sized layout, or one
                    // that repeats the known area, triggers no call.
                    onAreaMeasured(
                        updated
                    )

                }
                Unit
            }

        21 -> {
    val adCreator = b_3 as Function2<Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2, Any?>
    val context = c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2
                // The creator gets the input Context and the captured a_2 value, and its result
                // must be a View or the cast throws.
                adCreator.invoke(input as Context, context) as View
            }

        22 -> {
    val alertMessage = b_3 as String
    val showDismissDialog = c as MutableState<Boolean>
                // A single CustomAccessibilityAction, labelled with alertMessage and wrapping
                // AlertDismissHandler with selector 1 and the dialog state, is wrapped by
                // CollectionsKt.M. That result is passed with the input receiver to
                // SemanticsPropertiesKt.l.
                SemanticsPropertiesKt.l((input as SemanticsPropertyReceiver), CollectionsKt.M(
                        CustomAccessibilityAction(
                            alertMessage,
                            AlertDismissHandler(1, showDismissDialog)
                        )
                    ))
                Unit
            }

        23 -> {
    val listener = b_3 as LifecycleOwner
    val composer = c as Function2<LifecycleOwner, Lifecycle.Event, Unit>
                // The observer wraps the captured callback and is handed to a() on the owner's
                // lifecycle before the dispose object is built. The dispose object therefore holds
                // that same observer instance together with the owner.
                ComposableLifecycleObserver(composer).also { listener.lifecycle.a(it) }
                    .let { observer ->
                        `ComposableLifecycleKt$ComposableLifecycle$lambda$0$0$$inlined$onDispose$1`(
                            listener, observer
                        )
                    }
            }

        24 -> {
    val contentBitmap = b_3 as ImageBitmap
    val offset = c as MutableState<Offset>
                val scope = input as DrawScope
                // The offset is rebuilt before drawing. Each 32-bit half of p() is read as Float
                // bits, truncated to Int and packed back with the first half on top. An offset of
                // 12.7 and -3.8 becomes 12 and -3, so fractions are dropped toward zero.
                DrawScope.U(
                    scope,
                    contentBitmap,
                    (Float.fromBits(
                        ((offset.value.p() shr 32).toInt())
                    ).toInt().toLong() shl 32) or (Float.fromBits(
                        ((offset.value.p()) and 4294967295L).toInt()
                    ).toInt().toLong() and 4294967295L),
                    0L, 0L, 0L, 0.0f, null, null, 0, 0, 1020
                )
                Unit
            }

        25 -> {
    val dao = b_3 as ChipsDao_Impl
    val chips = c as ArrayList<*>
                // The list is cast with a star projection, so its element type is not checked
                // here.
                ChipsDao_Impl.d(dao, chips, input as androidx.sqlite.SQLiteConnection)
            }

        26 -> {
    val dao = b_3 as ConfigurationStateDao_Impl
    val configurationState = c as ConfigurationStateEntity
                ConfigurationStateDao_Impl.d(dao, configurationState, input as androidx.sqlite.SQLiteConnection)
            }

        27 -> {
    val dao = b_3 as ContentItemsDao_Impl
    val contentItem = c as ContentItemEntity
                ContentItemsDao_Impl.n(dao, contentItem, input as androidx.sqlite.SQLiteConnection)
            }

        28 -> {
    val dao = b_3 as ContentItemsDao_Impl
    val contentItems = c as ArrayList<ContentItemEntity>
                // Unlike branch 27, this passes the whole list from c to the helper in a single
                // call.
                ContentItemsDao_Impl.m(dao, contentItems, input as androidx.sqlite.SQLiteConnection)
            }

        else -> {
    val mpuCount = b_3 as LayoutItemTypeEntity
    val bannerItemCount = c as LayoutItemTypeEntity
                val connection = input as androidx.sqlite.SQLiteConnection
                // Both placeholders take item types converted by
                // ContentMixDao_Impl.handleMpuContentTypeEntityToString: the mpu type first, then
                // the banner type.
                val sql = "SELECT COUNT(screenId) from screen \n" +
                        "        WHERE screen.layout_default_mpu_item_type_ == ? \n" +
                        "        and screen.layout_default_banner_item_type_ == ?"
                val statement = connection.O1(sql)
                try {
                    val argIndex = 1
                    statement.j2(
                        argIndex, ContentMixDao_Impl.handleMpuContentTypeEntityToString(
                            mpuCount
                        )
                    )
                    statement.j2(
                        2, ContentMixDao_Impl.handleMpuContentTypeEntityToString(bannerItemCount)
                    )
                    // If K1 returns false, the branch returns 0 without reading column 0.
                    // Otherwise the Long in column 0 is narrowed to Int.
                    return if (statement.K1()) statement.getLong(0).toInt() else 0
                } finally {
                    // Closing happens in finally, so the statement is released even when binding
                    // or reading throws.
                    statement.close()
                }
            }
        }
    }
}
