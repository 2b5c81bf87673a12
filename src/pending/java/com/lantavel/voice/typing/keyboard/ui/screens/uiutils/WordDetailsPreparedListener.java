/*
 * Passes a MediaPlayer to the word details handler once Android reports that its preparation has
 * finished.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils;

import android.media.MediaPlayer;

public final class WordDetailsPreparedListener implements MediaPlayer.OnPreparedListener {
   @Override
   public void onPrepared(MediaPlayer player) {
      DictionaryDetailsItemKt$WordDetails$1.onPlayerPrepared(player);
   }
}
