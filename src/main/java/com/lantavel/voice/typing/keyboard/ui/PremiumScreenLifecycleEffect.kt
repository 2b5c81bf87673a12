/*
 * Adds a lifecycle observer while a Compose disposable effect is active and removes that same
 * observer when the effect is disposed. Separately, the companion maps creation and destruction
 * lifecycle events to analytics calls.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class PremiumScreenLifecycleEffect(private val lifecycleOwner: LifecycleOwner) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is made on each invoke, so every effect entry registers its own instance
        // and dispose removes exactly that one.
        val observer = PremiumLifecycleObserver()
        this.lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    companion object {
        /**
         * Public entry point that forwards to the private handler.
         */
        fun observeLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            PremiumScreenLifecycleEffect.handleLifecycleEvent(owner, event)
        }

        /**
         * ON_CREATE and ON_DESTROY each send one event name through both logEvent and trackEvent.
         * Every other event is ignored.
         */
        private fun handleLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.logEvent("premium_screen_created")
                    Analytics.logger.trackEvent("premium_screen_created")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.logEvent("premium_screen_destroyed")
                    Analytics.logger.trackEvent("premium_screen_destroyed")
                }

                else -> {
                    Unit
                }
            }
        }
    }
}
