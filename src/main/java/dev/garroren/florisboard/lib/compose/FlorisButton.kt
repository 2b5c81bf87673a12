package dev.garroren.florisboard.lib.compose

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The keyboard's text button, in the colours the keyboard theme gives it.
 */
@Composable
fun FlorisButton(
    onClick: () -> Unit,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Button(onClick = onClick, colors = colors) {
        Text(text = text)
    }
}
