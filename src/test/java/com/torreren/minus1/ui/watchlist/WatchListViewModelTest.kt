/*
 * Checks the watch list screen's view model against rows written straight into the Room database
 * and against an asset loaded directly. Before loading, the test waits for the provider-to-channel
 * mapping, so the exclusive flag has data to work from. It then polls until both items appear and
 * looks them up by asset id. The second test covers an asset whose provider list is empty.
 */
package com.torreren.minus1.ui.watchlist

import android.os.Looper
import com.lanvora.headlines.v2.TestBackend
import com.torreren.minus1.data.database.MinusOneDatabase
import com.torreren.minus1.data.database.WatchListItem
import com.torreren.minus1.data.model.VideoAsset
import com.torreren.minus1.service.StartedMinusOneApplication
import com.torreren.minus1.ui.content.BaseAssetViewModel
import core.ChannelIdMapper
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch list's items as its screen loads them: from the Room database, marked exclusive by the upsell channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class WatchListViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The title ends in a space that the assertion on the loaded title does not expect, so loading
     * must trim it. A runTime of 1500 is expected to show as "25 min", which is 1500 / 60.
     */
    private fun item(id: String, provider: Int) = WatchListItem().apply {
        assetId = id; title = "Title $id "; runTime = 1500; providerId = provider; providerTitle = "Provider $provider"
    }

    @Test
    fun showsTheStoredItemsAndMarksThoseOfUpsellChannels() {
        val dao = MinusOneDatabase.getInstance(app).watchListItemDao()
        // Room rejects database work on the main thread by default, so the insert runs on the io
        // scheduler. blockingGet makes the row exist before the list loads.
        dao.insertWatchListItem(item("a1", 2701)).subscribeOn(Schedulers.io()).blockingGet()
        dao.insertWatchListItem(item("a2", 189)).subscribeOn(Schedulers.io()).blockingGet()

        // The provider-to-channel mapping that the app's start asked the backend for.
        val mapped = System.currentTimeMillis() + 10_000
        // The mapping arrives off the main looper, so this loop sleeps in real time rather than
        // idling the looper. Without the wait, a1 could load before its provider maps to a channel
        // and not be marked exclusive.
        while (ChannelIdMapper.getInstance().getChannelIdForProviderId("2701") == null && System.currentTimeMillis() < mapped) Thread.sleep(20)

        val viewModel = WatchListViewModel()
        viewModel.loadWatchList(app)
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper to deliver results posted to it, then sleeps so
        // background work can move on. The loop stops once both items are present or ten seconds
        // have passed.
        while (viewModel.watchListAssetViewModels.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Items are keyed by asset id because the test makes no claim about their order.
        val items = viewModel.watchListAssetViewModels.map { it as BaseAssetViewModel }.associateBy { it.assetId }
        assertTrue(viewModel.hasWatchListItems.get())
        assertEquals("Title a1", items.getValue("a1").title.get())
        assertEquals("25 min", items.getValue("a1").runtime.get())
        // Provider 2701 maps to channel 9999311, one of the upsell channels.
        assertTrue(items.getValue("a1").isExclusive.get())
        // Provider 189 is expected not to map to an upsell channel.
        assertEquals(false, items.getValue("a2").isExclusive.get())
    }

    @Test
    fun anAssetWithAnEmptyProviderListIsShownWithoutAProviderImage() {
        val viewModel = BaseAssetViewModel()
        // A null second argument and an empty provider list must still load the title and leave
        // the provider image URL null rather than fail.
        viewModel.loadData(VideoAsset().apply { setTitle("Title a3"); providers = emptyList() }, null)
        assertEquals("Title a3", viewModel.title.get())
        assertNull(viewModel.providerImageUrl.get())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
