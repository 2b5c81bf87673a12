/*
 * Stores two identical composable lambdas, each drawing a placeholder-coloured Text whose string
 * is looked up by resource ID when it composes. As vals of an object, each is created once and
 * shared by every caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.newTextPlaceholderColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular

object ComposableSingletonsMainTranslatorScreenKt {
    /**
     * The size is given in sp, so the rendered text follows the user's font-scale setting.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953030),
            color = newTextPlaceholderColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953030),
            color = newTextPlaceholderColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular
        )
    }
}
