/*
 * Builds the create-keyboard screen's keys tab, along with the key-shape tile used there.
 * CreateKeyboardKeys collects state from three places: preference observers, local float states
 * for the sliders, and screen state for the network flag, the colour-picker switch and the remote
 * background images. It passes all of this to one constraint-layout content piece, together with
 * ConstraintLayout's snapshot holders. These arguments are positional, so their order must match
 * that piece's parameter list. The suppressions at the top give access to ConstraintLayout's
 * internal types, such as RawConstraintSet and CompositionSource.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import kotlinx.coroutines.channels.Channel

/**
 * The "keys" tab of the create-keyboard screen: key shape, key, hot key, space and sticky key
 * backgrounds, text colours and sizes, border, popups and glide trail. Colours are observed from
 * prefs; sliders keep their own state seeded once from prefs, and each handler writes both.
 */
@Composable
fun CreateKeyboardKeys(prefs: AppPrefs, mainAdsVM: MainAdsViewViewModel) {
    val context = LocalContext.current
    // This runs in the body rather than in an effect, so it repeats on every recomposition.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    val showColorPicker = remember { mutableStateOf(false) }
    // The flag starts false and stays false until NetworkObserver first reports a value.
    val isNetworkAvailable = remember { mutableStateOf(false) }
    // The list is empty until loadBackgroundImages fills it after the remote values arrive.
    val imagesList = remember { mutableStateOf<List<ImageItem>>(emptyList()) }

    // Each observer returns a State that recomposes this screen whenever its preference changes.
    val showKeys = prefs.keyboard.showKeysBackground.observeAsState()
    val selectShape = prefs.keyboard.keyboardKeysShape.observeAsState()
    val keyboardKeysBackground = prefs.keyboard.keyboardKeysBackground.observeAsState()
    val keysFontColor = prefs.keyboard.keysFontColor.observeAsState()
    val showHotKeys = prefs.keyboard.showHotKeysBg.observeAsState()
    val hotKeysBackground = prefs.keyboard.hotKeysBackground.observeAsState()
    val spaceBackground = prefs.keyboard.spaceBackground.observeAsState()
    val showSpaceBg = prefs.keyboard.showSpaceBg.observeAsState()
    val stickyKeysBackground = prefs.keyboard.stickyKeysBackground.observeAsState()
    val hotKeysFontColor = prefs.keyboard.stickyKeysFontColor.observeAsState()
    val showKeysBorder = prefs.keyboard.keyboardKeysBorder.observeAsState()
    val keyboardKeysBorderColor = prefs.keyboard.keyboardKeysBorderColor.observeAsState()
    val popupBackColor = prefs.keyboard.popupBackColor.observeAsState()
    val popupTextColor = prefs.keyboard.popupTextColor.observeAsState()
    val selectionPopupBackColor = prefs.keyboard.selectionPopupBackColor.observeAsState()
    val popupSelectionTextColor = prefs.keyboard.popupSelectionTextColor.observeAsState()
    val glideTrailColor = prefs.glide.glideTrailColor.observeAsState()

    // These remember blocks have no key, so each slider is seeded from prefs only on the first
    // composition. A preference written somewhere else is not shown here until the screen
    // re-enters composition.
    val initialKeysShape = remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysShape.get()) }
    val keyboardKeysBlur = remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysBlur.get()) }
    val keysFontSize = remember { mutableFloatStateOf(prefs.keyboard.keysFontSize.get()) }
    val hotKeysBackgroundOpacity = remember { mutableFloatStateOf(prefs.keyboard.hotKeysBackgroundOpacity.get()) }
    val spaceBackgroundOpacity = remember { mutableFloatStateOf(prefs.keyboard.spaceBackgroundOpacity.get()) }
    val stickyKeysBackgroundOpacity = remember { mutableFloatStateOf(prefs.keyboard.stickyKeysBackgroundOpacity.get()) }
    val stickyKeysFontSize = remember { mutableFloatStateOf(prefs.keyboard.stickyKeysFontSize.get()) }
    val keyboardKeysBorderSize = remember { mutableFloatStateOf(prefs.keyboard.keyboardKeysBorderSize.get()) }
    val popupBackColorOpacity = remember { mutableFloatStateOf(prefs.keyboard.popupBackColorOpacity.get()) }
    val popupTextSize = remember { mutableFloatStateOf(prefs.keyboard.popupTextSize.get()) }
    val selectionPopupBackColorOpacity = remember { mutableFloatStateOf(prefs.keyboard.selectionPopupBackColorOpacity.get()) }
    val popupSelectionTextSize = remember { mutableFloatStateOf(prefs.keyboard.popupSelectionTextSize.get()) }

    // The callback writes the network flag from inside the composition body.
    NetworkObserver { isNetworkAvailable.value = it }

    // The image backgrounds of the keys come from the remote background list.
    LaunchedEffect(Unit) {
        // Both calls run in sequence within one coroutine, so the images are loaded only after
        // getRemoteValues returns. This happens once per entry into composition.
        mainAdsVM.getRemoteValues()
        loadBackgroundImages(mainAdsVM, imagesList)
    }

    // Because the effect is keyed on Unit, it registers once, using the lifecycle owner captured
    // at the first composition.
    DisposableEffect(Unit, effect = LifecycleEffectLambda(lifecycleOwner))

    // The content also keeps ConstraintLayout's start/end snapshot bookkeeping; these hold it.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
    // A CONFLATED channel keeps only the most recent constraint set it was sent, dropping any
    // older one that was not yet received.
    val channel = remember { Channel<RawConstraintSet>(Channel.CONFLATED) }
    // Both sets start null, and only the content piece assigns them.
    val start = remember { mutableStateOf<RawConstraintSet?>(null) }
    val end = remember { mutableStateOf<RawConstraintSet?>(null) }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The content object is built and then invoked immediately with the trailing (), inside
        // the ConstraintLayout scope.
        CreateKeyboardKeysConstraintLayoutContent(
            contentTracker, compositionSource, this, channel, start, end,
            showKeys, prefs, selectShape, initialKeysShape, context, coroutineScope, imagesList,
            isNetworkAvailable, keyboardKeysBackground, showColorPicker, keyboardKeysBlur,
            keysFontColor, keysFontSize, showHotKeys, hotKeysBackground, hotKeysBackgroundOpacity,
            spaceBackground, spaceBackgroundOpacity, showSpaceBg, stickyKeysBackground,
            stickyKeysBackgroundOpacity, hotKeysFontColor, stickyKeysFontSize, showKeysBorder,
            keyboardKeysBorderColor, keyboardKeysBorderSize, popupBackColor, popupBackColorOpacity,
            popupTextColor, popupTextSize, selectionPopupBackColor, selectionPopupBackColorOpacity,
            popupSelectionTextColor, popupSelectionTextSize, glideTrailColor
        )()
    }
}

/**
 * One key-shape tile: a tinted tile holding a white key face whose corners are [roundedCorner],
 * outlined in the primary colour while [selected].
 */
@Composable
fun KeysItems(modifier: Modifier, roundedCorner: Dp, onClick: () -> Unit, selected: Boolean) {
    // The tile is 65 dp tall and tinted with the primary colour at 15% alpha. The border stays 2
    // dp wide and only switches to transparent when the tile is unselected, so selecting it never
    // shifts the layout. The tap has no ripple because indication is null.
    Box(
        modifier = modifier
            .height(65.dp)
            .background(primaryColor.copy(alpha = 0.15f), RoundedCornerShape(6.dp))
            .border(2.dp, if (selected) primaryColor else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The white face is inset 5 dp inside the tile, and only its corners change with
        // roundedCorner. For example, 0.dp gives square corners and larger values round them
        // further.
        Box(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(roundedCorner)),
            contentAlignment = Alignment.Center
        ) {
            // Every tile shows the same sample letter, so the tiles differ only in their corner
            // shape.
            Text(text = "a", color = textColor, fontSize = 20.sp, fontFamily = robotoRegular)
        }
    }
}
