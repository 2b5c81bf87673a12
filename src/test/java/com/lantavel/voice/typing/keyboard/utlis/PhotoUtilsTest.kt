package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The legacy bitmap shadows decode on every host; the native graphics runtime has no Linux Arm build.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PhotoUtilsTest {

    @Test
    fun pickedPhotoIsScaledDownStoredAndReadWithNoTextFound() {
        val png = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // The two passes of the photo picker's decode in CameraPhotoTranslator.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(png, 0, png.size, options)
        val adjusted = calculateAdjustedDimensions(options.outWidth, options.outHeight, 800)
        assertEquals(800 to 600, adjusted)
        options.inSampleSize = calculateInSampleSize(options, adjusted.first, adjusted.second)
        assertEquals(4, options.inSampleSize)
        options.inJustDecodeBounds = false
        val photoViewModel = PhotoViewModel()
        photoViewModel.updatePhotoBitmap(BitmapFactory.decodeByteArray(png, 0, png.size, options))
        assertEquals(1000, photoViewModel.photoBitmap.value.width)

        // A photo with no text in it: the reader reports blank text, on which the photo
        // translator shows its note instead of translating.
        var read: String? = "unset"
        photoViewModel.photoBitmap.value.translateBitmap { read = it }
        // The reader answers from a thread of its own, through the main looper.
        val deadline = System.currentTimeMillis() + 15_000
        while (read == "unset" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(read.isNullOrBlank())
    }
}
