/*
 * Decides, for a view size and transform matrix, whether the output image must be re-decoded. It
 * derives decode parameters and keeps the output if it already matches. If the base input image
 * matches instead, it reuses that. Otherwise it clears the output, waits half a second and decodes
 * afresh from the source.
 */
package app.image.decode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import helper.OpenHelperUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class DecodeUpdateLoop(
    private val size: IntSize,
    private val source: ImageStreamSrc,
    private val matrix: FloatArray,
    private val inputState: State<DecodeResult?>,
    private val outputState: MutableState<DecodeResult?>,
) {
    suspend fun run() {
        if (inputState.value == null) {
            return
        }
        if (
            outputState.value == null
        ) {
            // When there is no output yet, it lets other coroutines run once before the parameters
            // are computed.
            yield()
        }
        val updateParam = OpenHelperUtil.calculateDecodeParams(
            size,
            source.size,
            matrix
        ) ?: return

        if (
            outputState.value != null &&
            OpenHelperUtil.paramsMatch(
                outputState.value!!.params,
                updateParam
            )
        ) {
            return
        }

        // use base image if params are same
        if (
            inputState.value != null &&
            OpenHelperUtil.paramsMatch(
                inputState.value!!.params,
                updateParam
            )
        ) {
            outputState.value = inputState.value
            return
        }
        /**
         * clear old image
         */
        outputState.value = null

        // The output stays null during this wait, and if the coroutine is cancelled here it
        // remains null.
        delay(500)

        /**
         * decode the image with the new params
         */
        outputState.value = source.decodeWithFallback(updateParam)
    }
}
