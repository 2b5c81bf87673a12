/*
 * Checks TextKeyboard.layout on the en character layout at 1000 by 600 with a 100 by 150 key
 * template. Rows are placed by their key count, and the space bar takes the width the other keys
 * of the last row leave.
 */
package dev.garroren.florisboard.ime.keyboard

import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardLayouts
import org.junit.Assert.assertEquals
import org.junit.Test

class TextKeyboardTest {
    @Test
    fun layoutFillsRowsAndGivesTheSpaceBarTheRest() {
        val keyboard = TextKeyboardLayouts.build(KeyboardMode.CHARACTERS, "en")
        val template = TextKey(TextKeyData.UNSPECIFIED).apply {
            touchBounds.width = 100f; touchBounds.height = 150f
            visibleBounds.applyFrom(touchBounds).deflateBy(10f, 10f)
        }
        keyboard.layout(1000f, 600f, template, true)
        // With 100-wide keys, nine keys use 900 of 1000, which leaves 50 on each side. The seven
        // letters of the third row use 700, which leaves 300 for shift and delete.
        val rows = keyboard.arrangement
        // The nine keys of the second row are centred.
        assertEquals(50f, rows[1].first().touchBounds.left)
        // Shift and delete share the room the third row's letters leave.
        assertEquals(150f, rows[2].first().touchBounds.width)
        // Four rows of 150 end at 600. The last row starts at 450, and deflating the visible
        // bounds by 10 moves their top down by half of that, to 455.
        val space = rows[3].first { it.data.code == TextKeyData.SPACE }
        assertEquals(500f, space.touchBounds.width)
        assertEquals(600f, space.touchBounds.bottom)
        assertEquals(455f, space.visibleBounds.top)
    }
}
