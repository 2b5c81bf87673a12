/*
 * Builds the border section of the key-style screen: a top row with a small swatch card and a row
 * of colour choices, and below it a white card that holds the border-size slider. The swatch and
 * the slider read the same border flag. Taps go to handler objects built from prefs, except the
 * picker-dismiss handler, which gets the showColorPicker state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.theme.lightPrimary
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import dev.garroren.florisboard.app.AppPrefs

@Composable
fun KeyStylesColorCardContent(
    prefs: AppPrefs,
    showKeysBorder: State<Boolean>,
    keyboardKeysBorderColor: State<Int>,
    showColorPicker: MutableState<Boolean>,
    keyboardKeysBorderSize: MutableFloatState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Clicking this 35 by 50 dp card calls KeyStylesBorderToggle(prefs), and the null
            // indication means no ripple is drawn. Its 2 dp outline uses primaryColor only while
            // showKeysBorder is false and is transparent otherwise.
            Card(
                modifier = Modifier
                    .height(50.dp)
                    .width(35.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = KeyStylesBorderToggle(prefs)
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = lightPrimary,
                ),
                border = BorderStroke(
                    2.dp,
                    if (!showKeysBorder.value) primaryColor else Color.Transparent
                ),
                elevation = CardDefaults.elevatedCardElevation(),
                content = { },
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The colour-change and picker-toggle handlers are built again on every recomposition.
            // The dismiss handler is remembered, so the same instance, tied to showColorPicker,
            // lasts across recompositions.
            ColorsRow(
                keyboardKeysBorderColor.value,
                KeyStylesColorChange(prefs),
                KeyStylesColorPickerToggle(prefs),
                remember { KeyStylesColorPickerDismiss(showColorPicker) })
        }
        // Padding on an empty Spacer gives it 8 dp on each side, so the gap between the row and
        // the slider card is 16 dp.
        Spacer(modifier = Modifier.padding(8.dp))
        // Only the height is fixed at 50 dp, and the slider's full-size Box fills this card and
        // centres inside it.
        Card(
            modifier = Modifier.height(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            content = {
                KeyStylesBorderSliderContent(
                    keyboardKeysBorderSize,
                    prefs,
                    showKeysBorder
                )
            },
        )
    }
}
