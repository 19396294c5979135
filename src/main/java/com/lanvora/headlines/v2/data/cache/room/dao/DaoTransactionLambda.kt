/*
 * Implements one Function1 whose behaviour is chosen by the integer id, so a single class serves
 * as the callback for many call sites: DAO inserts, lockscreen and onboarding UI events, Orbit
 * state reducers, a native ad view factory and in-app update handling. The captured values first
 * and second are cast to whatever the chosen branch expects, and the call argument p1 carries the
 * runtime input, such as a SQLiteConnection, an IntentContext, a Context, a permission map or an
 * ActivityResult. A mismatch between id and captured types shows up as a ClassCastException only
 * when invoke runs, not at construction. Branches that only cause side effects return Unit, and
 * the others return a new state, a view or the delegate's result.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.lanvora.headlines.v2.ads.google.bindIcon
import com.lanvora.headlines.v2.ads.google.getBodyText
import com.lanvora.headlines.v2.core.ui.haptic.performHaptic
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.data.cache.room.dao.modular.CategoryFeedModularItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.modular.DiscoveryFeedModularItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.privacy.PrivacyConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.settings.SettingsConfigurationEntity
import com.lanvora.headlines.v2.domain.model.models.ad.AdItem
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenStates
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenChip
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.AdModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentType
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNothing
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.MoreButtonClick
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.NativeAdsDisposer
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.resources.minShortcutPadding
import com.lanvora.headlines.v2.features.lockscreen.view.resources.shortcutSize
import com.lanvora.headlines.v2.features.lockscreen.view.resources.shortcutSpacing
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeContinue
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsViewModel
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import textsize.TextSizeAdjuster
import org.orbitmvi.orbit.syntax.IntentContext
import timber.log.Timber

// Single callback class whose behaviour is selected by [id]; [first] and [second] are the captured values.
class DaoTransactionLambda(
  @JvmField val id: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    // The id must match the types captured at construction. Any id outside 0 to 28, including a
    // negative one, falls through to the in-app update start branch at the end.
    return when (id) {
      // Ids 0 to 11 run a DAO insert on the connection passed in as p1, with first as the DAO
      // instance and second as the entity or list. The result is whatever that DAO method returns.
      0 -> {
        GroupedTopicsConfigurationDao_Impl.insertGroupedTopicsConfiguration(this.first as GroupedTopicsConfigurationDao_Impl, this.second as GroupedTopicsConfigurationEntity, p1 as SQLiteConnection)
      }
      1 -> {
        LandingPageConfigurationDao_Impl.insertLandingPageConfiguration(this.first as LandingPageConfigurationDao_Impl, this.second as LandingPageEntity, p1 as SQLiteConnection)
      }
      2 -> {
        LockscreenConfigurationDao_Impl.insertLockscreenConfigurationInternal(this.first as LockscreenConfigurationDao_Impl, this.second as LockscreenConfigurationEntity, p1 as SQLiteConnection)
      }
      3 -> {
        OnboardingCampaignDao_Impl.insertOnboardingCampaignInternal(this.first as OnboardingCampaignDao_Impl, this.second as OnboardingCampaignEntity, p1 as SQLiteConnection)
      }
      4 -> {
        OnboardingConfigurationDao_Impl.insertOnboardingConfigurationInternal(this.first as OnboardingConfigurationDao_Impl, this.second as OnboardingConfigurationEntity, p1 as SQLiteConnection)
      }
      5 -> {
        PrivacyConfigurationDao_Impl.insertPrivacyConfiguration(this.first as PrivacyConfigurationDao_Impl, this.second as PrivacyConfigurationEntity, p1 as SQLiteConnection)
      }
      6 -> {
        SettingsConfigurationDao_Impl.insertSettingsConfigurationInternal(this.first as SettingsConfigurationDao_Impl, this.second as SettingsConfigurationEntity, p1 as SQLiteConnection)
      }
      7 -> {
        UngroupedTopicsConfigurationDao_Impl.insertUngroupedTopicsConfigurationInternal(this.first as UngroupedTopicsConfigurationDao_Impl, this.second as UngroupedTopicsConfigurationEntity, p1 as SQLiteConnection)
      }
      // Ids 8 and 9 require an ArrayList in second, while 10 and 11 accept any List, so a plain
      // List given to 8 or 9 fails the cast.
      8 -> {
        UngroupedTopicsDao_Impl.insert(this.first as UngroupedTopicsDao_Impl, (this.second as ArrayList<*>).uncheckedCast(), p1 as SQLiteConnection)
      }
      9 -> {
        CategoryFeedModularItemsDao_Impl.insertCategoryFeedItems(this.first as CategoryFeedModularItemsDao_Impl, (this.second as ArrayList<*>).uncheckedCast(), p1 as SQLiteConnection)
      }
      10 -> {
        DiscoveryFeedModularItemsDao_Impl.insertDiscoveryFeedItems(this.first as DiscoveryFeedModularItemsDao_Impl, (this.second as List<*>).uncheckedCast(), p1 as SQLiteConnection)
      }
      11 -> {
        LockscreenModularItemsDao_Impl.insertAllItems(this.first as LockscreenModularItemsDao_Impl, (this.second as List<*>).uncheckedCast(), p1 as SQLiteConnection)
      }
      // p1 must be a GestureInfo. The click block flag is cleared before the empty-area action is
      // dispatched, so anything that action triggers already sees it as false.
      12 -> {
        (this.first as LockScreenStates).clickBlockState.value = false
        (this.second as (Any?) -> Any?).invoke(LockScreenAction.LockScreenClickOnEmptyArea(p1 as GestureInfo))
        Unit
      }
      13 -> {
        // p1 is ignored here. The function in first maps the ContentType in second to a carousel
        // state, and a result of any other type fails the cast.
        val function = this.first as (Any?) -> Any?
        function.invoke(this.second as ContentType) as CarouselLockScreenViewState
      }
      14 -> {
        val model = this.first as CarouselLockScreenViewModel
        val unlockMechanism = this.second as UnlockMechanismModel
        val newState = (p1 as IntentContext<*>).state as CarouselLockScreenViewState
        // The previous error is read from the view model and kept in the new state. The variant is
        // reset to ItemNothing, and the unlock mechanism is replaced by the resolved one.
        val prevError: LockscreenError = model.lockscreenError()
        val resolvedMechanism = model.resolveUnlockMechanism(unlockMechanism)
        model.variantProvider()
        newState.copy(unlockMechanism = resolvedMechanism, currentVariant = ItemNothing, error = prevError)
      }
      15 -> {
        // Only the banner's ad model is replaced. The rest of the banner model and of the state
        // carry over through copy.
        val bannerModel = this.first as AdaptiveBannerModel
        val adModel = this.second as AdModel
        ((p1 as IntentContext<*>).state as CarouselLockScreenViewState).copy(adaptiveBannerModel = bannerModel.copy(adModel = adModel))
      }
      // The whole reduction is delegated to the view model, which receives the intent context and
      // the error in second.
      16 -> {
        (this.first as CarouselLockScreenViewModel).reduceWithError(p1 as IntentContext<*>, this.second as LockscreenError)
      }
      // p1 is the lazy list scope. One LockScreenChip item is emitted per chip, with its position,
      // the whole view state and the action callback.
      17 -> {
        val state = this.first as LockScreenViewState
        val function = this.second as (Any?) -> Any?
        val chips = state.chips
        (p1 as LazyListScope).itemsIndexed(chips) { index, chip ->
          LockScreenChip(index, chip, state, function)
        }
        Unit
      }
      // Wraps the group in second as a MoreButtonClick and hands it to the callback in first. p1
      // is ignored.
      18 -> {
        (this.first as (Any?) -> Any?).invoke(MoreButtonClick(this.second as TaldeVanGroupModel))
        Unit
      }
      19 -> {
        // The MutableState is read at invoke time, so the callback gets the value current when the
        // gesture arrives, not the value at capture.
        val state: State<*> = this.second as MutableState<*>
        (this.first as (Any?, Any?) -> Any?).invoke(p1 as GestureInfo, state.value)
        Unit
      }
      20 -> {
        val adItem = this.first as AdItem
        val replacement = this.second as FeedTaldeVanItemModel.FeedTaldeVanItem
        val context = p1 as IntentContext<*>
        // Only FeedTaldeVanItem cards are matched, by comparing their content type's string form
        // with the ad id. Other card kinds are skipped.
        val index = (context.state as ModularCardLockscreenViewState).carouselCards.indexOfFirst { model ->
          model is FeedTaldeVanItemModel.FeedTaldeVanItem && model.contentType.toString() == adItem.adId
        }
        // When no card matches, indexOfFirst gives -1, and the state is returned unchanged after
        // logging. Otherwise only that slot is swapped: a match at index 2 of five cards yields a
        // new five-card list with the replacement at 2.
        if (index == -1) {
          Timber.e("Card " + adItem.adId + " no longer exists in carousel")
          context.state as ModularCardLockscreenViewState
        } else {
          // A mutable copy is edited, so the list held by the current state is not changed in
          // place.
          val newCards = (context.state as ModularCardLockscreenViewState).carouselCards.toMutableList()
          newCards[index] = replacement
          Timber.d("Replacing Ad " + adItem.adId + " at index " + index)
          (context.state as ModularCardLockscreenViewState).copy(carouselCards = newCards)
        }
      }
      21 -> {
        val sdkAdContentItem = this.first as SdkAdContentItemModel
        val adsDisposer = this.second as NativeAdsDisposer
        (p1 as Context).let { context ->
          FrameLayout(context).apply {
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setBackgroundResource(R.drawable.rounded_background_google_banner)
            // The 2dp padding is converted with the display density and truncated by toInt. For
            // example, 2dp at density 2.75 gives 5.5, and so 5px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getContext().resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)
            // When the content item has no native ad, the framed and padded but empty container is
            // returned.
            sdkAdContentItem.nativeAd?.let { nativeAd ->
              val adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null, false) as CardView
              val nativeAdContainer = adView.findViewById<NativeAdView>(R.id.native_ad_view_container)
              val titleView = nativeAdContainer.findViewById<TextView>(R.id.banner_title)
              // Each asset view is registered with the NativeAdView before setNativeAd, so the SDK
              // can attribute clicks and impressions to it.
              nativeAdContainer.setHeadlineView(titleView)
              titleView.text = nativeAd.headline
              nativeAdContainer.findViewById<ImageView>(R.id.native_ad_icon)?.let { iconView ->
                nativeAdContainer.setIconView(iconView)
                // The icon is hidden only when the ad has neither a drawable nor a URI. Either one
                // keeps it visible.
                iconView.visibility = if (nativeAd.icon?.drawable == null) {
                  if (nativeAd.icon?.uri == null) View.GONE else View.VISIBLE
                } else {
                  View.VISIBLE
                }
                iconView.bindIcon(nativeAd.icon?.drawable, nativeAd.icon?.uri)
              }
              val descriptionView = nativeAdContainer.findViewById<TextView>(R.id.banner_description)
              nativeAdContainer.setBodyView(descriptionView)
              descriptionView.text = getBodyText(descriptionView.context, nativeAd)
              // Posted to the description's message queue, so the size adjustment runs after this
              // method returns rather than inside it.
              descriptionView.post(TextSizeAdjuster(titleView, descriptionView, 0))
              val ctaButton = nativeAdContainer.findViewById<AppCompatButton>(R.id.native_ad_cta_button)
              nativeAdContainer.setCallToActionView(ctaButton)
              ctaButton.text = nativeAd.callToAction
              nativeAdContainer.setAdChoicesView(nativeAdContainer.findViewById<AdChoicesView>(R.id.ad_choices_view))
              nativeAdContainer.setNativeAd(nativeAd)
              // removeAllViews leaves the new card as the frame's only child. The disposer then
              // receives the container together with its bound ad.
              removeAllViews()
              addView(adView)
              adsDisposer.bindAd(nativeAdContainer, nativeAd)
            }
          }
        }
      }
      // Sends the unlock type of the mechanism in second as an UnlockAction through the callback
      // in first. p1 is ignored.
      22 -> {
        (this.first as (Any?) -> Any?).invoke(LockScreenAction.UnlockAction((this.second as UnlockMechanismModel).unlockType))
        Unit
      }
      23 -> {
        val state = this.first as MutableState<Dp>
        val density = this.second as Density
        val size = p1 as IntSize
        // p1 is the measured container size in pixels. The row width is the sum of all shortcut
        // sizes plus the gaps between them, and there is one gap fewer than there are shortcuts.
        val shortcutCount = BottomShortcut.entries.size
        val shortcutsWidth = shortcutSpacing() * (shortcutCount - 1) + shortcutSize() * shortcutCount
        // Centre the shortcut row, but never use less than the minimum side padding
        val padding = (with(density) { size.width.toDp() } - shortcutsWidth) / 2
        // For example, with 4 shortcuts of 56dp and 24dp spacing the row is 296dp. A 360dp-wide
        // container then gives (360 - 296) / 2 = 32dp, while a 280dp one gives -8dp, which maxOf
        // lifts to the minimum padding.
        state.value = maxOf(padding, minShortcutPadding())
        Unit
      }
      // Passes the widget configuration in second to the callback in first. p1 is ignored.
      24 -> {
        (this.first as (Any?) -> Any?).invoke(this.second as WidgetConfigModel)
        Unit
      }
      // p1 maps each requested permission to whether it was granted. first runs only when every
      // entry is true, and otherwise second runs. An empty map counts as all granted, because all
      // on no entries is true.
      25 -> {
        (p1 as Map<*, *>).let { permissions ->
          if (permissions.entries.all { it.value as Boolean }) {
            (this.first as () -> Any?).invoke()
          } else {
            (this.second as () -> Any?).invoke()
          }
        }
        Unit
      }
      // p1 is the Boolean passed on in OnWelcomeContinue. The haptic confirmation is performed
      // before the view model receives the action.
      26 -> {
        Timber.d("Onboarding - Haptic feedback - Confirm")
        (this.first as HapticFeedback).performHaptic()
        (this.second as DialogOnboardingViewModel).onAction(OnWelcomeContinue(p1 as Boolean))
        Unit
      }
      27 -> {
        val viewModel = this.first as UngroupedTopicsViewModel
        val topic = this.second as TopicModel
        val context = p1 as IntentContext<*>
        // Toggles isSelected on the first topic equal to the one in second and reinserts the copy
        // at the same index, so order is kept. For example, toggling the third of five topics
        // removes it and puts the flipped copy back at index 2. When the topic is absent, indexOf
        // returns -1 and the list is an unchanged copy.
        val newTopics = (context.state as UngroupedTopicsScreenState).topics.toMutableList().apply {
          val index = this.indexOf(topic)
          if (index >= 0 && index < (context.state as UngroupedTopicsScreenState).topics.size) {
            this.remove(topic)
            this.add(
              index = index,
              element = topic.copy(description = topic.description, name = topic.name, isSelected = !topic.isSelected)
            )
          }
        }
        val newState = context.state as UngroupedTopicsScreenState
        val config = (context.state as UngroupedTopicsScreenState).config
        // Continue is enabled according to updateSelection, using the configured minimum, or 0
        // when there is no config.
        newState.copy(topics = newTopics, isContinueEnabled = viewModel.updateSelection(config?.minSelectedTopics ?: 0, newTopics))
      }
      28 -> {
        val viewModel = this.first as InAppUpdateViewModel
        val activity = this.second as Activity
        val resultCode = (p1 as ActivityResult).resultCode
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and 1 is the failure code named in
        // the exception. Success only logs, while cancellation, failure and any other code notify
        // the view model and finish the activity.
        if (resultCode == -1) {
          // Timber.tag applies only to the next log call on this thread, so it must directly
          // precede each log.
          Timber.tag("InAppUpdate")
          Timber.d("Successfully updated and restarted")
        } else if (resultCode == 0) {
          Timber.tag("InAppUpdate")
          Timber.d("User Cancelled the in-app update")
          viewModel.onUpdateCancelled()
          activity.finish()
        } else if (resultCode == 1) {
          Timber.tag("InAppUpdate")
          Timber.e(IllegalStateException("RESULT_IN_APP_UPDATE_FAILED"), "Something went wrong with in-app update")
          viewModel.onUpdateFailed()
          activity.finish()
        } else {
          Timber.tag("InAppUpdate")
          Timber.e(IllegalStateException("Error in in-app update"), "Something went wrong with in-app update")
          viewModel.onUpdateFailed()
          activity.finish()
        }
        Unit
      }
      else -> {
        // For any other id, first is the update view model, second the intent sender starter and
        // p1 the AppUpdateInfo. The update is started through the view model.
        InAppUpdateViewModel.startUpdate(this.first as InAppUpdateViewModel, this.second as IntentSenderForResultStarter, p1 as AppUpdateInfo)
      }
    }
  }
}

// Lets the list casts take the element type the called DAO method expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
