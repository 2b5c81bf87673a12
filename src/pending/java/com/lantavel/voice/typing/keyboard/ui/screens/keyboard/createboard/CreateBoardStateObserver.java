/*
 * Forwards lifecycle events, with their source owner, to one of three create-board screen handlers
 * chosen by the index fixed at construction: 0 keys, 1 sounds, otherwise top bar.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CreateBoardStateObserver implements LifecycleEventObserver {
   // Selects which screen's lifecycle handler the event is forwarded to.
   public final int index;

   public CreateBoardStateObserver(int index) {
      this.index = index;
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (this.index) {
         case 0:
            CreateKeyboardKeysKt$CreateKeyboardKeys$4.onLifecycleEvent(source, event);
             break;
         case 1:
            CreateKeyboardSoundsKt$CreateKeyboardSounds$2.onLifecycleEvent(source, event);
             break;
         // Every index other than 0 and 1, for example 2 or -1, routes to the top bar handler.
         default:
            CreateKeyboardTopbarKt$CreateKeyboardTopBar$2.onLifecycleEvent(source, event);
      }
   }
}
