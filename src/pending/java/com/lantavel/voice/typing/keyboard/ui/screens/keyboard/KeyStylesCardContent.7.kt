/*
 * Renders one selectable item card in a column. When CARD3 is active, a divider and an animated
 * color picker panel follow the card. Clicking the card passes CARD3 and the shared activeCard
 * state to toggleCard. The divider and the panel both read that same state, so they appear and
 * disappear together. The font color, font size, picker visibility and preference objects are not
 * read here. They are handed straight on to KeyStylesColorPickerContent.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.dividerColor

import dev.garroren.florisboard.app.AppPrefs

class KeyStylesCardContent(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
    private val keysFontColor: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPicker: MutableState<Boolean>,
    private val keysFontSize: MutableFloatState
) : @Composable ColumnScope.() -> Unit {

    @Suppress("ComposableNaming")
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        // wrapContentHeight lets the column size itself to its children, so it grows as the picker
        // panel expands.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            // remember keeps the same lambda across recompositions, so the card gets the same
            // click callback object each time.
            KeyStylesItemCard(
                drawableRes = R.drawable.selector_txt_clr,
                label = R.string.kbd_txt_clr,
                isSelected = activeCard.value == ActiveCardKeyStyle.CARD3,
                prefsKey = "key_txt_clr",
                onCardClick = remember { { toggleCard(activeCard, ActiveCardKeyStyle.CARD3) } }
            )
            // Divider line
            if (activeCard.value == ActiveCardKeyStyle.CARD3) {
                // The spacers and divider switch in and out at once, without the animation the
                // panel below uses.
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(
                    modifier = Modifier.height(2.dp),
                    color = dividerColor
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // AnimatedVisibility keeps the panel composed during its exit animation, so the panel
            // shrinks away rather than vanishing when activeCard leaves CARD3.
            AnimatedVisibility(
                visible = activeCard.value == ActiveCardKeyStyle.CARD3,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
                content = KeyStylesColorPickerContent(
                    keysFontColor = keysFontColor,
                    prefs = prefs,
                    showColorPicker = showColorPicker,
                    keysFontSize = keysFontSize
                )
            )
        }
    }
}
