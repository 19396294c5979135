package com.torreren.minus1.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvora.headlines.v2.TestBackend
import com.torreren.minus1.R
import com.torreren.minus1.data.database.MinusOneDatabase
import com.torreren.minus1.data.database.WatchListItem
import com.torreren.minus1.data.model.UserCategories
import com.torreren.minus1.service.StartedMinusOneApplication
import com.torreren.minus1.ui.managemydata.ManageMyContentViewModel
import com.torreren.minus1.ui.managemydata.ReorderGenreViewModel
import core.AppComponent
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The older MainActivity as the app's own code starts it: its bottom navigation over main_nav_graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    private fun start(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun snapshot(activity: MainActivity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun opensOnTheHomeTab() {
        val activity = start()

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
        assertEquals(R.id.homeFragment, activity.mBinding.bottomNav.selectedItemId)
        val feed = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { (feed.adapter?.itemCount ?: 0) > 0 }
        snapshot(activity, "minus1-home")
    }

    @Test
    fun watchListTabShowsTheItemsOfItsDatabase() {
        val dao = MinusOneDatabase.getInstance(RuntimeEnvironment.getApplication()).watchListItemDao()
        dao.insertWatchListItem(WatchListItem().apply {
            assetId = "w1"; title = "Saved video"; runTime = 600; providerId = 189; providerTitle = "Provider"
        }).subscribeOn(Schedulers.io()).blockingGet()
        val activity = start()

        activity.mBinding.bottomNav.setSelectedItemId(R.id.watchListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.childCount > 0 }

        assertEquals(R.id.watchListFragment, activity.mBinding.bottomNav.selectedItemId)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Saved video", list.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_empty)!!.visibility)
        snapshot(activity, "minus1-watch-list")
    }

    @Test
    fun settingsTabOpensTheLegalPage() {
        val activity = start()

        activity.mBinding.bottomNav.setSelectedItemId(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_legal)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.settingsLegalFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_privacy)!!.visibility)
    }

    @Test
    fun manageMyContentListsEachCategoryOnceWhenItsRowsAreLoadedAgain() {
        // A saved order of News, Sports and Movies, named as the category repository looks them up: by genre.
        AppComponent.getUserPreferences().saveUserCategories(UserCategories().apply { categories.addAll(listOf(1, 2, 3)) })
        val viewModel = ManageMyContentViewModel()
        viewModel.loadCategories()
        // Loaded again, as when the screen's view is created again: the same rows, not the list twice.
        viewModel.loadCategories()
        assertEquals(listOf("News", "Sports", "Movies"), viewModel.contentItemList.map { (it as ReorderGenreViewModel).categoryName })
    }

    @Test
    fun onNowTabListsTheLiveChannelsUnderGenreTabs() {
        val activity = start()

        activity.mBinding.bottomNav.setSelectedItemId(R.id.onNowFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        val list = activity.findViewById<RecyclerView>(R.id.genre_recycler)!!
        waitFor { tabs.tabCount == 2 && list.childCount > 0 }

        assertEquals(R.id.onNowFragment, activity.mBinding.bottomNav.selectedItemId)
        assertEquals(listOf("News", "Sports"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(5, list.adapter!!.itemCount) // a header per genre and the backend's three live channels
        snapshot(activity, "minus1-on-now")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
