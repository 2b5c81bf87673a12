/*
 * Works as a DisposableEffect body that reports to analytics when the custom theme screen's
 * lifecycle owner is created or destroyed. Each invoke registers a fresh observer and returns a
 * CustomThemesDisposeEffect holding that same observer. This pairs every registration with exactly
 * one removal.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics

internal class CustomThemesLifecycleEffect(
    private val owner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is created on each call, so the removal in dispose always targets the
        // instance added here.
        val observer = LifecycleEventObserver { source, event -> onLifecycleEvent(source, event) }
        // androidx lifecycle replays the events up to the current state to a newly added observer.
        // On an owner that has already started, this still delivers ON_CREATE and logs creation.
        owner.lifecycle.addObserver(observer)
        return CustomThemesDisposeEffect(owner, observer)
    }

    private companion object {
        fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Only ON_CREATE and ON_DESTROY are reported, each through both logEvent and
            // trackEvent. Every other event is ignored.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.logEvent("custom_theme_screen_created")
                    Analytics.logger.trackEvent("custom_theme_screen_created")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.logEvent("custom_theme_screen_destroyed")
                    Analytics.logger.trackEvent("custom_theme_screen_destroyed")
                }

                else -> Unit
            }
        }
    }
}
