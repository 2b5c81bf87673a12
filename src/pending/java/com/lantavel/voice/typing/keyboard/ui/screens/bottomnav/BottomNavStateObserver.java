/*
 * A lifecycle observer shared by two screens. Variant 0 forwards each event and its owner to the
 * MainSettingsScreen$3 handler, and any other value, negative ones included, forwards them to the
 * NewMainKeyboardScreen$5 handler. Variant is fixed at construction, so one instance always
 * reports to the same handler.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BottomNavStateObserver implements LifecycleEventObserver {
    // Selects which screen handler receives the lifecycle event
    public final int variant;

    public BottomNavStateObserver(int variant) {
        this.variant = variant;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0: {
                MainSettingsScreenKt$MainSettingsScreen$3.onLifecycleEvent(lifecycleOwner, event);
                return;
            }
            default: {
                NewMainKeyboardScreenKt$NewMainKeyboardScreen$5.onLifecycleEvent(lifecycleOwner, event);
                return;
            }
        }
    }
}
