/*
 * Builds the collapsible key outline section of the key-styles screen for card CARD8. A header
 * card shows whether CARD8 is the active card and toggles it through toggleCard. When CARD8 is
 * active, a spaced divider appears and the border settings animate in below it. The shared
 * activeCard state decides which card is open. Border visibility, color, size and the color-picker
 * flag are passed unchanged to KeyStyleBorderContent.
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

@Composable
fun ColumnScope.KeyStylesCard8Content(
    activeCard: MutableState<ActiveCardKeyStyle>,
    prefs: AppPrefs,
    showKeysBorder: State<Boolean>,
    keyboardKeysBorderColor: State<Int>,
    showColorPicker: MutableState<Boolean>,
    keyboardKeysBorderSize: MutableFloatState
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {



        // The toggle lambda is remembered, so one instance survives recomposition; it captures the
        // activeCard state object, so later value changes still reach it.
        KeyStylesItemCard(
            iconResId = R.drawable.ic_image_square,
            titleResId = R.string.key_outline,
            isChecked = activeCard.value == ActiveCardKeyStyle.CARD8,
            prefKey = "key_outline",
            onToggle = remember { { toggleCard(activeCard, ActiveCardKeyStyle.CARD8) } }
        )



        // card8 content

        if (activeCard.value == ActiveCardKeyStyle.CARD8) {
            // The divider block is not animated, so it appears and disappears at once while the
            // settings below fade and resize.
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(
                modifier = Modifier
                    .height(2.dp),
                color = dividerColor
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // Fades in and expands vertically when CARD8 becomes active, and fades out and shrinks
        // when another card takes over.
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD8,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // The arguments are passed in the same order they arrive, except activeCard, which
            // stays here.
            KeyStyleBorderContent(
                prefs,
                showKeysBorder,
                keyboardKeysBorderColor,
                showColorPicker,
                keyboardKeysBorderSize
            )

        }
    }
}
