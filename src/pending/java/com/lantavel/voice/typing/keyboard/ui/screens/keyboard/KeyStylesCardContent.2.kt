/*
 * Draws the padded card column for key styles: a header row whose switch is tied to CARD1 and,
 * only while CARD1 is the active card, a divider and an animated body. The body is
 * KeyStylesVisibleContent, which receives showKeys, prefs and the two shape states. activeCard
 * holds a single value, so at most one card compared against it can count as checked at a time.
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
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor as DividerColor
import dev.garroren.florisboard.app.AppPrefs

@Composable
internal fun ColumnScope.KeyStylesCardContent(
    activeCard: MutableState<ActiveCardKeyStyle>,
    showKeys: State<Boolean>,
    prefs: AppPrefs,
    selectShape: State<Float>,
    initialKeysShape: MutableFloatState
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        KeyStylesItemCard(
            toolbarImage = R.drawable.ic_corner_icon,
            toolbarText = R.string.key_styles,
            isChecked = activeCard.value == ActiveCardKeyStyle.CARD1,
            switchType = "corner",
            onToggle = remember { { toggleCard(activeCard, ActiveCardKeyStyle.CARD1) } }
        )



        // The spacers and divider are not animated. They appear and disappear at once, while the
        // body below fades and resizes.
        if (activeCard.value == ActiveCardKeyStyle.CARD1) {
            addHeightSpacer(10f, Modifier)

            HorizontalDivider(
                modifier = Modifier
                    .height(2.dp),
                color = DividerColor
            )

            addHeightSpacer(10f, Modifier)
        }

        // AnimatedVisibility keeps the body composed while the exit animation plays, so after
        // deselection it fades and shrinks away instead of vanishing at once.
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD1,
            enter = fadeIn().plus(expandVertically()),
            exit = fadeOut().plus(shrinkVertically()),
            content = {
                KeyStylesVisibleContent(
                    showKeys = showKeys,
                    prefs = prefs,
                    select = selectShape,
                    initial = initialKeysShape
                )
            }
        )




    }
}
