/*
 * Builds a Google AdView inside the FrameLayout it is given. It has the same parameter shape as
 * the content callback of AdAndroidViewContainer. Each call adds the view to the frame, stores the
 * privacy string, loads a request carrying that string, and hands the view to the disposer. It
 * then emits a started-loading event. The listener gets the background state, so load results can
 * change the container's background.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.google

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.lanvora.headlines.v2.ads.google.addUsPrivacyString
import com.lanvora.headlines.v2.data.cache.prefs.ActivityPrefs
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.AdsDisposer
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import timber.log.Timber

class AdViewFactory(
  private val onEvent: (AdContentEvent) -> Unit,
  private val item: SdkAdContentItemModel,
  private val privacyString: String?,
  private val disposer: AdsDisposer,
  private val variant: Int,
) : (Context, FrameLayout, MutableState<Boolean>) -> Unit {
  override fun invoke(context: Context, frameLayout: FrameLayout, showingBackground: MutableState<Boolean>) {
    // Variant 0 loads a medium rectangle, any other value a banner.
    when (variant) {
      // The view is built on the application context rather than the context passed in.
      0 -> AdView(context.applicationContext).apply {
        this.setAdSize(AdSize.MEDIUM_RECTANGLE)
        this.setAdUnitId(item.adUnitId)
        this.adListener = GoogleAdListener(
          item = item,
          onEvent = onEvent,
          showingBackground = showingBackground
        )
        // The view goes into the frame before the load starts, so it is already on screen when the
        // ad arrives.
        frameLayout.addView(this)

        Timber.d("Setting CCPA (US privacy string) for AdMob MPU: $privacyString")
        // The privacy string is stored before the request is built, even when it is null.
        ActivityPrefs.updateUsPrivacyString(privacyString)
        // The let only passes privacyString through. addUsPrivacyString returns the builder that
        // build() then turns into the request.
        loadAd(
          privacyString.let { it ->
            addUsPrivacyString(
              AdRequest.Builder(),
              it
            )
          }.build()
        )

        // Registration comes after loadAd, so the disposer receives a view that is already
        // loading.
        disposer.register(this)

        // The event fires as soon as the load is requested, whatever its outcome.
        onEvent(AdContentEvent.OnAdStartedLoading(item = item))
      }
      else -> AdView(context.applicationContext).apply {
        // The steps here match the medium rectangle branch; only the size and the log text differ.
        this.setAdSize(AdSize.BANNER)
        this.setAdUnitId(item.adUnitId)
        this.adListener = GoogleAdListener(
          item = item,
          onEvent = onEvent,
          showingBackground = showingBackground
        )
        frameLayout.addView(this)

        Timber.d("Setting CCPA (US privacy string) for AdMob banner: $privacyString")
        ActivityPrefs.updateUsPrivacyString(privacyString)
        loadAd(
          privacyString.let { it ->
            addUsPrivacyString(
              AdRequest.Builder(),
              it
            )
          }.build()
        )

        disposer.register(this)

        onEvent(AdContentEvent.OnAdStartedLoading(item = item))
      }
    }
  }
}
