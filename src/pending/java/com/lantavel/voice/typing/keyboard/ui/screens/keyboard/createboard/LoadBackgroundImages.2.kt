package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal suspend fun loadBackgroundImages(
    mainAdsVM: MainAdsViewViewModel,
    imagesList: MutableState<List<ImageItem>>,
) {
    val list = mainAdsVM.backgroundImages()
    // A null result becomes an empty list, so the state never holds null.
    imagesList.value = list ?: emptyList()
}
