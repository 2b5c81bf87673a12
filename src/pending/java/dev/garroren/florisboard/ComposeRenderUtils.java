package dev.garroren.florisboard;

import helpers.ComposeNodeHelper;

import androidx.compose.runtime.Composer;

import o6.e_2;

public abstract class ComposeRenderUtils {
    /**
     * Forwards $changed, composer, flags and content to the helper in this exact order.
     */
    public static void renderComposable(int $changed, Composer composer, int flags, e_2 content) {
        ComposeNodeHelper.applyUpdate($changed, composer, flags, content);
    }
}
