package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * Stored as a composable lambda value, so it draws nothing until invoked inside a composition, for
 * example as a dialog's title slot.
 */
val updateAvailableTitle =
    @Composable {
        // Filling 95% of the width leaves a small margin on both sides of the centred text.
        Text(
            text = "Update Available",
            modifier = Modifier.fillMaxWidth(.95f),
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoMedium,
            textAlign = TextAlign.Center
        )
    }

val updateRequiredMessage =
    @Composable {
        Text(
            text = "Update is required to use the App.\n Please Update.",
            modifier = Modifier.fillMaxWidth(.95f),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center
        )
    }
