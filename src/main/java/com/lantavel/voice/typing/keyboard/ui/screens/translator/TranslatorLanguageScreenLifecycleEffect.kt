/*
 * DisposableEffect body that logs this screen's created and destroyed events through both logEvent
 * and trackEvent. Each run registers a new observer and returns a disposable that removes that
 * same observer.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics

class TranslatorLanguageScreenLifecycleEffect(private val lifecycle: LifecycleOwner) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                Analytics.logger.logEvent("trans_language_screen_created")
                Analytics.logger.trackEvent("trans_language_screen_created")
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                Analytics.logger.logEvent("trans_language_screen_destroyed")
                Analytics.logger.trackEvent("trans_language_screen_destroyed")
            }
        }
        // A newly added observer is replayed the events up to the current state, so ON_CREATE is
        // logged even if the owner was created earlier. ON_DESTROY is logged only if the effect
        // has not been disposed first.
        lifecycle.lifecycle.addObserver(lifecycleObserver)
        return TranslatorLanguageScreenDisposable(lifecycle, lifecycleObserver)
    }
}
