/*
 * Draws a round, shadowed button face with a backspace-style arrow, sized as a square matching the
 * available height. The caller passes in the Snygg style used for the shadow, the circle fill
 * color and the icon tint.
 */
package dev.garroren.florisboard.ime.uithememode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardBackspace
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.lib.snygg.SnyggPropertySet
import dev.garroren.florisboard.lib.snygg.ui.snyggShadow

@Composable
fun ThemeInputLayoutIcon(
    secondaryActionsToggleStyle:SnyggPropertySet,
    itemBg:Color,
    newIconColor:Color
) {
    // The modifier order matters. Padding comes first, so a 4 dp gap surrounds everything. Then
    // fillMaxHeight with aspectRatio 1 makes the width equal the height. snyggShadow sits outside
    // the circular fill, and the final clip trims the content to the circle.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxHeight()
            .aspectRatio(1.0f)
            .snyggShadow(secondaryActionsToggleStyle)
            .background(
                color = itemBg,
                shape = CircleShape,
            )
            .clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The content description is null, so accessibility services treat this icon as
        // decorative.
        Icon(
            modifier = Modifier,
            imageVector = Icons.AutoMirrored.Filled.KeyboardBackspace,
            contentDescription = null,
            tint = newIconColor,
        )
    }
}
