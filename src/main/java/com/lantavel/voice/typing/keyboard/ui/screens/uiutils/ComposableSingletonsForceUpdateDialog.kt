/*
 * Supplies three cached composable lambdas. Two are RowScope bodies that render the single-line
 * Update and Cancel labels, and one takes no receiver and shows a 34 dp resource image.
 * composableLambdaInstance wraps each one once, with a fixed integer key and tracking turned off,
 * since none of them reads outside values.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor

internal object ComposableSingletonsForceUpdateDialog {
    /**
     * maxLines = 1 with Ellipsis cuts the label short with an ellipsis rather than wrapping it
     * when the row is too narrow.
     */
    @JvmField
    var lambda_1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1146372138, false, @Composable { _: RowScope ->
        Text(
            text = "Update",
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    })
    /**
     * Styled the same as the Update label except for its colour, which comes from the shared
     * secondaryTextColor theme value.
     */
    @JvmField
    var lambda_2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1532234540, false, @Composable { _: RowScope ->
        Text(
            text = "Cancel",
            color = secondaryTextColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    })
    @JvmField
    var lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(500071613, false, @Composable {
        Image(
            painter = painterResource(2131231275),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
        )
    })
}
