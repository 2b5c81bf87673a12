/*
 * Builds a Material 3 alert dialog that asks the user to update, with fixed title and message
 * composables and two pill-shaped buttons that hand control back to the caller. The caller owns
 * the outcome: tapping the filled button runs onUpdate and the other button runs onDismiss. The
 * dialog holds no state of its own, so it stays on screen until the caller stops composing it.
 * Outside taps and back presses do nothing, so the two buttons are the only way out.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.theme.unSelectedColor

/**
 * Stored as a composable lambda value rather than a function, so it can be passed straight into
 * the dialog's title slot; the text spans 95% of the available width and is centred, so it stays
 * centred however wide the dialog is.
 */
val updateAvailableTitle =
    @Composable {
        Text(
            text = "Update Available",
            modifier = Modifier.fillMaxWidth(.95f),
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoMedium,
            textAlign = TextAlign.Center
        )
    }

/**
 * Same layout as the title but at a smaller size and regular weight; the embedded newline followed
 * by a space puts the second sentence on its own centred line, starting with that space.
 */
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

/**
 * Update prompt with two buttons under updateAvailableTitle and updateRequiredMessage; the icon
 * slot is empty.
 */
@Composable
fun ForceUpdateDialog(
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest is empty, so back presses and outside taps are ignored;
    // usePlatformDefaultWidth is off, so the 90% fillMaxWidth modifier sets the dialog's width
    // instead of the platform default.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = {},
        title = updateAvailableTitle,

        text = updateRequiredMessage,

        icon = {
    
        },

        confirmButton = {   
          androidx.compose.material3.Button(
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primaryColor,
                    disabledContainerColor = primaryColor.copy(alpha = 0.5f)
                ),
                onClick = onUpdate,
                content = {
                    Text(
                        text = stringResource(id = R.string.update_now),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White
                    )
                }
            )
        },
        dismissButton = {
            androidx.compose.material3.Button(
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = unSelectedColor
                ),
                onClick = onDismiss,
                content = {
                    Text(
                        text = stringResource(id = R.string.not_now),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White
                    )
                }
            )
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false

        ),
        containerColor = Color.White,
        modifier = Modifier.fillMaxWidth(0.9f)
    )
}
