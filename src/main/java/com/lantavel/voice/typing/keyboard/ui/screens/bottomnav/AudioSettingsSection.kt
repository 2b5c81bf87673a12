/*
 * Builds the audio feedback block of a settings screen: a check row that turns audio feedback on
 * or off, a divider, and a volume slider below it. Each control reads Compose state owned by the
 * caller and writes every change both to that state and to AppPrefs.inputFeedback. Because the
 * slider's enabled flag reads audioEnabled, switching the row off greys out the slider on the next
 * recomposition.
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
 * The two state holders are shared with the caller, and prefs holds the persisted copy of the same
 * two values.
 */
internal class AudioSettingsSection(
    private val audioEnabled: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState,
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
                R.string.title_audio_state,
                audioEnabled.value,
                { enabled ->
                    audioEnabled.value = enabled
                    prefs.inputFeedback.audioEnabled.set(enabled)
                },
            )
            Spacer(Modifier.Companion.height(8.dp))
            HorizontalDivider(
                color = horizontalDividerColor,
            )
            Spacer(Modifier.Companion.height(12.dp))
            // The stored integer volume is shown as a float inside 10f..100f.
            SettingsSubItemSlider(
                stringResource(R.string.pref__smartbar__audio_volume),
                audioVolume.intValue.toFloat(),
                { progress ->
                    val volume = progress.toInt()
                    audioVolume.intValue = volume
                    prefs.inputFeedback.audioVolume.set(volume)
                },
                10,
                10f..100f,
                audioEnabled.value,
            )
        }
    }

}
