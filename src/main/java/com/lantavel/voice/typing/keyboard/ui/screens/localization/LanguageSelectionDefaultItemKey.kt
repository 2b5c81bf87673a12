/*
 * Key function that maps every item, including null, to null.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

object LanguageSelectionDefaultItemKey: Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
