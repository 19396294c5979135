package com.torreren.minus1.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.lanvora.headlines.v2.TestBackend
import com.google.firebase.messaging.RemoteMessage
import com.torreren.minus1.service.StartedMinusOneApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older app's start and its push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class MinusOneFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun eventsNamed(name: String) = backend.received.filter { it.path() == "/v1/events" && it.body().contains("\"name\":\"$name\"") }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aDataMessageIsNotifiedOnTheAppsChannelAndReported() {
        waitFor { eventsNamed("AppStart").isNotEmpty() }
        assertTrue("the application's start beacon", eventsNamed("AppStart").isNotEmpty())

        val service = Robolectric.buildService(MinusOneFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("minus1@fcm").addData("title", "Breaking").addData("body", "Storm ahead").build())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("minus1_default", notification.channelId)
        assertEquals("Breaking", shadowOf(notification).contentTitle)
        assertTrue(notification.contentIntent != null)
        waitFor { eventsNamed("AppReport").any { it.body().contains("tacoma_push_notification") } }
        assertTrue(eventsNamed("AppReport").any { it.body().contains("Breaking") })
    }

    @Test
    fun aMessageWithoutTitleOrBodyIsDropped() {
        val service = Robolectric.buildService(MinusOneFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("minus1@fcm").addData("title", "No body").build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
