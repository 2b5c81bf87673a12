/*
 * Renders one expandable key-style section inside a column: a KeyStylesItemCard header that is
 * expanded whenever activeCard holds CARD11, with a divider and an animated body below it. The
 * body's ColorsRow writes the chosen popup selection text color into prefs.keyboard, either as an
 * Int or as a custom string, and passes color picker requests to showColorPicker. An opacity
 * slider appears only for some popupBackColor values and writes both the local opacity state and
 * its preference. The MutableState objects passed in therefore drive both what is shown and the
 * stored settings.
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
import androidx.compose.foundation.layout.ColumnScope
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
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs

@Composable
fun ColumnScope.KeyboardStylesCardOld(activeCard: MutableState<ActiveCardKeyStyle>, selectionPopupBackColor: State<Int>, prefs: AppPrefs,
                               showColorPicker: MutableState<Boolean>, popupBackColor: State<Int>, selectionPopupBackColorOpacity: MutableFloatState) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the header gets the same lambda on every recomposition; it holds the
        // activeCard state object, so the current value is read only when the header is clicked.
        val cardOpenChange1 = remember { { toggleCard(activeCard, ActiveCardKeyStyle.CARD11) } }
        KeyStylesItemCard(
            cardIcon = R.drawable.style_card_11,
            rowTitle = R.string.change_keyboard,
            activeCard.value == ActiveCardKeyStyle.CARD11,
            "lng_pop_bg",
            cardOpenChange1,
        )
        // The spacers and divider appear and vanish at once, unlike the body below, which fades
        // and expands under the same CARD11 condition.
        if(activeCard.value == ActiveCardKeyStyle.CARD11){
            addHeightSpacer(10f,modifier = Modifier)
            HorizontalDivider(
                modifier = Modifier.height(2.dp),
                color = dividerColor
            )
            addHeightSpacer(10f,modifier = Modifier)
        }
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD11,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Remembered setter handed to ColorsRow as its last argument; it only writes
                // showColorPicker, which this function never reads.
                val backgroundChangeOpen = remember<(Boolean) -> Unit> { { showColorPicker.value = it } }
                // The two setters repeat popupSelectionColorChanged and
                // popupSelectionCustomColorChanged: an Int choice stores that color and an empty
                // custom string, while a string choice stores 99999 plus that string.
                ColorsRow(selectionPopupBackColor.value, { intVal: Int ->
                    prefs.keyboard.popupSelectionTextColor.set(intVal)
                    prefs.keyboard.popupSelectionTextColorCustom.set("")
                }, { str ->
                    prefs.keyboard.popupSelectionTextColor.set(99999)
                    prefs.keyboard.popupSelectionTextColorCustom.set(str)
                },backgroundChangeOpen)
                // The slider shows only when popupBackColor is outside 0..30, so a value of 30
                // hides it and 31 shows it; the check reads popupBackColor, not
                // selectionPopupBackColor.
                if(popupBackColor.value in 0..30) { }else{
                    addPaddingSpacer(8f,modifier = Modifier)
                    Card(
                        modifier = Modifier.height(50.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        content = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // initialValue comes from the state that onValueChange updates
                                // before persisting, so the shown value follows each drag; the
                                // range is 0.1 to 1 with steps set to 10.
                                SliderForFloats(
                                    title = stringResource(id = R.string.opacity),
                                    initialValue = selectionPopupBackColorOpacity.floatValue,
                                    onValueChange = {
                                        selectionPopupBackColorOpacity.floatValue = it
                                        prefs.keyboard.selectionPopupBackColorOpacity.set(it)                                    },
                                    steps = 10,
                                    valueRange = 0.1f..1f,
                                    isEnable = true
                                )
                            }
                        }
                    )
                }

            }
        }
    }
}
