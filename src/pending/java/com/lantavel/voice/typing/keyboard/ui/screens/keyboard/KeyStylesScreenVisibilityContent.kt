/*
 * Renders the sticky keys background controls from constructor-supplied state and writes each user
 * change straight back to AppPrefs. A column shows a color row and, below it, an opacity slider
 * inside a card, with a spacer before each. Color choices update two preferences together, the
 * numeric background and the custom hex string. Opacity changes go to both the shared float state
 * and its preference. Showing a custom color picker is left to whatever observes
 * showColorPickerState.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs

/**
 * Content of the sticky keys background section: a color row and an opacity slider card.
 */
internal class KeyStylesScreenVisibilityContent(
    private val stickyKeysBackgroundState: State<Int>,
    private val prefs: AppPrefs,
    private val showColorPickerState: MutableState<Boolean>,
    private val stickyKeysBackgroundOpacityState: MutableFloatState,
) {
    /**
     * Declared as an invoke operator so an instance is called like a composable. Reading
     * stickyKeysBackgroundState.value here makes this content recompose when the stored color
     * changes.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.padding(8.dp))
            // A preset color writes its Int to stickyKeysBackground and overwrites
            // stickyKeysCustomBackground with an empty string. A hex code writes the fixed value
            // 99999 to stickyKeysBackground and stores the hex string, so both preferences change
            // on either path. The picker callback only flips showColorPickerState.
            ColorsRow(
                color = stickyKeysBackgroundState.value,
                onColorChange = { newColor ->
                    prefs.keyboard.stickyKeysBackground.set(newColor)
                    prefs.keyboard.stickyKeysCustomBackground.set("")
                },
                onColorChangeHex = { hexCode ->
                    prefs.keyboard.stickyKeysBackground.set(99999)
                    prefs.keyboard.stickyKeysCustomBackground.set(hexCode)
                },
                onShowCustomPicker = { isShow ->
                    showColorPickerState.value = isShow
                },
            )
            Spacer(modifier = Modifier.padding(8.dp))
            // A fixed 50dp-high card with a white container holds the slider, centered in a
            // full-size Box.
            Card(
                modifier =
                    Modifier
                        .height(50.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The range runs from 0.1 to 1 with steps set to 10. Each change goes to
                    // stickyKeysBackgroundOpacityState first, so the slider shows the new value on
                    // the next recomposition, and is then saved to stickyKeysBackgroundOpacity.
                    SliderForFloats(
                        label =
                            stringResource(
                                R.string.keysstyle_background_opacity,
                            ),
                        value =
                            stickyKeysBackgroundOpacityState.floatValue,
                        onValueChanged = {
                            stickyKeysBackgroundOpacityState.floatValue = it
                            prefs.keyboard.stickyKeysBackgroundOpacity.set(it)
                        },
                        steps = 10,
                        valueRange = 0.1f..1f,
                        isInteger = true,
                    )
                }
            }
        }
    }
}
