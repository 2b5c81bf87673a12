package dev.garroren.florisboard.lib.snygg.value;

import androidx.compose.ui.graphics.Shape;

/**
 * Shape with variable size of edge corners, given by [dp].
 *
 * @property shape Instance of [Shape].
 * @property topStart The top start corner size in [dp].
 * @property topEnd The top end corner size in [dp].
 * @property bottomStart The bottom start corner size in [dp].
 * @property bottomEnd The bottom end corner size in [dp].
 */
public interface SnyggDpShapeValue extends SnyggShapeValue {
    /**
     * Each corner size is a plain float holding dp units, not pixels; the four corners can differ.
     */
    float getBottomEnd_D9Ej5fM();

    float getBottomStart_D9Ej5fM();

    @Override
    Shape getShape();

    float getTopEnd_D9Ej5fM();

    float getTopStart_D9Ej5fM();
}
