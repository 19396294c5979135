/*
 * Produces one of many unrelated default values or service objects on demand: the case number
 * given at construction selects what invoke returns, so a single class replaces many zero-argument
 * factory lambdas. Several cases return null or Unit, one returns a constant string, and one
 * throws instead of returning. Many cases build a new object on every call, so any sharing of
 * results is up to the caller. Case 27 builds callbacks from further instances of this class.
 */
package androidx.compose.animation.core

import android.database.sqlite.SQLiteDatabase

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.defaultSpanStyleValue
import androidx.compose.ui.unit.IntOffset
import androidx.room.support.SwitchingConfigLambda
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import com.moloco.sdk.acm.http.AcmHttpSettings
import com.moloco.sdk.acm.http.HttpRequestClient
import com.moloco.sdk.internal.ControlDefaults
import com.moloco.sdk.internal.JsonProvider
import com.moloco.sdk.internal.PersistentRequestClient
import com.moloco.sdk.internal.SwitchingCallback
import com.moloco.sdk.internal.ortb.OrtbResponseParser
import com.moloco.sdk.internal.ortb.model.ButtonLayout
import com.moloco.sdk.internal.ortb.model.CenteredButtonLayout
import com.moloco.sdk.internal.ortb.model.ControlsLayout
import com.moloco.sdk.internal.ortb.model.DefaultLayoutOptions
import com.moloco.sdk.internal.ortb.model.HorizontalAlignment
import com.moloco.sdk.internal.ortb.model.StartButtonLayout
import com.moloco.sdk.internal.ortb.model.VerticalAlignment
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastPlaybackCallbacks

import io.ktor.client.HttpClient

import java.lang.reflect.Method

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

/** Shared no-argument lambda whose produced value is selected by [caseIndex]. */
class SwitchingValueFactory(val caseIndex: Int) : Function0<Any?> {
    /**
     * Any caseIndex outside 0 to 28 returns Unit, the same as case 28.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // start is called before returning, so the caller receives an observer that is
                // already running and must stop it when done.
                val observer = SnapshotStateObserver(SwitchingExecutorLambda(2))
                observer.start()
                observer
            }
            1 -> null
            2 -> Unit
            3 -> null
            4 -> IntOffset.Zero
            5 -> IntOffset.Zero
            6 -> null
            7 -> "DEFAULT_TEST_TAG"
            // The pull distance animation starts at 0.
            8 -> PullToRefreshStateImpl(Animatable(0.0f, Float.VectorConverter))
            9 -> null
            10 -> null
            11 -> defaultSpanStyleValue()
            // Invoking case 12 always throws, with a message naming the missing
            // LocalLifecycleOwner.
            12 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            13 -> null
            14 -> true
            15 -> {
                // A non-public SQLiteDatabase method is looked up by reflection, and any failure
                // yields null instead of propagating.
                var method: Method? = null
                try {
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    // The method must be made accessible before it can be invoked from outside its
                    // class.
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (t: Throwable) {
                    // Hidden API not available; the method stays null.
                }
                method
            }
            16 -> FrameworkSQLiteDatabase.findBeginTransactionMethod()
            17 -> OkHttpClient()
            18 -> null
            19 -> HttpRequestClient(AcmHttpSettings.httpClient, AcmHttpSettings.apiUrl)
            20 -> HttpClient(SwitchingConfigLambda(20))
            21 -> {
                val spacing = ControlDefaults.defaultSpacing
                val top = VerticalAlignment.Top
                val topEnd = ButtonLayout(HorizontalAlignment.End, top, spacing)
                val bottomCenter = CenteredButtonLayout(HorizontalAlignment.Center, VerticalAlignment.Bottom, spacing)
                val topStart = StartButtonLayout(HorizontalAlignment.Start, top, spacing)
                val options = DefaultLayoutOptions()
                // topEnd fills the first two slots, so both share the same top-end placement and
                // spacing.
                ControlsLayout(topEnd, topEnd, bottomCenter, topStart, options)
            }
            22 -> PersistentRequestClient(ServiceLocator.HttpModule.persistentHttpRequest())
            // Reading value creates the lazy Json on first use, and it is cast to Json before the
            // parser is built.
            23 -> OrtbResponseParser(JsonProvider.lazyJson.value as Json)
            24 -> VerticalAlignment.createSerializer()
            25 -> HorizontalAlignment.createSerializer()
            26 -> VastPlaybackCallbacks(SwitchingCallback(1), null, null)
            // Cases 28 and 29 both return Unit, so the first two callbacks do nothing when
            // invoked.
            27 -> VastPlaybackCallbacks(SwitchingValueFactory(28), SwitchingValueFactory(29), SwitchingCallback(0))
            28 -> Unit
            else -> Unit
        }
    }
}
