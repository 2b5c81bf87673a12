/*
 * Forwards each lifecycle event, together with its owner, to
 * PremiumScreenLifecycleEffect.Companion.observeLifecycleEvent, and keeps no state of its own.
 */
package com.lantavel.voice.typing.keyboard.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PremiumLifecycleObserver implements LifecycleEventObserver {

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        PremiumScreenLifecycleEffect.Companion.observeLifecycleEvent(lifecycleOwner, event);
    }
}
