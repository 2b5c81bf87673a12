package dev.garroren.florisboard.ime.keyboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dev.garroren.florisboard.lib.FlorisRect

/**
 * A key on a keyboard: the area that takes its touches, the smaller area it is drawn in, the
 * label it shows, and whether a pointer holds it down (snapshot state, so the key is redrawn).
 */
abstract class Key {
    val touchBounds = FlorisRect()
    val visibleBounds = FlorisRect()
    var isPressed: Boolean by mutableStateOf(false)
    abstract val label: String?
}
