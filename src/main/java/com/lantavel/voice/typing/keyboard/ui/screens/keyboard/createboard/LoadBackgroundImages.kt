package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

// Load background images from the view model into the list state
fun loadBackgroundImages(
    mainAdsVM: MainAdsViewViewModel,
    imagesList: MutableState<List<ImageItem>>
) {
    val cachedImages = mainAdsVM.backgroundImages()
    // A null result from the view model leaves the list empty rather than null.
    imagesList.value = cachedImages ?: emptyList()
}
