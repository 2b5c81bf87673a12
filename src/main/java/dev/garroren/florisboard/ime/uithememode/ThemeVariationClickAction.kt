/*
 * Wraps a click lambda in a class whose invoke just forwards each call to that lambda.
 */
package dev.garroren.florisboard.ime.uithememode

class ThemeVariationClickAction(  private val onClick: () -> Unit) : () -> Unit{
    override fun invoke() {
        onClick()
    }

}
