package com.lanvora.headlines.v2.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Whether the lock screen may read the device wallpaper: remote config allows it and the app holds the permission. */
class WallpaperUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteConfig: AppRemoteConfig,
) {
    fun isReadWallpaperAllowed(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return remoteConfig.isReadWallpaper() &&
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** The device wallpaper, or null while reading it is not allowed. */
    @SuppressLint("MissingPermission")
    fun getWallpaperBitmap(): Drawable? =
        if (isReadWallpaperAllowed()) WallpaperManager.getInstance(context).drawable else null
}
