/*
 * Shows the popup background choice as a selectable "custom" style entry that, once chosen,
 * reveals a color row and sometimes an opacity slider. Clicking the entry writes CARD9 into the
 * shared activeCard state, and every reveal below checks that same value, so choosing another card
 * collapses these options. Color choices, resets and opacity go straight to the keyboard
 * preferences, while the highlighted color is read from popupBackColor state. The "more" action
 * only sets showColorPicker, leaving the picker itself to whoever owns that state.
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
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import dev.garroren.florisboard.app.AppPrefs

/**
 * All state comes from the caller and is shared with it: this class writes activeCard,
 * showColorPicker and popupBackColorOpacity, but only reads popupBackColor.
 */
internal class PopupBackCardContent(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
    private val popupBackColor: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPicker: MutableState<Boolean>,
    private val popupBackColorOpacity: MutableFloatState,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called with both this object and a
     * ColumnScope receiver in scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click lambda is remembered without keys, so one lambda object is reused across
            // recompositions instead of being rebuilt each time.
            KeyStylesItemCard(
                index = R.drawable.key_10,
                titleID = R.string.custom,
                isActive = activeCard.value == ActiveCardKeyStyle.CARD9,
                source = "pop_bg",
                onClick = remember { { activeCard.value = ActiveCardKeyStyle.CARD9 } },
            )
            // These spacers and the divider sit outside AnimatedVisibility, so they appear and
            // vanish at once while the options below fade and resize.
            if (activeCard.value == ActiveCardKeyStyle.CARD9) {
                addHeightSpacer(10f, Modifier)
                HorizontalDivider(
                    modifier = Modifier.height(2.dp),
                    color = dividerColor
                )
                addHeightSpacer(10f, Modifier)
            }
            // This uses the same CARD9 test as the spacer block above, so the spacers, divider and
            // options always switch together.
            AnimatedVisibility(
                visible = activeCard.value == ActiveCardKeyStyle.CARD9,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A color click stores the chosen index in popupBackColor, while reset stores
                    // a color value in popupBackColorCustom. The highlight comes from
                    // popupBackColor state, not from these writes directly.
                    ColorsRow(
                        selectedBackColor = popupBackColor.value,
                        onColorClick = { index -> prefs.keyboard.popupBackColor.set(index) },
                        onResetClick = { color -> prefs.keyboard.popupBackColorCustom.set(color) },
                        onMoreClick = remember { { showColorPicker.value = it } },
                    )
                    // The opacity slider appears only when the stored value is below 0 or at least
                    // 31: -1 or 31 shows it, 0 through 30 hides it.
                    if (popupBackColor.value < 0 || popupBackColor.value >= 31) {
                        addPaddingSpacer(8, Modifier)
                        // The card has a fixed 50 dp height and a white container, so it looks the
                        // same whatever color is selected.
                        Card(
                            modifier = Modifier.height(50.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White)
                        ) {
                            // The local float is updated before the preference so the thumb
                            // follows the drag at once; Slider's default 0 to 1 range means
                            // opacity is stored in that range.
                            Slider(
                                value = popupBackColorOpacity.floatValue,
                                onValueChange = { opacity ->
                                    popupBackColorOpacity.floatValue = opacity
                                    prefs.keyboard.popupBackColorOpacity.set(opacity)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
