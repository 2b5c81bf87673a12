/*
 * Supplies the title, back icon and button bodies for the theme preview screen as top-level
 * composable lambdas. The title and back icon match those of the default themes screen. The three
 * button bodies take a RowScope receiver, which fits the content slot of a Material3 Button and
 * lets children use Modifier.weight. All button text is white Roboto Medium.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

internal val previewThemeTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.default_themes),
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoMedium,
            fontWeight = FontWeight.SemiBold
        )
    }

internal val previewThemeBackIcon: @Composable () -> Unit = @Composable {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.cd_back),
                    tint = textColor,
                )
            }

/**
 * Text and arrow split the row's free width 9:1 through their weights, so in a 200dp row the text
 * gets 180dp and the arrow 20dp.
 */
internal val previewThemeKeyboardButtonContent: @Composable RowScope.() -> Unit = @Composable {
                Text(
                    modifier = Modifier.weight(0.9f),
                    text = stringResource( R.string.name_keyboardname)+ " Keyboard",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium,
                    textAlign = TextAlign.Center
                )
                Icon(
                    modifier = Modifier.size(25.dp).weight(0.1f),
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color.White
                )
            }

/**
 * No line limit is set, so a label wider than the button wraps onto further lines.
 */
internal val previewThemeWhiteButtonContent: @Composable RowScope.() -> Unit = @Composable {
                    Text(
                        text = stringResource(R.string.white_btn_text),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium
                    )
            }

/**
 * Unlike the white button body, this one keeps its label on a single line and cuts an overlong
 * label with an ellipsis instead of wrapping.
 */
internal val previewThemeBlackButtonContent: @Composable RowScope.() -> Unit = @Composable {
                    Text(
                        text = stringResource(R.string.black_btn_text),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
            }
