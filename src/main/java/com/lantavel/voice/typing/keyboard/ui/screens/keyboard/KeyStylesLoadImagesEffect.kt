/*
 * Fetches background images from MainAdsViewViewModel in a coroutine and stores them in
 * imagesList. A null result becomes an empty list, so the state always holds a list.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope

class KeyStylesLoadImagesEffect(
   private val mainAdsVM: MainAdsViewViewModel,
   private val imagesList: MutableState<List<ImageItem>>
) {
   suspend fun CoroutineScope.invoke() {
      val backgroundImages = mainAdsVM.backgroundImages()

      imagesList.value = backgroundImages ?: emptyList()
   }
}
