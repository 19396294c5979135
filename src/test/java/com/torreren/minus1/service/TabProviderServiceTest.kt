package com.torreren.minus1.service

import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.lanvora.headlines.v2.TestBackend
import com.google.android.libraries.gsa.launcherclient.partnertab.c_2
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.torreren.minus1.R
import com.torreren.minus1.utility.MinusOneApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * The older app's application as a device starts it: Firebase's init provider runs first, with the
 * components that the libraries' merged manifest entries name (messaging and what it needs).
 */
class StartedMinusOneApplication : MinusOneApplication() {
    override fun onCreate() {
        shadowOf(packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = this@StartedMinusOneApplication.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar", "datatransport.TransportRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:123456789000:android:0123456789abcdef").setProjectId("minus1").setApiKey("AIzaSyA-minus1-test-key-0123456789abcde").build())
        super.onCreate()
    }
}

/** The partner tab as the launcher binds it: the feed's modules come from the backend stand-in's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class TabProviderServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cards = mutableListOf<RemoteViews>()
    private val launcher = object : Binder(), c_2 {
        init { attachInterface(this, "com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManagerCallback") }
        override fun asBinder() = this
        override fun d(sequence: Long) {}
        override fun R(sequence: Long, remoteViews: RemoteViews, bundle: Bundle, bundle2: Bundle) { synchronized(cards) { cards += remoteViews } }
        override fun r(sequence: Long, bundle: Bundle, bundle2: Bundle, bundle3: Bundle) {}
        override fun e(sequence: Long) {}
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun call(binder: android.os.IBinder, code: Int, vararg bundles: Bundle) {
        val data = Parcel.obtain().apply {
            writeInterfaceToken("com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManager")
            writeStrongBinder(launcher)
            bundles.forEach { writeInt(1); it.writeToParcel(this, 0) }
            setDataPosition(0)
        }
        binder.transact(code, data, null, 0)
    }

    /** The image URIs (content URIs of the app's image provider) that the card and its children name. */
    private fun RemoteViews.imageUris(seen: MutableSet<RemoteViews> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())): Set<Uri> {
        val uris = mutableSetOf<Uri>()
        if (!seen.add(this)) return uris
        val actions = RemoteViews::class.java.getDeclaredField("mActions").apply { isAccessible = true }.get(this) as List<*>
        for (action in actions) {
            var type: Class<*>? = action!!.javaClass
            while (type != null) {
                for (field in type.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
                    field.isAccessible = true
                    when (val value = field.get(action)) { is Uri -> uris += value; is RemoteViews -> uris += value.imageUris(seen) }
                }
                type = type.superclass
            }
        }
        return uris
    }

    /** The card as the launcher shows it: the launcher opens the images the card names, each a placeholder here. */
    private fun RemoteViews.applyWithImages(): View {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        imageUris().forEach { uri -> shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) } }
        return apply(app, FrameLayout(app))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun fullContentsAreTheFullGenreModulesOfTheBackendsCategoriesAndATapOpensAManageOverlay() {
        val binder = Robolectric.buildService(TabProviderService::class.java).create().get().onBind(Intent())!!
        call(binder, 1)
        idleUntil { synchronized(cards) { cards.size >= 3 } }

        // News (5 assets, with its live channels), Sports (4) and Featured (a category without genre, 4);
        // Movies has 2 assets, too few for a module.
        val views = cards.map { it.applyWithImages() }
        assertEquals(listOf("News", "Sports", "Featured"), views.map { it.text(R.id.tv_genre_name) })
        assertEquals("Morning briefing", views[0].findViewById<View>(R.id.rl_gl_row_1)!!.text(R.id.tv_feature_title))
        assertEquals("Evening news live", views[0].findViewById<View>(R.id.ll_xcl_row_1)!!.text(R.id.tv_asset_title))
        assertEquals(View.VISIBLE, views[0].findViewById<View>(R.id.include_channel_section)!!.visibility)
        assertEquals(View.VISIBLE, views[2].findViewById<View>(R.id.include_footer)!!.visibility)
        assertEquals("More on Headlines", views[2].text(R.id.tv_footer_header))

        // The featured tile's overflow (request code 8001) of the first module: the card comes back with its manage overlay.
        cards.clear()
        val request = Bundle().apply { putInt("extra_content_index", 0); putBundle("extra_request_bundle", Bundle().apply { putInt("requestCode", 8001) }) }
        call(binder, 2, request, Bundle())
        idleUntil { synchronized(cards) { cards.isNotEmpty() } }
        val card = cards.single().applyWithImages()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.rl_gl_row_1)!!.findViewById<View>(R.id.rl_manage_my_content)!!.visibility)
    }

    @Test
    fun theFirstSmallTilesOverflowOpensThatTilesManageOverlay() {
        val binder = Robolectric.buildService(TabProviderService::class.java).create().get().onBind(Intent())!!
        call(binder, 1)
        idleUntil { synchronized(cards) { cards.size >= 3 } }

        // Small tiles are numbered from 1: the first one's overflow in the first module is 8010 + 5 * 0 + 1.
        cards.clear()
        val request = Bundle().apply { putInt("extra_content_index", 0); putBundle("extra_request_bundle", Bundle().apply { putInt("requestCode", 8011) }) }
        call(binder, 2, request, Bundle())
        idleUntil { synchronized(cards) { cards.isNotEmpty() } }
        val card = cards.single().applyWithImages()
        val firstSmallTile = card.findViewById<ViewGroup>(R.id.ll_gl_row_2)!!.getChildAt(0)
        assertEquals(View.VISIBLE, firstSmallTile.findViewById<View>(R.id.rl_manage_my_content)!!.visibility)
        assertNotEquals(View.VISIBLE, card.findViewById<View>(R.id.rl_gl_row_1)!!.findViewById<View>(R.id.rl_manage_my_content)!!.visibility)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
