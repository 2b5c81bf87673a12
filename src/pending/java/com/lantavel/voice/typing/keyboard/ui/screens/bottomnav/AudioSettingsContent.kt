/*
 * Composable body for the audio feedback settings, made of a check row and a volume slider. Each
 * change is written both to a local Compose state and to prefs.inputFeedback. The local state
 * drives what is drawn, while the preference holds the stored setting. The slider's enabled flag
 * is read through the same audioEnabledState that the check row writes, so unchecking the row
 * disables volume changes.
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

// Expanded body of the audio feedback card: on/off row and volume slider.
@Composable
internal fun AudioSettingsContent(
    audioEnabledState: MutableState<Boolean>,
    prefs: AppPrefs,
    audioVolumeState: MutableIntState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsSubItemCheckRow(
            label = R.string.audio_click_enabled,
            checked = audioEnabled(audioEnabledState),
            onCheckedChange = {
                setAudioEnabled(audioEnabledState, it)
                prefs.inputFeedback.audioEnabled.set(it)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = HorizontalDividerColor)
        Spacer(modifier = Modifier.height(12.dp))

        SettingsSubItemSlider(
            title = stringResource(R.string.audio_volume),
            value = audioVolume(audioVolumeState),
            onValueChange = { value ->
                val intValue = value.toInt()
                setAudioVolume(audioVolumeState, intValue)
                prefs.inputFeedback.audioVolume.set(intValue)
            },
            valueRange = 10f..100f,
            steps = 10,
            enabled = audioEnabled(audioEnabledState),
        )
    }
}
