/*
 * Fills three Compose states with the predefined solid, gradient and image keyboard backgrounds.
 * Each assignment replaces the whole list, so any composable reading these states recomposes with
 * the new choices.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.keyboardImagesBackgrounds
import dev.garroren.florisboard.newGradiantBackgrounds
import dev.garroren.florisboard.newSolidBackgrounds

fun loadThemePreviewBackgrounds(
    solidColors: MutableState<List<SolidColor>>,
    gradiantColors: MutableState<List<GradientColor>>,
    imageBackgrounds: MutableState<List<ImageBackground>>,
) {
    solidColors.value = newSolidBackgrounds
    gradiantColors.value = newGradiantBackgrounds
    imageBackgrounds.value = keyboardImagesBackgrounds
}
