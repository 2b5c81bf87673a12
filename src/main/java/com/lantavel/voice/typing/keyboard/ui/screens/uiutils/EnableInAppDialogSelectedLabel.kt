/*
 * Draws the select-keyboard step label inside a caller's row. A done icon and a 16 dp gap appear
 * once isVoiceKeyboardSelected is true, and the text is the fixed 0xFF525252 colour until the
 * keyboard is enabled, then white.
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

class EnableInAppDialogSelectedLabel(
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
) {
    @Composable
    operator fun invoke (
        rowScope: RowScope
    ) {
        // Selection and enabling are read separately, so the check mark follows selection while
        // the text colour follows only the enabled flag.
        if (isVoiceKeyboardSelected.value) {
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_done),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size( 24.dp ),
                tint = androidx.compose.ui.graphics.Color.Unspecified
            )
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width( 16.dp ))
        }
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.select_X),
            color = if (!isVoiceKeyboardEnabled.value) androidx.compose.ui.graphics.Color(
                0xFF525252
            ) else androidx.compose.ui.graphics.Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium
        )
    }
}
