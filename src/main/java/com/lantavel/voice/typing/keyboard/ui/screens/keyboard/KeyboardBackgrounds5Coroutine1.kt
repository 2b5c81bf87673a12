/*
 * Suspends until the view model returns background images, then publishes them to imagesList; a
 * null result becomes an empty list, so the state never holds null.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal suspend fun keyboardBackgrounds5Coroutine1(
    mainAdsVM: MainAdsViewViewModel,
    imagesList: MutableState<List<ImageItem>>
) {
    val list = mainAdsVM.backgroundImages()
    imagesList.value = list ?: emptyList()
}
