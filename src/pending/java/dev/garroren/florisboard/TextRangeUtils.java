/*
 * Wraps h_2.d, moving the string from first to last argument after start and exclusive end, and
 * returns its int.
 */
package dev.garroren.florisboard;

import androidx.compose.foundation.text.input.internal.h_2;

public abstract class TextRangeUtils {
    public static int sliceText(String $this$slice, int start, int endExclusive) {
        return h_2.d(start, endExclusive, $this$slice);
    }
}
