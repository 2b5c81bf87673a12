/*
 * Pairs a decoded image with the parameters that produced it.
 */
package app.image.decode

import androidx.compose.ui.graphics.ImageBitmap

data class DecodeResult(val params: DecodeParams, val bmp: ImageBitmap)
