/*
 * Holds fixed pieces of the themes landing screen as top-level composable lambdas, so a screen can
 * pass the same instance to its slot parameters on every recomposition instead of building a new
 * lambda each time.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

internal val landingScreenTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.text_themes),
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoMedium,
            fontWeight = FontWeight.SemiBold
        )
    }

/**
 * Decorative plus icon: the null contentDescription keeps accessibility services from announcing
 * it, and it is drawn white at a fixed 20dp.
 */
internal val landingScreenAddIcon: @Composable () -> Unit = @Composable {
            Icon(
                painter = painterResource(R.drawable.plus_ic),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(20.dp),
            )
        }

internal val landingScreenEmptyContent: @Composable () -> Unit = @Composable {  }

/**
 * Does nothing; its AnimatedVisibilityScope receiver lets it fill slots whose content must run
 * inside an animated visibility block.
 */
internal val landingScreenEmptyAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = @Composable { }
