/*
 * Derives a long key from an index and text by calling ComposeHelpersKt.parseColor, with index
 * passed twice.
 */
package dev.garroren.florisboard.ime.clipboard;

import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpersKt;

public abstract class ClipboardKeys {
    public static long makeKey(int index, String text) {
        return ComposeHelpersKt.parseColor(index, index, text);
    }
}
