package com.lanvora.headlines.v2.core.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import javax.inject.Inject
import javax.inject.Singleton

/** Turns images into bitmaps to draw (the lock screen's wallpaper). */
@Singleton
class ImageUtil @Inject constructor() {
    /** [source] as a bitmap, or null when there is none. */
    fun setImageSource(source: Drawable?): Bitmap? = source?.toBitmap()
}
