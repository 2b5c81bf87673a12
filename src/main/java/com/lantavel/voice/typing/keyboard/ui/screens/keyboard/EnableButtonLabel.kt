/*
 * Renders the enable button's content as a numbered step badge followed by a text label, both
 * chosen by whether the voice keyboard is enabled. The composable invoke runs inside the button's
 * RowScope, so the two Texts sit side by side. The State is read during composition, so both texts
 * recompose when its value changes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

internal class EnableButtonLabel(val isVoiceKeyboardEnabled: State<Boolean>) {

    @Composable
    operator fun invoke(textButtonScope: RowScope) {
        with(textButtonScope) {
            // The step number is drawn on the white circle from EnableButtonCircle, so it uses
            // primaryColor to stay readable against that circle.
            Text(
                modifier = Modifier.drawBehind(EnableButtonCircle),
                text = if (isVoiceKeyboardEnabled.value) "2" else "1",
                color = primaryColor,
                fontFamily = robotoMedium,
                fontSize = 16.sp
            )
            // The gap between badge and label is this 10 dp spacer plus the label's own 10 dp
            // start padding, 20 dp in total.
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = if (isVoiceKeyboardEnabled.value) {
                    stringResource(R.string.pick_keyboard)
                } else stringResource(R.string.enable),
                color = Color.White,
                fontFamily = robotoMedium,
                fontSize = 16.sp
            )
        }
    }
}
