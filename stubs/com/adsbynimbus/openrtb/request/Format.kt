// Stand-in for the Nimbus SDK's OpenRTB Format: an ad's width and height.
package com.adsbynimbus.openrtb.request

class Format(val w: Int, val h: Int) {
    companion object {
        @JvmField val BANNER_320_50 = Format(320, 50)
        @JvmField val MREC = Format(300, 250)
    }
}
