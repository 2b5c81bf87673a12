/*
 * Holds one photo Bitmap as observable state: updatePhotoBitmap writes it into a MutableStateFlow,
 * and getPhotoBitmap returns that same flow typed as a read-only StateFlow.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Keep
@StabilityInferred(
   parameters = 0
)
public final class PhotoViewModel extends ViewModel {
   public static final int $stable = 8;
   /**
    * Starts as null, so collectors receive null until updatePhotoBitmap is first called.
    */
   private final MutableStateFlow<Bitmap> _photoBitmap = StateFlowKt.MutableStateFlow(null);
   public final StateFlow<Bitmap> getPhotoBitmap() {
      return this._photoBitmap;
   }

   public final void updatePhotoBitmap(Bitmap bitmap) {
      this._photoBitmap.setValue(bitmap);
   }
}
