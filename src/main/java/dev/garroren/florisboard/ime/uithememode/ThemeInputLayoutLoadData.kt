/*
 * Publishes the keyboard's background choices into Compose state for the theme picker, removing
 * any ids listed as premium from the solid, gradient and image catalogs.
 */
package dev.garroren.florisboard.ime.uithememode

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.keyboardImagesBackgrounds
import dev.garroren.florisboard.newGradiantBackgrounds
import dev.garroren.florisboard.newSolidBackgrounds

// Fills each background list without the premium themes, then clears the loading flag.
suspend fun loadThemeData(
    themePremium: MutableState<List<Int>>,
    solidItems: MutableState<List<SolidColor>>,
    gradiantItems: MutableState<List<GradientColor>>,
    imageItems: MutableState<List<ImageBackground>>,
    loadingData: MutableState<Boolean>,
) {
    // The check is membership in a list. With premium ids [3, 7], items 3 and 7 drop from every
    // catalog, and an empty list keeps all items.
    val newSolidBack = newSolidBackgrounds.filter { it.id !in themePremium.value }
    solidItems.value = newSolidBack
    val newGradiantBack = newGradiantBackgrounds.filter { it.id !in themePremium.value }
    gradiantItems.value = newGradiantBack
    val newImageItems = keyboardImagesBackgrounds.filter { it.id !in themePremium.value }
    imageItems.value = newImageItems
    // The flag is set last, so observers see loading end only after all three lists are filled.
    loadingData.value = false
}
