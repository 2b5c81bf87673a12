/*
 * Provides reusable pieces for a text translator view: a title, a back-arrow icon and two
 * identical placeholder texts. Each lambda captures nothing, so a single shared instance on this
 * object serves every use. Labels resolve from string resources during composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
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
internal object ComposableSingletonsTextTranslatorScreen {
    val titleText = @Composable {
        Text(
            text = stringResource(R.string.translator_text),
            modifier = Modifier.padding(start = 5.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = textColor,
            fontFamily = robotoMedium
        )
    }
    /**
     * The auto-mirrored arrow is flipped by Compose in right-to-left layouts, so it still points
     * toward the start edge. Its content description comes from resources, so screen readers
     * announce it in the current language.
     */
    val backIcon = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            tint = textColor,
            contentDescription = stringResource(R.string.back_arrow),
        )
    }
    /**
     * Both placeholder lambdas use the same hint text, the same 16sp size and the same color.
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
}
