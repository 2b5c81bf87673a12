/*
 * Holds three ready-made composable lambdas for a dictionary-style translator view: a title and
 * two placeholder texts. Each is a `val` on one object, so every caller reuses the same instance.
 * None takes parameters, so all text comes from string resources and all styling comes from theme
 * values.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.newTextPlaceholderColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * INSTANCE of ComposableSingletons used to hold Composable lambdas
 */
internal object ComposableSingletonsDictionaryScreen {
    /**
     * The title label is read from resources at composition time, so it follows the active locale.
     * The 11dp start padding offsets it from the start edge of its slot.
     */
    val titleText = @Composable {
        Text(
            text = stringResource(R.string.translator),
            modifier = Modifier.padding(start = 11.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = textColor,
            fontFamily = robotoMedium
        )
    }
    /**
     * `placeholderText` and `otherPlaceholderText` draw the same dictionary hint at 14sp in
     * `newTextPlaceholderColor`. They differ only by a trailing comma.
     */
    val placeholderText = @Composable {
        Text(
            text = stringResource(R.string.dictionary_placeholder),
            color = newTextPlaceholderColor, fontSize = 14.sp, fontFamily = robotoRegular,
        )
    }
    val otherPlaceholderText = @Composable {
        Text(
            text = stringResource(R.string.dictionary_placeholder),
            color = newTextPlaceholderColor, fontSize = 14.sp, fontFamily = robotoRegular
        )
    }
}
