// Stand-in for the Nimbus SDK's NimbusRequest: the ad position and format asked for.
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.Format

class NimbusRequest(val position: String, val format: Format, val screenPosition: Byte) {
    companion object {
        fun forBannerAd(position: String, format: Format, screenPosition: Byte): NimbusRequest =
            NimbusRequest(position, format, screenPosition)
    }
}
