/*
 * Reads an image stream's pixel width and height by asking BitmapFactory for bounds only, without
 * decoding any pixels.
 */
package app.image.decode

import android.graphics.BitmapFactory
import androidx.compose.ui.unit.IntSize
import java.io.InputStream

internal object BoundsSizeReader : (InputStream) -> IntSize {
    override fun invoke(inputStream: InputStream): IntSize {
        val options = BitmapFactory.Options().also { opt ->
            opt.inJustDecodeBounds = true
        }
        // The returned bitmap is ignored because the sizes are written into options instead.
        BitmapFactory.decodeStream(inputStream, null, options)
        return IntSize(
            options.outWidth,
            options.outHeight
        )
    }
}
