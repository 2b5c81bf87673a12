/*
 * Draws the enable button's content: a step number drawn over EnableButtonCircle, followed by a
 * label. Both depend on whether the voice keyboard is enabled.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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

/**
 * Holds the State rather than its value, so reading value during composition makes this content
 * recompose when the state changes.
 */
class EnableScreenTextButtonContent(private val voiceKeyboardEnabled: State<Boolean>) {
    /**
     * Called with the row's scope, which the body does not use.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Shows step "1" while the voice keyboard is not enabled and "2" once it is, drawn over
        // EnableButtonCircle.
        Text(
            text = if (!voiceKeyboardEnabled.value) "1" else "2",
            modifier = Modifier.drawBehind(EnableButtonCircle),
            color = primaryColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
        // Gap of 10 between the step number and the label
        Spacer(Modifier.width(10.dp))
        // The label also has its own 10dp start padding, so it sits 20dp after the step number in
        // total.
        Text(
            text = stringResource(if (!voiceKeyboardEnabled.value) R.string.enable_voice_keyboard else R.string.setup_complete), modifier = Modifier.padding(start = 10.dp), color = Color.White, fontSize = 16.sp, fontFamily = robotoMedium
        )
    }
}
