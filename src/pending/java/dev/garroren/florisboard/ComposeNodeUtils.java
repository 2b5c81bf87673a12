/*
 * Acts as a static bridge that passes a Compose UI node companion, two composers, a measure policy
 * and a composition-local map, in the same order, to ComposeNodeHelper.updateNode and returns its
 * Function3 result unchanged.
 */
package dev.garroren.florisboard;

import helpers.ComposeNodeHelper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function3;

public abstract class ComposeNodeUtils {
    public static Function3 createComposeNode(ComposeUiNode.Companion $this$ComposeNode, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        return ComposeNodeHelper.updateNode($this$ComposeNode, composer, measurePolicy, composer2, compositionLocalMap);
    }
}
