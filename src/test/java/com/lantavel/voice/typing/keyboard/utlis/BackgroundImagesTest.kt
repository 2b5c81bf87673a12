/*
 * Downloads a background image served by LocalServices, lists it and applies it as the keyboard
 * background, then checks that a failing download saves nothing. downloadAndSaveImagesSingle
 * reports success and progress through callbacks, and fetchBackgroundImages lists the images saved
 * under the name background. ApplyOfflineBackgroundAction writes the chosen file into AppPrefs.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.ApplyOfflineBackgroundAction
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.runBlocking
import localservices.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundImagesTest {

    private val context = RuntimeEnvironment.getApplication().also(::initFirebaseForTest)
    /**
     * A preferences file of its own keeps these writes apart from the app's other preferences.
     */
    private val prefs = AppPrefs(context.getSharedPreferences("backgrounds-test", Context.MODE_PRIVATE))

    private fun imageUrl(id: String): String {
        // LocalServices is started on every call, before the property is read; an empty id gives
        // the bare base URL, which the failure test downloads.
        LocalServices.start()
        return System.getProperty(LocalServices.IMAGES_URL_PROPERTY) + id
    }

    @Test
    fun remoteBackgroundIsDownloadedListedAndPicked() {
        val progress = mutableListOf<Int>()
        var stored: Boolean? = null
        runBlocking {
            // Passing runBlocking's own scope means any coroutine the download launches in it
            // finishes before the assertions run.
            downloadAndSaveImagesSingle(
                context, imageUrl("sunset"), "background", this, { stored = it }, { progress += it }
            )
        }

        assertEquals(true, stored)
        assertEquals(100, progress.last())
        val listed = fetchBackgroundImages(context, "background").single()
        assertEquals("uc?export=view&id=sunset", listed.name)
        // Decoding the file and checking its width proves an image was stored, not just a file.
        assertEquals(96, listed.inputStream().use { BitmapFactory.decodeStream(it) }.width)

        // Picked from the offline list, it becomes the keyboard's background.
        prefs.keyboard.customColorBackground.set("FF000000")
        ApplyOfflineBackgroundAction(listed, prefs)()
        assertEquals(listed.toString(), prefs.keyboard.customBackground.get())
        assertEquals(9999, prefs.keyboard.newKeyboardBackground.get())
        assertEquals("", prefs.keyboard.customColorBackground.get())
    }

    @Test
    fun failedDownloadStoresNothing() {
        var stored: Boolean? = null
        runBlocking {
            downloadAndSaveImagesSingle(context, imageUrl(""), "background", this, { stored = it }, {})
        }

        assertEquals(false, stored)
        assertTrue(fetchBackgroundImages(context, "background").isEmpty())
        assertFalse(context.cacheDir.listFiles().orEmpty().any { it.name.startsWith("download_") })
    }
}
