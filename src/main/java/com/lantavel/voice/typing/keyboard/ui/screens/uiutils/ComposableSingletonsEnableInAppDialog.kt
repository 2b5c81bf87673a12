/*
 * Provides two reusable composable lambdas with no receiver, created once inside an object. The
 * first draws the Material close icon, and the second emits nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsEnableInAppDialog {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1083097055,
        false,
        @Composable {
            // With a null contentDescription, accessibility services skip this 16 dp glyph, and
            // the white tint recolours the vector whatever the theme.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        },
    )

    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -261470820,
        false,
        @Composable {
        },
    )
}
