/*
 * Serves as a DisposableEffect body for the top bar screen. It registers a lifecycle observer that
 * sends screen creation and destruction events to Analytics through both logEvent and trackEvent.
 * It returns a result whose dispose unregisters that observer.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class TopBarLifecycleEffect(private val lifecycleOwner: LifecycleOwner) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when(event) {
                // addObserver replays events up to the owner's current state, so ON_CREATE reaches
                // this observer on registration even if the owner was created earlier.
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.run {
                        logEvent("topbar_screen_created")
                        trackEvent("topbar_screen_created")
                    }
                }
                // ON_DESTROY arrives only while the observer is still registered, so if dispose
                // runs first this event is not sent.
                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.run {
                        logEvent("topbar_screen_destroyed")
                        trackEvent("topbar_screen_destroyed")
                    }
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose ends event delivery once the effect leaves composition
        // or its keys change, and stops the lifecycle from keeping a reference to it.
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
