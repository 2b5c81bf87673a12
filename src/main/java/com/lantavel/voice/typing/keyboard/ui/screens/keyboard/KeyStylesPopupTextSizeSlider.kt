/*
 * Shows a centered NewCustomSlider for the popup text size in a box that fills the available
 * space. The slider starts from the current value in popupTextSize. Each change goes to
 * KeyStylesPopupTextSizeChanged, which updates that same state and the persisted preference, so
 * both stay equal.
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
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider
import dev.garroren.florisboard.app.AppPrefs

@Composable
internal fun ColumnScope.KeyStylesPopupTextSizeSlider(
    popupTextSize: MutableFloatState,
    prefs: AppPrefs
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        NewCustomSlider(
            title = stringResource(R.string.popup_text_size),
            initialValue = popupTextSize.floatValue,
            onValueChange = KeyStylesPopupTextSizeChanged(
                prefs = prefs,
                popupTextSize = popupTextSize
            ),
            steps = 5,
            valueRange = 14f..28f,
            isEnable = true
        )

    }
}
