/*
 * Draws the enable-keyboard step label inside a caller's row. While isVoiceKeyboardEnabled is
 * true, a done icon and a 16 dp gap come before the text, and the text changes from white to the
 * fixed 0xFF525252 colour.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

class EnableInAppDialogEnabledLabel(
    val isVoiceKeyboardEnabled: State<Boolean>,
) {
    @Composable
    operator fun invoke (
        rowScope: RowScope
    ) {
        // Reading the State value here makes Compose recompose this label whenever the enabled
        // flag changes, so the icon and the text colour switch together.
        if (isVoiceKeyboardEnabled.value) {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_done),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = androidx.compose.ui.graphics.Color.Unspecified
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.width(16.dp)
            )
        }
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.enable_keyboard),
            color = if (!isVoiceKeyboardEnabled.value) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color(0xFF525252),
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }
}
