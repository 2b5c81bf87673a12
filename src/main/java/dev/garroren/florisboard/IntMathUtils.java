/*
 * Clamps an int into an inclusive range via Kotlin's coerceIn, so clamping 15 to 0..10 gives 10.
 */
package dev.garroren.florisboard;

import kotlin.ranges.RangesKt;

public abstract class IntMathUtils {
    public static int clampInt(int $this$clamp, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn($this$clamp, minimumValue, maximumValue);
    }
}
