/*
 * Renders an expandable popup text color section as a Composable column-scope lambda. It reads
 * activeCard to decide whether CARD10 is open. When CARD10 is open, a divider and an animated
 * block appear, holding a color row and a fixed-height white card. Color choices and picker
 * requests go to callback objects built from prefs and showColorPicker, and the white card's body
 * gets popupTextSize and prefs. Because activeCard is MutableState, a change to it recomposes this
 * content and runs the expand or collapse animation.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow

import dev.garroren.florisboard.app.AppPrefs
import com.lantavel.voice.typing.keyboard.R

/**
 * Holds no state of its own, only state passed in by the caller, so each call re-reads the current
 * values.
 */
class KeyStylesCardContent(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
    private val popupTextColor: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPicker: MutableState<Boolean>,
    private val popupTextSize: MutableFloatState,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // An empty Modifier; the chain below adds wrap-content height and 16dp padding on every
        // side.
        val cardPaddingModifier = Modifier

        Column(
            modifier = cardPaddingModifier
                .wrapContentHeight().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Read once per recomposition for the item card's expanded flag; the checks below read
            // the same state again.
            val isCard10Active = activeCard.value == ActiveCardKeyStyle.CARD10

            KeyStylesItemCard(
                backgroundRes = R.drawable.text_size_bg,
                labelRes = R.string.popup_txt_clr,
                isExpanded = isCard10Active,
                "pop_txt_clr",
                onToggle = KeyStylesToggleCard10(activeCard)
            )

            // The divider and spacers appear and vanish at once, without the animation used by the
            // block below.
            if (activeCard.value == ActiveCardKeyStyle.CARD10) {
                addHeightSpacer(10f, Modifier)
                HorizontalDivider(
                    modifier = Modifier.height(2.dp),

                    color = dividerColor
                )

                addHeightSpacer(10f, Modifier)
            }

            // Enter combines fade with vertical expansion and exit reverses both, so closing
            // CARD10 animates the row and card out.
            AnimatedVisibility(
                visible = activeCard.value == ActiveCardKeyStyle.CARD10,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The highlighted color is popupTextColor's current value, read here so a
                    // change to that state recomposes the row.
                    ColorsRow(
                        selectedColor = popupTextColor.value,
                        onColorSelected = KeyStylesColorLambda(prefs),
                        onCustomColorSelected = KeyStylesCustomColorLambda(prefs),
                        onColorPickerRequest = KeyStylesColorPickerLambda(showColorPicker)
                    )
                    addPaddingSpacer(8f, Modifier)
                    // Fixed 50dp height on a white container; its content is a lambda built from
                    // popupTextSize and prefs.
                    Card(
                        modifier = Modifier
                            .height(50.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        content = KeyStylesCardBodyLambda(popupTextSize, prefs)
                    )

                }
            }
        }
    }


}
