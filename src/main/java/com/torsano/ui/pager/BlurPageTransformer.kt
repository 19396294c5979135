/*
 * Fades, pins and blurs ViewPager2 pages as they scroll, so outgoing and incoming pages cross-fade
 * in place instead of sliding past each other. transformPage picks a case from each page's
 * position and passes the blur strength to applyBlur. On Android 12 (S) and later applyBlur sets a
 * RenderEffect; on older versions it sets a blurred bitmap as the background.
 */
package com.torsano.ui.pager

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.common.clearBlur
import kotlin.math.abs

class BlurPageTransformer : ViewPager2.PageTransformer {

    var cachedBlurBitmap: Bitmap? = null

    override fun transformPage(view: View, position: Float) {
        when {
            // Outgoing page: at -0.25 the alpha is 0.75 and translationX is a quarter of the
            // width, which cancels the pager's own offset so the page stays put while it fades.
            position < 0 && position >= -1 -> {
                view.alpha = 1 + position
                view.translationX = view.width * -position
                applyBlur(view, abs(position))
            }

            // Settled page: alpha is 1, there is no offset, and any blur left from an earlier
            // swipe is removed.
            position == 0.0f -> {
                view.alpha = 1 - position
                view.translationX = view.width * -position
                view.clearBlur()
            }

            position > 0 && position <= 1 -> {
                view.alpha = 1 - position
                view.translationX = view.width * -position

                // The incoming page gets a blur of position, so it sharpens as it nears the
                // centre; at 0.75 the progress is 0.75.
                applyBlur(view, abs(position))
            }

            else -> {
                // Pages more than one width away on either side are hidden, and their blur is left
                // as it was.
                view.alpha = 0.0f
            }
        }

        view.tag = "modified"
    }

    fun applyBlur(view: View, progress: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (progress < 0) {
                view.setRenderEffect(null)
                return
            }

            if (view.width > 0 && view.height > 0) {
                val maxBlur = 20
                // The radius is 20 times progress, floored at 1: a progress of 0.5 gives 10, and
                // 0.02 gives 1.
                val radius = (maxBlur * progress).coerceIn(1f, 25f)

                if (cachedBlurBitmap == null || cachedBlurBitmap!!.width != view.width || cachedBlurBitmap!!.height != view.height) {
                    cachedBlurBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                }

                val blurEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
                view.setRenderEffect(blurEffect)
            } else {
                // A view that has not been laid out yet gets no effect.
                view.setRenderEffect(null)
            }
        } else {
            // Draws a blurred snapshot of the view and sets it as the background
            val radius = (20 * progress).coerceIn(1f, 25f)
            // Each call allocates two full-size bitmaps and replaces the view's background with
            // the blurred copy.
            val snapshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(snapshot))
            val paint = Paint()
            paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
            val blurred = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            Canvas(blurred).drawBitmap(snapshot, 0f, 0f, paint)
            view.background = BitmapDrawable(view.context.resources, blurred)
        }
    }

}
