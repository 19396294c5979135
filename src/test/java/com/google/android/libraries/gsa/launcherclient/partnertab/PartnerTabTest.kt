/*
 * Drives the partner tab's binder as a caller in another app would: each test writes the interface
 * token and arguments into a parcel, transacts it with a code, then runs the main looper before
 * checking the calls that the callback and the host recorded in one ordered list.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Looper
import android.widget.RemoteViews
import com.lanvora.headlines.v2.features.minusone.R
import com.lanvora.headlines.v2.features.minusone.view.EmptyCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The partner tab's binder as the Google app calls it: a full-contents request and a visibility change. */
@RunWith(RobolectricTestRunner::class)
class PartnerTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ordered trace written by the callback, the host and the remote binder; JUnit makes a new
     * instance for each test, so each test starts with it empty.
     */
    private val calls = mutableListOf<String>()

    private val callback = object : PartnerTab.Callback {
        override fun a(timestamp: Long, visible: Boolean) { calls += "visible $visible at $timestamp" }
        // Hands the API it is given a single empty card, whose layout id the first test then
        // expects in the views update.
        override fun d(fullContentsAPI: PartnerTab.FullContentsAPI) { fullContentsAPI.b(arrayOf(EmptyCard.buildContent(app))) }
        override fun c(index: Int, request: Bundle, options: Bundle, singleContentAPI: PartnerTab.SingleContentAPI) {}
        override fun b(timestamp: Long, index: Int, visible: Boolean) {}
    }

    /** The Google app's side, in the same process. */
    private val host = object : Binder(), c_2 {
        // With the interface attached, the binder resolves as a local object, so the host's
        // methods are called directly rather than through parcels.
        init { attachInterface(this, "$PACKAGE.IPartnerTabContentManagerCallback") }
        override fun asBinder() = this
        override fun d(sequence: Long) { calls += "open $sequence" }
        override fun R(sequence: Long, remoteViews: RemoteViews, bundle: Bundle, bundle2: Bundle) { calls += "views ${remoteViews.layoutId} $sequence" }
        override fun r(sequence: Long, bundle: Bundle, bundle2: Bundle, bundle3: Bundle) { calls += "bundle $sequence" }
        override fun e(sequence: Long) { calls += "close $sequence" }
    }

    private fun call(code: Int, write: Parcel.() -> Unit) {
        val binder = PartnerTab(callback).f(Intent())
        // Rewinding to 0 makes the reading side start at the interface token.
        val data = Parcel.obtain().apply { writeInterfaceToken("$PACKAGE.IPartnerTabContentManager"); write(); setDataPosition(0) }
        binder.transact(code, data, null, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fullContentsRequestIsAnsweredWithTheCardsOfTheCallbackInOneNumberedUpdate() {
        call(1) { writeStrongBinder(host) }
        assertEquals(listOf("open 0", "views ${R.layout.empty_card} 0", "close 0"), calls)
    }

    @Test
    fun callbackOfAnotherProcessIsCalledThroughTheProxyWithTheSameSequenceNumber() {
        // Without an attached interface, calls reach it as transactions; each one is checked for
        // the callback token and logged with its code and first long.
        val remoteHost = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("$PACKAGE.IPartnerTabContentManagerCallback")
                calls += "code $code seq ${data.readLong()}"
                return true
            }
        }
        call(1) { writeStrongBinder(remoteHost) }
        assertEquals(listOf("code 1 seq 0", "code 2 seq 0", "code 3 seq 0"), calls)
    }

    @Test
    fun tabVisibilityReachesTheCallback() {
        call(3) {
            // 1 marks a non-null Bundle, which AIDL-generated stubs expect before the Bundle's own
            // parcel data.
            writeInt(1)
            Bundle().apply {
                putBoolean("key_partner_contents_visibility", true)
                putLong("key_partner_contents_visibility_timestamp", 42L)
            }.writeToParcel(this, 0)
        }
        assertEquals(listOf("visible true at 42"), calls)
    }

    private companion object {
        const val PACKAGE = "com.google.android.libraries.gsa.launcherclient.partnertab"
    }
}
