package com.lanvora.headlines.v2.features.lockscreen.model.utils

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/** The lock screen's flashlight: the torch of the device's first camera with a flash unit. */
class FlashUtil @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Turns the torch on or off; false where the device has no flash or the camera is busy. */
    fun setFlashlight(on: Boolean): Boolean {
        val cameraManager = context.getSystemService(CameraManager::class.java) ?: return false
        return try {
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return false
            cameraManager.setTorchMode(cameraId, on)
            true
        } catch (e: CameraAccessException) {
            Timber.e(e, "Cannot turn the flashlight ${if (on) "on" else "off"}")
            false
        }
    }
}
