/*
 * Holds shared Compose defaults for boxes in one singleton: a rounded outline shape and a content
 * padding, both created once and returned by plain getters.
 */
package dev.garroren.florisboard.lib.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

@StabilityInferred(parameters = 1)
public final class BoxDefaults {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor stops other code from making more.
     */
    public static final BoxDefaults INSTANCE = new BoxDefaults();

    /**
     * Gives every corner the same 8 dp radius.
     */
    private static final RoundedCornerShape OutlinedBoxShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8));

    /**
     * Zero dp on all four sides, so box content sits flush against its edges unless a caller
     * supplies other padding.
     */
    private static final PaddingValues ContentPadding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0));

    private BoxDefaults() {
    }

    public final RoundedCornerShape getOutlinedBoxShape() {
        return OutlinedBoxShape;
    }

    public final PaddingValues getContentPadding() {
        return ContentPadding;
    }
}
