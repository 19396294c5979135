package com.lanvora.headlines.v2.core.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/** The camera the lock screen's camera shortcut opens; also injected into MainActivity (MainActivity_MembersInjector). */
@Singleton
class CameraStateUtil @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Starts the camera in its secure mode, which shows over the lock screen without unlocking. */
    fun openCamera() {
        runCatching {
            context.startActivity(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { Timber.e(it, "Cannot open the camera") }
    }
}
