package com.torreren.minus1.data.database

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The watch list as the app opens it: items stored, read back, and dropped once past their sunset. */
@RunWith(RobolectricTestRunner::class)
class WatchListItemDaoTest {
    private val dao = MinusOneDatabase.getInstance(RuntimeEnvironment.getApplication()).watchListItemDao()

    private fun <T : Any> Single<T>.run(): T = subscribeOn(Schedulers.io()).blockingGet()

    private fun item(id: String, expires: Date?) = WatchListItem().apply {
        assetId = id; title = "Title $id"; runTime = 1200; providerId = 7; expires?.let { this.expires = it }
    }

    @Test
    fun storesReadsAndExpiresItems() {
        val now = System.currentTimeMillis()
        dao.insertWatchListItem(item("past", Date(now - 60_000))).run()
        dao.insertWatchListItem(item("future", Date(now + 3_600_000))).run()
        dao.insertWatchListItem(item("never", null)).run()

        val all = dao.all.run().associateBy { it.assetId }
        assertEquals(setOf("past", "future", "never"), all.keys)
        assertEquals("Title future", all.getValue("future").title)
        assertEquals(1200, all.getValue("future").runTime)
        assertEquals((now + 3_600_000) / 1000, all.getValue("future").expires.time / 1000)
        assertEquals(null, all.getValue("never").expires)
        assertEquals(listOf("future"), dao.getByAssetIds(listOf("future", "unknown")).run())

        assertEquals(1, dao.deleteExpiredWatchListItems().run())
        assertEquals(setOf("future", "never"), dao.all.run().map { it.assetId }.toSet())

        assertEquals(1, dao.deleteWatchListItem(item("never", null)).run())
        assertEquals(listOf("future"), dao.all.run().map { it.assetId })
    }
}
