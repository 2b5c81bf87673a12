/*
 * Builds the body of a DisposableEffect that logs when its lifecycle owner is created and when it
 * is destroyed. An observer is added when the effect starts. The returned
 * LifecycleObserverDisposable removes that observer when the effect leaves composition or
 * restarts, so events after that point are not logged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/*
 * LambdaClass: LifecycleEffectLambda
 * Captured vars: [lifecycle]
 * Interfaces: Function1<DisposableEffectScope, DisposableEffectResult>
 */
internal final class LifecycleEffectLambda(
    private val lifecycle: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Only ON_CREATE and ON_DESTROY are logged. Each one goes to both logEvent and trackEvent
        // under the same name.
        val observer = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.apply {
                        logEvent("keys_screen_created")
                        trackEvent("keys_screen_created")
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.apply {
                        logEvent("keys_screen_destroyed")
                        trackEvent("keys_screen_destroyed")
                    }
                }

                else -> {}
            }
        }
        // With the standard LifecycleRegistry, a new observer is first brought up to the current
        // state. ON_CREATE is therefore delivered here even if the owner was created earlier.
        lifecycle.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
