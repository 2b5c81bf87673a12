/*
 * Decodes an image file either by region or whole, wrapping each bitmap with the parameters that
 * describe it. Region decoding is tried first. After its first null result, the instance disables
 * it for good, and later calls go straight to whole-image sampled decoding. Every read goes
 * through one StreamReader shared by all instances.
 */
package app.image.decode

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toIntRect
import helper.OpenHelperUtil
import streams.StreamReader
import java.util.concurrent.atomic.AtomicBoolean

internal data class ImageStreamSrc(
    val dataSource: FileImageStream,
    val size: IntSize
) {

    /**
     * Being declared in the body, this flag is left out of data-class equality, and a copy starts
     * with it set to true again.
     */
    private val active = AtomicBoolean(true)

    suspend fun decodeWithFallback(
        params: DecodeParams,
    ): DecodeResult? {
        // first try with the exact params
        if (active.get()) {
            val result = decodeParams(params)
            if (result != null) return result else {
                active.set(false)
            }
        }
        // fall back to decoding the whole image with the sample size
        return decodeSampled(sampleSize = params.sampleSize)
    }

    suspend fun decodeSampled(
        sampleSize: Int
    ): DecodeResult? = decodeDispatcher.read(
        dataSource,
        DecodeStreamFunction(
            sampleSize = sampleSize
        )
    )?.let { bitmap ->
        DecodeResult(
            params = DecodeParams(
                sampleSize = sampleSize,
                subset = size.toIntRect()
            ),
            bmp = bitmap.asImageBitmap()
        )
    }

    suspend fun decodeParams(params: DecodeParams): DecodeResult? = decodeDispatcher.read(dataSource) { stream ->
        OpenHelperUtil.decodeRegion(stream, params)
    }?.let { bitmap ->
        DecodeResult(
            params = params,
            bmp = bitmap.asImageBitmap()
        )
    }

    companion object {
        private val decodeDispatcher = StreamReader(15)
    }
}
