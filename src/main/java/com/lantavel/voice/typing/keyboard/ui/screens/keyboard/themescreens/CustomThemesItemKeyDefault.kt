/*
 * Accepts any argument, ignores it and always returns null.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

val CustomThemesItemKeyDefault = { _: Any? -> null }
