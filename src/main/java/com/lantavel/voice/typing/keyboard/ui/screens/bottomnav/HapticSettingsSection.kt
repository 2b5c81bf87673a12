/*
 * Builds the haptic feedback block of a settings screen: a check row that turns vibration feedback
 * on or off, a divider, and a vibration strength slider. Both controls read Compose state supplied
 * by the caller and push every change into that state and into AppPrefs.inputFeedback. The slider
 * is enabled only while hapticEnabled is true, so the two controls stay linked without any extra
 * wiring.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * The section owns none of its state: both holders come from the caller, and prefs keeps the
 * persisted values.
 */
internal class HapticSettingsSection(
    private val hapticEnabled: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val hapticVibrationStrength: MutableIntState,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Column(
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingsSubItemCheckRow(
                R.string.title_haptic_feedback,
                hapticEnabled.value,
                { enabled ->
                    hapticEnabled.value = enabled
                    prefs.inputFeedback.hapticEnabled.set(enabled)
                },
            )
            Spacer(Modifier.Companion.height(8.dp))
            HorizontalDivider(
                color = horizontalDividerColor,
            )
            Spacer(Modifier.Companion.height(12.dp))
            // The current strength is passed as a float and limited to the range 10f..100f.
            SettingsSubItemSlider(
                stringResource(R.string.pref__smartbar__haptic_vibration_strength),
                hapticVibrationStrength.intValue.toFloat(),
                { progress ->
                    val strength = progress.toInt()
                    hapticVibrationStrength.intValue = strength
                    prefs.inputFeedback.hapticVibrationStrength.set(strength)
                },
                10,
                10f..100f,
                hapticEnabled.value,
            )
        }
    }

}
