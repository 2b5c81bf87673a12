/*
 * Ties the speech playback of message bubbles to the host lifecycle. Calling invoke inside a
 * DisposableEffect registers an observer on the owner, and pausing, stopping or destroying the
 * owner then stops speech and clears the speaking state. The returned DisposableEffectResult
 * resets startedSpeaking and removes that same observer, so each invoke must be paired with its
 * dispose to avoid leaving observers attached.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

class ConversationMessageBubbleDisposeEffect (
    private val owner: LifecycleOwner,
    private val ttsManager: SpeechAssistantManager,
    private val setSpeakingMessageId: (Int?) -> Unit,
    private val startedSpeaking: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            handleLifecycleEvent(
                ttsManager = ttsManager,
                setSpeakingMessageId = setSpeakingMessageId,
                startedSpeaking = startedSpeaking,
                owner = owner,
                event = event
            )
        }
        owner.lifecycle.addObserver(observer)
        val lifecycleOwnerBuffer = owner
        val buffer1 = startedSpeaking
        return object : DisposableEffectResult {
            override fun dispose() {
                // Only startedSpeaking is reset here; setSpeakingMessageId is not called, so the
                // speaking id keeps whatever value it last had.
                buffer1.value = false
                lifecycleOwnerBuffer.lifecycle.removeObserver(observer)
            }
        }
    }

    companion object {
        fun handleLifecycleEvent(
            ttsManager: SpeechAssistantManager,
            setSpeakingMessageId: (Int?) -> Unit,
            startedSpeaking: MutableState<Boolean>,
            owner: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            when (event) {
                // Each of these three events stops audio, marks speaking false and clears the id
                // with null; every other event, such as ON_RESUME, is ignored.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                    ttsManager.stopSpeech()
                    startedSpeaking.value = false
                    setSpeakingMessageId(null)
                }
                else -> {}
            }
        }
    }
}
