/*
 * Draws the sticky-key background opacity slider as composable content for a column. It reads the
 * current value from the shared float state. It then hands SliderForFloats a
 * StickyKeysBackgroundOpacityLambda built on that same state and prefs, so each slider move
 * updates the state, which the next recomposition reads back, and also updates the saved
 * preference.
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
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs

/**
 * The state passed in must be the one other composables read, or their view of the opacity will
 * drift from the slider.
 */
internal class StickyKeysOpacitySlider(
    private val state: MutableFloatState,
    private val prefs: AppPrefs
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The box fills its slot, adds 10dp of horizontal padding and centres the slider inside
        // it.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp), contentAlignment = Alignment.Center) {
            // A fresh callback is built on every recomposition. It holds no state of its own, so
            // each rebuild costs only an allocation.
            SliderForFloats(
                stringResource(2131951842),
                this@StickyKeysOpacitySlider.state.floatValue,
                StickyKeysBackgroundOpacityLambda(this@StickyKeysOpacitySlider.prefs, this@StickyKeysOpacitySlider.state),
                10,
                0.1f..1.0f,
                true
            )
        }
    }
}
