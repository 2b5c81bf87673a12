/*
 * Draws the popup-selection text section of the key-style settings: a header card that opens or
 * closes the section, and a body with a color row and a text-size slider. Which section is open
 * comes from the shared activeCard enum. Choosing CARD12 opens this one, and clicking it again
 * sets NONE. Color choices go to popupTextColorChanged or popupTextColorDefault with prefs. A
 * custom color only flips the caller-owned showColorPicker flag. The slider writes both the
 * caller's float state and the stored preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider
import dev.garroren.florisboard.app.AppPrefs

/**
 * All state belongs to the caller. Because activeCard holds a single enum value, opening this card
 * closes any other card that reads the same state.
 */
@Composable
fun KeyStylesCardContent(
    activeCard: MutableState<ActiveCardKeyStyle>,
    popupSelectionTextColor: State<Int>,
    prefs: AppPrefs,
    showColorPicker: MutableState<Boolean>,
    popupSelectionTextSize: MutableFloatState,
) {

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        KeyStylesItemCard(
            R.drawable.pro_icon,
            R.string.short_letters,
            activeCard.value == ActiveCardKeyStyle.CARD12,
            "lng_pop_txt",
            remember {
                {
                    // Clicking the open header collapses it to NONE, while clicking when NONE or
                    // another card is active makes CARD12 the active card.
                    if (activeCard.value == ActiveCardKeyStyle.CARD12) {
                        activeCard.value = ActiveCardKeyStyle.NONE
                    } else {
                        activeCard.value = ActiveCardKeyStyle.CARD12
                    }
                }
            }
        )

        // The divider sits outside AnimatedVisibility, so it appears and disappears at once
        // instead of fading with the body.
        if (activeCard.value == ActiveCardKeyStyle.CARD12) {
            addHeightSpacer(10f, Modifier)
            HorizontalDivider(modifier = Modifier.height(2.dp), color = dividerColor)
            addHeightSpacer(10f, Modifier)
        }

        // The body fades and expands in when CARD12 becomes active, and shrinks out when NONE or
        // another card is chosen.
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD12,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The highlighted swatch follows popupSelectionTextColor. The custom-color
                // callback only sets showColorPicker, so the caller must show the picker.
                ColorsRow(
                    selectedColor = popupSelectionTextColor.value,
                    onColorSelected = { popupTextColorChanged(prefs) },
                    onDefaultColor = { popupTextColorDefault(prefs) },
                    onCustomColorSelected = remember { { visible: Boolean -> showColorPicker.value = visible } }
                )


                // This gap separates the color row from the slider card below it.
                addPaddingSpacer(8f, Modifier)


                // A fixed 50dp white card with a centered Box holds the slider.
                Card(
                    modifier = Modifier.height(50.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Each change updates the local float first, so the slider redraws, then
                        // saves the same value to prefs.keyboard.popupSelectionTextSize. Values
                        // stay within 14 to 28.
                        NewCustomSlider(
                            text = stringResource(R.string.label_text_size),
                            value = popupSelectionTextSize.floatValue,
                            onValueChange = {
                                popupSelectionTextSize.floatValue = it
                                prefs.keyboard.popupSelectionTextSize.set(it)
                            },
                            step = 5,
                            valueRange = 14f..28f,
                            showUnits = true
                        )
                    }
                }

            }
        }


    }
}
