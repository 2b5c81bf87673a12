/*
 * Draws the label for the enable step inside a row. Once the keyboard is enabled, a 24 dp tick
 * icon and a spacer come before the text and the text turns grey. Before that, only the white text
 * shows.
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

internal class EnableInAppBottomSheetEnabledText(
    private val isVoiceKeyboardEnabled: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            // The state is read during composition, so the row recomposes when the enabled flag
            // changes.
            if (isVoiceKeyboardEnabled.value) {
                // Tint Unspecified keeps the drawable's own colours.
                Icon(
                    painter = painterResource(R.drawable.ic_tick_enable_icon),
                    contentDescription = null, modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            // The colour follows the enabled flag: false gives white, true gives grey 0xff525252.
            Text(
                text = stringResource(R.string.enable_the_keybord),
                color = if (!isVoiceKeyboardEnabled.value) Color.White else Color(
                    0xff525252
                ),
                fontSize = 16.sp,
                fontFamily = robotoMedium,
            )

        }
    }
}
