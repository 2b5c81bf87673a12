/*
 * Draws a collapsible settings section for the glide trail color. A header row hands CARD13 to
 * toggleCard, and while the shared active card equals CARD13 the section adds a divider and a
 * color row below the header. Color picks are written straight into the glide preferences. The
 * row's highlighted color comes from newGlideTrailColor, not from reading those preferences back.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import dev.garroren.florisboard.app.AppPrefs

/**
 * Shares activeCard with the other key-style cards; comparing it with CARD13 is the only test this
 * class uses to decide whether its section is open.
 */
class GlideTrailCard constructor(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
    private val newGlideTrailColor: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPicker: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            KeyStylesItemCard(
                cardIcon = R.drawable.ic_glide_trail,
                rowTitle = R.string.glide_trail_title,
                isRowShown = activeCard.value == ActiveCardKeyStyle.CARD13,
                tag = "glide_clr",
                onClick = { toggleCard(activeCard, ActiveCardKeyStyle.CARD13) }
            )
            // The spacers and divider are added without animation, so they appear and vanish at
            // once while the color row below fades and resizes.
            if (activeCard.value == ActiveCardKeyStyle.CARD13) {
                addHeightSpacer(10f, Modifier)
                HorizontalDivider(
                    modifier = Modifier
                        .height(2.dp),
                    color = dividerColor,
                )
                addHeightSpacer(10f, Modifier)
            }
            // Uses the same CARD13 test as the header and divider, so every part of the section
            // opens and closes from the one state change.
            AnimatedVisibility(
                visible = activeCard.value == ActiveCardKeyStyle.CARD13,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // The first lambda takes a preset Int color, the second a custom color string,
                    // and the trailing lambda the requested picker visibility.
                    ColorsRow(newGlideTrailColor.value,
                        { color ->
                            prefs.glide.glideTrailColor.set(color)
                            // Clearing the custom string after a preset pick leaves only the
                            // preset value stored.
                            prefs.glide.glideTrailColorCustom.set("")
                        }, { customColor ->
                            prefs.glide.glideTrailColor.set(99999)
                            prefs.glide.glideTrailColorCustom.set(customColor)
                        }) {
                        // Only forwards the visibility flag into shared state; nothing in this
                        // class draws the picker.
                        showColorPicker.value = it
                    }
                }
            }
        }
    }
}
