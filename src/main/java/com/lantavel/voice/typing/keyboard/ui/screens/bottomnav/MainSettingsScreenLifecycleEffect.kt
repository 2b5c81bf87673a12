/*
 * Disposable effect that reports the settings screen's creation and destruction to analytics.
 * Invoking it registers a lifecycle observer on the owner and returns a
 * MainSettingsScreenOnDisposeEffect holding that same observer, which removes it when the effect
 * leaves composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MainSettingsScreenLifecycleEffect(private val lifecycle: LifecycleOwner) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    companion object {
        /**
         * Only ON_CREATE and ON_DESTROY are reported, each through both logEvent and trackEvent;
         * every other event falls to the empty branch.
         */
        fun onLifecycleEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    analytics.Analytics.logger.logEvent("settings_screen_created")
                    analytics.Analytics.logger.trackEvent("settings_screen_created")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    analytics.Analytics.logger.logEvent("settings_screen_destroyed")
                    analytics.Analytics.logger.trackEvent("settings_screen_destroyed")
                }

                else -> {}
            }
        }
    }

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver =
            LifecycleEventObserver { lifecycleOwner, event ->
                onLifecycleEvent(lifecycleOwner, event)
            }

        // Add the observer to the lifecycle
        lifecycle.lifecycle.addObserver(lifecycleObserver)

        // When the effect leaves the Composition, remove the observer
        return MainSettingsScreenOnDisposeEffect(lifecycle, lifecycleObserver)
    }
}
