/*
 * Builds the sticky-keys card: a padded column with a header item for the sticky background
 * section and, while that section is open, a divider and an animated color panel. The section
 * counts as open only while the shared activeCard state equals CARD6. Clicking the header hands
 * CARD6 to toggleCard, and the divider and panel re-read the state when the UI recomposes.
 * Background, preferences, picker visibility and opacity state go straight to
 * StickyKeysColorPanelContent.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.dividerColor

import dev.garroren.florisboard.app.AppPrefs

class StickyKeysCardContent(
    private val activeCard: MutableState<ActiveCardKeyStyle>,
    private val stickyKeysBackground: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPicker: MutableState<Boolean>,
    private val stickyKeysBackgroundOpacity:
        MutableFloatState,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        thisCard: ColumnScope,
    ) {
        Column(
            modifier = Modifier.wrapContentHeight().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // expanded uses the same CARD6 test as the divider and the panel's visibility, so the
            // header's state always matches what is shown below it.
            KeyStylesItemCard(
                icon = R.drawable.key_background,
                title = R.string.ks_sticky_bg_label,
                expanded = activeCard.value == ActiveCardKeyStyle.CARD6,
                page_name = "sticky_bg",
                onClick = { toggleCard(activeCard, ActiveCardKeyStyle.CARD6) },
            )

            // Divider after top level item
                        if (activeCard.value == ActiveCardKeyStyle.CARD6) {

                            // The divider and its two equal spacers appear and disappear at once
                            // without animation, while the panel below fades and expands.
                            addHeightSpacer(10f, Modifier)
                            HorizontalDivider(
                                modifier = Modifier.height(2.dp),
                                color = dividerColor,
                            )
                            addHeightSpacer(10f, Modifier)
            }
            // A new StickyKeysColorPanelContent is built on each recomposition and passed as the
            // content. It enters with a fade plus vertical expand and leaves with a fade plus
            // vertical shrink.
            AnimatedVisibility(
                                    visible = activeCard.value == ActiveCardKeyStyle.CARD6,
                                    enter = fadeIn() + expandVertically(),
                                    exit = fadeOut() + shrinkVertically(),
                                    content = StickyKeysColorPanelContent(stickyKeysBackground, prefs, showColorPicker, stickyKeysBackgroundOpacity),
                                )}
    }
}
