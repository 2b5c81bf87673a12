/*
 * Draws a stateless circular checkbox: a filled circle with a white check mark when checked, and a
 * hollow outlined circle otherwise.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * A tap only reports !checked through onCheckedChange, so the look changes only when the caller
 * passes the new checked value back.
 */
@Composable
 fun CircularCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    iconSize: Dp = 24.dp
) {
    // Size is set first, so the fill and the 1 dp border cover the iconSize circle; taps show no
    // ripple because indication is null, and the interaction source is remembered across
    // recompositions.
    Box(
        modifier = modifier
            .size(iconSize)
            .background(
                if (checked) primaryColor else Color.Transparent,
                CircleShape
            )
            .border(
                1.dp,
                if (checked) primaryColor else textColor,
                CircleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onCheckedChange(!checked) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The check is a fixed 18 dp, which leaves a 3 dp margin on each side in the default 24 dp
        // circle.
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}
