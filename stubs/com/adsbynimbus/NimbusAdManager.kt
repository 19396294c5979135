// Stand-in for the Nimbus SDK's NimbusAdManager (no auction server here): showAd renders, on the
// main thread, a placeholder ad of the request's format into the view group, or reports no bid
// while Nimbus.fill is off.
package com.adsbynimbus

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.NimbusRequest

class NimbusAdManager {
    interface Listener {
        fun onAdRendered(controller: AdController)

        fun onError(error: NimbusError)
    }

    fun showAd(request: NimbusRequest, refreshInterval: Int, viewGroup: ViewGroup, listener: Listener) {
        Handler(Looper.getMainLooper()).post {
            if (!Nimbus.fill) {
                listener.onError(NimbusError(NimbusError.ErrorType.NO_BID, "No bid for ${request.position}"))
                return@post
            }
            val ad = TextView(viewGroup.context).apply {
                text = "Nimbus Test Ad ${request.format.w}x${request.format.h}"
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.rgb(129, 212, 250))
            }
            viewGroup.removeAllViews()
            viewGroup.addView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            listener.onAdRendered(AdController(ad))
        }
    }
}
