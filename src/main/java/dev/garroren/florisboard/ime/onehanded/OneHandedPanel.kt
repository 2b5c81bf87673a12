/*
 * Draws the column that fills the free side of the row when the keyboard is narrowed for
 * one-handed use. Its two buttons only write the oneHandedMode preference, and whatever observes
 * that preference lays the keyboard out again. The column is as tall as the smart bar and the keys
 * together, so it lines up with the keyboard beside it.
 */
package dev.garroren.florisboard.ime.onehanded

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ZoomOutMap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import androidx.compose.runtime.getValue

/**
 * The side panel beside the narrowed keyboard in one-handed mode, on the side given by
 * [oneHandedMode]: one button moves the keyboard to this side, the other brings back the full
 * width.
 */
@Composable
fun RowScope.OneHandedPanel(
    weight: Float,
    oneHandedMode: OneHandedMode,
) {
    // The clicks below write through this model; the panel itself keeps no state.
    val prefs by florisPreferenceModel()
    // Its height tracks the height preference: at 100 percent the keys take 54dp times 4 = 216dp,
    // plus 48dp for the smart bar, giving 264dp. The weight sets its share of the row's width.
    Column(
        modifier = Modifier
            .weight(weight)
            .height(FlorisImeSizing.smartbarHeight + FlorisImeSizing.keyboardUiHeight()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // OFF gives the keyboard the full width again, and the panel goes away.
        IconButton(onClick = { prefs.keyboard.oneHandedMode.set(OneHandedMode.OFF) }) {
            Icon(Icons.Default.ZoomOutMap, contentDescription = null, tint = Color.Gray)
        }
        // Writes this panel's own side, so a tap moves the keyboard over to it. The arrow points
        // left for START and right for any other mode; auto-mirrored icons flip in right-to-left
        // layouts.
        IconButton(onClick = { prefs.keyboard.oneHandedMode.set(oneHandedMode) }) {
            Icon(
                if (oneHandedMode == OneHandedMode.START) Icons.AutoMirrored.Filled.KeyboardArrowLeft
                else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.Gray,
            )
        }
    }
}
