/*
 * Ties the photo translator screen to its host lifecycle. When the DisposableEffect runs, invoke
 * wraps onLifecycleEvent in a LifecycleEventObserver and adds it to the owner's lifecycle. It
 * returns a LifecycleObserverDisposable, which removes that same observer and clears the speaking
 * flag when the effect is disposed. onLifecycleEvent logs creation and destruction to analytics.
 * On stop it halts speech and resets the edited-translation flag, and it ignores every other
 * event.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlin.jvm.internal.Lambda

class PhotoTranslatorLifecycleEffect(
    private val lifecycle: LifecycleOwner,
    private val speechManager: SpeechAssistantManager,
    private val prefs: AppPrefs,
    private val isSpeakingState: MutableState<Boolean>
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The observer captures this effect's speech manager, prefs and speaking state. It
        // forwards the lifecycle owner that delivers the event.
        val observer = LifecycleEventObserver { lifecycleOwner, event ->
            onLifecycleEvent(
                speechManager,
                prefs,
                isSpeakingState,
                lifecycleOwner,
                event
            )
        }

        // A lifecycle that is already past CREATED replays the earlier events to a new observer,
        // so ON_CREATE is still delivered and logged when the effect starts late.
        lifecycle.lifecycle.addObserver(observer)

        return LifecycleObserverDisposable(
            lifecycle,
            observer,
            isSpeakingState
        )
    }

    companion object {
        fun onLifecycleEvent(
            speechManager: SpeechAssistantManager,
            prefs: AppPrefs,
            isSpeakingState: MutableState<Boolean>,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ): Unit {
            when (event) {
                // Each screen event name is sent through both logEvent and trackEvent of the
                // analytics logger.
                Lifecycle.Event.ON_CREATE -> Analytics.logger.run {
                    logEvent("photo_translate_screen_created")
                    trackEvent("photo_translate_screen_created")
                }
                Lifecycle.Event.ON_STOP -> {
                    // Stop any ongoing speech and reset the edited flag when the screen goes to background
                    isSpeakingState.value = false
                    speechManager.stopSpeech()
                    prefs.internal.hasUserEditedTranslation.set(false)
                }
                Lifecycle.Event.ON_DESTROY -> Analytics.logger.run {
                    logEvent("photo_translate_screen_destroyed")
                    trackEvent("photo_translate_screen_destroyed")
                }
                else -> {}
            }
        }
    }
}
