/*
 * Draws a create-theme banner as an object that implements a composable function type, so it can
 * be passed to and called from any @Composable () -> Unit slot. When invoked, it checks the view
 * model's button variation and, if the variation matches, lays out a 110dp rounded box with a
 * stretched background image and two lines of white text. Taps go through delayClick with the
 * handler built by landingCreateClick, and landingTranslationOffset turns the animated
 * translationX into the box's offset on each composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.utlis.delayClick

class LandingButtonLambda(
    private val mainAdsVM: MainAdsViewViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val translationX: Animatable<Float, AnimationVector1D>
) : @Composable () -> Unit {

    /**
     * Any other variation emits nothing, so the banner takes no space instead of leaving an empty
     * 110dp gap.
     */
    @Composable
    override fun invoke() {
        // The create-theme banner is only shown for button variation 1
        if (mainAdsVM.createButtonVariation().toInt() == 1) {
            // These set the Box's size; the children use matchParentSize, so they follow this size
            // rather than affect it.
            val buttonHeight = Modifier
                .fillMaxWidth()
                .height(110.dp)

            // Padding comes first, so the 16dp side insets shrink the clipped, clickable area; on
            // a 360dp-wide screen it is 328dp by 110dp. Offset comes last in the chain, so it
            // moves the content inside that area rather than the click bounds.
            val clickableModifier = buttonHeight
                .padding(horizontal = 16.dp)
                .clipRounded(12f)
                .delayClick("create_theme", landingCreateClick(context, mainAdsVM, navController))
                .offset(landingTranslationOffset(translationX))

            Box(
                modifier = clickableModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the drawable to the exact banner size, ignoring its aspect
                // ratio, so nothing is cropped.
                Image(
                    painter = painterResource(R.drawable.customise_theme_bg),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    modifier = Modifier.matchParentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 70% width is taken before padding, so the 16dp inset falls inside it: on
                    // a 328dp banner about 229.6dp, leaving about 213.6dp for text.
                    val textWidth = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(start = 16.dp)

                    Text(
                        text = stringResource(R.string.create_new),
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .padding(start = 16.dp, bottom = 3.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = robotoMedium,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                    // No maxLines, so the subtitle wraps within that width at 14sp per line.
                    Text(
                        text = stringResource(R.string.own_theme),
                        modifier = textWidth,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = robotoRegular,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp
                    )
                }
            }
        }
    }
}
