/*
 * Fills the lazy sound list with one row per audio track. Each row gets its action from
 * soundItemAction, the track itself, the selected sound id and the track's icon background.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.data.getAudioTracks
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class SoundsListBuilder(
    private val prefs: AppPrefs, private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selectedSoundId: State<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The track list is fetched each time this content builder runs.
        val list = getAudioTracks()
        listScope.items(list) { item ->
            KeysModSoundsItem(
                soundItemAction(
                    prefs,
                    item,
                    context,
                    coroutineScope
                ), item, selectedSoundId.value, item.iconBg
            )
            // The spacer sits inside each item, so a 12dp gap also follows the last row.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
