/*
 * Composable body for the haptic feedback settings, with a check row and a vibration strength
 * slider. Unlike the audio card, its callbacks come from the HapticToggleHandler and
 * HapticStrengthHandler factories. Each factory writes the new value to the local state and to
 * prefs.inputFeedback. The slider is enabled only while hapticEnabled reads true from the state
 * the check row updates.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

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
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import dev.garroren.florisboard.app.AppPrefs

// Expanded body of the haptic feedback card: on/off row and vibration strength slider.
@Composable
internal fun HapticSettingsContent(
    hapticEnabledState: MutableState<Boolean>,
    prefs: AppPrefs,
    hapticStrengthState: MutableIntState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsSubItemCheckRow(
            label = R.string.haptic_feedback_enabled,
            checked = hapticEnabled(hapticEnabledState),
            onCheckedChange = HapticToggleHandler(prefs, hapticEnabledState)
        )
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = HorizontalDividerColor)
        Spacer(modifier = Modifier.height(12.dp))
        SettingsSubItemSlider(
            title = stringResource(R.string.vibration_strength),
            value = hapticStrength(hapticStrengthState),
            onValueChange = HapticStrengthHandler(prefs, hapticStrengthState),
            valueRange = 10f..100f,
            steps = 10,
            enabled = hapticEnabled(hapticEnabledState),
        )
    }
}
