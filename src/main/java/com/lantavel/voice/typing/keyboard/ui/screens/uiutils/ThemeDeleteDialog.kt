/*
 * Shows a confirmation box with a title chosen by the caller, a fixed warning text and two buttons
 * at the end of a row. The dialog keeps no state and never removes itself. Whether it shows
 * depends only on the caller composing it, so after either callback the caller must hide it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor

/**
 * Asks before the selected custom themes are deleted. [stringId] names what is deleted (theme or
 * themes); the first button keeps them, the second deletes them. Back or an outside tap dismisses.
 */
@Composable
fun ThemeDeleteDialog(onDeleteClick: () -> Unit, onDismissClick: () -> Unit, stringId: Int) {
    // This is the same handler the keep button uses, so leaving the dialog any way except the
    // delete button keeps the themes.
    Dialog(onDismissRequest = onDismissClick) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(15.dp))
                .padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(stringId),
                color = homeScreenTitleColor,
                fontSize = 18.sp,
                fontFamily = robotoMedium
            )
            // The warning text stays the same whatever stringId names.
            Text(text = stringResource(R.string.delete_msg), color = secondaryTextColor, fontSize = 14.sp)
            // spacedBy with Alignment.End packs both buttons at the right edge with 16 dp between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)
            ) {
                TextButton(onClick = onDismissClick, content = ComposableSingletonsThemeDeleteDialogKt.lambda1)
                // Only onDeleteClick runs here, not onDismissClick. The caller has to stop showing
                // the dialog after deleting, or it stays open.
                Button(
                    onClick = onDeleteClick,
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                    content = ComposableSingletonsThemeDeleteDialogKt.lambda2
                )
            }
        }
    }
}
