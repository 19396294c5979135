// Stand-in for the Nimbus SDK's global settings (com.adsbynimbus.android is served by no registry):
// the US privacy string sent with requests, and whether the stand-in ad manager fills them (on by
// default; a test turns it off for no fill).
package com.adsbynimbus

object Nimbus {
    @JvmStatic
    var usPrivacyString: String? = null

    @JvmStatic
    var fill: Boolean = true
}
