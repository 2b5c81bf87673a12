package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.media.MediaPlayer
import dev.garroren.florisboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays the key sound [soundId] once, as a preview of the choice: the ids of `audioTracks`,
 * 1 drum, 2 drop, 3 splash, 4 click, 5 bell, 6 boom. The player is released when the sound ends;
 * an unknown id plays nothing.
 */
fun performAudioFeedback(context: Context, scope: CoroutineScope, soundId: Int) {
    val res = when (soundId) {
        1 -> R.raw.drum
        2 -> R.raw.drop
        3 -> R.raw.splash
        4 -> R.raw.click
        5 -> R.raw.bell
        6 -> R.raw.boom
        else -> return
    }
    scope.launch(Dispatchers.IO) {
        val player = MediaPlayer.create(context, res) ?: return@launch
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
