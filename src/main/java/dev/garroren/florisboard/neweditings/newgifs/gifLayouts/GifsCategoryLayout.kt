/*
 * Draws the keyboard's GIF and sticker panel as a full-size background layer with a header row and
 * a tabbed content area stacked on top. The background is chosen from observed preferences in a
 * fixed order: a custom image URL is used only when no custom color is set, a custom hex color
 * only when no URL is set, and otherwise the built-in background from keyboardBackgrounds. The
 * header row's tab strip writes two remembered states, the tab index and a category string. Those
 * states then pick the content layout below and are passed into it. The header buttons leave the
 * panel, either by switching the IME UI mode or by flipping the search and GIF preference flags.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dev.garroren.florisboard.ime.selectKeysFontColor
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.KeyboardBackground
import dev.garroren.florisboard.ime.keyboard.FlorisImeSizing
import dev.garroren.florisboard.ime.keyboardBackgrounds
import dev.garroren.florisboard.keyboardManager
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.neweditings.newgifs.CustomTabRow

/**
 * Recomposes whenever any observed preference changes, so the background, the key text color and
 * the content layout all follow preference edits without extra wiring.
 */
@Composable
fun GifsCategoryLayout(
    modifier: Modifier = Modifier,
    prefs: AppPrefs
) {
    val context = LocalContext.current
    // Delegated keyboard manager, read only inside the ABC button's click handler to switch the
    // active UI mode.
    val keyboardManager by context.keyboardManager()
    // Runs on the context at every recomposition, before any text below is laid out.
    context.adjustFontScale()
    // Observed preferences
    val customBackgroundUrl by prefs.keyboard.customBackground.observeAsState()
    val keyboardBackgroundOpacity by prefs.keyboard.keyboardBackgroundOpacity.observeAsState()
    val customColorBackground by prefs.keyboard.customColorBackground.observeAsState()
    val newKeyboardBackground by prefs.keyboard.newKeyboardBackground.observeAsState()
    // Keyed on newKeyboardBackground, so the keyboardBackgrounds lookup runs again only when that
    // preference changes, not on every recomposition.
    val allKeyboardBackground = remember(newKeyboardBackground) { keyboardBackgrounds(newKeyboardBackground) }
    val blurRadius by prefs.keyboard.keyboardBackgroundBlur.observeAsState()
    val keyFontColor by prefs.keyboard.keysFontColor.observeAsState()
    val customKeyFontColor by prefs.keyboard.keysFontColorCustom.observeAsState()
    // Theme-derived key color, used only when no custom hex color is stored.
    val keysFontColor = selectKeysFontColor(keyFontColor)
    // An empty string means no custom color. Otherwise the string is read as base-16 into an ARGB
    // Long, so "FFFF0000" gives 0xFFFF0000, which is opaque red. A non-hex string makes toLong
    // throw NumberFormatException.
    val newKeysColor = if (customKeyFontColor == "") keysFontColor else Color(customKeyFontColor.toLong(16))
    // Starts on tab 0 with category "gif". Both values live only while this composable stays in
    // the composition.
    var selectedTab by remember { mutableIntStateOf(0) }
    var gifCategory by remember { mutableStateOf("gif") }
    Box(
        modifier = modifier.background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        when {
            // When both a URL and a custom color are set, neither this branch nor the next one
            // matches, so the built-in background in the else branch is drawn.
            customBackgroundUrl != "" && customColorBackground == "" -> {
                // Uses matchParentSize, so this layer fills the Box without adding to its size;
                // the Column below alone sets the Box's dimensions. The load callbacks only write
                // to the log.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(Uri.parse(customBackgroundUrl))
                        .crossfade(true)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    onLoading = { Log.d("AsyncImage______", "Loading image...") },
                    onSuccess = { Log.d("AsyncImage", "Image loaded successfully") },
                    onError = {
                        Log.e("AsyncImage______", "Failed to load image cause: ${it.result.throwable.cause}")
                        Log.e("AsyncImage______", "Failed to load image message: ${it.result.throwable.message}")
                        Log.e("AsyncImage______", "Failed to load image error: ${it.result.request.data}")
                    },
                    modifier = Modifier
                        .matchParentSize()
                        .blur(radius = blurRadius.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded),
                    contentScale = ContentScale.FillBounds,
                    // Full saturation combined with an opacity-dependent RGB scale
                    colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
                        setToSaturation(1f)
                        // setToSaturation(1f) leaves the colors as they are, so the final matrix
                        // just multiplies R, G and B by scale and keeps alpha. For example, an
                        // opacity of 0.5 gives a scale of 1.5, which brightens the image, 0 leaves
                        // it unchanged, and -0.3 gives 0.7, which darkens it.
                        val scale = 1 + keyboardBackgroundOpacity
                        // Multiplies this matrix in place by the diagonal scale matrix.
                        timesAssign(
                            ColorMatrix(
                                floatArrayOf(
                                    scale, 0f, 0f, 0f, 0f,
                                    0f, scale, 0f, 0f, 0f,
                                    0f, 0f, scale, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                )
                            )
                        )
                    })
                )
            }
            // The custom color goes through the same base-16 parse as the key color, with the same
            // exception on non-hex text.
            customColorBackground != "" && customBackgroundUrl == "" -> {
                // Color(Long) reads the value as 0xAARRGGBB, so a six-digit string such as
                // "336699" gets alpha 0 and draws fully transparent.
                val color = customColorBackground.toLong(16)
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color = Color(color))
                )
            }

            else -> {
                // Dispatches on the built-in background's subtype. Any subtype not listed falls
                // into the empty branch, leaving only the transparent outer Box.
                when (allKeyboardBackground) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    color = allKeyboardBackground.color
                                )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    brush = allKeyboardBackground.brush
                                )
                        )
                    }

                    is KeyboardBackground.ImageBackground -> {
                        // Bundled image drawn with the same blur and RGB scale as the custom URL
                        // image, so both image sources respond to the blur and opacity preferences
                        // in the same way.
                        Image(
                            painter = painterResource(id = allKeyboardBackground.imageResourceId),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .matchParentSize()
                                .blur(radius = blurRadius.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded),
                            colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
                                setToSaturation(1f)
                                val scale = 1 + keyboardBackgroundOpacity
                                timesAssign(
                                    ColorMatrix(
                                        floatArrayOf(
                                            scale, 0f, 0f, 0f, 0f,
                                            0f, scale, 0f, 0f, 0f,
                                            0f, 0f, scale, 0f, 0f,
                                            0f, 0f, 0f, 1f, 0f
                                        )
                                    )
                                )
                            })
                        )

                    }

                    else -> {}
                }
            }
        }
        // This Column's fixed gifUiHeight sets the outer Box's height, and every background layer
        // above stretches to match it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(FlorisImeSizing.gifUiHeight())
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header strip at 0.8 of a base keyboard row height, holding the ABC button, the
            // search button and the tab strip from left to right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FlorisImeSizing.keyboardRowBaseHeight * 0.8f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Returns to the text keyboard by setting imeUiMode to TEXT on the active state.
                TextButton(
                    onClick = {
                        keyboardManager.activeState.imeUiMode = ImeUiMode.TEXT
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    )
                ) {
                    // Uses the resolved key color so the label stays readable on whichever
                    // background was drawn.
                    Text(
                        text = "ABC",
                        color = newKeysColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Writes two separate preference flags, turning search on and the GIF panel off.
                // Whatever observes showGifs is then the part that removes this panel.
                Button(
                    onClick = {
                        prefs.keyboard.showSearch.set(true)
                        prefs.keyboard.showGifs.set(false)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = newKeysColor
                    )
                }

                // The callback hands back both the new tab index and its category string. Storing
                // them in remembered state makes the content box below recompose with the new
                // layout and category.
                CustomTabRow(newKeysColor, selectedTab) { selectedTab1, category_es ->
                    selectedTab = selectedTab1
                    // Forwarded to the GIF, sticker and emoji layouts, but not to the hashtag
                    // layout.
                    gifCategory = category_es
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FlorisImeSizing.gifUiHeight()),
                contentAlignment = Alignment.TopStart
            ) {
                // Tabs 1 and 2 share StickerInputLayout and differ only by gifCategory. Any index
                // outside 0 to 4 leaves the content box empty.
                when (selectedTab) {
                    0 -> {
                        NewGifsInputLayout(
                            Modifier,
                            prefs,
                            gifCategory,
                            textColor = newKeysColor
                        )
                    }

                    1, 2 -> {
                        StickerInputLayout(
                            Modifier,
                            prefs,
                            gifCategory,
                            textColor = newKeysColor
                        )
                    }

                    3 -> {
                        // Receives no prefs and no text color, unlike the other tabs, so it does
                        // not follow the custom key color.
                        GifEmojiInputLayout(Modifier, gifCategory)
                    }

                    4 -> {
                        // Gets only the key color and ignores both the category and prefs.
                        HashtagInputLayout(textColor = newKeysColor)
                    }
                }

            }

        }
    }
}
