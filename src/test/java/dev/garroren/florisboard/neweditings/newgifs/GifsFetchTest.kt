/*
 * Tests the GIF features against the local test services: trending and search results, and saving
 * a picked GIF to app storage and getting a content URI for it. Each test goes through await,
 * which turns the callback-style fetch into a list of results. The services start once before the
 * first test and stop after the last.
 */
package dev.garroren.florisboard.neweditings.newgifs

import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.GifData
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.fetchTrendingGifs
import dev.garroren.florisboard.neweditings.newgifs.gifapiservice.searchGifs
import localservices.LocalServices
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GifsFetchTest {

    companion object {
        // RetrofitClients keeps the base URL it first read, so one server serves the whole class.
        @JvmStatic
        @BeforeClass
        fun startServices() = LocalServices.start()

        @JvmStatic
        @AfterClass
        fun stopServices() = LocalServices.stop()
    }

    /**
     * Runs the fetch with callbacks that only record the list or the error message. It then idles
     * Robolectric's main looper every 10 ms, for up to 10 seconds, so callbacks posted there can
     * run. If neither callback arrives in time, error stays null and the result!! line throws a
     * NullPointerException.
     */
    private fun await(fetch: ((List<GifData>) -> Unit, (String) -> Unit) -> Unit): List<GifData> {
        var result: List<GifData>? = null
        var error: String? = null
        fetch({ result = it }, { error = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(error)
        return result!!
    }

    @Test
    fun trendingGifsComeFromTheLocalService() {
        // The local service's trending list comes back in this exact order, so the ids are
        // compared as a list.
        val gifs = await { ok, err -> fetchTrendingGifs(ok, err, 0) }
        assertEquals(listOf("gifcat01", "gifdog02", "gifcat03", "gifwnk04", "gifomg05"), gifs.map { it.id })
        // For example, id gifcat01 must have an original URL ending in /media/gifcat01.gif.
        assertTrue(gifs.all { it.type == "gif" && it.images.original.url.endsWith("/media/${it.id}.gif") })
    }

    @Test
    fun searchNarrowsTheGifs() {
        val gifs = await { ok, err -> searchGifs("cat", ok, err) }
        // Compared as sets, so the order of the search results is not checked.
        assertEquals(setOf("gifcat01", "gifcat03"), gifs.map { it.id }.toSet())
    }

    @Test
    fun pickedGifIsSavedUnderFilesAndOfferedThroughTheProvider() {
        val context = RuntimeEnvironment.getApplication()
        val gif = await { ok, err -> fetchTrendingGifs(ok, err, 0) }.first()
        // As GifsPaletteView does on a tap: download, then a content URI of the app's provider.
        val file = saveUrlToFile(gif.images.original.url, context)!!
        assertEquals(File(context.filesDir, "giphyss"), file.parentFile)
        // copyOf(6) pads with zero bytes, so a file shorter than six bytes fails the check instead
        // of throwing.
        assertArrayEquals("GIF89a".toByteArray(), file.readBytes().copyOf(6))
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        // The giphyss segment follows from the provider's path configuration for the giphyss
        // folder under filesDir.
        assertEquals("content://${context.packageName}.provider/giphyss/${file.name}", uri.toString())
        // Swapping the id for "missing" gives a URL the service has no file for, and saveUrlToFile
        // must then return null.
        assertNull(saveUrlToFile(gif.images.original.url.replace(gif.id, "missing"), context))
    }
}
