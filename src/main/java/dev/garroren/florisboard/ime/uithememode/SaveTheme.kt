/*
 * Applies a theme given by one number, provider, by storing it in every colour and background
 * preference of the keys, popups, space bar, hot keys, top bar and glide trail. It then empties
 * all custom colour and image preferences and resets the key border, shape, blur and show flags to
 * fixed values.
 */
package dev.garroren.florisboard.ime.uithememode

import dev.garroren.florisboard.app.AppPrefs

fun saveTheme(prefs: AppPrefs, provider: Int) {
    prefs.keyboard.newKeyboardBackground.set(provider)
    prefs.keyboard.keyboardKeysBackground.set(provider)
    prefs.keyboard.stickyKeysBackground.set(provider)
    prefs.keyboard.keysFontColor.set(provider)
    prefs.keyboard.stickyKeysFontColor.set(provider)
    prefs.keyboard.keyboardKeysBorderColor.set(provider)
    prefs.keyboard.popupTextColor.set(provider)
    prefs.keyboard.popupBackColor.set(provider)
    prefs.keyboard.selectionPopupBackColor.set(provider)
    prefs.keyboard.popupSelectionTextColor.set(provider)
    prefs.keyboard.spaceBackground.set(provider)
    prefs.keyboard.hotKeysBackground.set(provider)
    prefs.smartbar.topBarKeyBackground.set(provider)
    prefs.smartbar.topBarIconColor.set(provider)
    prefs.smartbar.topBarBackground.set(provider)
    // The custom colours and image backgrounds are emptied, and the top bar key border colour and
    // opacity are set to zero.
    prefs.smartbar.topBarCustomBackground.set("")
    prefs.keyboard.customBackground.set("")
    prefs.keyboard.customColorBackground.set("")
    prefs.keyboard.keyboardKeysCustomBackground.set("")
    prefs.keyboard.spaceBackgroundCustom.set("")
    prefs.keyboard.hotKeysBackgroundCustom.set("")
    prefs.smartbar.topBarCustomKeyBackground.set("")
    prefs.smartbar.topBarCustomIconColor.set("")
    prefs.smartbar.topBarKeyBorderColor.set(0)
    prefs.smartbar.topBarKeyBorderCustom.set("")
    prefs.smartbar.topBarKeyBorderOpacity.set(0f)
    prefs.keyboard.spaceImageBackground.set("")
    prefs.keyboard.keysImageBackground.set("")
    prefs.keyboard.hotKeysImageBackground.set("")
    // Border, shape and blur take the same values whatever provider is.
    prefs.keyboard.keyboardKeysBorder.set(false)
    prefs.keyboard.keyboardKeysShape.set(8f)
    // The provider number is stored once more, widened to Long.
    prefs.keyboard.appliedTheme.set(provider.toLong())
    prefs.keyboard.keyboardKeysBlur.set(1f)
    prefs.glide.glideTrailColor.set(provider)
    prefs.keyboard.showKeysBackground.set(true)
    prefs.keyboard.showSpaceBg.set(true)
    prefs.keyboard.showHotKeysBg.set(true)
    prefs.keyboard.defaultApplied.set(true)
}
