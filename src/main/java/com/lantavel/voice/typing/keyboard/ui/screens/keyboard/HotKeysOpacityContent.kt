/*
 * Renders a centered slider for the hotkeys background opacity inside a column. The slider shows
 * the shared opacity state and hands each change to HotKeysOpacityChange, which updates that state
 * and the stored preference. The slider is enabled only while showHotKeys holds true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats

import dev.garroren.florisboard.app.AppPrefs

class HotKeysOpacityContent(
    private val hotKeysBackgroundOpacity: MutableFloatState,
    private val prefs: AppPrefs,
    private val showHotKeys: State<Boolean>
) : @Composable (ColumnScope) -> Unit {

    /**
     * The suppression is needed because a composable that returns Unit and is named invoke breaks
     * the lint rule that composables have capitalized names.
     */
    @Suppress("ComposableNaming")
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The lower bound of 0.1 means this slider cannot set the background fully
            // transparent.
            SliderForFloats(
                stringResource(R.string.space_opacity_lbl),
                hotKeysBackgroundOpacity.floatValue,
                onValueChange = HotKeysOpacityChange(
                    prefs = prefs,
                    hotKeysBackgroundOpacity = hotKeysBackgroundOpacity
                ),
                steps = 10,
                valueRange = 0.1f..1f,
                isEnable = showHotKeys.value,
            )
        }
    }
}
