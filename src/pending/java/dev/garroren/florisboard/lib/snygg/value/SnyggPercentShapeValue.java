package dev.garroren.florisboard.lib.snygg.value;

import androidx.compose.ui.graphics.Shape;

/**
 * Shape with variable size of edge corners, given by percentage in [Int].
 *
 * @property shape Instance of [Shape].
 * @property topStart The top start corner size in percentage.
 * @property topEnd The top end corner size in percentage.
 * @property bottomStart The bottom start corner size in percentage.
 * @property bottomEnd The bottom end corner size in percentage.
 */
public interface SnyggPercentShapeValue extends SnyggShapeValue {
    /**
     * Corner sizes are whole-number percentages rather than dp; this interface puts no range on
     * them.
     */
    int getBottomEnd();

    int getBottomStart();

    @Override
    Shape getShape();

    int getTopEnd();

    int getTopStart();
}
