package com.lantavel.voice.typing.keyboard.database

/** A custom keyboard as the create screen saves one, with a few values to tell it apart by. */
fun sampleKeyboardConfig(
    customColorBackground: String,
    keysFontSize: Float = 18f,
    audioSound: Int = 2,
    topBarBackground: Int = 0,
) = KeyboardConfig(
    newKeyboardBackground = 9999, customColorBackground = customColorBackground, customBackground = "",
    keyboardBackgroundOpacity = 1f, keyboardBackgroundBlur = 0f, keyboardKeysShape = 12f,
    keyboardKeysBackground = 101, showKeysBackground = true, keysFontColor = 102, stickyKeysFontColor = 102,
    keyboardKeysBorderColor = 0, popupTextColor = 0, popupBackColor = 0, selectionPopupBackColor = 0,
    popupSelectionTextColor = 0, keyboardKeysBlur = 1f, keysFontSize = keysFontSize, stickyKeysFontSize = 16f,
    popupTextSize = 14f, popupSelectionTextSize = 14f, keyboardKeysBorderSize = 1f,
    popupBackColorOpacity = 1f, selectionPopupBackColorOpacity = 1f, keyboardKeysCustomBackground = "",
    keysFontColorCustom = "", stickyKeysFontColorCustom = "", keyboardKeysBorderCustom = "",
    popupTextColorCustom = "", popupBackColorCustom = "", popupSelectionTextColorCustom = "",
    selectionPopupBackColorCustom = "", showHotKeysBg = true, hotKeysBackground = 0,
    hotKeysBackgroundCustom = "", hotKeysBackgroundOpacity = 1f, showSpaceBg = true, spaceBackground = 0,
    spaceBackgroundCustom = "", spaceBackgroundOpacity = 1f, stickyKeysBackground = 0,
    stickyKeysCustomBackground = "", stickyKeysBackgroundOpacity = 1f, spaceImageBackground = "",
    keysImageBackground = "", hotKeysImageBackground = "", topBarBackground = topBarBackground, topBarIconColor = 0,
    topBarKeyBackground = 0, topBarKeyBorderColor = 0, topBarBackgroundOpacity = 1f,
    topBarKeyBackgroundOpacity = 1f, topBarKeyBorderOpacity = 0f, topBarCustomBackground = "",
    topBarCustomIconColor = "", topBarCustomKeyBackground = "", topBarKeyBorderCustom = "",
    audioSound = audioSound, glideTrailColor = 0, glideTrailColorCustom = "",
)
