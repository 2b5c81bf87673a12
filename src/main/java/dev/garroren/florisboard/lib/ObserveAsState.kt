package dev.garroren.florisboard.lib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dev.garroren.florisboard.samplemodel.PreferenceData
import dev.garroren.florisboard.samplemodel.PreferenceObserver

/**
 * The preference as Compose state: it starts at [initial] (the stored value unless given), takes
 * the stored value once in composition, and then every new value, so readers recompose.
 */
@Composable
fun <V> PreferenceData<V>.observeAsState(initial: V = get()): State<V> {
    val state = remember(this) { mutableStateOf(initial) }
    DisposableEffect(this) {
        val observer = PreferenceObserver<V> { state.value = it }
        state.value = get()
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
