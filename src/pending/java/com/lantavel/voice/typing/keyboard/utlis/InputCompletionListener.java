/*
 * Routes a MediaPlayer's completion callback to one of two handlers by an index fixed at
 * construction: 0 goes to the releaseMediaPlayer lambda in UtilFunctionsKt, and any other value
 * goes to InputFeedbackController.
 */
package com.lantavel.voice.typing.keyboard.utlis;

import android.media.MediaPlayer;

import dev.garroren.florisboard.ime.input.InputFeedbackController;

public final class InputCompletionListener implements MediaPlayer.OnCompletionListener {
   // Selects which completion handler the player is passed to.
   public final int index;

   public InputCompletionListener(int index) {
      this.index = index;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      switch (this.index) {
         case 0:
            UtilFunctionsKt.releaseMediaPlayer$lambda$2(player);
             break;
         default:
            InputFeedbackController.onMediaPlayerCompletion(player);
      }
   }
}
