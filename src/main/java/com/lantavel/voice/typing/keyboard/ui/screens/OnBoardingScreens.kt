/*
 * Defines the onboarding pages as a closed set of objects, each pairing title and description
 * string resources with an image drawable resource.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.annotation.Keep
import com.lantavel.voice.typing.keyboard.R

@Keep
sealed class OnBoardingScreens(val title: Int, val image: Int, val description: Int) {

    data object KeyboardTheme: OnBoardingScreens(title = R.string.titleKeyBoardTheme, image = R.drawable.image_keyboard_theme, description = R.string.subTitleKeyBoardTheme)
    data object InstantTranslate: OnBoardingScreens(title = R.string.titleInstantTranslate, image = R.drawable.image_instant_translate, description = R.string.subTitleInstantTranslate)
    data object CustomizeKeyboard: OnBoardingScreens(title = R.string.titleCustomizeKeyBoard, image = R.drawable.image_customize_keyboard, description = R.string.subTitleCustomizeKeyBoard)

}
