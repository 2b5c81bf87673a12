/*
 * Renders a centered slider for popup background opacity inside a column. Each slider change
 * writes the new value to the caller's MutableFloatState, which keeps the screen in step, and also
 * persists it to the popupBackColorOpacity preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats

import dev.garroren.florisboard.app.AppPrefs

@Composable
internal fun ColumnScope.PopupOpacitySliderContent(
    popupBackColorOpacity: MutableFloatState,
    prefs: AppPrefs
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // initialValue is read from the shared state, so the slider opens at the value the caller
        // last held; the range given is 0.1 to 1.
        SliderForFloats(
            title = stringResource(R.string.popup_opacity),
            initialValue = popupBackColorOpacity.value,
            onValueChange = {
                popupBackColorOpacity.value = it
                prefs.keyboard.popupBackColorOpacity.set(it)
            }, isEnable = true,
            steps = 10,
            valueRange = 0.1f..1f
        )
    }
}
