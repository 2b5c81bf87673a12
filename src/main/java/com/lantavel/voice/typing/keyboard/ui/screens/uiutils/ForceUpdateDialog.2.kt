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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.unSelectedColor

/**
 * Update prompt with two buttons. The title, text and icon slots are empty, so the buttons are its
 * only content.
 */
@Composable
fun ForceUpdateDialog(
    onConfirmUpdate: () -> Unit,
    onCancel: () -> Unit,
) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog shown. Only
    // the buttons act, and removing the dialog is up to the caller. Turning off
    // usePlatformDefaultWidth lets fillMaxWidth(0.9f) set the width to 90% of the available space.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = {},
        title = {
        
             },

        text = {
        
        },

        icon = {
    
        },

        confirmButton = {   
          androidx.compose.material3.Button(
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primaryColor,
                    disabledContainerColor = primaryColor.copy(alpha = 0.5f)
                ),
                onClick = onConfirmUpdate,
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
                onClick = onCancel,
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
