/*
 * Callback for Coil's AsyncImage error state that logs three things at error level: the failing
 * throwable's cause, its message and the request's error value.
 */
package dev.garroren.florisboard.ime.uithememode

import android.util.Log
import coil.compose.AsyncImagePainter.State.Error as ErrorState

val ImageErrorLogger: (ErrorState) -> Unit = {  it: ErrorState ->
    Log.e("AsyncImage______", "Failed to load image cause: ${it.result.throwable.cause}")
    Log.e("AsyncImage______", "Failed to load image message: ${it.result.throwable.message}")
    Log.e("AsyncImage______", "Failed to load image error: ${it.result.request.error}")

}
