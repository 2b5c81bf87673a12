/*
 * Composes a small keyboard preview inside a ConstraintLayout scope: a top row of four letter
 * keys, and a bottom row with a wide bar and a round button. Each invocation writes the content
 * tracker, resets the scope, then creates fresh references and constrains both rows to them.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.ads.applyBackground

/**
 * buttonBackground fills both the keys and the bar, and textColor is used only for the key
 * letters.
 */
class KeyboardBgItemPreviewThemeVariationOneConstraintLayout5(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val buttonBackground: Color,
    val textColor: Color,
    val stickyButtonBackground: Color, // Color for the round button
) {
    @Composable
     operator fun invoke() {
        // This write comes first on every composition, before any reference is created or
        // constraint applied.
        contentTracker.value = Unit
        scope.reset() // Clears helper list

        // The refs are created after the reset so that both are fresh for this pass.
        val (topRow, bottomRow) = scope.createRefs()

        // Keys sit 5 dp apart, so the four keys leave three gaps totalling 15 dp.
        Row(
            modifier = with(scope) { Modifier.constrainAs(topRow, previewVariationOneConstraint1) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            KeyBox(backgroundColor = buttonBackground, text = "Q", textColor = textColor)
            KeyBox(backgroundColor = buttonBackground, text = "W", textColor = textColor)
            KeyBox(backgroundColor = buttonBackground, text = "E", textColor = textColor)
            KeyBox(backgroundColor = buttonBackground, text = "R", textColor = textColor)
        }

        // SpaceBetween keeps the bar at the start and the round button at the end, with any
        // leftover width between them.
        Row(
            modifier = with(scope) { Modifier.constrainAs(bottomRow, previewVariationOneConstraint3) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bar is 13 dp tall and fills 70% of the width available to it.
            Box(
                modifier = applyBackground(20, Modifier.fillMaxWidth(0.7f).height(13.dp), buttonBackground),
            )
            Spacer(modifier = Modifier.width(5.dp)) // Gap between the two sections
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(stickyButtonBackground, CircleShape),

            )
        }
    }
}
