/*
 * DisposableEffect body that reports the main keyboard screen's create and destroy events to
 * analytics. Each invocation registers a new LifecycleEventObserver on the given owner. It returns
 * a dispose handler that removes that same observer, so events are recorded only while the effect
 * is active.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda

internal class MainKeyboardScreenLifecycleEffect(private val lifecycle: LifecycleOwner) :
    Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // The observer logs and tracks an event only for ON_CREATE and ON_DESTROY; every other
        // event is ignored.
        val observer =
            LifecycleEventObserver { _: LifecycleOwner, event: Event ->
                when (event) {
                    Event.ON_CREATE -> {
                        val tracker = Analytics.logger
                        tracker.logEvent("main_keyboard_screen_created")
                        tracker.trackEvent("main_keyboard_screen_created")
                    }

                    Event.ON_DESTROY -> {
                        val tracker = Analytics.logger
                        tracker.logEvent("main_keyboard_screen_destroyed")
                        tracker.trackEvent("main_keyboard_screen_destroyed")
                    }

                    else -> {

                    }
                }
            }
        // An observer added to an owner already past CREATED is still sent ON_CREATE, so the
        // created event is logged even when the effect starts late.
        lifecycle.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the owner from keeping it after the composable
        // leaves; ON_DESTROY is recorded only if it arrives before disposal.
        return disposableEffect.onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }
}
