/*
 * Reports creation and destruction of a lifecycle owner to analytics while a Compose effect is
 * active. An instance serves as a DisposableEffect body: invoking it attaches an observer and
 * returns a result whose disposal detaches it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ThemePreviewLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        val observer: LifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Each reported event goes to both logEvent and trackEvent under the same
                    // name; every other lifecycle event is ignored.
                    Lifecycle.Event.ON_CREATE -> {
                        Analytics.logger.logEvent("preview_theme_screen_created")
                        Analytics.logger.trackEvent("preview_theme_screen_created")
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        Analytics.logger.logEvent("preview_theme_screen_destroyed")
                        Analytics.logger.trackEvent("preview_theme_screen_destroyed")
                    }

                    else -> Unit
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops reports once the effect leaves composition, so
        // the observer does not stay attached to the owner.
        return scope.onDispose {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.removeObserver(observer)
        }
    }
}
