/*
 * Shows a modal upsell dialog offering premium by purchase or by watching a rewarded ad. The
 * caller owns visibility through three callbacks, and this composable never hides itself. The
 * dialog stacks a header image, a close button and a looping Lottie animation in one Box. Below
 * that sit a title, a description and two local button composables. Each button logs its click
 * through EventLogger twice, with logEvent and then trackEvent, before calling the matching
 * callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.EventLogger
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import dev.garroren.florisboard.app.apptheme.robotoRegular

/**
 * Only the round close icon calls onDismiss, and the two action buttons never dismiss anything
 * themselves, so the caller must stop showing this dialog when a flow finishes.
 */
@Composable
fun PremiumDialog(
    onDismiss: () -> Unit,
    onBuyPremium: () -> Unit,
    onRewardedAd: () -> Unit
) {

    // Full-width orange pill button for the purchase action, built through the shared
    // applyBackground and clipRounded helpers from the packed colour value.
    @Composable
    fun SolidColorButton(text: String, iconVector: Int, onClick: () -> Unit) {
        // The 25dp horizontal padding comes after the background, so the orange fill covers the
        // whole 56dp row and only the icon and label are inset.
        Row(
            modifier = applyBackground(
                    54f,
                    Modifier
                        .fillMaxWidth(0.9f)
                        .height(56.dp), Color(0xFFFA6E00).value.toLong() // Background color
                )
                    .padding(horizontal = 25.dp)
                .clipRounded(54f)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconVector),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
            // With weight(1f) the label takes all width left after the 24dp icon, so the text is
            // centred in that space rather than across the whole button; maxLines = 1 keeps every
            // label on one line.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }

    // Same layout as SolidColorButton, but the background is drawn directly with a two-colour blue
    // linear gradient and a 54dp rounded shape instead of applyBackground.
    @Composable
    fun GradientButton(text: String, iconVector: Int, onClick: () -> Unit) {
        // The fraction 0.9 is taken from the width the parent passes down; for example, a 334dp
        // wide inner column gives a button about 300dp wide.
        Row(
            modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(56.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFF396AFC),  // Gradient start color
                                Color(0xFF2948FF)   // Gradient end color
                            )
                        ),
                        shape = RoundedCornerShape(54.dp)
                    )
                    .padding(horizontal = 25.dp)
                .clipRounded(54f)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconVector),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }

    // The composition is null until the raw resource loads, and LottieAnimation draws nothing
    // until then, so the header can briefly show only the image.
    val premiumLottie by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.premium_lottie))
    // The empty onDismissRequest ignores back presses and taps outside the card, which leaves the
    // close icon as the only way out.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // usePlatformDefaultWidth = false lets fillMaxWidth(0.9f) measure against the full window
        // width instead of the platform's narrower dialog width.
        Column(
            modifier = applyBackground(
                16f,
                Modifier
                    .fillMaxWidth(
                        .9f
                    )
                    .wrapContentHeight(),
                Color.White.value.toLong()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children draw in order, so the image sits at the bottom, then the close button, then
            // the animation; where they overlap, the animation covers the close button.
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // FillBounds stretches the artwork to exactly 185dp high without keeping its
                // aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.back_box_img),
                    contentDescription = null,
                    modifier = Modifier.height(185.dp),
                    contentScale = ContentScale.FillBounds
                )
                // Close icon on the right
                Box(
                    modifier = Modifier
                        .padding(top = 13.dp, end = 13.dp)
                        .background(color = Color(0xFFD9D9D9), shape = CircleShape)
                        .align(Alignment.TopEnd)
                        .size(24.dp)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color(0xFF7D7D7D)
                    )
                }


                // Centred at the top by the Box's contentAlignment, 5dp shorter than the image. It
                // plays at 1.5 times normal speed and loops for as long as the dialog is in
                // composition.
                LottieAnimation(
                    composition =premiumLottie,
                    modifier = Modifier.size(180.dp),
                    speed = 1.5f,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // No width modifier is set here, so child fillMaxWidth fractions take the outer card's
            // width minus this 13dp padding on each side.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(13.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 1 keeps a long translated title to a single line.
                Text(
                    text = stringResource(R.string.get_premium),
                    color = Color.Black,
                    fontSize = 24.sp,
                    fontFamily = robotoMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                addHeightSpacer(10f, Modifier)
                // lineHeight equals the 16sp font size, so wrapped lines of the description sit
                // with no extra leading.
                Text(
                    text = stringResource(R.string.premium_dec),
                    color = Color(0xFF71706C),
                    fontSize = 16.sp,

                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp

                )
                addHeightSpacer(33f, Modifier)
                // The event is logged before onBuyPremium runs, so a click is recorded even if the
                // purchase flow then fails.
                SolidColorButton(
                    text = stringResource(R.string.buy_premium),
                    iconVector = R.drawable.premium_svg,
                    onClick = {
                        EventLogger.logEvent("buy_premium_clicked")
                        EventLogger.trackEvent("buy_premium_clicked")
                        onBuyPremium()
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The same pattern as the purchase button: the rewarded-ad click is logged under
                // its own event name before onRewardedAd is called.
                GradientButton(
                    text = stringResource(R.string.start_watching_the_ads),
                    iconVector = R.drawable.ads_play_svg,
                    onClick = {
                        EventLogger.logEvent("watch_reward_clicked")
                        EventLogger.trackEvent("watch_reward_clicked")
                        onRewardedAd()
                    }
                )
                // Bottom gap, added on top of the column's 13dp padding, below the last button.
                Spacer(modifier = Modifier.height(14.dp))
            }

        }
    }
}
