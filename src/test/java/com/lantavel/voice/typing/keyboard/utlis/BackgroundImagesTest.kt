package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.graphics.BitmapFactory
import kotlinx.coroutines.runBlocking
import localservices.DriveImageEndpoint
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

    private val context = RuntimeEnvironment.getApplication()

    private fun imageUrl(id: String): String {
        DriveImageEndpoint.start()
        return System.getProperty(DriveImageEndpoint.IMAGES_URL_PROPERTY) + id
    }

    @Test
    fun remoteBackgroundIsDownloadedAndListedForOfflineUse() {
        val progress = mutableListOf<Int>()
        var stored: Boolean? = null
        runBlocking {
            downloadAndSaveImagesSingle(
                context, imageUrl("sunset"), "background", this, { stored = it }, { progress += it }
            )
        }

        assertEquals(true, stored)
        assertEquals(100, progress.last())
        val listed = fetchBackgroundImages(context, "background").single()
        assertEquals("uc?export=view&id=sunset", listed.name)
        assertEquals(96, BitmapFactory.decodeFile(listed.path).width)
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
