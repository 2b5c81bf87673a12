/*
 * Callback for Coil's success state that writes one debug line once an image has loaded.
 */
package dev.garroren.florisboard.ime.uithememode

import android.util.Log
import coil.compose.AsyncImagePainter.State.Success as SuccessState

val ImageLoadedLogger: (SuccessState) -> Unit = {  it: SuccessState ->
    Log.d("AsyncImage", "Image loaded successfully")
}
