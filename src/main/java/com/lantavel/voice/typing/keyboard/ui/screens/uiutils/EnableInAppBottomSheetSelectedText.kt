/*
 * Draws the label for the select step inside a row. Once the keyboard is selected, a 24 dp tick
 * icon and a spacer come before the text. The text colour follows the enabled flag rather than the
 * selected one, so the text turns white as soon as the keyboard is enabled.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

internal class EnableInAppBottomSheetSelectedText(
    private val isVoiceKeyboardSelected: State<Boolean>, private val isVoiceKeyboardEnabled: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            // Both states are read during composition, so a change in either one recomposes this
            // row.
            if (isVoiceKeyboardSelected.value) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick_enable_icon),
                    contentDescription = null, modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            Text(
                text = stringResource(R.string.select_the_keybord),
                color = if (!isVoiceKeyboardEnabled.value) Color(
                    0xff525252
                ) else Color.White,
                fontSize = 16.sp,
                fontFamily = robotoMedium,

                )

        }
    }
}
