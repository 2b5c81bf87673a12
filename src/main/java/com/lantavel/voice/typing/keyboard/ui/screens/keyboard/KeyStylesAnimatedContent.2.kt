/*
 * Shows the key font styling controls: a row of font colors and a slider for key font size. Each
 * color choice is written straight to the keyboard preferences. A preset index clears the custom
 * color string, and a custom color sets the index to the 99999 marker and stores the string. Each
 * slider change updates both the caller's float state and the stored size preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider
import dev.garroren.florisboard.app.AppPrefs

/**
 * keysFontColor is only read here, while showColorPicker and keysFontSize are written to, so the
 * caller owns that state and reacts to it.
 */
@Composable
fun AnimatedVisibilityScope.KeyStylesAnimatedContent(
    keysFontColor: State<Int>,
    prefs: AppPrefs,
    showColorPicker: MutableState<Boolean>,
    keysFontSize: MutableFloatState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // selectedColor gets the stored index as it is, so while a custom color is active
        // ColorsRow receives 99999.
        ColorsRow(
            selectedColor = keysFontColor.value,
            fontColorId = { colorIndex ->
                prefs.keyboard.keysFontColor.set(colorIndex)
                prefs.keyboard.keysFontColorCustom.set("")
            },
            fontColorCode = { customColor ->
                // 99999 marks that the custom color string is in use
                prefs.keyboard.keysFontColor.set(99999)
                prefs.keyboard.keysFontColorCustom.set(customColor)
            },
            colorPickerShown = { shouldShow ->
                showColorPicker.value = shouldShow
            }
        )
        addPaddingSpacer(8f, Modifier)
        // The fixed 50dp height bounds the centered slider, and the spacer above keeps it 8 units
        // below the color row.
        Card(
            modifier = Modifier.height(50.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                // initialValue comes from keysFontSize, and onValueChange writes to that same
                // state, so the slider and the stored preference move together within 14 to 28.
                NewCustomSlider(
                    title = stringResource(R.string.font_keys),
                    initialValue = keysFontSize.floatValue,
                    onValueChange = { size ->
                        keysFontSize.floatValue = size
                        prefs.keyboard.keysFontSize.set(size)
                    },
                    steps = 5,
                    valueRange = 14f..28f,
                    isEnable = true
                )
            }
        }
    }
}
