/*
 * Fills a lazy list with one row for each entry of audioTracks, with a 12 dp spacer after each
 * row. The customSounds extension is the entry point: it builds this content object and applies it
 * to the receiving scope. Tapping a row logs the click to analytics, saves the row's sound id to
 * preferences, then passes that id to performAudioFeedback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.audioTracks
import com.lantavel.voice.typing.keyboard.utlis.performAudioFeedback
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

private class KeyboardSoundsLazyListContent(
    private val prefs: AppPrefs,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selectedSoundId: State<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // selectedSoundId.value is read inside each row's content, so a change to that state
        // recomposes the rows with the new selection.
        scope.items(audioTracks) { sounds ->
            KeysModSoundsItem(
                {
                    // Steps run in this order: both analytics calls, then the stored preference,
                    // then feedback, all using this row's own id.
                    Analytics.logger.logEvent("sound_item_clicked")
                    Analytics.logger.trackEvent("sound_item_clicked")
                    prefs.inputFeedback.audioSound.set(sounds.id)
                    performAudioFeedback(context, coroutineScope, sounds.id)
                },
                sounds,
                selectedSoundId.value,
                sounds.iconBg
            )
            // The spacer follows every row, including the last one, so the list ends with a 12 dp
            // gap.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/** The rows of the six key sounds; a tap stores the sound and plays it. */
internal fun LazyListScope.customSounds(
    prefs: AppPrefs,
    context: Context,
    coroutineScope: CoroutineScope,
    selectedSoundId: State<Int>,
) = KeyboardSoundsLazyListContent(prefs, context, coroutineScope, selectedSoundId)(this)
