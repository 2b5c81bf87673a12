/*
 * Supplies composable lambdas for a photo translation result view: a title, two matching
 * placeholder texts and a loading spinner. Each is a parameterless `val` on one object, so callers
 * pass the same instance instead of building a new lambda. All visuals come from theme colors,
 * fonts and string resources.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.newTextPlaceholderColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * INSTANCE of ComposableSingletons used to hold Composable lambdas
 */
internal object ComposableSingletonsPhotoTranslator {
    val titleText = @Composable {
        Text(
            text = stringResource(R.string.translation_result),
            modifier = Modifier.padding(start = 5.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = textColor,
            fontFamily = robotoMedium
        )
    }
    /**
     * Both placeholders render the same type-here hint at 16sp in the placeholder color.
     */
    val placeholderText = @Composable {
        Text(
            text = stringResource(R.string.type_here_text),
            color = newTextPlaceholderColor, fontSize = 16.sp, fontFamily = robotoRegular,
        )
    }
    val otherPlaceholderText = @Composable {
        Text(
            text = stringResource(R.string.type_here_text),
            color = newTextPlaceholderColor, fontSize = 16.sp, fontFamily = robotoRegular
        )
    }
    /**
     * The spinner box spans the full width but only half the available height. In an 800dp-tall
     * parent it takes 400dp, and the spinner sits centred at 200dp, so it stays in the upper half
     * rather than the middle of the parent.
     */
    val loadingIndicator = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = primaryColor)
        }
    }
}
