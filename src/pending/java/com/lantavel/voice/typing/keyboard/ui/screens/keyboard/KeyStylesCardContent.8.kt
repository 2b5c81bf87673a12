/*
 * Builds the expandable hot-keys and space-background card, with activeCard deciding whether it is
 * open. The header passes CARD4 to toggleCard. While activeCard equals CARD4, a divider appears at
 * once and an animated panel shows image backgrounds, a colour row and an opacity card. The colour
 * callbacks and the nested opacity slider write their choices into prefs.keyboard. The slider also
 * writes hotKeysBackgroundOpacity, which this composable reads back as its own value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.HotKeysImageBackgrounds
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambda for the hot-keys card. The ColumnScope receiver p1 is not used; layout
 * comes from its own Column.
 */
private class KeyStylesCardContent(
    val activeCard: MutableState<ActiveCardKeyStyle>,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val prefs: AppPrefs,
    val imagesList: MutableState<List<ImageItem>>,
    val showHotKeys: State<Boolean>,
    val isNetworkAvailable: MutableState<Boolean>,
    val hotKeysBackground: State<Int>,
    val showColorPicker: MutableState<Boolean>,
    val hotKeysBackgroundOpacity: MutableFloatState,
) :
    @Composable() (ColumnScope.() -> Unit) {
    /**
     * Body of the 50.dp opacity card below; its Column fills that fixed height and centres the
     * label and slider vertically inside it.
     */
    private class HotKeysOpacityContent(
        val hotKeysBackgroundOpacity: MutableFloatState,
        val prefs: AppPrefs,
        val showHotKeys: State<Boolean>,
    ) :
        @Composable() (ColumnScope.() -> Unit) {
        @Composable
        override fun invoke(
            p1: ColumnScope,
            ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.text_opacity),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 0.dp),
                    fontSize = 14.sp
                )
                // The state is written first so the thumb follows the drag at once, and the same
                // value is then saved to prefs on every change, not only when the drag ends. With
                // Slider's default 0f..1f range, a thumb at the midpoint stores 0.5f in both
                // places.
                Slider(
                    value = hotKeysBackgroundOpacity.floatValue,
                    onValueChange = { value ->
                        hotKeysBackgroundOpacity.floatValue = value
                        prefs.keyboard.spaceBackgroundOpacity.set(value)
                    },
                    modifier = Modifier
                        .padding(top = 0.dp)
                )
                addPaddingSpacer(5f, Modifier)
            }
        }
    }

    @Composable
    override fun invoke(
        p1: ColumnScope,
        ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp)
        ) {
            // Mirrors activeCard == CARD4 and is recomputed on each recomposition.
            var key4Selected = false
            if (activeCard.value == ActiveCardKeyStyle.CARD4) {
                key4Selected = true
            }
            // The callback is remembered with no keys, so it keeps the activeCard instance from
            // the first composition even if a different one is passed later.
            KeyStylesItemCard(
                background = R.drawable.space_showing_card,
                cardText = R.string.hot_keys_and_background,
                isSelected = key4Selected,
                uniqueId = "hot_key_bg",
                onCardSelected = remember {
                    {
                        toggleCard(activeCard, ActiveCardKeyStyle.CARD4)
                    }
                }
            )
            // The divider appears without animation while the panel below animates in or out. It
            // shows only while CARD4 is active.
            if (activeCard.value == ActiveCardKeyStyle.CARD4) {
                addHeightSpacer(10f, Modifier)
                HorizontalDivider(
                    modifier = Modifier
                        .height(2.dp),
                    color = dividerColor
                )
                addHeightSpacer(10f, Modifier)
            }
            // Driven by the same CARD4 check as the divider, so the divider and the panel open and
            // close together; only the panel fades and changes height.
            AnimatedVisibility(
                modifier = Modifier,
                visible = activeCard.value == ActiveCardKeyStyle.CARD4,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column(
                    modifier = Modifier,
                ) {
                    // The three states are read here and passed on as plain values, so a change to
                    // the image list, the hot-keys flag or network availability recomposes this
                    // panel.
                    HotKeysImageBackgrounds(
                        imagesList = imagesList.value,
                        context = context,
                        coroutineScope = coroutineScope,
                        showHotKeys = showHotKeys.value,
                        prefs = prefs,
                        isNetworkAvailable = isNetworkAvailable.value,
                    )
                    Spacer(
                        modifier = Modifier
                            .padding(8.dp)
                    )
                    // The arguments are positional: the highlighted colour comes from
                    // hotKeysBackground, then the preset callback, the custom callback and the
                    // picker toggle. Swapping the two callbacks would store a custom value in the
                    // wrong preference.
                    ColorsRow(
                        hotKeysBackground.value, {
                            // A preset color is stored directly and the custom string is cleared,
                            // so after this runs only spaceBackground holds a color choice.
                            prefs.keyboard.spaceBackground.set(it)
                            prefs.keyboard.spaceBackgroundCustom.set("")
                            // Clearing the image choice here means that picking a preset colour
                            // replaces any space image background that was selected before.
                            prefs.keyboard.spaceImageBackground.set("")
                            prefs.keyboard.showSpaceBg.set(true)
                        }, {
                            // Custom colors store the sentinel in spaceBackground and the real
                            // value in spaceBackgroundCustom. Like the preset branch, this clears
                            // spaceImageBackground and sets showSpaceBg, so choosing any color
                            // drops a chosen image and turns the background on.
                            prefs.keyboard.spaceBackground.set(99999)
                            prefs.keyboard.spaceBackgroundCustom.set(it)
                            prefs.keyboard.spaceImageBackground.set("")
                            prefs.keyboard.showSpaceBg.set(true)
                        },
                        remember { { isShown: Boolean -> showColorPicker.value = isShown } }
                    )
                    addPaddingSpacer(8f, Modifier)
                    // The card has a fixed 50.dp height. HotKeysOpacityContent fills that height
                    // and centres the label and slider inside it, so the row keeps its size
                    // whatever the slider's own height.
                    Card(
                        modifier = Modifier.height(50.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        content = HotKeysOpacityContent(
                            hotKeysBackgroundOpacity,
                            prefs,
                            showHotKeys
                        )
                    )
                }
            }
        }
    }
}
