/*
 * Forwards the $changed int, a composer, flags and Function3 content, in that order, to
 * ComposeNodeHelper.applyUpdate and returns nothing.
 */
package dev.garroren.florisboard;

import helpers.ComposeNodeHelper;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public abstract class ComposeRenderUtils {
    public static void renderComposable(int $changed, Composer composer, int flags, Function3 content) {
        ComposeNodeHelper.applyUpdate($changed, composer, flags, content);
    }
}
