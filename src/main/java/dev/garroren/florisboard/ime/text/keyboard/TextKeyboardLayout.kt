/*
 * Renders the text keyboard in Compose and routes its touches to a layout controller.
 * TextKeyboardLayout sizes a template key from the available space and the key-spacing
 * preferences, asks the keyboard to lay out its keys, and then emits one TextKeyButton per key
 * followed by the popups. The pointer filter copies touch events into a bounded channel, and a
 * launched effect hands them one at a time, in arrival order, to the controller. The glide trail
 * is drawn over the keys from state held in that same controller. TextKeyButton chooses each key's
 * background, text size, colors, label, hint and icon from the key code and the observed
 * preferences.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.parseColor
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.rememberKeysFontColor
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.apptheme.robotoRegular
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.glideTypingManager
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.input.InputShiftState
import dev.garroren.florisboard.ime.keyboard.ComputingEvaluator
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.keyboard.SpaceBarMode
import dev.garroren.florisboard.ime.popup.rememberPopupUiController
import dev.garroren.florisboard.ime.smartbar.Smartbar
import dev.garroren.florisboard.ime.smartbar.VoiceTypingRow
import dev.garroren.florisboard.ime.text.key.KeyType
import dev.garroren.florisboard.ime.theme.FlorisImeTheme
import dev.garroren.florisboard.lib.compose.DisposableLifecycleEffect
import dev.garroren.florisboard.lib.compose.safeTimes
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.snygg.ui.snyggBackground
import dev.garroren.florisboard.lib.snygg.ui.spSize
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Draws one key as a box at its visible bounds, with a background layer chosen by key code and a
 * foreground layer for the press tint, border, label, hint and icon. Backgrounds fall into four
 * groups: a fixed list of hot-key codes, code 10, code 32, and every other code. Each group reads
 * its own opacity and image preference. The background parameters are typed Any and matched
 * against KeyboardBackground subtypes, so a value of any other type draws no background.
 */
@Composable
private fun TextKeyButton(
    key: TextKey,
    evaluator: ComputingEvaluator,
    fontSizeMultiplier: Float,
    debugShowTouchBoundaries: Boolean,
    buttonColor: Any,
    textColor: Color,
    keyFontSize: Float,
    stickyKeysTextColor: Color,
    stickyButtonBackground: Any,
    prefs: AppPrefs,
    stickyKeysFontSize: Float,
    newHotKeysBackground: Any,
    newSpaceButtonBackground: Any
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    context.adjustFontScale()
    var labelText = key.label
    // Code 32 uses 4 sp less than the key font size and a ".com" label uses 6 sp less, so with
    // keyFontSize 20 they start at 16 and 14 before any multiplier.
    val baseTextSize = if (key.computedData.code == 32) {
        keyFontSize - 4
    } else {
        when (key.computedData.label) {
            ".com" -> keyFontSize - 6
            else -> keyFontSize
        }
    }
    val textSize: TextUnit
    val textSizeMultiplier: Float
    // Code 10 takes its base size from stickyKeysFontSize instead of the size computed above; both
    // branches then scale by the user's font size multiplier through safeTimes.
    if (key.computedData.code == 10) {
        textSize = stickyKeysFontSize.sp.safeTimes(fontSizeMultiplier)
        textSizeMultiplier =
            when (key.computedData.code) {
                -205, -204 -> 0.55f
                -203, -202, -201 -> 0.80f

                else -> 1.00f
            }
    } else {
        textSize = baseTextSize.sp.safeTimes(fontSizeMultiplier)
        // Codes -205 and -204 shrink to 55% and codes -203 to -201 to 80%. For example,
        // keyFontSize 20 with multiplier 1 gives code -204 a resolved size of 11 sp and code -202
        // a size of 16 sp.
        textSizeMultiplier =
            when (key.computedData.code) {
                -205, -204 -> 0.55f
                -203, -202, -201 -> 0.80f

                else -> 1.00f
            }
    }
    // The resolved size sets the label size and also the icon size below, so changing these
    // factors resizes icons as well.
    val resolvedTextSize = textSize.safeTimes(textSizeMultiplier)
    // The shift key (-11) turns to the primary color only in caps lock, while a single shift keeps
    // the normal text color; code 10 always uses the sticky text color.
    val keyTextColor =
        when (key.computedData.code) {
            -11 -> if (evaluator.state.inputShiftState == InputShiftState.CAPS_LOCK) {
                colorResource(R.color.colorPrimary)
            } else {
                textColor
            }

            10 -> stickyKeysTextColor
            else -> textColor
        }
    // Every preference below is observed as state, so changing any of them in settings recomposes
    // each key button.
    val backgroundShape by prefs.keyboard.keyboardKeysShape.observeAsState()
    val showBackgroundEnabled by prefs.keyboard.showKeysBackground.observeAsState()
    val showHotKeysBgEnabled by prefs.keyboard.showHotKeysBg.observeAsState()
    val showSpaceBgEnabled by prefs.keyboard.showSpaceBg.observeAsState()
    // Converts the key's visible bounds from pixels to dp; for example, 108 px at density 2.7
    // becomes 40 dp.
    val buttonSize: DpSize = with(density) {
        DpSize(
            key.visibleBounds.size.width.toDp(),
            key.visibleBounds.size.height.toDp()
        )
    }
    val borderEnabled by prefs.keyboard.keyboardKeysBorder.observeAsState()
    val borderSizeDp by prefs.keyboard.keyboardKeysBorderSize.observeAsState()
    val keyButtonBoxOpacity by prefs.keyboard.keyboardKeysBlur.observeAsState()
    val spaceBackgroundOpacity by prefs.keyboard.spaceBackgroundOpacity.observeAsState()
    val hotKeysBackgroundOpacity by prefs.keyboard.hotKeysBackgroundOpacity.observeAsState()
    val selectedBorderColorString by prefs.keyboard.keyboardKeysBorderColor.observeAsState()
    val customBorderColorType by prefs.keyboard.keyboardKeysBorderCustom.observeAsState()
    val spaceBackgroundType by prefs.keyboard.spaceImageBackground.observeAsState()
    val keysBackgroundType by prefs.keyboard.keysImageBackground.observeAsState()
    val hotKeysBackgroundType by prefs.keyboard.hotKeysImageBackground.observeAsState()
    val stickyKeysBackgroundOpacity by prefs.keyboard.stickyKeysBackgroundOpacity.observeAsState()
    // Reuse the remembered color unless the selected border color changed
    val composer = currentComposer
    // composer.changed stores the current string and reports whether it differs from the previous
    // composition's value. rememberedValue then reads the next slot. rememberKeysFontColor is
    // called again only when the string changed or that slot is still empty; otherwise the stored
    // value is reused and cast to Color.
    val borderColorChanged = composer.changed(selectedBorderColorString)
    val rememberedBorderColor = composer.rememberedValue()
    val keyBorderColor = (if (borderColorChanged || rememberedBorderColor == Composer.Empty) {
        rememberKeysFontColor(composer, selectedBorderColorString)
    } else {
        rememberedBorderColor
    }) as Color
    // A non-empty custom border string overrides the preset color and is parsed with parseColor;
    // an empty string keeps the preset.
    val finalKeyBorderColor = if (customBorderColorType != "") {
        parseColor(16, 16, customBorderColorType)
    } else {
        keyBorderColor
    }
    // requiredSize forces the exact key size whatever the parent constraints are, and
    // absoluteOffset moves the box to the key's top-left position. As a result, all keys share one
    // parent box and are placed only by their bounds.
    Box(
        modifier =
            Modifier
                .requiredSize(
                    width = buttonSize.width,
                    height = buttonSize.height,
                ).absoluteOffset { IntOffset(key.visibleBounds.topLeft.x.toInt(), key.visibleBounds.topLeft.y.toInt()) },
    ) {

        // matchParentSize lets each background layer cover the whole key box without changing its
        // size.
        val boxContentModifier = Modifier.matchParentSize()
        // Corner radius comes from the shape preference in dp; a value of 0 gives square corners
        // for the background, the press tint and the border alike.
        val keyShape = RoundedCornerShape(backgroundShape.dp)
        // Used below to add vertical padding to the space and code-10 keys in borderless themes.
        val isEnterOrSpace = key.computedData.code == 10 || key.computedData.code == 32

        when (key.computedData.code) {
            // Keys drawn with the hot keys background
            -89999, -89998, -11, -7, -207, -206, -205, -204, -203, -202, -201 -> {
                // Hot keys draw no background when the hot-key background preference is off, so
                // only the foreground layer remains. When it is on, a non-empty image preference
                // takes precedence over the passed background.
                when(showHotKeysBgEnabled) {
                    true -> {
                        Box(modifier = boxContentModifier.graphicsLayer(alpha = hotKeysBackgroundOpacity)) {
                            if (hotKeysBackgroundType != "") {
                                // The preference string is parsed as a URI and loaded by Coil with
                                // hardware bitmaps disabled. FillBounds stretches the image to the
                                // key size without keeping its aspect ratio.
                                val uri = Uri.parse(hotKeysBackgroundType)
                                val request = ImageRequest.Builder(context)
                                    .data(uri)
                                    .allowHardware(false)
                                    .build()

                                AsyncImage(
                                    model = request,
                                    contentDescription = null,
                                    modifier = boxContentModifier,
                                    contentScale = ContentScale.FillBounds,
                                )
                            } else {
                                // Brush and solid backgrounds are shaped by the background
                                // modifier to the rounded key shape; any other type draws nothing.
                                when (newHotKeysBackground) {
                                    is KeyboardBackground.BrushBackground -> {
                                        Box(
                                            boxContentModifier.background(
                                                brush = (newHotKeysBackground as KeyboardBackground.BrushBackground).brush,
                                                shape = keyShape
                                            )
                                        )
                                    }
                                    is KeyboardBackground.SolidColor -> {
                                        Box(
                                            boxContentModifier.background(
                                                color = (newHotKeysBackground as KeyboardBackground.SolidColor).color,
                                                shape = keyShape
                                            )
                                        )
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            10 -> {
                // Code 10 always gets a background, faded by the sticky-keys opacity, and has no
                // enable flag or image option.
                Box(modifier = boxContentModifier.graphicsLayer(alpha = stickyKeysBackgroundOpacity)) {
                    when (stickyButtonBackground) {
                        is KeyboardBackground.BrushBackground -> {
                            Box(
                                boxContentModifier.background(
                                    brush = (stickyButtonBackground as KeyboardBackground.BrushBackground).brush,
                                    shape = keyShape
                                )
                            )
                        }
                        is KeyboardBackground.SolidColor -> {
                            Box(
                                boxContentModifier.background(
                                    color = (stickyButtonBackground as KeyboardBackground.SolidColor).color,
                                    shape = keyShape
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            }
            32 -> {
                // The space background box is always composed with its opacity, but it gets
                // content only while the space background preference is on. As with hot keys, a
                // non-empty image URI takes precedence over the brush or color.
                Box(modifier = boxContentModifier.graphicsLayer(alpha = spaceBackgroundOpacity)) {
                    if (showSpaceBgEnabled) {
                        if (spaceBackgroundType != "") {
                            val uri = Uri.parse(spaceBackgroundType)
                            val request = ImageRequest.Builder(context)
                                .data(uri)
                                .allowHardware(false)
                                .build()

                            AsyncImage(
                                model = request,
                                contentDescription = null,
                                modifier = boxContentModifier,
                                contentScale = ContentScale.FillBounds
                            )
                        } else {
                            when (newSpaceButtonBackground) {
                                is KeyboardBackground.BrushBackground -> {
                                    Box(
                                        boxContentModifier.background(
                                            brush = (newSpaceButtonBackground as KeyboardBackground.BrushBackground).brush,
                                            shape = keyShape
                                        )
                                    )
                                }
                                is KeyboardBackground.SolidColor -> {
                                    Box(
                                        boxContentModifier.background(
                                            color = (newSpaceButtonBackground as KeyboardBackground.SolidColor).color,
                                            shape = keyShape
                                        )
                                    )
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
            else -> {
                // Regular keys draw no background while the show-keys-background preference is
                // off.
                if (showBackgroundEnabled) {
                    Box(modifier = boxContentModifier.graphicsLayer(alpha = keyButtonBoxOpacity)) {
                        if (keysBackgroundType != "") {
                            val uri = Uri.parse(keysBackgroundType)
                            val request = ImageRequest.Builder(context)
                                .data(uri)
                                .allowHardware(false)
                                .build()

                            AsyncImage(
                                model = request,
                                contentDescription = null,
                                modifier = boxContentModifier,
                                contentScale = ContentScale.FillBounds,
                            )
                        } else {
                            // Of the four groups, only buttonColor also accepts a drawable
                            // resource. That image is clipped to the key shape and drawn with the
                            // keys opacity as its alpha.
                            when (buttonColor) {
                                is KeyboardBackground.SolidColor -> {
                                    Box(
                                        boxContentModifier.background(
                                            color = buttonColor.color,
                                            shape = keyShape
                                        )
                                    )
                                }

                                is KeyboardBackground.BrushBackground -> {
                                    Box(
                                        boxContentModifier.background(
                                            buttonColor.brush,
                                            shape = keyShape
                                        )
                                    )
                                }
                                is KeyboardBackground.ImageBackground -> {
                                    androidx.compose.foundation.Image(
                                        painter = androidx.compose.ui.res.painterResource(buttonColor.imageResourceId),
                                        contentDescription = null,
                                        modifier = boxContentModifier
                                            .clip(keyShape)
                                            .background(color = Color.Transparent, shape = keyShape),
                                        contentScale = ContentScale.FillBounds,
                                        alpha = keyButtonBoxOpacity
                                    )
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
        // The foreground layer is drawn over the background. It holds a half-transparent dark gray
        // fill while the key is pressed, and a border that keeps its width but turns transparent
        // when borders are disabled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (key.isPressed) {
                        Color.DarkGray.copy(alpha = 0.5f)
                    } else {
                        Color.Transparent
                    },
                    shape = keyShape
                )
                .border(
                    width = borderSizeDp.dp,
                    color = if (borderEnabled) finalKeyBorderColor else Color.Transparent,
                    shape = keyShape
                )
                .then(
                    if (isEnterOrSpace && FlorisImeTheme.config.isBorderless) {
                        // Shrinks the space and code-10 keys by 15% of the key height at the top
                        // and at the bottom. For example, a 50 dp key gets 7.5 dp of padding on
                        // each side, leaving 35 dp.
                        Modifier.padding(vertical = buttonSize.height * 0.15f.coerceAtLeast(0f))
                    } else {
                        Modifier
                    }
                )
                .fillMaxHeight()
        ) {
            // On the phone keyboard, numeric keys place the label left of center and the hint
            // right of center, instead of centering the label and putting the hint at the top end.
            val isPhoneNumeric =
                (key.computedData.type == KeyType.NUMERIC && evaluator.keyboard.mode == KeyboardMode.PHONE)
            if (labelText != null && key.computedData.code == 32) {
                // In mode NOTHING the space bar shows no label, in mode SPACE_BAR_KEY it shows the
                // ␣ symbol, and any other mode keeps the key's own label.
                val spaceBarMode by prefs.keyboard.spaceBarMode.observeAsState()
                when (spaceBarMode) {
                    SpaceBarMode.NOTHING -> labelText = null
                    SpaceBarMode.SPACE_BAR_KEY -> labelText = "␣"
                    else -> {}
                }
            }
            if (labelText != null) {
                // For example, a space label "English (US)" is shown as "English ". Space labels
                // end in an ellipsis when too long. Code -205 may wrap onto two lines, while every
                // other key stays on a single line.
                Text(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .align(
                                if (isPhoneNumeric) {
                                    BiasAlignment(
                                        horizontalBias = -0.5f,
                                        verticalBias = 0.0f,
                                    )
                                } else {
                                    Alignment.Center
                                },
                            ),
                    // The space bar shows its label only up to the first parenthesis
                    text = if (key.computedData.code == 32) labelText!!.substringBefore("(") else labelText!!,
                    color = keyTextColor,
                    fontSize = resolvedTextSize,
                    overflow = if (key.computedData.code == 32) TextOverflow.Ellipsis else TextOverflow.Visible,
                    softWrap = key.computedData.code == -205,
                    maxLines = if (key.computedData.code == -205) 2 else 1,
                )
            }
            // Hints are drawn only for a non-null, non-empty hinted label. The theme's "key-hint"
            // style is looked up with the hint's code, the shift state value and the pressed
            // state, and its font size is scaled by the same multiplier as the label.
            key.hintedLabel?.let { hint ->
                if (hint != "") {
                    val hintStyle = FlorisImeTheme.style.get(
                        "key-hint",
                        key.computedHintData.code,
                        0,
                        evaluator.state.inputShiftState.value,
                        key.isPressed,
                    )
                    val hintFontSize = hintStyle.fontSize.spSize().safeTimes(fontSizeMultiplier)
                    // The hint gets the style's background and padding of one twelfth of the key's
                    // visible width on both axes; for example, a 108 px wide key gets 9 px,
                    // converted to dp.
                    Text(
                        modifier =
                        Modifier
                            .wrapContentSize()
                            .align(
                                if (isPhoneNumeric) {
                                    BiasAlignment(
                                        horizontalBias = 0.5f,
                                        verticalBias = 0.0f,
                                    )
                                } else {
                                    Alignment.TopEnd
                                },
                            )
                            .snyggBackground(context, hintStyle)
                            .padding(
                                horizontal = with(density) { (key.visibleBounds.width / 12f).coerceAtLeast(0f).toDp() },
                                vertical = with(density) { (key.visibleBounds.width / 12f).coerceAtLeast(0f).toDp() },
                            ),
                        text = hint,
                        color = textColor,
                        fontSize = hintFontSize,
                        fontFamily = robotoRegular,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
            // The shift key always shows an icon chosen from the shift state: shift_icon for any
            // state other than UNSHIFTED, including caps lock, and unshift_icon otherwise. Other
            // keys show their foreground vector only when they have one.
            if (key.computedData.code == -11) {
                val icon = if (evaluator.state.inputShiftState != InputShiftState.UNSHIFTED) {
                    R.drawable.shift_icon
                } else {
                    R.drawable.unshift_icon
                }

                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .requiredSize(
                                with(density) {
                                    // Icons are 1.1 times the resolved text size converted to dp;
                                    // for example, 20 sp at font scale 1 gives a 22 dp square.
                                    resolvedTextSize.toDp() * 1.1f
                                },
                            ).align(Alignment.Center),
                    tint = keyTextColor,
                )
            }
            else {
                key.foregroundImageVector?.let { foregroungImageVector ->
                    Icon(
                        modifier = Modifier
                            .requiredSize(
                                with(density) {
                                    resolvedTextSize.toDp() * 1.1f
                                }
                            )
                            .align(Alignment.Center),
                        imageVector = foregroungImageVector,
                        contentDescription = null,
                        tint = keyTextColor
                    )
                }
            }
        }
    }
    // Outlines the touch bounds in a red hairline. The outline is a sibling placed after the key
    // box, so it is drawn on top and may be larger than the visible bounds.
    if (debugShowTouchBoundaries) {
        Box(
            modifier = Modifier
                .requiredSize(with(density) { key.touchBounds.size.toDpSize() })
                .absoluteOffset { IntOffset(key.touchBounds.topLeft.x.toInt(), key.touchBounds.topLeft.y.toInt()) }
                .border(width = Dp.Hairline, color = Color.Red)
        )
    }
}

/**
 * Builds the smartbar or voice row above the key area, connects the controller to the glide
 * detector, and passes pointer events and glide trail drawing through that controller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextKeyboardLayout(
    modifier: Modifier = Modifier,
    evaluator: ComputingEvaluator,
    isPreview: Boolean = false,
    isSmartbarKeyboard: Boolean = false,
    buttonColor: Any,
    textColor: Color,
    keyFontSize: Float,
    stickyKeysFontSize: Float,
    stickyKeysTextColor: Color,
    stickyButtonBackground: Any,
    newHotKeysBackground: Any,
    newSpaceButtonBackground: Any
) {
    val density = LocalDensity.current
    val prefs by florisPreferenceModel()
    val context = LocalContext.current
    context.adjustFontScale()
    val configuration = LocalConfiguration.current
    val glideTypingManager by context.glideTypingManager()
    val isListening by prefs.keyboard.isListening.observeAsState()
    // The evaluator's keyboard must be a TextKeyboard; any other type makes this cast throw.
    val keyboard1 = evaluator.keyboard as TextKeyboard
    val gdEnabled by prefs.glide.enabled.observeAsState()
    val gdTrailColor by prefs.glide.glideTrailColor.observeAsState()
    val customGlideTrailColor by prefs.glide.glideTrailColorCustom.observeAsState()
    // Reuse the remembered color unless the selected trail color changed
    val composer = currentComposer
    // Uses the same slot caching as the key border color. The trail color is recomputed through
    // rememberKeysFontColor only when gdTrailColor changed or nothing is stored yet, and a
    // non-empty custom string replaces it through parseColor.
    val trailColorChanged = composer.changed(gdTrailColor)
    val rememberedTrailColor = composer.rememberedValue()
    val prefColor = (if (trailColorChanged || rememberedTrailColor == Composer.Empty) {
        rememberKeysFontColor(composer, gdTrailColor)
    } else {
        rememberedTrailColor
    }) as Color
    val glideTrailColor = if (customGlideTrailColor != "") {
        parseColor(16, 16, customGlideTrailColor)
    } else {
        prefColor
    }


    // The controller is created once and kept across recompositions. Its keyboard is reassigned on
    // every recomposition, so touch handling always sees the evaluator's current keyboard.
    val ctrl = remember(){ TextKeyboardLayoutController(context)
    }
    ctrl.keyboard = keyboard1

    // While glide typing is enabled and the character mode is shown, each composition passes the
    // current key list to the glide manager on the main dispatcher.
    if(gdEnabled && keyboard1.mode == KeyboardMode.CHARACTERS){
        val keys = keyboard1.keys().asSequence().toList()
        CoroutineScope(Dispatchers.Main).launch {
            glideTypingManager.setLayout(keys)
        }
    }
    // Buffered queue that holds up to 64 copied touch events between the pointer filter and the
    // consuming effect at the end.
    val channel = remember { Channel<MotionEvent>(64) }
    // Registers the controller and the glide manager as detector listeners while this layout is in
    // composition, and unregisters both on dispose.
    DisposableEffect(Unit){
        ctrl.glideTypingDetector.registerListener(ctrl)
        ctrl.glideTypingDetector.registerListener(glideTypingManager)
        onDispose {
            ctrl.glideTypingDetector.unregisterListener(ctrl)
            ctrl.glideTypingDetector.unregisterListener(glideTypingManager)
        }
    }
    // Sends a synthetic ACTION_CANCEL at time and position zero so the controller releases any
    // held keys, then hides popups and recycles the event. Any exception is swallowed so teardown
    // carries on.
    fun resetAllKeys(ctrl: TextKeyboardLayoutController) {
        try {
            val e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            ctrl.onTouchEventInternal(e)
            ctrl.popupUiController.hide()
            e.recycle()
        } catch (_: Throwable) {}
    }
    // Keys are reset only when the lifecycle reaches destroy; resume does nothing.
    DisposableLifecycleEffect(
        onResume = {},
        onDestroy = { resetAllKeys(ctrl) },
    )
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The voice typing row replaces the smartbar while listening is on.
        if(isListening) {
            VoiceTypingRow(prefs)
        } else {
            Smartbar(prefs, textColor)
        }

        // The height is the smartbar height in smartbar mode and the full keyboard UI height
        // otherwise. Each positioning stores the measured size in the controller.
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .height(
                    if (isSmartbarKeyboard) FlorisImeSizing.smartbarHeight
                    else FlorisImeSizing.keyboardUiHeight()
                )
                .onGloballyPositioned { coords ->
                    ctrl.size = coords.size.toSize()
                }
                .pointerInteropFilter { event ->
                    if (isPreview) return@pointerInteropFilter  false

                    // In preview no event is consumed or forwarded. Otherwise only down, up, move,
                    // cancel and the secondary pointer down and up actions are queued, and other
                    // actions are left unconsumed.
                    val action = event.actionMasked
                    val handled = when (action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_MOVE,
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_POINTER_DOWN,
                        MotionEvent.ACTION_POINTER_UP -> true
                        else -> false
                    }
                    if (!handled) return@pointerInteropFilter false

                    // The event is copied because Android may recycle the original after this
                    // callback returns. If the channel is full or closed, the copy is recycled at
                    // once and the touch is dropped, yet the filter still returns true, so it
                    // counts as consumed.
                    val e = MotionEvent.obtainNoHistory(event)
                    val result = channel.trySend(e)
                    if (result.isFailure) {
                        e.recycle()
                    }
                    true
                }

                .drawWithContent {
                    // Keys are drawn first, and any glide trail is drawn over them.
                    drawContent()


                    if (gdEnabled) {
                        // The fading trail is drawn while its radius is above zero. The live
                        // trail, with radius 20, is drawn while a glide is in progress and has
                        // points. Both get the same 3f and 0.99f arguments and the resolved trail
                        // color.
                        if (ctrl.fadingGlideRadius > 0.0f) {
                            ctrl.drawGlideTrail(
                                this,
                                ctrl.fadingGlide,
                                3f,
                                ctrl.fadingGlideRadius,
                                0.99f,
                                glideTrailColor
                            )
                        }
                        if (ctrl.isGliding && !ctrl.glideDataForDrawing.isEmpty()) {
                            ctrl.drawGlideTrail(
                                this,
                                ctrl.glideDataForDrawing,
                                3f,
                                20f,
                                0.99f,
                                glideTrailColor
                            )
                        }
                    }

                }
        ) {
            val horizontalSpacing by prefs.keyboard.keySpacingHorizontal.observeAsState()
            val verticalSpacing by prefs.keyboard.keySpacingVertical.observeAsState()
            // This template key is not part of the keyboard; its bounds carry the default key size
            // passed to the layout call.
            val keyboard = remember { TextKey(TextKeyData.UNSPECIFIED) }
            val keyboardWidth = constraints.maxWidth.toFloat()
            val keyboardHeight = constraints.maxHeight.toFloat()

            keyboard.touchBounds.apply {
                // The default key width is a tenth of the available width, or an eighth in
                // smartbar mode; for example, 1080 px gives 108 px or 135 px.
                width = if (isSmartbarKeyboard) keyboardWidth / 8.0f else keyboardWidth / 10.0f

                height = if (isSmartbarKeyboard) {
                    with(density) {
                        FlorisImeSizing.smartbarHeight.toPx()
                    }
                } else {
                    when (keyboard1.mode) {
                        KeyboardMode.CHARACTERS, KeyboardMode.NUMERIC_ADVANCED,
                        KeyboardMode.SYMBOLS, KeyboardMode.SYMBOLS2 -> {
                            // In these modes the row height is the UI height divided by the row
                            // count, capped at 1.12 times the base row height. For example, 260 dp
                            // over 4 rows is 65 dp, which is cut to 61.6 dp when the base row
                            // height is 55 dp. Other modes use the base row height, and smartbar
                            // mode uses the smartbar height.
                            val baseHeight = FlorisImeSizing.keyboardUiHeight() / keyboard1.rowCount
                            val maxHeight = FlorisImeSizing.keyboardRowBaseHeight * 1.12f
                            val limitedHeight = if(baseHeight > maxHeight){
                                maxHeight
                            }  else {
                                baseHeight
                            }
                            with(density){limitedHeight.toPx()}
                        }
                        else -> with(density) {
                            FlorisImeSizing.keyboardRowBaseHeight.toPx()
                        }
                    }
                }


            }

            // The visible bounds start as a copy of the touch bounds and shrink by the horizontal
            // and vertical key spacing preferences, converted from dp to px.
            keyboard.visibleBounds
                .applyFrom(keyboard.touchBounds)
                .deflateBy(
                    with(density) { horizontalSpacing.dp.toPx() },
                    with(density) { verticalSpacing.dp.toPx() },
                )
            // Lays out the keys for the full available size, using the template key and a flag
            // that is false in smartbar mode. This runs before the buttons are emitted, so they
            // read bounds computed for the current size.
            keyboard1.layout(
                keyboardWidth,
                keyboardHeight,
                keyboard,
                !isSmartbarKeyboard,
            )



            // The multiplier and hint configuration are read once per composition and shared by
            // every key button and the popups.
            val fontSizeMultiplier = prefs.keyboard.fontSizeMultiplier()

            val keyHintConfiguration = prefs.keyboard.keyHintConfiguration()
            // The popup controller's evaluator, multiplier and hint configuration are refreshed on
            // each recomposition. The layout controller keeps a reference to it so touch handling
            // can show and hide popups.
            val popupUiController =
                rememberPopupUiController(
                    keyboard1,
                    { arrayOf(configuration, isSmartbarKeyboard, keyboard) },
                    { keyboard1 },
                    { },
                )
            popupUiController.evaluator = evaluator
            popupUiController.fontSizeMultiplier = fontSizeMultiplier
            popupUiController.keyHintConfiguration = keyHintConfiguration
            ctrl.popupUiController = popupUiController
            val showKeyTouchBoundaries by prefs.devtools.showKeyTouchBoundaries.observeAsState()

            // Debug log of the key count on every composition.
            Log.d("checkKeys___", "TextKeyboardLayout: ${keyboard1.keyCount}")
            // Emits one button per key as children of this box, each placed by its own offset.
            // Popups are rendered afterwards, so they appear above the keys.
            keyboard1.keys().forEach { key ->
                TextKeyButton(
                    key,
                    evaluator,
                    fontSizeMultiplier,
                    showKeyTouchBoundaries,
                    buttonColor,
                    textColor,
                    keyFontSize,
                    stickyKeysTextColor,
                    stickyButtonBackground,
                    prefs,
                    stickyKeysFontSize,
                    newHotKeysBackground,
                    newSpaceButtonBackground
                )
            }
            popupUiController.RenderPopups()
        }
    }

    // Drains the channel in this composition's coroutine, passing each event to the controller in
    // arrival order and recycling it afterwards. The loop ends when the layout leaves composition
    // and the effect is cancelled.
    LaunchedEffect(Unit) {
        for (e in channel) {
            if (!isActive) break
            ctrl.onTouchEventInternal(e)
            e.recycle()
        }
    }
}
