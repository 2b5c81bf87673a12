/*
 * Renders a preview card for one saved keyboard theme. KeyBoxAnyBg draws a single key over one of
 * the three KeyboardBackground variants. MyKeyboardItems reads a KeyboardConfig and resolves a
 * backdrop, a key background, a space-bar background, a sticky-key background and a font color,
 * letting custom hex strings override preset choices. It then lays out four letter keys, a space
 * bar and a sticky key over that backdrop. Selection and applied state stay with the caller, which
 * passes them in as isSelected and applied; every long-press, check, delete and apply gesture is
 * forwarded to the caller's lambdas.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryColor2
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createColorFilter
import dev.garroren.florisboard.ime.selectKeysFontColor
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.parseColor
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.selectCustomKeysBackground
import dev.garroren.florisboard.ime.selectStickyKeysBackground

/**
 * Draws one preview key: a backdrop chosen by the runtime type of bg, with the label painted on
 * top. The key's size comes only from the label and its padding, because every backdrop child uses
 * matchParentSize and so adds nothing to measurement.
 */
@Composable
fun KeyBoxAnyBg(
    modifier:Modifier=Modifier,
    bg: Any,
    keysAlphaVal: Float,
    text: String,
    textColor: Color
) {
    Box(
        modifier =applyBackground(4f,modifier,Color.Transparent.value.toLong()),
        contentAlignment = Alignment.Center
    ) {
        // The alpha layer wraps only the backdrop, so keysAlphaVal fades the key face while the
        // label, declared after this box, stays fully opaque. A value of 0 hides the backdrop and
        // leaves just the text.
        Box(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer(alpha = keysAlphaVal),
            contentAlignment = Alignment.Center
        ){
            // bg is typed Any and this when is a statement with no else branch, so a value that is
            // none of the three KeyboardBackground variants draws no backdrop at all, only the
            // label.
            when (bg) {
                is KeyboardBackground.SolidColor -> {
                    // The solid color is handed to applyBackground as its packed ULong value
                    // converted to Long, with 7f as the first argument, as the outer box does with
                    // transparent.
                    Box(modifier = applyBackground(7f,Modifier.matchParentSize(),bg.color.value.toLong()))
                }

                is KeyboardBackground.BrushBackground -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(bg.brush,RoundedCornerShape(7.dp))
                    )
                }

                is KeyboardBackground.ImageBackground -> {
                    val res = bg.imageResourceId

                        // The same keysAlphaVal drives three things for image keys: the layer
                        // alpha above, the blur radius in dp, and the red, green and blue scale in
                        // the 20-value array, which is written in 4-by-5 color-matrix order with
                        // alpha kept at 1 and all offsets 0. For 0.4 that gives 40% alpha, a 0.4dp
                        // blur and diagonal factors of 1.4.
                        Image(
                            painter = painterResource(res),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .matchParentSize()
                                .clipRounded(7f)
                                .blur(keysAlphaVal.dp, keysAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            colorFilter = ColorMatrix().apply { setToSaturation(1f) }.let { createColorFilter(
                                floatArrayOf( 1f + keysAlphaVal,
                                    0f, 0f, 0f, 0f,
                                    0f, 1f + keysAlphaVal, 0f, 0f, 0f,
                                    0f, 0f, 1f + keysAlphaVal, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f),
                                it, ColorFilter, it
                            ) }
                        )

                }
            }
        }

        // Declared after the backdrop box, so it paints over it; 14sp text with 7dp horizontal and
        // 4dp vertical padding sets the key's width and height.
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoRegular,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 4.dp)
        )
    }
}

/**
 * Builds the whole theme card from config. It resolves each part's background, with a parsed
 * custom color winning over the preset selection. It then stacks the backdrop, the mini keyboard,
 * a dimming layer and an edit or delete control, with the apply button below. isEditing chooses
 * between the selection circle and the delete icon.
 */
@Composable
fun MyKeyboardItems(
    config: KeyboardConfig,
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit,
    onDeleteClicked:()->Unit,
    isEditing:Boolean,
    longPressed:()->Unit,
    onCheckClick:()->Unit,
    isSelected:Boolean,
    applied:Boolean
) {
    // Needed by Coil's ImageRequest.Builder when the backdrop is a custom image URI.
    val context = LocalContext.current
    val newKeyboardBackground = config.newKeyboardBackground
    val keyboardKeysBlur      = config.keyboardKeysBlur
    val stickyKeysBackgroundOpacity     = config.stickyKeysBackgroundOpacity
    val spaceBackgroundOpacity     = config.spaceBackgroundOpacity
    val keyboardKeysBackground      = config.keyboardKeysBackground
    val keyboardKeysCustomBackground = config.keyboardKeysCustomBackground
    val stickyKeysCustomBackground = config.stickyKeysCustomBackground
    val stickyKeysBackground = config.stickyKeysBackground
    val spaceBackground = config.spaceBackground
    val spaceBackgroundCustom = config.spaceBackgroundCustom
    val keysFontColor         = config.keysFontColor
    val keysFontColorCustom  = config.keysFontColorCustom
    val customBackground  = config.customBackground
    val customColorBackground  = config.customColorBackground

    // Recomputed only when newKeyboardBackground changes. The result is matched against the three
    // KeyboardBackground variants below.
    val backgrounds = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }

    // Each preset lookup is remembered and rerun only when one of its listed keys changes. keysBox
    // and stickyKeysBG also list keyboardKeysBlur, and spaceBG lists spaceBackgroundOpacity, so a
    // change to those values reruns the lookup too.
    val keysBox = remember(keyboardKeysBlur,keyboardKeysBackground) {
        selectCustomKeysBackground(keyboardKeysBackground)
    }
    val stickyKeysBG = remember(keyboardKeysBlur,stickyKeysBackground) {
        selectStickyKeysBackground(stickyKeysBackground)
    }
    // The space bar goes through the same selector as the letter keys, not the sticky-key one.
    val spaceBG = remember(spaceBackgroundOpacity,spaceBackground) {
        selectCustomKeysBackground(spaceBackground)
    }

    // Preset font color, used only when keysFontColorCustom is empty.
    val keysFontColorFinal = remember(keysFontColor) {
        selectKeysFontColor(keysFontColor)
    }

    // An empty string means no custom color. Otherwise the string is read as base 16 and passed to
    // Color(Long), which takes the low 32 bits as ARGB: "FF2196F3" gives an opaque color, while a
    // six-digit "2196F3" leaves alpha at 0. Text that is not valid hex throws
    // NumberFormatException during composition.
    val soicCcolor = if (keyboardKeysCustomBackground != "") {
        val hex = keyboardKeysCustomBackground
        val value = hex.toLong(16)
        Color(value)
    } else {
        null
    }

    // Same ARGB hex rule as the key color, applied to the sticky-key override.
    val soicCcolorSticky = if (stickyKeysCustomBackground != "") {
        val hex = stickyKeysCustomBackground
        val value = hex.toLong(16)
        Color(value)
    } else {
        null
    }

    // Same ARGB hex rule again, applied to the space-bar override.
    val soicCcolorSpace = if (spaceBackgroundCustom != "") {
        val hex = spaceBackgroundCustom
        val value = hex.toLong(16)
        Color(value)
    } else {
        null
    }


    // An empty custom string falls back to the preset from selectKeysFontColor; any other string
    // goes to parseColor.
    val finalFontColor = keysFontColorCustom.let {
        if (it == "") {
            keysFontColorFinal
        } else {
            parseColor(16,16,it)
        }
    }

    // A parsed custom color is wrapped as a SolidColor and wins over the preset. With
    // keyboardKeysCustomBackground set to "", keyBg is the remembered keysBox. The sticky and
    // space lines follow the same precedence.
    val keyBg = soicCcolor?.let { KeyboardBackground.SolidColor(it) } ?:keysBox
    val stickyKeyBG = soicCcolorSticky?.let { KeyboardBackground.SolidColor(it) } ?:stickyKeysBG
    val finalSpaceBG = soicCcolorSpace?.let { KeyboardBackground.SolidColor(it) } ?:spaceBG

    // The card is fixed at 146dp tall. The preview box takes 0.6 of that, about 87.6dp, and the
    // 5dp spacer and the apply button share the rest.
    Column(
        modifier = applyBackground(16f, modifier.height(146.dp), Color.White.value.toLong()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Long-press is detected across the whole preview area. pointerInput is keyed on the
        // longPressed lambda, so the detector restarts when the caller supplies a new one.
        // Children stack in declaration order, and any that don't fill the box align to its
        // top-end corner.
        Box(
            modifier = Modifier
                .pointerInput(longPressed) {
                    detectTapGestures(
                        onLongPress = { longPressed.invoke() }
                    )
                }
                .fillMaxWidth()
                .fillMaxHeight(0.6f),
            contentAlignment = Alignment.TopEnd
        ) {
            // Backdrop precedence: a custom image URI is used only when no custom color is set,
            // and a custom color only when no image is set. When both strings are empty, or both
            // are filled, the preset from keyboardBackgrounds is drawn instead.
            if (customBackground!="" && customColorBackground==""){
                // Coil loads the URI with crossfade and hardware bitmaps turned off. The image is
                // cropped to fill the box and clipped to round only the top corners.
                AsyncImage(
                    model = ImageRequest.Builder(context).apply {
                        data(Uri.parse(customBackground))
                        crossfade(false)
                        allowHardware(false)
                    }.build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                )
            }else if (customColorBackground!="" && customBackground==""){
                // Parsed as ARGB hex like the key overrides, so the same NumberFormatException and
                // zero-alpha cases apply.
                val hex = customColorBackground
                val value = hex.toLong(16)
                Box(modifier = Modifier
                    .matchParentSize()
                    .background(Color(value)))
            } else {
                // Preset backdrop. Each variant fills the box and rounds the top 16dp corners.
                when (backgrounds) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    backgrounds.color,
                                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(backgrounds.brush, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {
                        val res = backgrounds.imageResourceId
                        Image(
                            painter = painterResource(res),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        )
                    }
                }
            }

            // Fills the preview, reserving 12dp at the bottom. The key row is pinned to the top
            // and the space-bar row to the bottom, and each is centered horizontally by linking
            // both its start and end to the parent.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            ) {
                val (
                    box1,
                    box2,
                ) = createRefs()

                // Four letter keys 5dp apart, vertically centered in the row.
                Row(
                    modifier = Modifier.constrainAs(box1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // All four keys share keyBg, the keyboardKeysBlur value and finalFontColor, so
                    // only the label differs between them.
                    KeyBoxAnyBg(bg = keyBg, keysAlphaVal = keyboardKeysBlur, text = "Q", textColor = finalFontColor)
                    KeyBoxAnyBg(bg = keyBg, keysAlphaVal = keyboardKeysBlur, text = "W", textColor = finalFontColor)
                    KeyBoxAnyBg(bg = keyBg, keysAlphaVal = keyboardKeysBlur, text = "E", textColor = finalFontColor)
                    KeyBoxAnyBg(bg = keyBg, keysAlphaVal = keyboardKeysBlur, text = "R", textColor = finalFontColor)
                }
                // The bottom row takes half the preview width. The space bar takes 80% of that and
                // is 13dp high, followed by a 5dp gap and a 12dp sticky key. In a 300dp-wide
                // preview that is a 150dp row with a 120dp space bar.
                Row(
                    Modifier
                        .fillMaxWidth(0.5f)
                        .constrainAs(box2) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Box(
                        modifier = applyBackground(
                            20f, Modifier
                                .fillMaxWidth(0.8f)
                                .height(13.dp),
                            Color.Transparent.value.toLong()
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Same three-variant dispatch as KeyBoxAnyBg, but with a 20f radius and no
                        // alpha layer. spaceBackgroundOpacity is used only by the image variant,
                        // for blur and color scale.
                        when (finalSpaceBG) {
                            is KeyboardBackground.SolidColor -> {
                                Box(modifier = applyBackground(
                                    20f, Modifier.matchParentSize(),
                                    finalSpaceBG.color.value.toLong()))
                            }

                            is KeyboardBackground.BrushBackground -> {
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .background(finalSpaceBG.brush, RoundedCornerShape(20.dp))
                                )
                            }

                            is KeyboardBackground.ImageBackground -> {
                                val res = finalSpaceBG.imageResourceId

                                // For spaceBackgroundOpacity 0.2 the image is blurred by 0.2dp and
                                // its red, green and blue channels are scaled by 1.2, with alpha
                                // left at 1.
                                Image(
                                    painter = painterResource(res),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .matchParentSize()
                                        .clipRounded(20f)
                                        .blur(spaceBackgroundOpacity.dp, spaceBackgroundOpacity.dp, BlurredEdgeTreatment.Unbounded),
                                    colorFilter = ColorMatrix().apply { setToSaturation(1f) }.let { createColorFilter(
                                        floatArrayOf( 1f + spaceBackgroundOpacity,
                                            0f, 0f, 0f, 0f,
                                            0f, 1f + spaceBackgroundOpacity, 0f, 0f, 0f,
                                            0f, 0f, 1f + spaceBackgroundOpacity, 0f, 0f,
                                            0f, 0f, 0f, 1f, 0f),
                                        it, ColorFilter, it
                                    ) }
                                )

                            }
                        }
                    }
                    Spacer(Modifier.width(5.dp))
                    // A 12dp circle holding the sticky-key preview. Its own background is
                    // transparent, so whatever the child draws is the visible fill.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(Color.Transparent, CircleShape),
                        contentAlignment = Alignment.Center
                    ){
                        // stickyKeysBackgroundOpacity affects only the image variant here, through
                        // blur and matrix scale. Solid and brush sticky keys ignore it.
                        when (stickyKeyBG) {
                            is KeyboardBackground.SolidColor -> {
                                Box(modifier = applyBackground(20f,Modifier.matchParentSize(),stickyKeyBG.color.value.toLong()))
                            }

                            is KeyboardBackground.BrushBackground -> {
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .background(stickyKeyBG.brush, RoundedCornerShape(20.dp))
                                )
                            }

                            is KeyboardBackground.ImageBackground -> {
                                val res = stickyKeyBG.imageResourceId

                                    Image(
                                        painter = painterResource(res),
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier
                                            .matchParentSize()
                                            .clipRounded(20f)
                                            .blur(stickyKeysBackgroundOpacity.dp, stickyKeysBackgroundOpacity.dp, BlurredEdgeTreatment.Unbounded),
                                        colorFilter = ColorMatrix().apply { setToSaturation(1f) }.let { createColorFilter(
                                            floatArrayOf( 1f + stickyKeysBackgroundOpacity,
                                                0f, 0f, 0f, 0f,
                                                0f, 1f + stickyKeysBackgroundOpacity, 0f, 0f, 0f,
                                                0f, 0f, 1f + stickyKeysBackgroundOpacity, 0f, 0f,
                                                0f, 0f, 0f, 1f, 0f),
                                            it, ColorFilter, it
                                        ) }
                                    )

                            }
                        }

                    }
                }
            }
            // Declared after the backdrop and mini keyboard, so this 30% black layer dims both.
            // The selection or delete control declared after it paints on top and stays undimmed.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = Color.Black.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
            )

            // In editing mode a selection circle replaces the delete icon. Its look comes only
            // from isSelected, and a tap is reported through onCheckClick.
            if (isEditing){
                val allSelected=isSelected
                // Padding comes before size, so the 24dp circle sits 10dp in from the top and end
                // edges. Because clickable follows both, the tap target is only the circle itself.
                Box(
                    modifier= Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .size(24.dp)
                        .background(
                            color = if (allSelected) primaryColor else Color.Transparent,
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = if (allSelected) primaryColor else Color.White,
                            shape = CircleShape
                        )
                        .clickable(onClick = {
                            onCheckClick.invoke()
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // A selected item shows a filled primary-color circle with a white check. An
                    // unselected one shows an empty white ring.
                    if (allSelected) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(17.dp)
                        )
                    }
                }
            }else{
                // Here clickable comes before padding, so the 10dp top and end padding is part of
                // the touch area. indication = null removes the press ripple, and the remembered
                // interaction source keeps one instance across recompositions.
                Icon(
                    painter = painterResource(R.drawable.delete_icon),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                onDeleteClicked.invoke()
                            }
                        )
                        .padding(top = 10.dp, end = 10.dp)
                )
            }

        }
        Spacer(modifier = Modifier.height(5.dp))
        // The button spans 90% of the card width, and its color and label follow applied.
        // onApplyClick fires in both states, so the caller decides what tapping an already applied
        // theme does.
        TextButton(
            onClick = {onApplyClick.invoke()},
            modifier = Modifier.fillMaxWidth(0.9f),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (applied) secondaryColor2 else primaryColor
            )
        ) {
            Text(
                if (applied) stringResource(R.string.applied) else stringResource(R.string.apply),
                color = Color.White, fontSize = 14.sp, fontFamily = robotoMedium
            )
        }
    }
}
