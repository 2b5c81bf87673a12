/*
 * Holds two shared composable lambdas that take a ColumnScope receiver. They are built once when
 * the object is first used and then reused, so no new lambda is allocated on each composition. The
 * first centres a 28 dp resource icon in a box that fills its parent, and the second emits no UI.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCreateKeyboardUtil {
    @JvmField
    var lambda_1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-727456441, false, @Composable { _: ColumnScope ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified applies no tint, so the drawable keeps its own colours instead of
            // being recoloured to a single shade.
            Icon(
                painter = painterResource(2131231610),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.Unspecified,
            )
        }
    })
    @JvmField
    var lambda_2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1817006625, false, @Composable { _: ColumnScope ->
    })
}
