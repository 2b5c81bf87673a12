/*
 * Carries a SpeechAssistantManager, a captured value and a Compose MutableState into lifecycle
 * callbacks, forwarding each event together with them to either the photo translator handler or
 * the conversation message bubble handler. The index picks the handler, and the captured value's
 * runtime type must match that choice.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import dev.garroren.florisboard.app.AppPrefs;
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager;

public final class PhotoTranslatorStateObserver implements LifecycleEventObserver {
   // Selects which screen's lifecycle handler the event is forwarded to.
   public final int index;
   public final SpeechAssistantManager manager;
   // AppPrefs for index 0, otherwise the value captured by the message bubble.
   public final Object capturedValue;
   public final MutableState state;

   public PhotoTranslatorStateObserver(SpeechAssistantManager manager, Object capturedValue, MutableState state, int index) {
      this.index = index;
      this.manager = manager;
      this.capturedValue = capturedValue;
      this.state = state;
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (this.index) {
         case 0:
            PhotoTranslatorKt$PhotoTranslator$2.onLifecycleEvent(this.manager, (AppPrefs) this.capturedValue, this.state, source, event);
             break;
         default:
            // Casting to Function1 throws ClassCastException if an AppPrefs was passed with a
            // nonzero index, so the index and captured value must be supplied as a matching pair.
            VoiceConversationScreenKt$ConversationMessageBubble$1.onLifecycleEvent(this.manager, (kotlin.jvm.functions.Function1) this.capturedValue, this.state, source, event);
      }
   }
}
