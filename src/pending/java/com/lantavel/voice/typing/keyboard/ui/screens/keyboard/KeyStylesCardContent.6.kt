/*
 * Draws the key-background section as one checkable card. When the shared activeCard state equals
 * CARD2, it also shows a divider and an animated block with image backgrounds, a color row and a
 * blur slider. All visibility depends on that one activeCard value, which the remembered
 * KeyStylesCard2Toggle changes on tap. Reading the .value of each passed State here makes the
 * section recompose when that state changes. Color picks, opening the picker and blur changes go
 * to small callable classes that capture prefs and the related state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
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
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.KeysImageBackgrounds
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.KeyStylesCardContent(
    activeCard: MutableState<ActiveCardKeyStyle>,
    context: Context,
    coroutineScope: CoroutineScope,
    prefs: AppPrefs,
    imagesList: MutableState<List<ImageItem>>,
    showKeys: State<Boolean>,
    isNetworkAvailable: MutableState<Boolean>,
    keyboardKeysBackground: State<Int>,
    showColorPicker: MutableState<Boolean>,
    keyboardKeysBlur: MutableFloatState
) {
    // The 16.dp padding applies on every side, and wrapContentHeight lets the column grow as the
    // animated block expands.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Card 2: disclosure + descendants
        KeyStylesItemCard(
            icon = R.drawable.ic_app_bg_keyboard,
            title = R.string.key_bg_clr,
            isChecked = activeCard.value == ActiveCardKeyStyle.CARD2,
            setting = "key_bg_clr",
            onCheckChange = remember { KeyStylesCard2Toggle(activeCard) }
        )
        // The divider sits outside AnimatedVisibility, so it appears and disappears at once while
        // the block below fades and resizes.
        if (activeCard.value == ActiveCardKeyStyle.CARD2) {
            val s = 10f
            addHeightSpacer(s, Modifier)
            HorizontalDivider(modifier = Modifier.height(2.dp), color = dividerColor)
            addHeightSpacer(s, Modifier)
        }
        // During the exit animation the block stays composed and shrinks, even though activeCard
        // no longer equals CARD2.
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD2,
            enter = fadeIn().plus(expandVertically()),
            exit = fadeOut().plus(shrinkVertically())
        ) {
            Column {
                // The image grid gets plain snapshots of imagesList, showKeys and
                // isNetworkAvailable, so it only sees a change after this section recomposes.
                KeysImageBackgrounds(
                    imagesList = imagesList.value,
                    context = context,
                    coroutineScope = coroutineScope,
                    showKeys = showKeys.value,
                    prefs = prefs,
                    isNetworkAvailable = isNetworkAvailable.value
                )

                // s is not used until the addPaddingSpacer call after the color row.
                val s = 8f
                // A Spacer with no size but 8.dp of padding on each side takes up 16.dp of height
                // in this column, which is 8 on top plus 8 below.
                Spacer(modifier = Modifier.padding(8.dp))
                // These two actions are built again on every recomposition, while the picker
                // callback is remembered and keeps one instance bound to showColorPicker.
                val colorAction1 = KeyStylesColorAction1(prefs)
                val colorAction2 = KeyStylesColorAction2(prefs)
                val showPicker = remember { KeyStylesShowPicker(showColorPicker) }
                // selectedColor is the stored int from keyboardKeysBackground, so the row can mark
                // the current key color.
                ColorsRow(
                    selectedColor = keyboardKeysBackground.value,
                    onColorSelected1 = colorAction1,
                    onColorSelected2 = colorAction2,
                    showColorPicker = showPicker
                )
                addPaddingSpacer(s, Modifier)
                Card(
                    modifier = Modifier
                        .height(50.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The handler gets both prefs and the float state, so it can update the
                        // shown value and the stored setting.
                        val onChange = KeyStylesBlurChange(prefs, keyboardKeysBlur)
                        // The slider works between 0.1f and 1.0f with 10 intervals, and it is
                        // disabled whenever showKeys is false.
                        SliderForFloats(
                            text = stringResource(R.string.blur_radius),
                            value = keyboardKeysBlur.floatValue,
                            intervals = 10,
                            valueRange = 0.1f..1.0f,
                            onValueChange = onChange,
                            enabled = showKeys.value
                        )
                    }
                }
            }
        }
    }
}
