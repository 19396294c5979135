// Stand-in (stories SDK, not served): facts about the device the SDK runs on.
package com.torsano.data.platform

import android.os.Build

class PlatformInfo {
    val sdkInt: Int get() = Build.VERSION.SDK_INT
}
