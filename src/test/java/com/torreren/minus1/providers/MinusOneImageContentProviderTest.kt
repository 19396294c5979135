package com.torreren.minus1.providers

import android.net.Uri
import com.lanvora.headlines.v2.TestBackend
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import core.ChannelIdMapper
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** The image provider as a launcher asks it for a card's picture: Glide fetches it (from a fake network here). */
@RunWith(RobolectricTestRunner::class)
class MinusOneImageContentProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val requested = mutableListOf<String>()
    private val missing = mutableSetOf<String>()
    private val image = "a jpeg's bytes".toByteArray()
    private val provider = Robolectric.setupContentProvider(MinusOneImageContentProvider::class.java, "com.torreren.minus1.provider")

    @Before
    fun fakeNetwork() {
        Glide.init(app, GlideBuilder())
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(model, object : DataFetcher<InputStream> {
                        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                            val url = model.toStringUrl()
                            synchronized(requested) { requested += url }
                            if (url in missing) callback.onLoadFailed(IOException("404 $url"))
                            else callback.onDataReady(ByteArrayInputStream(image))
                        }
                        override fun cleanup() {}
                        override fun cancel() {}
                        override fun getDataClass() = InputStream::class.java
                        override fun getDataSource() = DataSource.REMOTE
                    })
                override fun handles(model: GlideUrl) = true
            }
            override fun teardown() {}
        })
    }

    @After
    fun tearDown() = Glide.tearDown()

    /** openFile blocks on Glide, so, as for a binder call, it runs off the main thread; the stream closes the file. */
    private fun open(uri: String) = Executors.newSingleThreadExecutor().submit<ByteArray> {
        FileInputStream(provider.openFile(Uri.parse(uri), "r")!!.fileDescriptor).use { it.readBytes() }
    }.get()

    @Test
    fun answersTheAssetImageOfAValidUri() {
        val bytes = open("content://com.torreren.minus1.provider/v2?aId=a1&w=320&h=180&aw=568&ah=320")
        assertArrayEquals(image, bytes)
        assertEquals(listOf("https://image.media.example/v1/assets/asset/a1/320x180.jpg?crop=320x180,568x320,Center"), requested)
    }

    /** Without an asset image, the provider's channel logo, its channel id mapped by ChannelIdMapper from the backend's data. */
    @Test
    fun fallsBackToTheProviderImage() {
        val assetImage = "https://image.media.example/v1/assets/asset/a2/320x180.jpg?crop=320x180,568x320,Center"
        missing += assetImage
        val mapper = ChannelIdMapper.getInstance()
        val deadline = System.currentTimeMillis() + 10_000
        while (mapper.getChannelIdForProviderId("189") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val bytes = open("content://com.torreren.minus1.provider/v2?aId=a2&w=320&h=180&aw=568&ah=320&pId=189&pImageType=IMAGE_TYPE_TILE")
        assertArrayEquals(image, bytes)
        assertEquals(listOf(assetImage, "https://image.media.example/v1/channels/channel/9999206/320x180.png?type=channelTile"), requested)
    }

    @Test
    fun refusesAUriWithoutTheAssetSizes() {
        val error = runCatching { open("content://com.torreren.minus1.provider/v2?aId=a1&w=320&h=180") }.exceptionOrNull()
        assertEquals(FileNotFoundException::class.java, (error as ExecutionException).cause!!::class.java)
        assertEquals(emptyList<String>(), requested)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
