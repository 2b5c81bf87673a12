/*
 * Decodes a whole image stream into a bitmap, shrinking each side by the given sample size, or
 * returns null if decoding fails.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

internal class DecodeStreamFunction(
    private val sampleSize: Int
) : (InputStream) -> Bitmap? {

    override fun invoke(inputStream: InputStream): Bitmap? {
        return BitmapFactory.decodeStream(
            inputStream,
            null,
            BitmapFactory.Options().apply {
                // For example, a value of 4 yields a quarter of each dimension.
                inSampleSize = sampleSize
            }
        )
    }
}
