/*
 * Renders a centered, horizontally padded float slider that edits the top bar key border opacity.
 * The slider starts from the current state value and passes each change to a
 * CreateKeyboardTopBarOpacityChange, which updates that same state and the stored preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs

/**
 * Holds the shared opacity state and prefs, so callers can invoke the composable like a function
 * with a ColumnScope.
 */
internal class CreateKeyboardTopBarOpacityContent(
    private val topBarKeyBorderOpacity: MutableFloatState,
    private val prefs: AppPrefs,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // ====  Slider for adjusting top bar key border opacity (0.1 → 1.0) ====
            SliderForFloats(
                title = stringResource(R.string.adjust_top_bar_opacity),
                initialValue = topBarKeyBorderOpacity.floatValue,
                onValueChange = CreateKeyboardTopBarOpacityChange(prefs, topBarKeyBorderOpacity),
                steps = 10,
                valueRange = 0.1f..1f,
                isEnable = true
            )
        }
    }
}
