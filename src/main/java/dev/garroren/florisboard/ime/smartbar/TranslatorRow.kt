/*
 * Renders the smartbar row shown during voice typing: a circular close button on the left that
 * stops speech recognition, a looping animation centred across the row, and a mic icon over a
 * second looping animation on the right. Before drawing, it applies the language stored in
 * preferences to the default locale and the context resources. It then resolves colours from
 * preferences observed as state, and each non-empty custom colour string overrides the colour
 * derived from its preset. Those colours fill the close button, tint both icons, and feed the
 * Lottie dynamic properties that recolour the animations, so a preference change recomposes the
 * row with new colours.
 */
package dev.garroren.florisboard.ime.smartbar

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.model.KeyPath
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.parseColor
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.rememberKeysFontColor
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.input.SpeechManager
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.keysStickBg
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectSmartBarKeyBg
import dev.garroren.florisboard.ime.selectStickyKeysFontColor
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import java.util.Locale

@Composable
fun VoiceTypingRow(prefs: AppPrefs) {

    val context = LocalContext.current
    context.adjustFontScale()

    // A new SpeechManager is built on each composition, and the close button's click lambda
    // captures the instance from the latest one.
    val manager = SpeechManager(context)

    // Apply the language chosen in the preferences to the app resources
    val languageShort =prefs.devtools.localizedLanguage.get()
    // The same locale is set as the JVM default and on the resources configuration, so resource
    // lookups and locale-sensitive formatting follow one language.
    val locale = Locale(languageShort)
    Locale.setDefault(locale)
    val config: Configuration = context.resources.configuration
    config.setLocale(locale)
    context.resources.updateConfiguration(config, context.resources.displayMetrics)

    val primaryTopFontColor by prefs.smartbar.topBarKeyBackground.observeAsState()
    val key_opaciity by prefs.smartbar.topBarKeyBackgroundOpacity.observeAsState()
    val custom_bk by prefs.smartbar.topBarCustomKeyBackground.observeAsState()

    // Keyed on both the preset and the opacity, so a change to either recomputes the colour.
    val fontColor: Color = remember(key_opaciity, primaryTopFontColor) { selectSmartBarKeyBg(primaryTopFontColor, key_opaciity) }
    var new_fontcolor: Color =fontColor
    // A non-empty custom string wins over the preset, and an empty one keeps it; the result is
    // used as the close button's circle fill.
    if (custom_bk!="")
    {val customColor = parseColor(16, 16, custom_bk)
        new_fontcolor=customColor}

    val primaryTopFontColor2 by prefs.smartbar.topBarIconColor.observeAsState()
    val custom_icon_color by prefs.smartbar.topBarCustomIconColor.observeAsState()
    // Remembered icon color; the helper computes the color and stores it in the composer slot itself
    val composer = currentComposer
    // The group brackets a manual remember: the stored colour is reused unless
    // primaryTopFontColor2 changed or the slot is still Composer.Empty. startReplaceableGroup and
    // endReplaceableGroup must stay paired, or the composer's slot table falls out of step.
    composer.startReplaceableGroup(-1009600471)
    val iconColorChanged = composer.changed(primaryTopFontColor2)
    val rememberedIconColor = composer.rememberedValue()
    val fontColor2: Color = (if (iconColorChanged || rememberedIconColor === Composer.Empty) {
        rememberKeysFontColor(composer, primaryTopFontColor2)
    } else rememberedIconColor) as Color
    composer.endReplaceableGroup()
    // This colour tints both the close icon and the centred animation.
    var new_FontColor2: Color =fontColor2
    if (custom_icon_color!="")
    {val customColor = parseColor(16, 16, custom_icon_color)
        new_FontColor2=customColor}


    // Each composition loads from a raw resource, and the delegated value stays null until loading
    // finishes.
    val whiteLottie by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.whitelottie_large))
    val micPopupBlue by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mic_popup_blue))




    val stickyKeysBg by prefs.keyboard.stickyKeysBackground.observeAsState()
    val stickyKeysCustomBackground by prefs.keyboard.stickyKeysCustomBackground.observeAsState()

    // Keyed only on the sticky-keys preset; this colour ends up tinting the mic animation, not a
    // key.
    val stickyKeysColor: Color =
        remember(stickyKeysBg) { keysStickBg(stickyKeysBg) }
    var newFontColor: Color = stickyKeysColor
    if (stickyKeysCustomBackground != "") {
        val customColor = parseColor(16, 16, stickyKeysCustomBackground)
        newFontColor = customColor
    }

    val stickyKeysFontColor by prefs.keyboard.stickyKeysFontColor.observeAsState()
    val stickyKeysFontColorCustom by prefs.keyboard.stickyKeysFontColorCustom.observeAsState()
    // The sticky-keys font colour, after any custom override, tints the mic icon.
    val fontColor1: Color =
        remember(stickyKeysFontColor) { selectStickyKeysFontColor(stickyKeysFontColor) }
    var newfontcolor: Color =fontColor1
    if (stickyKeysFontColorCustom!="")
    {
        val customColor = parseColor(16, 16, stickyKeysFontColorCustom)
        newfontcolor = customColor
    }

    // Tint every layer of the animations
    val animatedColor1= rememberLottieDynamicProperties(LottieDynamicProperty(LottieProperty.COLOR, KeyPath("**"), (new_FontColor2).toArgb()))

    // The mic animation takes the sticky-keys background colour, so it matches the sticky keys
    // rather than the smartbar icons.
    val animatedColor3= rememberLottieDynamicProperties(LottieDynamicProperty(LottieProperty.COLOR, KeyPath("**"), (newFontColor).toArgb()))

    // The fixed smartbar height is what fillMaxHeight on the close button resolves against.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.Transparent).height(FlorisImeSizing.smartbarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (closeButton, lottie, imageView) = createRefs()



            // Padding comes before fillMaxHeight and aspectRatio(1f), so a row of height h gives a
            // circle h minus 8dp across. The background is drawn with CircleShape, and the clip
            // then keeps the click ripple inside the circle.
            Box(
                modifier = Modifier
                    .padding(4.dp).fillMaxHeight().aspectRatio(1f).background(new_fontcolor,
                        CircleShape
                    )
                    .clip(CircleShape)
                    .clickable {
                        // Only recognition is stopped here; nothing in this function hides the
                        // row.
                        manager.stopListening()
                    }
                    .constrainAs(closeButton) {
                        start.linkTo(parent.start, margin = 0.dp)
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    },

                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = new_FontColor2,
                )
            }

            // Being linked to both parent edges on each axis centres the animation across the
            // whole row, not between the button and the mic. FillBounds stretches it into a box
            // 40% of the layout's width without keeping its aspect ratio.
            LottieAnimation(
                composition = whiteLottie, modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .constrainAs(lottie) {
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    },
                iterations = LottieConstants.IterateForever,
                dynamicProperties = animatedColor1,
                contentScale = ContentScale.FillBounds
            )




            // With only the end edge linked horizontally, this box sits at the right edge, centred
            // vertically.
            Box(modifier= Modifier.wrapContentSize().constrainAs(imageView) {
                end.linkTo(parent.end, margin = 0.dp)
                top.linkTo(parent.top, margin = 0.dp)
                bottom.linkTo(parent.bottom, margin = 0.dp)
            },
                contentAlignment = Alignment.Center) {

                // A Box draws children in order, so the mic icon that follows is painted over this
                // 50dp animation, both centred.
                LottieAnimation(composition = micPopupBlue, modifier = Modifier.size(50.dp).aspectRatio(1f),
                    iterations = LottieConstants.IterateForever,
                    dynamicProperties = animatedColor3,
                    contentScale = ContentScale.FillBounds
                )
                // The icon is sized 20dp wide by 26dp high inside the 50dp animation.
                Icon(
                    Icons.Default.Mic,
                    contentDescription = null,
                    tint = newfontcolor,
                    modifier = Modifier
                        .height(26.dp)
                        .width(20.dp)

                )


            }

        } }
}
