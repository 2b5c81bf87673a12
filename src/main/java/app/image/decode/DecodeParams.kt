/*
 * Holds a downsampling factor and the source pixel region to decode.
 */
package app.image.decode

import androidx.compose.ui.unit.IntRect

data class DecodeParams(val sampleSize: Int, val subset: IntRect)
