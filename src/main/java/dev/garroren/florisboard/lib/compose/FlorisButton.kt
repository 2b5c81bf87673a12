/*
 * Wraps Material 3's Button with a single text label, passing the click handler, modifier and
 * colours straight through; colours default to the filled button defaults.
 */
package dev.garroren.florisboard.lib.compose

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button showing [text]. */
@Composable
fun FlorisButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text)
    }
}
