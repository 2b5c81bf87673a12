/*
 * Layout callback that stores the measured size of the input view on the service each time it is
 * called.
 */
package dev.garroren.florisboard

import androidx.compose.ui.layout.LayoutCoordinates

internal class ImeUiInputViewSizeListener(
    private val service: FlorisImeService,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(cords: LayoutCoordinates) {
        service.inputViewSize = cords.size
    }
}
