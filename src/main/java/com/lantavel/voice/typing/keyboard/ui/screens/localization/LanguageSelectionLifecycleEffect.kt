/*
 * Logs analytics events when the in-app language screen is created and destroyed, by bridging a
 * Compose DisposableEffect to an Android lifecycle. Called as the effect body, it adds a
 * LifecycleEventObserver to the given owner. It returns a result whose dispose removes that same
 * observer instance, so the observer lives only as long as the effect.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics

internal class LanguageSelectionLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { owner, event -> onLifecycleEvent(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    companion object {
        fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Only ON_CREATE and ON_DESTROY produce events, and each is sent to both logEvent and
            // trackEvent under the same name; every other event is ignored.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    val logger = Analytics.logger
                    logger.logEvent("inapp_lang_screen_created")
                    logger.trackEvent("inapp_lang_screen_created")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    val logger = Analytics.logger
                    logger.logEvent("inapp_lang_screen_destroyed")
                    logger.trackEvent("inapp_lang_screen_destroyed")
                }
                else -> {}
            }
        }
    }
}
