/*
 * Callback for Coil's loading state that writes one debug line while an image is loading.
 */
package dev.garroren.florisboard.ime.uithememode

import android.util.Log
import coil.compose.AsyncImagePainter.State.Loading as LoadingState

val ImageLoadingLogger: (LoadingState) -> Unit = { it: LoadingState ->
    Log.d("AsyncImage______", "Loading image...")
}
