/*
 * Holds one Material 3 Shapes built once at class load. small and medium get 4 dp rounded corners,
 * large gets 0 dp, and the extraSmall and extraLarge arguments are passed as null.
 */
package dev.garroren.florisboard.app.apptheme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

public final class ShapeKt {
    private static final Shapes Shapes;

    public static final Shapes getShapes() {
        return Shapes;
    }

    static {
        float f = 4;
        Shapes = new Shapes(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0)), null, 17, null);
    }
}
