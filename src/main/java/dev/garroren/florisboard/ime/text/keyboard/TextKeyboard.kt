package dev.garroren.florisboard.ime.text.keyboard

import androidx.compose.runtime.snapshots.Snapshot
import dev.garroren.florisboard.ime.keyboard.Keyboard
import dev.garroren.florisboard.ime.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.key.KeyType

/**
 * A text keyboard: rows of keys, top row first.
 */
class TextKeyboard(
    val arrangement: List<List<TextKey>>,
    override val mode: KeyboardMode,
) : Keyboard() {
    val rowCount: Int get() = arrangement.size

    val keyCount: Int get() = arrangement.sumOf { it.size }

    fun keys(): Iterator<TextKey> = arrangement.flatten().iterator()

    /**
     * Places the keys. Every row is [desiredKey]'s touch height; a character key is its touch
     * width. The space bar takes what the row leaves; other function keys are 1.5 keys wide, or
     * share the rest of a row that has no space bar. A row too wide for [keyboardWidth] is scaled
     * down, a narrower one is centred. The visible bounds are the touch bounds shrunk as
     * [desiredKey]'s are. With [extendTouchBoundariesDownwards] the bottom row takes touches down
     * to [keyboardHeight].
     */
    fun layout(
        keyboardWidth: Float,
        keyboardHeight: Float,
        desiredKey: TextKey,
        extendTouchBoundariesDownwards: Boolean,
    ) = Snapshot.withoutReadObservation {
        val keyWidth = desiredKey.touchBounds.width
        val rowHeight = desiredKey.touchBounds.height
        val dx = desiredKey.touchBounds.width - desiredKey.visibleBounds.width
        val dy = desiredKey.touchBounds.height - desiredKey.visibleBounds.height
        val topOffset = ((keyboardHeight - rowHeight * rowCount) / 2f).coerceAtLeast(0f)
        arrangement.forEachIndexed { r, row ->
            val isCharacter = row.map { it.data.type == KeyType.CHARACTER || it.data.type == KeyType.NUMERIC }
            val hasSpace = row.any { it.data.code == TextKeyData.SPACE }
            val charWidth = row.indices.sumOf { i ->
                if (isCharacter[i] && row[i].data.code != TextKeyData.SPACE) keyWidth.toDouble() else 0.0
            }.toFloat()
            val functionCount = row.indices.count { !isCharacter[it] }
            val rest = (keyboardWidth - charWidth).coerceAtLeast(0f)
            val widths = row.mapIndexed { i, key ->
                when {
                    key.data.code == TextKeyData.SPACE ->
                        (rest - functionCount * keyWidth * 1.5f).coerceAtLeast(keyWidth)
                    isCharacter[i] -> keyWidth
                    hasSpace -> keyWidth * 1.5f
                    else -> rest / functionCount
                }
            }
            val total = widths.sum()
            val scale = if (total > keyboardWidth) keyboardWidth / total else 1f
            var x = if (total < keyboardWidth) (keyboardWidth - total) / 2f else 0f
            val rowTop = topOffset + r * rowHeight
            row.forEachIndexed { i, key ->
                val w = widths[i] * scale
                // Each edge is set once to its final value, so a layout that changes nothing
                // changes no state.
                key.touchBounds.apply {
                    left = x; right = x + w; top = rowTop
                    bottom = if (extendTouchBoundariesDownwards && r == rowCount - 1) keyboardHeight else rowTop + rowHeight
                }
                key.visibleBounds.apply {
                    left = x + dx / 2f; right = x + w - dx / 2f
                    top = rowTop + dy / 2f; bottom = rowTop + rowHeight - dy / 2f
                }
                x += w
            }
        }
    }
}
