package dev.garroren.florisboard.ime.text.gestures

import android.content.Context
import androidx.compose.ui.geometry.Offset
import dev.garroren.florisboard.ime.text.key.KeyType
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.keyboardManager

/**
 * Types the word of a glide: the letters of the keys the path goes over, each once per visit,
 * followed by a space. The keys are those of the last layout given by [setLayout].
 */
class GlideTypingManager(context: Context) : GlideTypingGesture.Listener {
    private val keyboardManager by context.keyboardManager()
    private var keys: List<TextKey> = emptyList()

    fun setLayout(keys: List<TextKey>) {
        this.keys = keys.filter { it.data.type == KeyType.CHARACTER && it.data.code > 32 }
    }

    private fun keyAt(point: Offset): TextKey? = keys.firstOrNull { it.touchBounds.contains(point.x, point.y) }

    /** The letters of the keys under [points], a key that the path stays on counted once. */
    fun wordFor(points: List<Offset>): String {
        val word = StringBuilder()
        var last: TextKey? = null
        for (point in points) {
            val key = keyAt(point) ?: continue
            if (key !== last) word.append(key.computedData.label)
            last = key
        }
        return word.toString()
    }

    override fun onGlideComplete(points: List<Offset>) {
        val word = wordFor(points)
        if (word.isEmpty()) return
        keyboardManager.onGlideWord(word)
    }
}
