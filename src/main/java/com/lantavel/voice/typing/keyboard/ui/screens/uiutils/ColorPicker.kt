/*
 * Keeps three remembered floats for hue, saturation and brightness and rebuilds one Color from
 * them on every recomposition. A preview box and the Create button both read that same Color, so
 * the hex text handed out always matches what the box shows. The dialog never removes itself:
 * back, outside taps, Cancel and Create all go through onDismiss, and the caller has to stop
 * composing it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * Dialog to mix a colour from hue, saturation and brightness. Create hands the colour over as the
 * ARGB hex text the keyboard parses (`toLong(16)`, e.g. "FF3366CC") and closes the dialog; Cancel
 * only closes it.
 */
@Composable
fun ColorPicker(onDismiss: () -> Unit, onColorSelected: (String) -> Unit, title: Int) {
    // Starting values. They survive recomposition, but a ColorPicker that leaves composition and
    // comes back starts again at hue 210, saturation 0.8 and brightness 0.8.
    var hue by remember { mutableFloatStateOf(210f) }
    var saturation by remember { mutableFloatStateOf(0.8f) }
    var brightness by remember { mutableFloatStateOf(0.8f) }
    // Color.hsv needs hue in 0..360 and the other two values in 0..1, and the slider ranges below
    // keep each value inside. Alpha stays 1. Example: hue 0, saturation 1 and brightness 1 give
    // pure red.
    val color = Color.hsv(hue, saturation, brightness)

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(title),
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                color = homeScreenTitleColor
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(color, RoundedCornerShape(10.dp))
            )
            // Only hue needs an explicit range. The next two sliders keep the default 0..1 range,
            // which is what Color.hsv expects for them.
            Slider(value = hue, onValueChange = { hue = it }, valueRange = 0f..360f)
            Slider(value = saturation, onValueChange = { saturation = it })
            Slider(value = brightness, onValueChange = { brightness = it })
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) { ColorPickerLambda1(this) }
                // Because alpha is 1, the top byte is always FF, so toHexString gives eight
                // digits; for example, pure red becomes "FFFF0000". The colour is handed over
                // before onDismiss closes the dialog.
                Button(
                    onClick = {
                        onColorSelected(Integer.toHexString(color.toArgb()).uppercase())
                        onDismiss()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
                ) { ColorPickerLambda2(this) }
            }
        }
    }
}
