/*
 * Renders a keyboard-panel screen that lists the background themes the user owns and lets them
 * pick one. ThemeInputLayout reads many AppPrefs values as observed state and draws the current
 * keyboard background behind a header row and a scrolling list. The list has three sections
 * (solid, gradient, image), filtered off the main thread. Each entry is a ThemeVariation tile that
 * writes its id to prefs.keyboard.newKeyboardBackground when tapped. That preference drives both
 * the background drawn here and the selection border on every tile.
 */
package dev.garroren.florisboard.ime.uithememode

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.R
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.apptheme.primaryColor as PrimaryColor
import dev.garroren.florisboard.app.apptheme.robotoBold
import dev.garroren.florisboard.newGradiantBackgrounds
import dev.garroren.florisboard.keyboardImagesBackgrounds
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.ime.keysSolidBg
import dev.garroren.florisboard.ime.keysStickBg
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.ime.selectSmartBarKeyBg
import dev.garroren.florisboard.ime.theme.FlorisImeTheme
import dev.garroren.florisboard.keyboardManager
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.newSolidBackgrounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the theme picker: it derives colors from preferences, filters the theme catalogs by owned
 * ids in a coroutine, shows a spinner until that finishes, then lays out the three sections as
 * grids three tiles wide.
 */
@Composable
fun ThemeInputLayout(modifier: Modifier = Modifier, prefs: AppPrefs) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    context.adjustFontScale()
    val keyboardManager by context.keyboardManager()

    // Each observeAsState value recomposes this layout when its preference changes, so the
    // background and colors track the user's picks live.
    val solidColor = prefs.keyboard.customBackground.observeAsState()
    val brushColors = prefs.keyboard.keyboardBackgroundOpacity.observeAsState()
    val colorsEntered = prefs.keyboard.customColorBackground.observeAsState()
    val solidColor2 = prefs.keyboard.newKeyboardBackground.observeAsState()
    // Keyed on the selected id, so keyboardBackgrounds runs again only when newKeyboardBackground
    // changes, not on every recomposition.
    val keyBoardBg = remember(solidColor2.value) { keyboardBackgrounds(solidColor2.value) }
    val blurRadius = prefs.keyboard.keyboardBackgroundBlur.observeAsState()
    val keysFontColor = prefs.keyboard.keysFontColor.observeAsState()
    val keysFontColorCustom = prefs.keyboard.keysFontColorCustom.observeAsState()
    // Read with get() rather than observed; together with the keyless remember below, the owned-id
    // list is fixed while this layout stays composed.
    val premiumThemes = prefs.keyboard.premiumThemeKeyboard.get()
    val textColor = remember(keysFontColor.value) { selectKeysFontColor(keysFontColor.value) }
    // An empty custom string means the preset color from selectKeysFontColor is used. Otherwise
    // the string is parsed as hex, so it must hold only hex digits, since toLong(16) throws on
    // anything else. For example, "FF000000" becomes 0xFF000000, which Color(Long) reads as ARGB
    // for opaque black.
    val newKeysColor = if (keysFontColorCustom.value=="") textColor else
        Color(keysFontColorCustom.value.toLong(16))
    val keyBgColor = prefs.keyboard.keyboardKeysBackground.observeAsState()
    val selectedKeysBg = remember(keyBgColor.value) { keysSolidBg(keyBgColor.value) }
    val customKeysBg = prefs.keyboard.keyboardKeysCustomBackground.observeAsState()
    // Same rule as the font color: an empty custom string falls back to the preset keysSolidBg
    // color, and any other value is parsed as an ARGB hex Long.
    val newKeysBg = if (customKeysBg.value=="") selectedKeysBg else
        Color(customKeysBg.value.toLong(16))


    val topBarKeyBg = prefs.smartbar.topBarKeyBackground.observeAsState()
    val topBarKeyOpacity = prefs.smartbar.topBarKeyBackgroundOpacity.observeAsState()
    val topBarCustomKeyBg = prefs.smartbar.topBarCustomKeyBackground.observeAsState()
    // Default key background with opacity
    val defaultKeyBg = remember(topBarKeyOpacity.value, topBarKeyBg.value) {
        selectSmartBarKeyBg(topBarKeyBg.value, topBarKeyOpacity.value)
    }
    // A non-empty custom hex value overrides the preset smartbar key background and is parsed as
    // ARGB just like the key colors above.
    val itemBg = if (topBarCustomKeyBg.value == "") {
        defaultKeyBg
    } else {
        Color(topBarCustomKeyBg.value.toLong(16))
    }
    val topBarIconColor = prefs.smartbar.topBarIconColor.observeAsState()
    val topBarCustomIconColor = prefs.smartbar.topBarCustomIconColor.observeAsState()
    val defaultIconColor = remember(topBarIconColor.value) {
        selectKeysFontColor(topBarIconColor.value)
    }
    // The check is inverted compared with the blocks above, but the rule is the same: custom hex
    // if present, otherwise the preset icon color.
    val newIconColor = if (topBarCustomIconColor.value != "") {
        Color(topBarCustomIconColor.value.toLong(16))
    } else {
        defaultIconColor
    }

    // Start empty and are filled by the background job below; the screen shows nothing in these
    // sections until then.
    val solidItems = remember { mutableStateOf<List<SolidColor>>(emptyList()) }
    val gradiantItems = remember { mutableStateOf<List<GradientColor>>(emptyList()) }
    val imageItems = remember { mutableStateOf<List<ImageBackground>>(emptyList()) }
    // Stays true until the filter job finishes. It hides the section headers and the add-more
    // button, and shows the spinner.
    val loadingData = remember { mutableStateOf<Boolean>(true) }
    val secondaryActionsToggleStyle = FlorisImeTheme.style.get("smartbar-extended-actions-toggle")

    // Theme ids stored as a comma separated list
    val themePremium = remember {
        val premiumProviderList = mutableListOf<Int>()
        premiumThemes.split(",").forEach {
            it.toIntOrNull()?.let { it2 -> premiumProviderList.add(it2) }
        }
        mutableStateOf(premiumProviderList)
    }

    // Runs once when this layout enters composition. It hands the work to Dispatchers.Default so
    // the three catalog filters stay off the main thread.
    LaunchedEffect(Unit) {
        coroutineScope.launch(Dispatchers.Default) {
            // Keeps only catalog entries whose id is in the owned list; `in` on a List is a linear
            // scan for each entry.
            solidItems.value = newSolidBackgrounds.filter { it.id in themePremium.value }
            gradiantItems.value = newGradiantBackgrounds.filter { it.id in themePremium.value }
            imageItems.value = keyboardImagesBackgrounds.filter { it.id in themePremium.value }
            // Set last, so headers and the button appear only after all three lists are filled.
            loadingData.value = false
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Picks the background by priority. A custom image URI wins when no custom color is set,
        // and a custom color wins when no image is set. If both are set or both are empty, the
        // selected preset is used.
        if (solidColor.value != "" && colorsEntered.value == "") {
            // Coil loads the custom image URI. The blur radius comes from preferences in dp, and
            // Unbounded edges let the blur spread past the bounds instead of clamping.
            AsyncImage(
                model = ImageRequest.Builder(context).data(Uri.parse(solidColor.value)).crossfade(false)
                    .allowHardware(false).build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize().blur(blurRadius.value.dp, blurRadius.value.dp,
                    BlurredEdgeTreatment.Unbounded),
                onLoading = { },
                onSuccess = { },
                onError = { },
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
                    // A saturation of 1 is the identity, so colors stay as they are before the
                    // brightness scaling below.
                    setToSaturation(1f)
                    // The opacity preference is added to 1 to give an RGB multiplier. For example,
                    // 0.2 gives 1.2 (brighter) and -0.3 gives 0.7 (darker); alpha keeps a factor
                    // of 1.
                    val brightness = 1 + brushColors.value
                    // Multiplies the saturation matrix in place by the diagonal matrix that scales
                    // only the R, G and B channels.
                    timesAssign(
                        ColorMatrix(
                            floatArrayOf(
                                brightness, 0f, 0f, 0f, 0f,
                                0f, brightness, 0f, 0f, 0f,
                                0f, 0f, brightness, 0f, 0f,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                    )
                })
            )
        } else if (colorsEntered.value != "" && solidColor.value == "") {
            // The custom color is an ARGB hex string, parsed the same way as the key colors.
            val longValue=colorsEntered.value.toLong(16)
                Box(modifier = Modifier.matchParentSize().background(Color(longValue)))
        } else {
            // Draws the preset according to its KeyboardBackground subtype; any other subtype
            // draws no background.
            when (val bg = keyBoardBg) {
                is KeyboardBackground.BrushBackground ->
                    Box(modifier = Modifier.matchParentSize().background(bg.brush))
                is KeyboardBackground.ImageBackground ->
                    Image(
                        painter = painterResource(id = bg.imageResourceId),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize().blur(blurRadius.value.dp,blurRadius.value.dp,
                            BlurredEdgeTreatment.Unbounded),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
                            // Same saturation and brightness matrix as for the custom image, so
                            // preset images respond to the opacity slider the same way.
                            setToSaturation(1f)
                            val brightness = 1 + brushColors.value
                            timesAssign(
                                ColorMatrix(
                                    floatArrayOf(
                                        brightness, 0f, 0f, 0f, 0f,
                                        0f, brightness, 0f, 0f, 0f,
                                        0f, 0f, brightness, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    )
                                )
                            )
                        })
                    )
                is KeyboardBackground.SolidColor ->
                    Box(modifier = Modifier.matchParentSize().background(bg.color))
                else -> {}
            }
        }

        // Forces left-to-right layout so the back arrow, title and tile order do not mirror in RTL
        // locales.
        CompositionLocalProvider (LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The height comes from FlorisImeSizing.gifUiHeight(), and the header row below takes
        // FlorisImeSizing.smartbarHeight of it.
        Column(
            modifier = Modifier.fillMaxWidth().height(FlorisImeSizing.gifUiHeight()),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(FlorisImeSizing.smartbarHeight),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The back button calls keyboardManager.toggleExtended(). Its tile uses the
                // smartbar key background and icon color worked out above.
                IconButton(onClick = {
                    keyboardManager.toggleExtended()
                }) {
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .background(itemBg, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = newIconColor
                        )
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                // The title uses the preset font color textColor, not the custom-aware
                // newKeysColor used for the section headers.
                Text(text = stringResource(R.string.themes), color = textColor, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, fontSize = 18.sp, fontFamily = robotoBold)
            }

            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Section headers are drawn only after loading, so the spinner does not overlap
                // them.
                if (!loadingData.value) {
                    Text(
                        text = stringResource(R.string.solid_bg_colors),
                        color = newKeysColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = robotoBold
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Splits the list into rows of three. For example, 7 items give rows of 3, 3 and
                // 1.
                solidItems.value.chunked(3).forEach { rowBackgrounds ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Always fills three slots. When a row is short, weighted Spacers take the
                        // empty slots so every tile keeps a third of the row width.
                        repeat(3) { index ->
                            if (index < rowBackgrounds.size) {
                                val color = rowBackgrounds[index]
                                // Tapping saves the tile's id as newKeyboardBackground. That
                                // changes keyBoardBg here and moves the selection border among the
                                // tiles.
                                ThemeVariation(
                                    modifier = Modifier.weight(1f),
                                    backgroundId = color.id,
                                    onClick = {
                                        prefs.keyboard.newKeyboardBackground.set(color.id)
                                    },
                                    prefs
                                )
                            } else {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Spacer(modifier = Modifier.height(12.dp))
                if (!loadingData.value) {
                    Text(
                        text = stringResource(R.string.brush_bg_colors),
                        color = newKeysColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = robotoBold
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Same three-wide grid as the solid section, built from the gradient list; a tap
                // saves the same preference.
                gradiantItems.value.chunked(3).forEach { rowBackgrounds ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        repeat(3) { index ->
                            if (index < rowBackgrounds.size) {
                                val color = rowBackgrounds[index]
                                ThemeVariation(
                                    modifier = Modifier.weight(1f),
                                    backgroundId = color.id,
                                    onClick = {
                                        prefs.keyboard.newKeyboardBackground.set(color.id)
                                    },
                                    prefs
                                )
                            } else {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Spacer(modifier = Modifier.height(12.dp))
                if (!loadingData.value) {
                    Text(
                        text = stringResource(R.string.image_background),
                        color = newKeysColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = robotoBold
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))

                // Same grid again for image themes; each tile loads its own image preview.
                imageItems.value.chunked(3).forEach { rowBackgrounds ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        repeat(3) { index ->
                            if (index < rowBackgrounds.size) {
                                val background = rowBackgrounds[index]
                                ThemeVariation(
                                    modifier = Modifier.weight(1f),
                                    backgroundId =  background.id,
                                    onClick = {
                                        prefs.keyboard.newKeyboardBackground.set(background.id)
                                    },
                                    prefs = prefs
                                )
                            } else {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Shown only after loading. The row opens the app's own launcher activity so the
                // user can get more themes.
                if (!loadingData.value) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(newKeysBg, RoundedCornerShape(10.dp))
                            .border(1.dp, textColor, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                // Returns null when the package has no launcher activity, in which
                                // case the tap does nothing.
                                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                                if (intent != null) {
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                                    // non-Activity context.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    context.startActivity(intent)
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.add_more_theme),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp),
                            tint = textColor
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        Text(text = stringResource(R.string.add_more_themes), modifier = Modifier, color = textColor, fontSize = 15.sp, fontFamily = robotoBold, maxLines = 1)

                    }
                }

            }
        }
        }

        // Placed last in the Box so it draws above the background and list, centered, at a tenth
        // of the Box's size in each direction.
        if (loadingData.value) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxHeight(0.1f).fillMaxWidth(0.1f),
                color = PrimaryColor,
                trackColor = Color.White
            )

        }
    }

}

/**
 * Draws one theme tile, 70dp high: the theme's background with a small key and a sticky-key sample
 * on top. The tile has a primary-color border when its id is the selected one, and calls onClick
 * when tapped.
 */
@Composable
fun ThemeVariation(
    modifier: Modifier = Modifier,
    backgroundId: Int,
    onClick: () -> Unit,
    prefs: AppPrefs
) {
    val context = LocalContext.current
    context.adjustFontScale()
    // Observed so the selection border updates on every tile as soon as any tile writes a new
    // selection.
    val newSelectedTheme = prefs.keyboard.newKeyboardBackground.observeAsState()


    // All four lookups use backgroundId both as input and as remember key, so they run again only
    // if a tile is reused for a different id.
    val background = remember(backgroundId) {
        keyboardBackgrounds(backgroundId)
    }

    val buttonBackground = remember(backgroundId) {
            keysSolidBg(backgroundId)
    }

    val stickyButtonBackground = remember(backgroundId) {
            keysStickBg(backgroundId)
    }

    val textColor = remember(backgroundId) {
            selectKeysFontColor(backgroundId)
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Modifier order matters here. The shadow and clip come before the border and clickable,
        // so the ripple and border follow the 15dp rounded corners. The border is transparent
        // unless this tile's id is selected.
        Box(
            modifier = modifier
                .height(70.dp)
                .background(Color.Transparent, RoundedCornerShape(15.dp))
                .shadow(1.dp, RoundedCornerShape(15.dp))
                .clip(RoundedCornerShape(15.dp))
                .border(
                    1.dp,
                    if (newSelectedTheme.value == backgroundId) PrimaryColor else Color.Transparent,
                    RoundedCornerShape(15.dp)
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {

            // Matches the subtypes handled in the main layout, but images use Crop here so the
            // small tile keeps their aspect ratio.
            when (val bg = background) {
                is KeyboardBackground.SolidColor -> {
                    Box(
                        modifier = Modifier.matchParentSize()
                            .background(bg.color, RoundedCornerShape(15.dp)),
                    ) {}
                }
                is KeyboardBackground.BrushBackground -> {
                    Box(
                        modifier = Modifier.matchParentSize()
                            .background(bg.brush,RoundedCornerShape(15.dp)),
                    ) {}
                }
                is KeyboardBackground.ImageBackground -> {
                    // Coil loads the drawable resource id with hardware bitmaps off and without
                    // crossfade; the image is clipped to the tile's corners.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context).data(bg.imageResourceId).crossfade(false)
                                .allowHardware(false).build()
                        ),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                            .clip(RoundedCornerShape(15.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                else -> {}
            }

            // Small key preview drawn over the theme background
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.7f)
                    .padding(bottom = 12.dp)
            ) {
                // Two references: a lettered key pinned to the bottom-start and a sticky key
                // pinned to the bottom-end, inside a box that is 70% of the tile width and has
                // 12dp of bottom padding.
                val (key, stickyKey) = createRefs()
                Box(
                    modifier = Modifier
                        .constrainAs(key) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(20.dp)
                        .background(buttonBackground, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // A sample glyph that shows this theme's key font color on its key background.
                    Text(text = "A", color = textColor, fontSize = 10.sp)
                }
                Box(
                    modifier = Modifier
                        .constrainAs(stickyKey) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(20.dp)
                        .background(stickyButtonBackground, RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

