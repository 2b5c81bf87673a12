/*
 * Passes every lifecycle event it observes, with its source owner, straight to the language
 * selection screen's handler; it keeps no state of its own.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LanguageStateObserver implements LifecycleEventObserver {
   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      LanguageSelectionScreenKt$LanguageSelectionScreen$2.onLifecycleEvent(source, event);
   }
}
