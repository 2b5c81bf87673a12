/*
 * Builds the text keyboard as a Compose function. It reads the keyboard-look preferences and the
 * active evaluator, turns each preset into a background or color, and lets a non-empty custom hex
 * string replace each preset. It then stacks a background layer under TextKeyboardLayout inside
 * one Box. The background is chosen in a fixed order: a custom image when no custom color is set,
 * a custom solid color when no image is set, and otherwise the preset. Presets are cached with
 * remember keyed on their preference value, while the hex overrides are parsed again on every
 * recomposition.
 */
package dev.garroren.florisboard.ime.text

import android.net.Uri
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.selectCustomKeysBackground
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectStickyKeysBackground
import dev.garroren.florisboard.ime.selectStickyKeysFontColor
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardLayout
import dev.garroren.florisboard.keyboardManager
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

/**
 * Text / character input layout.
 */
@Composable
fun TextInputLayout(modifier: Modifier = Modifier, pref: AppPrefs) {
    val context = LocalContext.current
    // Called on every recomposition, before anything below reads the context.
    context.adjustFontScale()
    val keyboardManager by context.keyboardManager()
    // Collected as state, so a change of evaluator recomposes this function and hands the new one
    // to TextKeyboardLayout at the bottom.
    val activeEvaluator by keyboardManager.activeEvaluator.collectAsState()
    // backgroundOpacity is used as a Float in the color matrix, and backgroundBlur is converted
    // with .dp for both blur radii. The custom values further down are strings that hold hex text.
    val backgroundOpacity by pref.keyboard.keyboardBackgroundOpacity.observeAsState()
    val backgroundBlur by pref.keyboard.keyboardBackgroundBlur.observeAsState()
    val newKeyboardBackground by pref.keyboard.newKeyboardBackground.observeAsState()
    val keysBackground by pref.keyboard.keyboardKeysBackground.observeAsState()
    val keysCustomBackground by pref.keyboard.keyboardKeysCustomBackground.observeAsState()
    val stickyKeysBackground by pref.keyboard.stickyKeysBackground.observeAsState()
    val stickyKeysCustomBackground by pref.keyboard.stickyKeysCustomBackground.observeAsState()
    val hotKeysBackground by pref.keyboard.hotKeysBackground.observeAsState()
    val hotKeysBackgroundCustom by pref.keyboard.hotKeysBackgroundCustom.observeAsState()
    val spaceButtonBackground by pref.keyboard.spaceBackground.observeAsState()
    val spaceButtonBackgroundCustom by pref.keyboard.spaceBackgroundCustom.observeAsState()
    val keysFontSize by pref.keyboard.keysFontSize.observeAsState()
    val stickyKeyFontSize by pref.keyboard.stickyKeysFontSize.observeAsState()
    val keysFontColor by pref.keyboard.keysFontColor.observeAsState()
    val keysFontColorCustom by pref.keyboard.keysFontColorCustom.observeAsState()
    val stickyKeysFontColor by pref.keyboard.stickyKeysFontColor.observeAsState()
    val stickyKeysFontColorCustom by pref.keyboard.stickyKeysFontColorCustom.observeAsState()
    val customBackground by pref.keyboard.customBackground.observeAsState()
    val customColorBackground by pref.keyboard.customColorBackground.observeAsState()

    // Each remember is keyed on its own preference value, so a preset is mapped again only when
    // that preference changes. Hot keys and the space button reuse selectCustomKeysBackground, the
    // same mapper as ordinary keys.
    val background = remember(newKeyboardBackground) { keyboardBackgrounds(newKeyboardBackground) }
    val selectedKeysBackground = remember(keysBackground) { selectCustomKeysBackground(keysBackground)}
    val selectedStickyKeysBackground = remember(stickyKeysBackground) { selectStickyKeysBackground(stickyKeysBackground)}
    val selectedHotKeysBackground = remember(hotKeysBackground) { selectCustomKeysBackground(hotKeysBackground)}
    val selectedSpaceButtonBackground = remember(spaceButtonBackground) { selectCustomKeysBackground(spaceButtonBackground)}
    val selectedKeysFontColor = remember(keysFontColor) { selectKeysFontColor(keysFontColor)}
    val selectedStickyKeysFontColor = remember(stickyKeysFontColor) { selectStickyKeysFontColor(stickyKeysFontColor)}

    // Custom hex colors from the preferences override the selected presets
    val keyboardBackground = if (keysCustomBackground != "") {
        // The string must parse as a hex Long, or toLong throws NumberFormatException. Compose's
        // Color(Long) reads the low 32 bits as ARGB. For example, "FF336699" gives alpha FF, red
        // 33, green 66 and blue 99. A six-digit "336699" leaves alpha at 00, which is fully
        // transparent.
        KeyboardBackground.SolidColor(color = Color(keysCustomBackground.toLong(16)))
    } else selectedKeysBackground
    val stickyKeyBackground = if (stickyKeysCustomBackground != "") {
        KeyboardBackground.SolidColor(color = Color(stickyKeysCustomBackground.toLong(16)))
    } else selectedStickyKeysBackground
    // Same override rule as above with the test inverted: an empty string keeps the remembered
    // preset, and anything else is parsed as ARGB hex into a SolidColor.
    val hotKey = if (hotKeysBackgroundCustom == "") {
        selectedHotKeysBackground
    } else KeyboardBackground.SolidColor(color = Color(hotKeysBackgroundCustom.toLong(16)))
    val spaceButton = if (spaceButtonBackgroundCustom == "") {
        selectedSpaceButtonBackground
    } else KeyboardBackground.SolidColor(color = Color(spaceButtonBackgroundCustom.toLong(16)))
    // Font colors are plain Color values, not KeyboardBackground. So the override here is the
    // parsed Color itself, not wrapped in SolidColor.
    val keyFontColor = if (keysFontColorCustom == "") {
        selectedKeysFontColor
    } else  Color(keysFontColorCustom.toLong(16))
    val stickyKeyFontColor = if (stickyKeysFontColorCustom == "") {
        selectedStickyKeysFontColor
    } else Color(stickyKeysFontColorCustom.toLong(16))

    // Forces left-to-right layout for everything inside, so the keyboard is not mirrored under a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The background is the first child and TextKeyboardLayout the last, so the keys draw
            // on top. The background uses matchParentSize, which does not add to the Box's size,
            // so the Box takes its size from the keyboard and the background fills exactly that
            // area.
            Box(contentAlignment = Alignment.TopStart) {
                // The image branch runs only when customColorBackground is empty, and the color
                // branch only when customBackground is empty. When both are non-empty, neither
                // branch runs and the preset in the final else is drawn.
                if (customBackground !="" && customColorBackground == "") {
                    val backgroundImage = customBackground
                    // Despite its name, painter holds an ImageRequest, which AsyncImage takes as
                    // its model. The stored string is parsed as a Uri and loaded through Coil with
                    // hardware bitmaps turned off.
                    val painter = ImageRequest.Builder(context)
                        .data(data = Uri.parse(backgroundImage))
                        .allowHardware(false)
                        .build()

                    // FillBounds stretches the image to the Box without keeping its aspect ratio.
                    // onError logs the failure's cause, its message and the request's error field,
                    // and the background area stays empty.
                    AsyncImage(
                        model = painter,
                        modifier = Modifier
                            .matchParentSize()
                            .blur(
                                radiusX = backgroundBlur.dp,
                                radiusY = backgroundBlur.dp,
                                edgeTreatment = BlurredEdgeTreatment.Rectangle,
                            ),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                        onLoading = { Log.d("AsyncImage______", "Loading image...") },
                        onSuccess = { Log.d("AsyncImage", "Image loaded successfully") },
                        onError = { exception ->
                            Log.e("AsyncImage______", "Failed to load image cause: " + exception.result.throwable.cause)
                            Log.e("AsyncImage______", "Failed to load image message: " + exception.result.throwable.message)
                            Log.e("AsyncImage______", "Failed to load image error: " + exception.result.request.error)
                        },
                        // Brightens the image by the background opacity preference
                        colorFilter = ColorFilter.colorMatrix(
                            ColorMatrix().apply {
                                // setToSaturation(1f) sets the matrix to full saturation, which
                                // leaves colors unchanged. timesAssign then multiplies in a
                                // diagonal matrix that scales red, green and blue by
                                // backgroundOpacity + 1 and leaves alpha at 1. For example, an
                                // opacity of 0.5 scales a channel of 100 to 150, and -0.3 scales
                                // it to 70.
                                setToSaturation(1f)
                                timesAssign(
                                    ColorMatrix(
                                        floatArrayOf(
                                            backgroundOpacity + 1, 0f, 0f, 0f, 0f,
                                            0f, backgroundOpacity + 1, 0f, 0f, 0f,
                                            0f, 0f, backgroundOpacity + 1, 0f, 0f,
                                            0f, 0f, 0f, 1f, 0f,
                                        )
                                    )
                                )
                            }
                        ),
                    )
                } else if (customColorBackground != "" && customBackground == ""){
                    // Draws a flat color from the same ARGB hex parsing used for the key
                    // overrides, so the string must parse as a hex Long here too.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color(customColorBackground.toLong(16))),
                    )
                } else {
                    // Draws the remembered preset. Any KeyboardBackground subtype not matched
                    // below falls into else and draws nothing, which leaves the area behind the
                    // keys transparent.
                    when (background) {
                        is KeyboardBackground.SolidColor -> {
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .background(background.color)
                            )
                        }
                        is KeyboardBackground.BrushBackground -> {
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .background(background.brush)
                            )
                        }
                        is KeyboardBackground.ImageBackground -> {
                            // Uses the same blur, FillBounds scaling and color matrix as the
                            // custom image, but loads imageResourceId through
                            // rememberAsyncImagePainter instead of AsyncImage.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(data = background.imageResourceId)
                                        .allowHardware(false)
                                        .build()
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .matchParentSize()
                                    .blur(
                                        radiusX = backgroundBlur.dp,
                                        radiusY = backgroundBlur.dp,
                                        edgeTreatment = BlurredEdgeTreatment.Rectangle,
                                    ),
                                contentScale = ContentScale.FillBounds,
                                colorFilter = ColorFilter.colorMatrix(
                                    ColorMatrix().apply {
                                        // Same brightness scaling as the custom image: red, green
                                        // and blue are multiplied by backgroundOpacity + 1, and
                                        // alpha is left at 1.
                                        setToSaturation(1f)
                                        timesAssign(
                                            ColorMatrix(
                                                floatArrayOf(
                                                    backgroundOpacity + 1, 0f, 0f, 0f, 0f,
                                                    0f, backgroundOpacity + 1, 0f, 0f, 0f,
                                                    0f, 0f, backgroundOpacity + 1, 0f, 0f,
                                                    0f, 0f, 0f, 1f, 0f,
                                                )
                                            )
                                        )
                                    }
                                ),
                            )
                        }
                        else -> {}
                    }
                }
            // Receives only the resolved key colors, fonts and sizes, where a custom hex string
            // has already replaced its preset. The keyboard background is not passed here.
            // buttonColor takes keyboardBackground, which despite its name comes from the keys'
            // background preferences.
            TextKeyboardLayout(
                evaluator = activeEvaluator,
                buttonColor = keyboardBackground,
                textColor = keyFontColor,
                keyFontSize = keysFontSize,
                stickyKeysFontSize = stickyKeyFontSize,
                stickyKeysTextColor = stickyKeyFontColor,
                stickyButtonBackground = stickyKeyBackground,
                newHotKeysBackground = hotKey,
                newSpaceButtonBackground = spaceButton
            )
            }
        }
    }
}
