/*
 * Two small dialogs turn a cropper state into text. The loading dialog maps a CropperLoading value
 * to a message beside a spinner. The error dialog maps a CropError value to a message with one
 * closing button. Both read their strings through the passed Context rather than stringResource.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lantavel.voice.typing.keyboard.R
import cropper.CropError
import cropper.CropperLoading

/** A small box with a spinner and what the cropper is doing; it cannot be dismissed. */
@Composable
fun LoadingDialog(context: Context, item: CropperLoading) {
    // An empty dismiss handler ignores back and outside taps, so the dialog stays until the caller
    // stops composing it.
    Dialog(onDismissRequest = {}) {
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is given, so the spinner is indeterminate.
            CircularProgressIndicator()
            Text(
                text = context.getString(
                    when (item) {
                        // The when is used as a value without an else, so it must cover every
                        // CropperLoading case. A new case will not compile until it gets a string
                        // here.
                        CropperLoading.PreparingImage -> R.string.crop_preparing_image
                        CropperLoading.SavingResult -> R.string.crop_saving_result
                    }
                )
            )
        }
    }
}

/** Tells why cropping failed, with one button that closes the dialog. */
@Composable
fun CropErrorDialog(context: Context, item: CropError, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Text(
                text = context.getString(
                    when (item) {
                        // The same exhaustive mapping, here for CropError. Back, an outside tap
                        // and the button all call the same onDismiss.
                        CropError.LoadingError -> R.string.crop_error_loading
                        CropError.SavingError -> R.string.crop_error_saving
                    }
                )
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsPhotoCropingUtilsKt.lambda1)
        }
    )
}
