/*
 * Collects composable lambdas for a language selection view: a title, placeholder hints, close
 * icons and an error card body. Most of these pieces appear twice in identical form. The plain
 * lambdas take no receiver, but the two card bodies have a `ColumnScope` receiver, so they can
 * only be called from inside a column-scoped slot such as a Material3 Card's content. Every piece
 * reads its text from string resources and its colors and fonts from the theme, so changing a
 * theme value changes all copies at once.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor

/**
 * INSTANCE of ComposableSingletons used to hold Composable lambdas
 */
internal object ComposableSingletonsTranslatorLanguageScreen {
    /**
     * The title uses the same 11dp start padding, 18sp size and SemiBold weight as the dictionary
     * title.
     */
    val titleText = @Composable {
        Text(
            text = stringResource(R.string.language_text),
            modifier = Modifier.padding(start = 11.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = textColor,
            fontFamily = robotoMedium
        )
    }
    /**
     * This hint for picking the source language uses `textPlaceholderColor`, not the
     * `newTextPlaceholderColor` used by the other translator placeholders.
     */
    val placeholderText = @Composable {
        Text(
            text = stringResource(R.string.select_source_language),
            color = textPlaceholderColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular,
        )
    }
    /**
     * The close icon is fixed at 20dp and tinted with `secondaryTextColor`. `otherCloseIcon`
     * repeats it exactly.
     */
    val closeIcon = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close Icon",
            modifier = Modifier.size(20.dp),
            tint = secondaryTextColor
        )
    }
    /**
     * The `ColumnScope` receiver is not used inside. The nested Column fills whatever size the
     * caller's slot provides and centres the image and message both vertically and horizontally.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it and announce only the message below.
            Image(
                painter = painterResource(id = R.drawable.paid_add),
                contentDescription = null
            )
            // Called with 12f and a bare Modifier, between the image and the message.
            addHeightSpacer(12f, Modifier)
            Text(
                text = stringResource(R.string.something_went_wrong),
                color = homeScreenTitleColor,
                fontFamily = robotoRegular,
                fontSize = 14.sp
            )
        }
    }
    val otherPlaceholderText = @Composable {
        Text(
            text = stringResource(R.string.select_source_language),
            color = textPlaceholderColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular,
        )
    }
    val otherCloseIcon = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close Icon",
            modifier = Modifier.size(20.dp),
            tint = secondaryTextColor
        )
    }
    /**
     * `otherCardContent` mirrors `cardContent` line for line, so any change to the error card
     * layout must be made in both to keep them alike.
     */
    val otherCardContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.paid_add),
                contentDescription = null
            )
            addHeightSpacer(12f, Modifier)
            Text(
                text = stringResource(R.string.something_went_wrong),
                color = homeScreenTitleColor,
                fontFamily = robotoRegular,
                fontSize = 14.sp
            )
        }
    }
}
