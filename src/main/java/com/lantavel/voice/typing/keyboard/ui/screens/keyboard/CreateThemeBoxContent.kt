/*
 * Draws a 110 dp rounded banner card with a stretched background image and two white text lines,
 * and runs a ThemeAdNavigation built from the stored context, ads view model and nav controller
 * when tapped. The card does not animate on its own: the caller owns translationX and drives it,
 * and the card only reads its current value while placing its content.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.utlis.delayClick

/**
 * Holds what the card needs to react to a tap and to follow a shared horizontal slide, and builds
 * nothing until Content is composed.
 */
internal class CreateThemeBoxContent(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val translationX: Animatable<Float, AnimationVector1D>
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(110.dp)
                .clipRounded(12f)
                .delayClick("create_theme") {
                    // A new ThemeAdNavigation is created on each tap and called at once with the
                    // trailing (), so no navigation state is kept between taps.
                    ThemeAdNavigation(context, mainAdsVM, navController)()
                }
                .offset {
                    // The lambda form reads translationX during placement, so the animation
                    // repositions the content without recomposing; toInt truncates, so 12.7f
                    // becomes 12 px and -3.9f becomes -3 px.
                    IntOffset(
                        translationX.value.toInt(),
                        0
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to the card's exact size regardless of its aspect
            // ratio, and the null description leaves it out of accessibility since the texts carry
            // the meaning.
            Image(
                painter = painterResource(id = R.drawable.create_theme_box_bg),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )

            // Fills the same bounds as the image so the two texts sit centred vertically over it,
            // aligned to the start edge.
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // Limited to 70% of the width on a single line, which leaves the right part of the
                // background image uncovered.
                Text(
                    text = stringResource(R.string.create_your_theme),
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(start = 16.dp, bottom = 3.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = RobotoMedium,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
                // Has no maxLines, so a long translation wraps, and the 14 sp line height keeps
                // several 12 sp lines inside the 110 dp card.
                Text(
                    text = stringResource(R.string.apply_custom_color_to_your_own_background_image_to_create_your_own_theme),
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(start = 16.dp),
                    color = Color.White,
                    fontFamily = RobotoRegular,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 14.sp
                )
            }
        }
    }
}
