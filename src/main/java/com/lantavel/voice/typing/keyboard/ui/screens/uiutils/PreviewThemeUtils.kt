/*
 * Draws miniature keyboard previews in Jetpack Compose: one from a built-in theme id, one from a
 * stored KeyboardConfig, and one from the live keyboard and smart bar preferences. Each preview
 * stacks a background layer (a theme solid color, brush or image, or a user-chosen image URI or
 * hex color) under a column. That column holds a row of seven round icon buttons and then the key
 * rows returned by getEnglishCodeKeysMatrix. For each key, the label picks a width share, a fill,
 * an optional image inlay and a fade, which a per-key composable then draws. Theme ids are turned
 * into colors through remembered lookups first; any non-empty custom hex string then replaces the
 * matching color for that composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.data.EnglishKeysMatrixKt.getEnglishCodeKeysMatrix
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.keysSolidBg
import dev.garroren.florisboard.ime.keysStickBg
import dev.garroren.florisboard.ime.selectCustomKeysBackground
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectSmartBarKeyBg
import dev.garroren.florisboard.ime.selectStickyKeysBackground
import dev.garroren.florisboard.ime.selectStickyKeysFontColor
import dev.garroren.florisboard.ime.selectTopBarBg
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.filled.EmojiEmotions
import dev.garroren.florisboard.ime.smartbar.languageIcon
import dev.garroren.florisboard.lib.observeAsState
import coil.compose.rememberAsyncImagePainter
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Renders a built-in theme from one id with no user overrides. The outer Box wraps its content, so
 * the Column of keys sets the preview size and the background layer uses matchParentSize to follow
 * it.
 */
@Composable
fun PreviewThemeItem(
    themeId: Int
) {
    // Needed only by the Coil request in the image-background branch below.
    val context = LocalContext.current
    // Used as the remember key, so all five lookups are recomputed only when a different theme id
    // is passed and are reused across other recompositions.
    val newKeyboardBackground = themeId
    val keyboardBg = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }

    // Two fills come from separate lookups. The sticky fill goes to the back and voice buttons and
    // to the ⌕ key, and the regular fill goes to every other button and key.
    val keyBgColor = remember(newKeyboardBackground) {
        keysSolidBg(newKeyboardBackground)
    }
    val stickyKeyBgColor = remember(newKeyboardBackground) {
        keysStickBg(newKeyboardBackground)
    }
    // Font colors are looked up with themeId itself, while remember keys them on the alias, which
    // holds the same value.
    val keyFontColor = remember(newKeyboardBackground) {
        selectKeysFontColor(
            id = themeId
        )
    }
    val stickyKeyFontColor = remember(newKeyboardBackground) {
        selectStickyKeysFontColor(
            id = themeId
        )
    }
    // The background is drawn first and the Column second, so the keys draw over it. Background
    // children use matchParentSize, so they take the Column's size without affecting measurement.
    Box(
        modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center
    ) {
        // Only the three KeyboardBackground kinds draw something; any other value leaves the
        // preview with no background layer, so just the keys show.
        when (keyboardBg) {
            is KeyboardBackground.SolidColor -> {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(keyboardBg.color, RoundedCornerShape(15.dp))
                )
            }

            is KeyboardBackground.BrushBackground -> {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            keyboardBg.brush, RoundedCornerShape(15.dp)
                        )
                )
            }

            is KeyboardBackground.ImageBackground -> {
                // The theme image is loaded through Coil with a drawable resource id as data. It
                // crossfades in on arrival and is requested as a software bitmap rather than a
                // hardware one.
                val request = ImageRequest.Builder(context).apply {
                    data(keyboardBg.imageResourceId)
                    crossfade(true)
                    allowHardware(false)
                }.build()
                val painter = rememberAsyncImagePainter(request)
                // Crop keeps the image's aspect ratio and trims the overflow, so the 15.dp rounded
                // clip is filled edge to edge.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(15.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            else -> {

            }
        }
        // 10.dp padding on every side keeps the icons and keys off the rounded edge of the
        // background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween puts the first and last buttons against the padded edges and makes the
            // gaps between all seven buttons equal.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back and voice buttons at the two ends use the sticky palette; the five in
                // between use the regular key palette. Every button passes keysAlphaVal 1f and a
                // transparent border, so only the fill and icon tint show.
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    bgColor = stickyKeyBgColor,
                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.EmojiEmotions,
                    bgColor = keyBgColor,

                    iconColor = keyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.ColorLens,
                    bgColor = keyBgColor,
                    iconColor = keyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.Assignment,
                    bgColor = keyBgColor,

                    iconColor = keyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = languageIcon,

                    bgColor = keyBgColor,

                    iconColor = keyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.Settings,
                    bgColor = keyBgColor,
                    iconColor = keyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.KeyboardVoice,
                    bgColor = stickyKeyBgColor,
                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = 1f,
                    borderColor = Color.Transparent
                )
            }
            // This 6.dp spacer plus the 5.dp spacer before each key row gives 11.dp above the
            // first row and 5.dp between later rows.
            Spacer(modifier = Modifier.height(6.dp))
            // Each row of the matrix becomes one Row. Only the row at index 1 is inset by 10.dp on
            // both sides, which makes its keys narrower than keys in the other rows.
            getEnglishCodeKeysMatrix().forEachIndexed { index, row ->
                val paddingHorizontal = if (index == 1) 10.dp else 0.dp
                Spacer(modifier = Modifier.height(5.dp))
                // spacedBy(5.dp) sets fixed gaps between keys; the width left over after the gaps
                // is split among the keys by weight.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = paddingHorizontal),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Widths are proportional within a row: the space bar gets 4 shares, ⇪, ⌫,
                    // ?123 and ⌕ get 2, and every other label gets 1. For example, a row of ⇪,
                    // five letters and ⌫ splits its free width into 9 shares, so each letter takes
                    // 1/9 and each wide key takes 2/9.
                    row.forEach { key ->
                        val weight = when (key.label) {
                            "⎵" -> 4f
                            "⇪", "⌫", "?123", "⌕" -> 2f
                            else -> 1f
                        }
                        // Only ⌕ uses the sticky font color. Its sticky fill is chosen inside
                        // ThemeKeyItem by the same label test, so the two stay in step.
                        val contentColor = when (key.label) {
                            "⌕" -> stickyKeyFontColor
                            else -> keyFontColor
                        }

                        ThemeKeyItem(
                            modifier = Modifier.weight(weight),
                            title = key.label,
                            buttonBackground = keyBgColor,
                            stickyButtonBackground = stickyKeyBgColor,
                            textColor = contentColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one key 35.dp high with a 4.dp rounded fill and a centered label. The caller's modifier,
 * which carries the row weight, is applied first, so the height and background attach to the
 * weighted width.
 */
@Composable
fun ThemeKeyItem(
    modifier: Modifier = Modifier,
    title: String,
    buttonBackground: Color,
    stickyButtonBackground: Color,
    textColor: Color,
) {
    // The label decides the fill: the literal ⌕ gets the sticky color and any other title gets the
    // regular one, so a caller must pass exactly that label to get the sticky look.
    val keysBg = if (title == "⌕") stickyButtonBackground else buttonBackground
    Box(
        modifier = modifier
            .height(35.dp)
            .background(keysBg, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Labels use robotoMedium; ?123 is the only label drawn at 12.sp instead of 16.sp.
        Text(
            text = title,
            modifier = Modifier,
            color = textColor,
            fontSize = if (title == "?123") 12.sp else 16.sp,
            fontFamily = robotoMedium
        )
    }
}


/**
 * Draws a round icon button as a transparent circle with a 1.dp border, a filled circle layer and
 * the icon on top. The icon is sized 28.dp with 5.dp padding inside that size, leaving an 18.dp
 * glyph area. The outer Box wraps the icon, so the icon fixes the button size and the fill layer
 * matches it. With the default transparent border, only the fill and the icon are visible.
 */
@Composable
fun CircleButton(
    icon: ImageVector,
    bgColor: Color,
    iconColor: Color,
    keysAlphaVal: Float,
    borderColor: Color = Color.Transparent
) {
    Box(
        modifier = Modifier
            .background(Color.Transparent, CircleShape)
            .border(
                1.dp,
                borderColor, CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // bgColor already carries the top-bar key opacity, as on the keyboard's smart bar, so it is
        // painted once; the alpha layer after the background fades nothing.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(bgColor, CircleShape)
                .graphicsLayer(alpha = keysAlphaVal)
        )
        // A null contentDescription keeps the icon out of accessibility announcements. The tint
        // recolors the vector to iconColor.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .padding(5.dp),
            tint = iconColor
        )
    }
}


/**
 * Builds a preview from a stored KeyboardConfig. Theme ids become colors through remembered
 * lookups, and any non-empty custom hex field then replaces the matching color for this
 * composition. The background follows a precedence of custom image, then custom color, then theme
 * background. Each key gets a fill, an optional image inlay and a fade, all chosen from its label
 * and passed on to CustomPreviewKey.
 */
@Composable
fun CustomizeThemeBgItem(
    config: KeyboardConfig,
    modifier: Modifier = Modifier
) {
    // Used only to build the Coil request for a custom background image.
    val context = LocalContext.current

    // Every setting is read from config once per composition. The remember calls below key on
    // these values, so a new config holding the same ids reuses the cached lookups.
    val newKeyboardBackground = config.newKeyboardBackground
    val keyboardKeysBlur = config.keyboardKeysBlur
    val spaceBackgroundOpacity = config.spaceBackgroundOpacity
    val hotKeysBackgroundOpacity = config.hotKeysBackgroundOpacity
    val keyboardKeysBackground = config.keyboardKeysBackground
    val keyboardKeysCustomBackground = config.keyboardKeysCustomBackground
    val stickyKeysCustomBackground = config.stickyKeysCustomBackground
    val stickyKeysBackground = config.stickyKeysBackground
    val spaceBackground = config.spaceBackground
    val spaceBackgroundCustom = config.spaceBackgroundCustom
    val hotKeysBackground = config.hotKeysBackground
    val hotKeysBackgroundCustom = config.hotKeysBackgroundCustom
    val keysFontColor = config.keysFontColor
    val stickyKeysFontColor = config.stickyKeysFontColor
    val keysFontColorCustom = config.keysFontColorCustom
    val stickyKeysFontColorCustom = config.stickyKeysFontColorCustom
    val customBackground = config.customBackground
    val customColorBackground = config.customColorBackground

    // The theme background is keyed only on its id; it is used only when neither a custom image
    // nor a custom color applies.
    val keyboardBg = remember(newKeyboardBackground) {
        keyboardBackgrounds(newKeyboardBackground)
    }
    // Declared var so that the custom hex checks below can replace it. Reassigning it changes only
    // this local: on the next composition remember returns the theme value again and the override
    // is applied again. The cache is rebuilt when either keyboardKeysBlur or
    // keyboardKeysBackground changes, and only the second is passed to the lookup.
    var keyBgColor = remember(keyboardKeysBlur, keyboardKeysBackground) {
        selectCustomKeysBackground(keyboardKeysBackground)
    }

    var stickyKeyBgColor = remember(stickyKeysBackground) {
        selectStickyKeysBackground(stickyKeysBackground)
    }
    // Space and hot keys use the same lookup as regular keys, each with its own id, so any id
    // valid for one group is valid for the others.
    var spaceBgColor = remember(spaceBackgroundOpacity, spaceBackground) {
        selectCustomKeysBackground(spaceBackground)
    }
    var hotKeysBgColor = remember(hotKeysBackgroundOpacity, hotKeysBackground) {
        selectCustomKeysBackground(hotKeysBackground)
    }
    var keyFontColor = remember(keysFontColor) {
        selectKeysFontColor(
            id = keysFontColor
        )
    }
    var stickyKeyFontColor = remember(stickyKeysFontColor) {
        selectStickyKeysFontColor(
            id = stickyKeysFontColor
        )
    }
    // Per-group image inlay URIs. An empty string means no inlay, and the key falls back to its
    // color fill.
    val keysImageBG = config.keysImageBackground
    val hotKeysImageBG = config.hotKeysImageBackground
    val spaceImageBG = config.spaceImageBackground

    // A custom string holds a hex ARGB value: toLong(16) parses it and Color(Long) reads the low
    // 32 bits as ARGB, so "FF000000" gives opaque black. An empty string means no override. Text
    // that is not hex makes toLong throw NumberFormatException during composition. The result is
    // wrapped in SolidColor so it goes through the same type branches as theme values.
    if (keyboardKeysCustomBackground != "") {
        val baseColor = keyboardKeysCustomBackground.toLong(16)
        keyBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }
    if (stickyKeysCustomBackground != "") {
        val baseColor = stickyKeysCustomBackground.toLong(16)
        stickyKeyBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }

    if (spaceBackgroundCustom != "") {
        val baseColor = spaceBackgroundCustom.toLong(16)
        spaceBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }

    if (hotKeysBackgroundCustom != "") {
        val baseColor = hotKeysBackgroundCustom.toLong(16)
        hotKeysBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }
    // Font overrides stay plain Colors, unlike the background overrides, which are wrapped as
    // KeyboardBackground for the key composable.
    if (keysFontColorCustom != "") {
        keyFontColor = Color(keysFontColorCustom.toLong(16))
    }
    if (stickyKeysFontColorCustom != "") {
        stickyKeyFontColor = Color(stickyKeysFontColorCustom.toLong(16))
    }

    val keysSmartbarBg = config.topBarKeyBackground
    val keysSmartbarBgOpacity = config.topBarKeyBackgroundOpacity
    val keysSmartbarCustomBg = config.topBarCustomKeyBackground
    // selectSmartBarKeyBg folds the opacity into the smart bar key fill, and the cache is rebuilt
    // when either the id or the opacity changes.
    var keysSmartbarBgColor: Color = remember(keysSmartbarBgOpacity, keysSmartbarBg) {
        selectSmartBarKeyBg(
            id = keysSmartbarBg,
            alpha = keysSmartbarBgOpacity
        )
    }
    // A custom hex replaces the opacity-adjusted color outright, so the transparency then comes
    // only from the hex alpha byte.
    if (keysSmartbarCustomBg != "") {
        keysSmartbarBgColor = Color(keysSmartbarCustomBg.toLong(16))
    }

    val smartbarIconTint = config.topBarIconColor
    val smartbarIconCustomTint = config.topBarCustomIconColor
    // The icon tint reuses the key font color lookup, with the top-bar icon id.
    var smartbarIconTintColor: Color = remember(smartbarIconTint) {
        selectKeysFontColor(
            id = smartbarIconTint
        )
    }
    if (smartbarIconCustomTint != "") {
        smartbarIconTintColor = Color(smartbarIconCustomTint.toLong(16))
    }
    // A second sticky color, as a plain Color from keysStickBg, feeds the back and voice buttons.
    // The ⌕ key instead uses the KeyboardBackground from selectStickyKeysBackground. The same
    // stickyKeysCustomBackground string overrides both.
    var stickyKeyRegularBg = remember(stickyKeysBackground) {
        keysStickBg(id = stickyKeysBackground)
    }
    if (stickyKeysCustomBackground != "") {
        stickyKeyRegularBg = Color(stickyKeysCustomBackground.toLong(16))
    }
    // Clipping to 16.dp rounds all four corners of whatever background is drawn. The inner layers
    // repeat that radius only on their top corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {

        // Precedence: the image URI applies only when no custom color is set, and the custom color
        // only when no image is set. If both are set, or neither, the theme background is drawn.
        if (customBackground != "" && customColorBackground == "") {
            // The stored string is parsed as a URI and loaded with Coil as a software bitmap,
            // crossfading in.
            val request = ImageRequest.Builder(context).apply {
                data(Uri.parse(customBackground))
                crossfade(true)
                allowHardware(false)
            }.build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ),
                contentScale = ContentScale.Crop
            )
        } else {
            if (customColorBackground != "" && customBackground == "") {
                // The same hex ARGB parsing as the key overrides; it fills the whole preview with
                // no corner shape of its own, relying on the outer clip.
                val baseColor = customColorBackground.toLong(16)
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Color(baseColor)
                        )
                )
            } else {
                // Theme backgrounds round only their top corners by 16.dp; the bottom corners are
                // still rounded by the outer clip.
                when (keyboardBg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()

                                .background(
                                    keyboardBg.color, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    keyboardBg.brush, RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {
                        // painterResource loads the drawable from resources directly, unlike the
                        // Coil request that PreviewThemeItem uses for the same image kind.
                        val imagePainter: Painter = painterResource(
                            id = keyboardBg.imageResourceId
                        )
                        Image(
                            painter = imagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                ),
                            contentScale = ContentScale.Crop
                        )
                    }

                    else -> {

                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every button here passes keysSmartbarBgOpacity as keysAlphaVal. As
                // CircleButton's own comment notes, that layer fades nothing, so opacity shows
                // only through the alpha already present in bgColor.
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    bgColor = stickyKeyRegularBg,
                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.EmojiEmotions,
                    bgColor = keysSmartbarBgColor,

                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.ColorLens,
                    bgColor = keysSmartbarBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.Assignment,
                    bgColor = keysSmartbarBgColor,

                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = languageIcon,

                    bgColor = keysSmartbarBgColor,

                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.Settings,
                    bgColor = keysSmartbarBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
                CircleButton(
                    icon = Icons.Default.KeyboardVoice,
                    bgColor = stickyKeyRegularBg,
                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = keysSmartbarBgOpacity,
                    borderColor = Color.Transparent
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The key rows use the same matrix, index-1 inset, spacing and weights as
            // PreviewThemeItem, so the two previews line up.
            getEnglishCodeKeysMatrix().forEachIndexed { index, row ->
                val paddingHorizontal = if (index == 1) 10.dp else 0.dp
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = paddingHorizontal),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    row.forEach { key ->
                        val weight = when (key.label) {
                            "⎵" -> 4f
                            "⇪", "⌫", "?123", "⌕" -> 2f
                            else -> 1f
                        }
                        val contentColor = when (key.label) {
                            "⌕" -> stickyKeyFontColor
                            else -> keyFontColor
                        }
                        // Image inlays by group: hot keys (⇪, ⌫, ?123), the space bar and regular
                        // keys each take their own URI. ⌕ always gets an empty string, so it
                        // always shows its color fill.
                        val imageInlayBackground = when (key.label) {
                            "⇪", "⌫", "?123" -> {
                                hotKeysImageBG
                            }

                            "⎵" -> {
                                spaceImageBG
                            }

                            "⌕" -> {
                                ""
                            }

                            else -> {
                                keysImageBG
                            }
                        }

                        // The fade by group becomes CustomPreviewKey's layer alpha, contrast boost
                        // and blur radius all at once. Regular keys take keyboardKeysBlur here,
                        // and ⌕ is fixed at 1f, so it is never faded.
                        val inlayBgOpacity = when (key.label) {
                            "⇪", "⌫", "?123" -> {
                                hotKeysBackgroundOpacity
                            }

                            "⎵" -> {
                                spaceBackgroundOpacity
                            }

                            "⌕" -> {
                                1f
                            }

                            else -> {
                                keyboardKeysBlur
                            }

                        }
                        // Fills by group. They are KeyboardBackground values, passed as Any and
                        // resolved by type inside CustomPreviewKey.
                        val bg = when (key.label) {
                            "⇪", "⌫", "?123" -> {
                                hotKeysBgColor
                            }

                            "⎵" -> {
                                spaceBgColor
                            }

                            "⌕" -> {
                                stickyKeyBgColor
                            }

                            else -> {
                                keyBgColor
                            }
                        }

                        // Weight goes through the modifier, so the key's width comes from the Row
                        // while its height stays 35.dp.
                        CustomPreviewKey(
                            modifier = Modifier.weight(weight),

                            bg = bg,
                            keysImageBackground = imageInlayBackground,
                            keysAlphaVal = inlayBgOpacity,
                            text = key.label,
                            textColor = contentColor
                        )
                    }
                }
            }
        }
    }
}


/**
 * Draws one 35.dp key. An inner layer, faded by keysAlphaVal, holds either the image inlay or the
 * typed fill. The label is drawn on top, outside that layer, so it is never faded. Because the
 * layer's alpha applies to its children, a keysAlphaVal of 0.4 shows the fill at 40% opacity over
 * the keyboard background.
 */
@Composable
fun CustomPreviewKey(
    modifier: Modifier = Modifier,
    bg: Any,
    keysImageBackground: String,
    keysAlphaVal: Float,
    text: String,
    textColor: Color,
) {

    // Needed only to build the Coil request for an image inlay.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .height(35.dp)
            .background(Color.Transparent, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The transparent background is drawn before graphicsLayer, so it sits outside the faded
        // layer; only the children below are faded.
        Box(
            modifier = Modifier

                .matchParentSize()
                .background(Color.Transparent, RoundedCornerShape(7.dp))
                .graphicsLayer(alpha = keysAlphaVal),
            contentAlignment = Alignment.Center
        ) {
            // A non-empty inlay URI takes priority over bg. An empty string falls through to the
            // fill chosen by type.
            if (keysImageBackground != "") {
                val imageRequest = ImageRequest.Builder(context).apply {
                    data(Uri.parse(keysImageBackground))
                    allowHardware(false)
                }.build()

                // FillBounds stretches the image to the key's exact size and ignores its aspect
                // ratio. The empty load callbacks do nothing, and a failed load simply leaves the
                // area empty.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    onLoading = { },
                    onSuccess = { },
                    onError = { },
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.colorMatrix(
                        ColorMatrix().apply {
                            // Saturation 1 is the identity matrix, so after timesAssign the filter
                            // equals the scaling matrix alone: R, G and B are multiplied by 1 +
                            // keysAlphaVal and alpha is left unchanged. With keysAlphaVal 0.5, a
                            // channel at 100 becomes 150, and anything above 170 clips at 255.
                            setToSaturation(1f)
                        }.let { saturationMatrix ->
                            val contrast = 1 + keysAlphaVal
                            val mContrastMatrix = floatArrayOf(
                                contrast, 0f, 0f, 0f, 0f,
                                0f, contrast, 0f, 0f, 0f,
                                0f, 0f, contrast, 0f, 0f,
                                0f, 0f, 0f, 1f, 0f
                            )
                            saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                            saturationMatrix
                        }
                    )
                )

            } else {
                // The when has no else branch: a bg of any other type draws nothing, leaving only
                // the label.
                when (bg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = Modifier

                                .matchParentSize()
                                .background(
                                    bg.color, RoundedCornerShape(7.dp)
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    bg.brush, RoundedCornerShape(7.dp)
                                )
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {

                        // painterResource loads the drawable synchronously from resources for the
                        // image-type fill.
                        val imagePainter: Painter = painterResource(
                            id = bg.imageResourceId
                        )

                        // The image is clipped to 7.dp corners and then blurred by keysAlphaVal in
                        // dp, so the fade value also sets the blur radius: 0.5 gives a 0.5.dp
                        // blur. Unbounded means the blur adds no clip of its own, and the earlier
                        // 7.dp clip still bounds the result.
                        Image(
                            painter = imagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(7.dp))
                                .blur(
                                    keysAlphaVal.dp,
                                    keysAlphaVal.dp,
                                    BlurredEdgeTreatment.Unbounded
                                ),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    setToSaturation(1f)
                                }.let { saturationMatrix ->
                                    val contrast = 1 + keysAlphaVal
                                    val mContrastMatrix = floatArrayOf(
                                        contrast, 0f, 0f, 0f, 0f,
                                        0f, contrast, 0f, 0f, 0f,
                                        0f, 0f, contrast, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    )
                                    saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                                    saturationMatrix
                                }
                            )
                        )

                    }
                }
            }
        }
        // The label is drawn outside the faded layer at 13.sp with 5.dp side padding, so its color
        // is never faded.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 5.dp),
            color = textColor,
            fontSize = 13.sp,
            fontFamily = robotoRegular
        )
    }
}

/**
 * Shows a live preview of the current keyboard and smart bar preferences. Each setting is read
 * through observeAsState and used via .value, and theme ids become colors through remember blocks
 * keyed on those values. Non-empty custom hex preferences then override the theme colors for the
 * composition. Beyond CustomizeThemeBgItem, it also draws the smart bar strip color, key borders,
 * corner radius and font sizes, and it blurs and brightens image backgrounds.
 */
@Composable
fun SetThemePreviewItem(
    prefs: AppPrefs,
    modifier: Modifier = Modifier
) {
    // Used for the Coil requests of both the custom background image and the theme image
    // background.
    val context = LocalContext.current

    // The keyboard and smart bar preference groups; every value below is read from one of them.
    val keyboard = prefs.keyboard
    val smartbar = prefs.smartbar

    // keyboardBackgroundOpacity becomes the brightening factor on image backgrounds, not an alpha:
    // a value of 0.3 multiplies R, G and B by 1.3.
    val keyboardBackgroundOpacity =
        keyboard.keyboardBackgroundOpacity.observeAsState()
    // Used as a blur radius in dp on both kinds of image background.
    val keyboardBackgroundBlur = keyboard.keyboardBackgroundBlur.observeAsState()
    val newKeyboardBg = keyboard.newKeyboardBackground.observeAsState()
    val keysRegularBackground = keyboard.keyboardKeysBackground.observeAsState()
    val keysCustomRegularBackground = keyboard.keyboardKeysCustomBackground.observeAsState()
    val keysStickyBackground = keyboard.stickyKeysBackground.observeAsState()
    val keysStickyCustomBackground = keyboard.stickyKeysCustomBackground.observeAsState()
    val keysHotBackground = keyboard.hotKeysBackground.observeAsState()
    val keysHotCustomBackground = keyboard.hotKeysBackgroundCustom.observeAsState()
    val keysSpaceBackground = keyboard.spaceBackground.observeAsState()
    val keysSpaceCustomBackground = keyboard.spaceBackgroundCustom.observeAsState()
    // Font sizes are Floats in sp. ⌕ takes the sticky size and ?123 is drawn 5 sp below the
    // regular size.
    val keysFontSize = keyboard.keysFontSize.observeAsState()
    val stickyKeysFontSize = keyboard.stickyKeysFontSize.observeAsState()
    val keysTextColor = keyboard.keysFontColor.observeAsState()
    val keysCustomFontColor = keyboard.keysFontColorCustom.observeAsState()
    val stickyKeysTextColor = keyboard.stickyKeysFontColor.observeAsState()
    val stickyKeysCustomFontColor = keyboard.stickyKeysFontColorCustom.observeAsState()
    val bg = keyboard.customBackground.observeAsState()
    val customColorBg = keyboard.customColorBackground.observeAsState()

    // Each lookup is cached on the observed value, so it runs again only when that preference
    // changes.
    val keyboardBg = remember(newKeyboardBg.value) {
        keyboardBackgrounds(newKeyboardBg.value)
    }
    var keyBgColor = remember(keysRegularBackground.value) {
        selectCustomKeysBackground(keysRegularBackground.value)
    }
    var stickyKeyBgColor = remember(keysStickyBackground.value) {
        selectStickyKeysBackground(keysStickyBackground.value)
    }
    var hotKeysBgColor = remember(keysHotBackground.value) {
        selectCustomKeysBackground(keysHotBackground.value)
    }
    var spaceBgColor = remember(keysSpaceBackground.value) {
        selectCustomKeysBackground(keysSpaceBackground.value)
    }

    var keyFontColor = remember(keysTextColor.value) {
        selectKeysFontColor(id = keysTextColor.value)
    }
    var stickyKeyFontColor = remember(stickyKeysTextColor.value) {
        selectStickyKeysFontColor(id = stickyKeysTextColor.value)
    }

    // The same hex ARGB overrides as in CustomizeThemeBgItem: an empty string keeps the theme
    // value, and other text is parsed with toLong(16) and wrapped in SolidColor.
    if (keysCustomRegularBackground.value != "") {
        val baseColor = keysCustomRegularBackground.value.toLong(16)
        keyBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }
    if (keysStickyCustomBackground.value != "") {
        val baseColor = keysStickyCustomBackground.value.toLong(16)
        stickyKeyBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }

    if (keysHotCustomBackground.value != "") {
        val baseColor = keysHotCustomBackground.value.toLong(16)
        hotKeysBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }

    if (keysSpaceCustomBackground.value != "") {
        val baseColor = keysSpaceCustomBackground.value.toLong(16)
        spaceBgColor = KeyboardBackground.SolidColor(
            Color(baseColor)
        )
    }
    // Font color overrides replace the cached lookups as plain Colors.
    if (keysCustomFontColor.value != "") {
        keyFontColor = Color(keysCustomFontColor.value.toLong(16))
    }
    if (stickyKeysCustomFontColor.value != "") {
        stickyKeyFontColor = Color(stickyKeysCustomFontColor.value.toLong(16))
    }
    // keyboardKeysBlur is held as borderColor and supplies the fade of the regular keys.
    // spaceBackgroundOpacity fades the space bar, and hotKeysBackgroundOpacity, held as
    // regularKeysInlayBgOpacity, fades the hot keys.
    val borderColor = keyboard.keyboardKeysBlur.observeAsState()
    val spaceInlayBgOpacity = keyboard.spaceBackgroundOpacity.observeAsState()
    val regularKeysInlayBgOpacity = keyboard.hotKeysBackgroundOpacity.observeAsState()

    val newKeysBorderColor = keyboard.keyboardKeysBorderColor.observeAsState()
    val newKeysBorderCustomColor = keyboard.keyboardKeysBorderCustom.observeAsState()
    // spaceImageBackground is held as newKeysInlayBackground and becomes the space bar's inlay
    // URI.
    val newKeysInlayBackground = keyboard.spaceImageBackground.observeAsState()
    val regularKeysImageBackground = keyboard.keysImageBackground.observeAsState()
    val hotKeysImageBackground = keyboard.hotKeysImageBackground.observeAsState()
    // stickyKeysBackgroundOpacity is held as keysAlpha and fades the ⌕ key.
    val keysAlpha = keyboard.stickyKeysBackgroundOpacity.observeAsState()
    // The key border color reuses the font color lookup with the border id; a custom hex replaces
    // it a few lines below.
    var newKeysBorderColorr = remember(newKeysBorderColor.value) {
        selectKeysFontColor(id = newKeysBorderColor.value)
    }
    // keyboardKeysBorder is the on/off switch for the key border, and keyboardKeysBorderSize is
    // its width in dp.
    val keysBorderOp = keyboard.keyboardKeysBorder.observeAsState()

    val keysBorderValue = keyboard.keyboardKeysBorderSize.observeAsState()
    if (newKeysBorderCustomColor.value != "") {
        newKeysBorderColorr = Color(newKeysBorderCustomColor.value.toLong(16))
    }

    // The corner radius for every key is a Float that RoundedCornerShape(Float) reads in pixels,
    // not dp.
    val keysShape = keyboard.keyboardKeysShape.observeAsState()

    val smartbarKeysBackgroundColor = smartbar.topBarBackground.observeAsState()
    val smartbarKeysBackgroundAlpha = smartbar.topBarBackgroundOpacity.observeAsState()
    val smartbarKeysBackgroundCustom = smartbar.topBarCustomBackground.observeAsState()
    // This is the strip behind the icon row. selectTopBarBg folds the opacity into the color, and
    // the cache is rebuilt when either the id or the opacity changes.
    val keysSmartbarBgColor: Color = remember(
        smartbarKeysBackgroundColor.value,
        smartbarKeysBackgroundAlpha.value
    ) {
        selectTopBarBg(
            id = smartbarKeysBackgroundColor.value,
            alpha = smartbarKeysBackgroundAlpha.value
        )
    }
    // An empty custom string keeps the theme strip color; otherwise the hex ARGB value is used
    // as-is, and the opacity preference no longer applies.
    val keysSmartbarBgColorCustom = if (smartbarKeysBackgroundCustom.value == "") {
        keysSmartbarBgColor
    } else {
        Color(smartbarKeysBackgroundCustom.value.toLong(16))
    }

    val keysSmartbarBorderColorCode = smartbar.topBarKeyBorderColor.observeAsState()
    val keysSmartbarBorderOpacity = smartbar.topBarKeyBorderOpacity.observeAsState()
    val keysSmartbarBorderCustom = smartbar.topBarKeyBorderCustom.observeAsState()

    // The border of the five middle buttons reuses selectTopBarBg, with the border id and the
    // border opacity.
    var keysSmartbarBorderColor = remember(
        keysSmartbarBorderColorCode.value,
        keysSmartbarBorderOpacity.value
    ) {
        selectTopBarBg(
            id = keysSmartbarBorderColorCode.value,
            alpha = keysSmartbarBorderOpacity.value
        )
    }
    if (keysSmartbarBorderCustom.value != "") {
        keysSmartbarBorderColor =
            Color(keysSmartbarBorderCustom.value.toLong(16))
    }

    val keysSmartbarBg = smartbar.topBarKeyBackground.observeAsState()
    val keysSmartbarBgOpacity = smartbar.topBarKeyBackgroundOpacity.observeAsState()
    val keysSmartbarCustomBg = smartbar.topBarCustomKeyBackground.observeAsState()
    // The smart bar key fill carries the key opacity, which is folded in by selectSmartBarKeyBg.
    var keysSmartbarKeyBgColor: Color = remember(
        keysSmartbarBgOpacity.value,
        keysSmartbarBg.value
    ) {
        selectSmartBarKeyBg(
            id = keysSmartbarBg.value,
            alpha = keysSmartbarBgOpacity.value
        )
    }

    val smartbarIconTrCode = smartbar.topBarIconColor.observeAsState()
    val smartbarIconCustomColor = smartbar.topBarCustomIconColor.observeAsState()
    var smartbarIconTintColor: Color = remember(smartbarIconTrCode.value) {
        selectKeysFontColor(id = smartbarIconTrCode.value)
    }

    // Overrides run after all the remembered lookups. Since they only reassign locals, the cached
    // theme colors stay intact for the next composition.
    if (keysSmartbarCustomBg.value != "") {
        keysSmartbarKeyBgColor = Color(keysSmartbarCustomBg.value.toLong(16))

    }

    if (smartbarIconCustomColor.value != "") {
        smartbarIconTintColor = Color(smartbarIconCustomColor.value.toLong(16))
    }
    // This plain-Color sticky fill is for the back and voice buttons; the ⌕ key uses the
    // KeyboardBackground stickyKeyBgColor instead.
    var stickyKeyRegularBg = remember(keysStickyBackground.value) {
        keysStickBg(id = keysStickyBackground.value)
    }
    if (keysStickyCustomBackground.value != "") {
        stickyKeyRegularBg = Color(keysStickyCustomBackground.value.toLong(16))

    }

    // Clipping rounds all four corners by 16.dp. The theme backgrounds below have no shape of
    // their own, so this clip alone rounds them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {

        // Same precedence as CustomizeThemeBgItem: the image only without a custom color, the
        // color only without an image, and otherwise the theme background.
        if (bg.value != "" && customColorBg.value == "") {
            val request = ImageRequest.Builder(context).apply {
                data(Uri.parse(bg.value))
                crossfade(true)
                allowHardware(false)
            }.build()

            // The custom image is stretched with FillBounds, blurred by keyboardBackgroundBlur dp
            // and brightened by the opacity setting through the color matrix.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .blur(radius = keyboardBackgroundBlur.value.dp),
                onLoading = { },
                onSuccess = { },
                onError = { },
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.colorMatrix(
                    ColorMatrix().apply {
                        setToSaturation(1f)
                    }.let { saturationMatrix ->
                        val contrast = 1 + keyboardBackgroundOpacity.value
                        // The diagonal matrix multiplies R, G and B by the contrast value and
                        // keeps alpha. For example, opacity 0.2 multiplies each channel by 1.2, so
                        // 200 becomes 240 and 220 clips at 255.
                        val mContrastMatrix = floatArrayOf(
                            contrast, 0f, 0f, 0f, 0f,
                            0f, contrast, 0f, 0f, 0f,
                            0f, 0f, contrast, 0f, 0f,
                            0f, 0f, 0f, 1f, 0f
                        )
                        // timesAssign multiplies into the saturation matrix in place. Saturation 1
                        // is the identity, so the matrix returned by let is just the scaling
                        // matrix.
                        saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                        saturationMatrix
                    }
                )
            )

        } else {
            if (customColorBg.value != "" && bg.value == "") {
                val baseColor = customColorBg.value.toLong(16)
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Color(baseColor)
                        )
                )
            } else {

                // Solid and brush theme backgrounds are drawn with no blur or color filter; only
                // the image kinds get those effects.
                when (keyboardBg) {
                    is KeyboardBackground.SolidColor -> {

                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    keyboardBg.color
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    keyboardBg.brush
                                )
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {
                        // The theme image goes through Coil with a resource id as data and gets
                        // the same FillBounds, blur and brightening as the custom image.
                        val request = ImageRequest.Builder(context).apply {
                            data(keyboardBg.imageResourceId)
                            crossfade(true)
                            allowHardware(false)
                        }.build()
                        val imagePainter = rememberAsyncImagePainter(request)
                        Image(
                            painter = imagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .blur(radius = keyboardBackgroundBlur.value.dp),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    setToSaturation(1f)
                                }.let { saturationMatrix ->
                                    val contrast = 1 + keyboardBackgroundOpacity.value
                                    val mContrastMatrix = floatArrayOf(
                                        contrast, 0f, 0f, 0f, 0f,
                                        0f, contrast, 0f, 0f, 0f,
                                        0f, 0f, contrast, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    )
                                    saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                                    saturationMatrix
                                }
                            )
                        )
                    }

                    else -> {

                    }
                }
            }
        }

        // This Column has no padding, so the icon Row's background strip reaches the preview's
        // edges; the key Column below adds its own side and bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // background comes before padding, so the smart bar color also covers the 10.dp padded
            // area around the icons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(keysSmartbarBgColorCustom)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back and voice buttons take the sticky fill and tint and pass no border
                // argument, so their border stays transparent. The five middle buttons share the
                // smart bar key fill, icon tint and border color.
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    bgColor = stickyKeyRegularBg,

                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value
                )
                CircleButton(
                    icon = Icons.Default.EmojiEmotions,
                    bgColor = keysSmartbarKeyBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value,
                    borderColor = keysSmartbarBorderColor
                )
                CircleButton(
                    icon = Icons.Default.ColorLens,
                    bgColor = keysSmartbarKeyBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value,
                    borderColor = keysSmartbarBorderColor
                )
                CircleButton(
                    icon = Icons.AutoMirrored.Filled.Assignment,
                    bgColor = keysSmartbarKeyBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value,
                    borderColor = keysSmartbarBorderColor
                )
                CircleButton(
                    icon = languageIcon,
                    bgColor = keysSmartbarKeyBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value,
                    borderColor = keysSmartbarBorderColor
                )
                CircleButton(
                    icon = Icons.Default.Settings,
                    bgColor = keysSmartbarKeyBgColor,
                    iconColor = smartbarIconTintColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value,
                    borderColor = keysSmartbarBorderColor
                )
                CircleButton(
                    icon = Icons.Default.KeyboardVoice,
                    bgColor = stickyKeyRegularBg,

                    iconColor = stickyKeyFontColor,
                    keysAlphaVal = keysSmartbarBgOpacity.value
                )

            }
            // There is no top padding because the 5.dp spacer before each row supplies the gap
            // below the icon strip.
            Column(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 0.dp,
                    end = 10.dp,
                    bottom = 10.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow the same matrix, index-1 inset and spacing as the other previews.
                getEnglishCodeKeysMatrix().forEachIndexed { index, row ->
                    val paddingHorizontal = if (index == 1) 10.dp else 0.dp
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = paddingHorizontal),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEach { key ->
                            val weight = when (key.label) {
                                "⎵" -> 4f
                                "⇪", "⌫", "?123", "⌕" -> 2f
                                else -> 1f
                            }
                            val contentColor = when (key.label) {
                                "⌕" -> stickyKeyFontColor
                                else -> keyFontColor
                            }
                            // Image inlays by group. ⌕ always gets an empty string, so it shows
                            // its fill, faded by its own opacity.
                            val imageInlayBackground = when (key.label) {
                                "⇪", "⌫", "?123" -> {
                                    hotKeysImageBackground.value
                                }

                                "⎵" -> {
                                    newKeysInlayBackground.value
                                }

                                "⌕" -> {
                                    ""
                                }

                                else -> {
                                    regularKeysImageBackground.value
                                }
                            }
                            // Fades by group: hot keys use hotKeysBackgroundOpacity, the space bar
                            // spaceBackgroundOpacity, ⌕ stickyKeysBackgroundOpacity, and regular
                            // keys the keyboardKeysBlur value. Unlike CustomizeThemeBgItem, ⌕ can
                            // be faded here.
                            val inlayBgOpacity = when (key.label) {
                                "⇪", "⌫", "?123" -> {
                                    regularKeysInlayBgOpacity.value
                                }

                                "⎵" -> {
                                    spaceInlayBgOpacity.value
                                }

                                "⌕" -> {
                                    keysAlpha.value
                                }

                                else -> {
                                    borderColor.value

                                }
                            }
                            // ⌕ follows the sticky font size. ?123 is 5 sp smaller than regular
                            // keys, so with a keysFontSize of 16 it is drawn at 11 sp.
                            val alphaFontSize = when {
                                key.label == "⌕" -> stickyKeysFontSize.value

                                key.label == "?123" -> keysFontSize.value - 5

                                else -> keysFontSize.value

                            }
                            // The fills are KeyboardBackground values; SetThemeKeyItem receives
                            // them as Any and branches on their type.
                            val keyBg = when (key.label) {
                                "⇪", "⌫", "?123" -> {
                                    hotKeysBgColor
                                }

                                "⎵" -> {
                                    spaceBgColor
                                }

                                "⌕" -> {
                                    stickyKeyBgColor
                                }

                                else -> {
                                    keyBgColor
                                }
                            }
                            // The border color, corner radius, border width and border switch are
                            // the same for every key, so all keys share one border style; only the
                            // fill, inlay, fade, font color and size vary by label.
                            SetThemeKeyItem(
                                modifier = Modifier.weight(weight),
                                bg = keyBg,
                                keysImageBackground = imageInlayBackground,
                                keysAlphaVal = inlayBgOpacity,
                                text = key.label,
                                textColor = contentColor,
                                newKeysBorderColor = newKeysBorderColorr,
                                fontSize = alphaFontSize,
                                keysShape = keysShape.value,
                                keysBorder = keysBorderValue.value,
                                showBorder = keysBorderOp.value
                            )

                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one 35.dp key like CustomPreviewKey, but with a corner radius given in pixels, an optional
 * border and a caller-chosen font size. Children of the inner layer are faded by keysAlphaVal,
 * while the label stays opaque.
 */
@Composable
fun SetThemeKeyItem(
    modifier: Modifier = Modifier,
    bg: Any,
    keysImageBackground: String,
    keysAlphaVal: Float,
    text: String,
    textColor: Color,
    newKeysBorderColor: Color,
    fontSize: Float,
    keysShape: Float,
    keysBorder: Float,
    showBorder: Boolean
) {

    // Needed only to build the Coil request for an image inlay.
    val context = LocalContext.current

    // The border is always given keysBorder dp of width. When showBorder is false it is drawn
    // transparent, so the switch changes only the color, never the key size. The border draws
    // inside the Box bounds and overlaps the fill edge.
    Box(
        modifier = modifier
            .height(35.dp)
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(keysShape)
            )
            .border(
                width = keysBorder.dp,
                color = if (showBorder) newKeysBorderColor else Color.Transparent,
                shape = RoundedCornerShape(keysShape)
            ),
        contentAlignment = Alignment.Center
    ) {

        // This transparent background is drawn before graphicsLayer and sits outside the fade;
        // only the children below are multiplied by keysAlphaVal.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = Color.Transparent,

                    shape = RoundedCornerShape(keysShape)
                )
                .graphicsLayer(alpha = keysAlphaVal),
            contentAlignment = Alignment.Center
        ) {
            // A non-empty inlay URI takes priority over bg. An empty string falls through to the
            // fill chosen by type.
            if (keysImageBackground != "") {
                val imageRequest = ImageRequest.Builder(context).apply {
                    data(Uri.parse(keysImageBackground))
                    allowHardware(false)
                }.build()

                // The inlay is stretched to the key with FillBounds and clipped to keysShape, so
                // its corners follow the configured radius.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(keysShape)),
                    onLoading = { },
                    onSuccess = { },
                    onError = { },
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.colorMatrix(
                        ColorMatrix().apply {
                            // The same brightening as the other keys: the identity saturation
                            // matrix times a diagonal of 1 + keysAlphaVal. A fade of 1 doubles
                            // every channel, with results clipped at 255.
                            setToSaturation(1f)
                        }.let { saturationMatrix ->
                            val contrast = 1 + keysAlphaVal
                            val mContrastMatrix = floatArrayOf(
                                contrast, 0f, 0f, 0f, 0f,
                                0f, contrast, 0f, 0f, 0f,
                                0f, 0f, contrast, 0f, 0f,
                                0f, 0f, 0f, 1f, 0f
                            )
                            saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                            saturationMatrix
                        }
                    )
                )

            } else {
                // The when has no else branch: a bg of any other type draws nothing under the
                // label.
                when (bg) {
                    is KeyboardBackground.SolidColor -> {

                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    bg.color, RoundedCornerShape(keysShape)
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    bg.brush, RoundedCornerShape(keysShape)
                                )
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {

                        // painterResource loads the drawable synchronously from resources for the
                        // image-type fill.
                        val imagePainter: Painter = painterResource(
                            id = bg.imageResourceId
                        )

                        // The image is clipped to 7.dp corners, blurred by keysAlphaVal dp, and
                        // then clipped again to keysShape. The nested clips intersect, so the
                        // visible area is the overlap of the two rounded shapes.
                        Image(
                            painter = imagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(7.dp))
                                .blur(
                                    keysAlphaVal.dp,
                                    keysAlphaVal.dp,
                                    BlurredEdgeTreatment.Unbounded
                                )
                                .clip(RoundedCornerShape(keysShape)),
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.colorMatrix(
                                ColorMatrix().apply {
                                    setToSaturation(1f)
                                }.let { saturationMatrix ->
                                    val contrast = 1 + keysAlphaVal
                                    val mContrastMatrix = floatArrayOf(
                                        contrast, 0f, 0f, 0f, 0f,
                                        0f, contrast, 0f, 0f, 0f,
                                        0f, 0f, contrast, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    )
                                    saturationMatrix.timesAssign(ColorMatrix(mContrastMatrix))
                                    saturationMatrix
                                }
                            )
                        )

                    }
                }
            }
        }
        // The label is drawn over the faded layer at the caller's size, so 11f becomes 11.sp, and
        // it keeps its full color.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 5.dp),
            color = textColor,
            fontSize = fontSize.sp,
            fontFamily = robotoRegular
        )

    }
}
