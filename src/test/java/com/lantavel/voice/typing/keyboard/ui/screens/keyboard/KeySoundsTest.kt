package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Application
import android.content.Context
import com.lantavel.voice.typing.keyboard.data.audioTracks
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeySoundsTest {

    private val context = RuntimeEnvironment.getApplication().also(::initFirebaseForTest)
    private val prefs = AppPrefs(context.getSharedPreferences("key-sounds-test", Context.MODE_PRIVATE))

    @Test
    fun pickedSoundIsStoredAndPlayedOnce() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(120, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val splash = audioTracks.single { it.id == 3 }

        // The sound list's row click (its handler class is private to its file).
        val click = Class.forName("com.lantavel.voice.typing.keyboard.ui.screens.keyboard.KeyboardSoundsSoundClick")
            .declaredConstructors.single().apply { isAccessible = true }
        runBlocking {
            @Suppress("UNCHECKED_CAST")
            (click.newInstance(prefs, splash, context, this as CoroutineScope) as () -> Unit)()
        }

        assertEquals(3, prefs.inputFeedback.audioSound.get())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }
}
