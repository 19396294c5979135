/*
 * Connects an MRAID script in a WebView to native code. initialize pushes supported features,
 * state, interstitial placement type and size through the bridge, then keeps viewability and size
 * in sync by collecting the controller's flows on a main-thread scope. openLink turns clicks into
 * clickthrough JSON events for the event handler and tells the script whether the call worked.
 * remove drops the JavaScript interface and cancels the scope, which stops those collectors, so it
 * belongs after initialize and last.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.content.Context
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ForceOrientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties.OrientationProperties
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.PlacementType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.WebViewRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class MraidCreative(
    private val context: Context,
    private val webView: WebViewRenderer,
    private val eventHandler: EventHandler,
) : MraidInterface {
    /**
     * Main dispatcher so bridge calls reach the WebView on its thread; remove cancels it, ending
     * every collector and pending emit started here.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val mraidBridge = MraidBridge(webView)
    private val interceptor = MraidInterceptor(context, this)
    private val controller = MraidController(webView, context, scope)
    /**
     * Written only by initialize and collapse; collapse changes only Expanded back to Default.
     */
    private var state: MraidState = MraidState.Default

    /**
     * Until the creative sets its own, rotation is allowed and nothing is forced.
     */
    private val mutableOrientationProperties = MutableStateFlow(
        OrientationProperties(allowOrientationChange = true, forceOrientation = ForceOrientation.None)
    )
    private val orientationProperties: StateFlow<OrientationProperties> = mutableOrientationProperties

    override fun initialize() {
        state = MraidState.Default
        mraidBridge.evaluate("mraidbridge.setSupports(false,false,false,false,true)")

        // JSONObject.quote makes each name a valid JavaScript string literal.
        mraidBridge.evaluate("mraidbridge.setState(${JSONObject.quote(state.jsName())})")
        mraidBridge.evaluate(
            "mraidbridge.setPlacementType(${JSONObject.quote(PlacementType.Interstitial.jsName())})"
        )

        // Sends the current size right away, before the collectors below start.
        mraidBridge.updateSize(controller.state.value.size)

        controller.viewable
            .onEach { viewable -> mraidBridge.evaluate("mraidbridge.setIsViewable($viewable)") }
            .launchIn(scope)

        controller.state
            .onEach { controllerState -> mraidBridge.updateSize(controllerState.size) }
            .launchIn(scope)
    }

    override fun getOrientationProperties(): StateFlow<OrientationProperties> = orientationProperties

    override fun collapse() {
        if (state == MraidState.Expanded) {
            state = MraidState.Default
        }
    }

    override fun openLink(link: String) {
        val link = if (link.startsWith("itms-apps://")) link.replace("itms-apps://", "https://") else link

        val event = JSONObject().apply {
            put("event", "clickthrough")
            put("contentType", "mraid")
            put("url", link)
        }

        // An exception from send is reported to the script as an error for the open call instead
        // of being thrown to the caller.
        try {
            eventHandler.send(event)

            mraidBridge.evaluate("mraidbridge.nativeCallComplete(${JSONObject.quote("open")})")
            MolocoLogger.debug("TAG", "Ad clicked: $link")
        } catch (e: Exception) {
            mraidBridge.evaluate(
                "mraidbridge.notifyErrorEvent(${JSONObject.quote("open")}, " +
                    "${JSONObject.quote("Can't open links when mraid container is not visible to the user")})"
            )
        }
    }

    /**
     * Call last: once the scope is cancelled, later setOrientationProperties calls no longer emit.
     */
    override fun remove() {
        webView.removeJavascriptInterface("AndroidMraid")
        scope.cancel()
    }

    override fun setOrientationProperties(allowOrientationChange: Boolean, forceOrientation: ForceOrientation) {
        // StateFlow ignores a value equal to the current one, so repeating the same settings
        // notifies no collector.
        scope.launch { mutableOrientationProperties.emit(OrientationProperties(allowOrientationChange, forceOrientation)) }
    }
}
