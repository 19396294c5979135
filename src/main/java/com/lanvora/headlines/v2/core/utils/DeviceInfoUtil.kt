package com.lanvora.headlines.v2.core.utils

import android.os.Build
import javax.inject.Inject

/**
 * Facts about the device the app runs on.
 */
class DeviceInfoUtil @Inject constructor() {
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
