/*
 * Builds the sticky-keys card of the key styles screen: a header that toggles CARD7 as the active
 * card, and settings below it that animate in only while CARD7 is active. This content reads
 * activeCard.value, so any change to the active card recomposes it and switches the divider and
 * the settings together. The settings offer color choices saved through prefs, a switch for the
 * color-picker flag, and a font-size slider.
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
 * The ColumnScope receiver places the header column and the animated section one after another in
 * the caller's column. It also selects the column version of AnimatedVisibility.
 */
@Composable
internal fun ColumnScope.KeyStylesScreenCardContent(
    activeCard: MutableState<ActiveCardKeyStyle>,
    hotKeysFontColor: State<Int>,
    prefs: AppPrefs,
    showColorPicker: MutableState<Boolean>,
    stickyKeysFontSize: MutableFloatState,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keeps one toggle object across recompositions, so a new one is not built each
        // time the active card changes.
        KeyStylesItemCard(
            image = R.drawable.circle_sell_fill1_wght400_grad0_opsz48,
            contentDescription = R.string.edit_sticky_keys,
            isActive = activeCard.value == ActiveCardKeyStyle.CARD7,
            switchKey = "stick_icon",
            onToggle = remember { stickyCardToggle(activeCard) }
        )
        // The divider and its spacers appear and vanish at once, while the section below animates.
        // Both use the same CARD7 check, so they stay in step.
        if (activeCard.value == ActiveCardKeyStyle.CARD7) {
            10f.addHeightSpacer(Modifier)
            HorizontalDivider(
                modifier = Modifier.height(2.dp),
                color = dividerColor
            )
            10f.addHeightSpacer(Modifier)
        }
    }

    // Expanded settings shown below the header while this card is active
    AnimatedVisibility(
        visible = activeCard.value == ActiveCardKeyStyle.CARD7,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The reset and color handlers write through prefs. The custom-color handler only
                // receives the picker flag, so opening the picker is left to whatever reads
                // showColorPicker.
                ColorsRow(
                    text = hotKeysFontColor.value,
                    onResetClick = hotKeysResetAction(prefs),
                    onColorSelected = hotKeysColorAction(prefs),
                    onCustomColorClick = remember { togglePickerAction(showColorPicker) }
                )
                8f.addPaddingSpacer(Modifier)
                Card(
                    modifier = Modifier.height(50.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    )
                ) {
                    // The fixed 50.dp white card keeps the slider at a constant height inside the
                    // expanding section.
                    SeekBarWithButtons(
                        value = stickyKeysFontSize.floatValue,
                        onValueChange = stickyKeysFontSizeAction(prefs),
                    )
                }
            }

    }
}
