/*
 * Builds the scrollable key-styling panel that sits inside a ConstraintLayout. invoke() marks the
 * content as recomposed, resets the layout scope, constrains one scrolling column with
 * ConstrainKeysLambda, and fills that column with white rounded section cards. The sections cover
 * key shape, key, hotkey, space and sticky-key backgrounds, text colors and sizes, borders, popups
 * and the glide trail color. Each section reads its current value from a State passed to the
 * constructor, and every color row gets a remembered object built around the one shared
 * showColorPicker state. After composition is applied, a SideEffect hands scope, start, end and
 * channel to ConstraintLayoutStartEndCapture.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposableSingletonsKeyStylesScreenKt
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.lightPrimary
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.HotKeysImageBackgrounds
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.KeysImageBackgrounds
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SpaceKeysImageBackgrounds
import dev.garroren.florisboard.app.AppPrefs

/**
 * Holds all the state the panel needs as constructor properties, so that invoke() can run as a
 * composable with no parameters. Values that sliders change arrive as MutableFloatState, so each
 * slider's setter object can be given write access to them. Colors and toggles arrive as read-only
 * State and are only read here. Inside invoke() the class itself writes only contentTracker and
 * compositionSource.
 */
class CreateKeyboardKeysConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showKeys: State<Boolean>,
    private val prefs: AppPrefs,
    private val selectShape: State<Float>,
    private val initialKeysShape: MutableFloatState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val imagesList: MutableState<List<ImageItem>>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val keyboardKeysBackground: State<Int>,
    private val showColorPicker: MutableState<Boolean>,
    private val keyboardKeysBlur: MutableFloatState,
    private val keysFontColor: State<Int>,
    private val keysFontSize: MutableFloatState,
    private val showHotKeys: State<Boolean>,
    private val hotKeysBackground: State<Int>,
    private val hotKeysBackgroundOpacity: MutableFloatState,
    private val spaceBackground: State<Int>,
    private val spaceBackgroundOpacity: MutableFloatState,
    private val showSpaceBg: State<Boolean>,
    private val stickyKeysBackground: State<Int>,
    private val stickyKeysBackgroundOpacity: MutableFloatState,
    private val hotKeysFontColor: State<Int>,
    private val stickyKeysFontSize: MutableFloatState,
    private val showKeysBorder: State<Boolean>,
    private val keyboardKeysBorderColor: State<Int>,
    private val keyboardKeysBorderSize: MutableFloatState,
    private val popupBackColor: State<Int>,
    private val popupBackColorOpacity: MutableFloatState,
    private val popupTextColor: State<Int>,
    private val popupTextSize: MutableFloatState,
    private val selectionPopupBackColor: State<Int>,
    private val selectionPopupBackColorOpacity: MutableFloatState,
    private val popupSelectionTextColor: State<Int>,
    private val popupSelectionTextSize: MutableFloatState,
    private val glideTrailColor: State<Int>
) {
    // Runs on every recomposition of the panel. The steps before the first Column prepare the
    // ConstraintLayout scope, and the SideEffect at the end depends on that scope having been
    // reset and given its constraint in this same pass.
    @Composable
    operator fun invoke() {
        // The properties are copied into locals once, so every later use in this call reads the
        // same references.
        val contentTracker = contentTracker
        val compositionSource = compositionSource
        val scope = scope
        val channel = channel
        val start = start
        val end = end
        // Notify the layout that its content was recomposed
        contentTracker.value = Unit
        // Only an Unknown value is replaced with Content. Any other value already held in the ref
        // is left as it is, so repeated recompositions do not overwrite it.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // scope.reset() must run before scope.createRefs().component1() is read, so the ref used in the modifier is
        // taken after that call. Keep the two in this order.
        scope.reset()
        // Only the first of the created refs is used, because the whole panel is a single
        // constrained child of the layout.
        val ref = scope.createRefs().component1()
        // Padding is applied first, and then the ref and ConstrainKeysLambda are combined with it.
        // The 16dp inset therefore sits inside whatever placement ConstrainKeysLambda gives this
        // column.
        val modifier =
            with(scope) { Modifier.padding(16.dp).constrainAs(ref, ConstrainKeysLambda) }
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.CenterHorizontally
        // The scroll position is remembered, so it survives the recompositions that every slider
        // or color change causes.
        val scrollState = rememberScrollState()
        // verticalScroll is chained after the constraint modifier, so the column is first placed
        // and sized by the layout and then scrolls its section cards inside those bounds.
        Column(
            modifier = modifier.then(Modifier.verticalScroll(scrollState)),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            // Every section card repeats this pattern: applyBackground with radius 10 and a white
            // color passed as the raw bits of Color.White converted to Long, followed by 16dp of
            // padding. Because the padding is chained after applyBackground, the inset lies inside
            // the area that modifier sets up.
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // All section titles share this color, the 14sp size and the robotoMedium font.
                // Only the string resource changes from section to section.
                Text(
                    text = stringResource(R.string.keys),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                // A 5dp gap separates each title from the controls below it, and the later gaps
                // between controls use 8f.
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Holds five tiles of equal weight: a "no shape" tile followed by four preset
                // shapes, with 10dp between neighbours, so each tile takes one fifth of the width
                // that is left after the gaps.
                Row(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The border color is chosen from showKeys. When showKeys is true the 2f
                    // border is transparent, and when it is false the border uses primaryColor, so
                    // this tile is outlined only while keys are not shown. Tapping the tile runs
                    // NoShapeClickLambda with prefs.
                    Box(
                        modifier = applyBorder(
                            radius = 8f, applyBackground(
                                radius = 6f, Modifier.height(65.dp).weight(1f),
                                color = primaryColor.copy(alpha = 0.15f).value.toLong()
                            ), width = 2f, color = (if (showKeys.value) Color.Transparent else primaryColor).value.toLong()
                        )
                            .clickable(onClick = NoShapeClickLambda(prefs)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Block,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = textColor
                        )
                    }
                    // Each preset shows a preview radius and is marked selected by an exact float
                    // match on selectShape, and the two numbers differ. This tile previews 0dp and
                    // matches 0f, while the next three preview 6, 10 and 20dp and match 8f, 12f
                    // and 22f. If selectShape holds 9f, for example, no preset is marked selected.
                    KeysItems(
                        Modifier.weight(1f),
                        0.dp,
                        KeyShape1ClickLambda(prefs, initialKeysShape),
                        selectShape.value == 0f
                    )
                    // Second preset: previews 6dp and is selected only when selectShape equals 8f.
                    // The click object receives initialKeysShape, the same state that feeds the
                    // slider below.
                    KeysItems(
                        Modifier.weight(1f),
                        6.dp,
                        KeyShape2ClickLambda(prefs, initialKeysShape),
                        selectShape.value == 8f
                    )
                    // Third preset: previews 10dp and is selected only when selectShape equals
                    // 12f.
                    KeysItems(
                        Modifier.weight(1f),
                        10.dp,
                        KeyShape3ClickLambda(prefs, initialKeysShape),
                        selectShape.value == 12f
                    )
                    // Fourth preset: previews 20dp and is selected at 22f, which is also the top
                    // of the shape slider's range.
                    KeysItems(
                        Modifier.weight(1f),
                        20.dp,
                        KeyShape4ClickLambda(prefs, initialKeysShape),
                        selectShape.value == 22f
                    )
                }
                // A Spacer that has only padding gets 8dp on each side, so it is 16dp tall and
                // 16dp wide here.
                Spacer(modifier = Modifier.padding(8.dp))
                // Each slider sits in a centered Box inset 10dp horizontally from the card's inner
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The slider starts from initialKeysShape, not selectShape, so the preset
                    // highlight and the slider position come from two different states. Its range
                    // of 0f to 22f spans all four preset values, and it is enabled only while
                    // showKeys is true.
                    NewCustomSlider(
                        initialValue = initialKeysShape.floatValue,
                        onValueChange = KeysShapeSliderLambda(prefs, initialKeysShape),
                        steps = 21,
                        valueRange = 0f..22f,
                        title = stringResource(R.string.key_shape),
                        isEnable = showKeys.value
                    )
                }
            }
            // A fixed 16dp gap separates consecutive section cards.
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.key_backgrounds),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Receives the shared image list, the current network flag, context and
                // coroutineScope. It also receives showKeys, the same flag that enables the key
                // sliders, and it is given prefs.
                KeysImageBackgrounds(
                    imagesList.value,
                    context,
                    coroutineScope,
                    showKeys.value,
                    prefs,
                    isNetworkAvailable.value
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                // Takes the current key background value plus two prefs-based callbacks and a
                // remembered picker object. remember has no keys, so the object made on the first
                // composition stays in use even if a different showColorPicker state is passed
                // later. Every ColorsRow below follows this same pattern.
                ColorsRow(
                    keyboardKeysBackground.value,
                    KeyboardKeysBackground(prefs),
                    KeyboardKeysCustomBackground(prefs),
                    remember { ShowKeysBackgroundColorPicker(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The opacity range starts at 0.1f, not 0, so the slider cannot reach full
                    // transparency. The slider is enabled only while showKeys is true.
                    SliderForFloats(
                        initialValue = keyboardKeysBlur.floatValue,
                        title = stringResource(R.string.opacity),
                        onValueChange = KeyboardKeysBlur(prefs, keyboardKeysBlur),
                        steps = 10,
                        valueRange = 0.1f..1.0f,
                        isEnable = showKeys.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.keys_text_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                ColorsRow(
                    keysFontColor.value,
                    KeysFontColor(prefs),
                    KeysFontColorCustom(prefs),
                    remember { ShowKeysFontColorPicker(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Text size runs from 14f to 28f with steps set to 5. Like the other key
                    // controls, it is enabled only while showKeys is true.
                    NewCustomSlider(
                        initialValue = keysFontSize.floatValue,
                        onValueChange = KeysFontSizeLambda(prefs,keysFontSize),
                        steps = 5,
                        valueRange = 14f..28f,
                        title = stringResource(R.string.text_size),
                        isEnable = showKeys.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.hotkeys),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Hotkey image backgrounds use the same imagesList and network flag as the key
                // backgrounds, but they are gated by showHotKeys instead of showKeys.
                HotKeysImageBackgrounds(
                    imagesList.value,
                    context,
                    coroutineScope,
                    showHotKeys.value,
                    prefs,
                    isNetworkAvailable.value
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                // The current value shown is hotKeysBackground, and changes go through the
                // hotkey-specific setter objects.
                ColorsRow(
                    hotKeysBackground.value,
                    HotKeysBackgroundLambda(prefs),
                    HotKeysBackgroundCustomLambda(prefs),
                    remember { HotKeysColorPickerLambda(showColorPicker) },
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Hotkey opacity uses the same 0.1f to 1.0f range as key opacity and is
                    // enabled only while showHotKeys is true.
                    SliderForFloats(
                        initialValue = hotKeysBackgroundOpacity.floatValue,
                        title = stringResource(R.string.opacity),
                        onValueChange = HotKeysBackgroundOpacityLambda(prefs, hotKeysBackgroundOpacity),
                        steps = 10,
                        valueRange = 0.1f..1.0f,
                        isEnable = showHotKeys.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.space_background),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Space-key image backgrounds follow the same pattern, gated by showSpaceBg.
                SpaceKeysImageBackgrounds(
                    imagesList.value,
                    context,
                    coroutineScope,
                    showSpaceBg.value,
                    prefs,
                    isNetworkAvailable.value
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                ColorsRow(
                    spaceBackground.value,
                    SpaceBackgroundLambda(prefs),
                    SpaceBackgroundCustomLambda(prefs),
                    remember { SpaceColorPickerLambda(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Space opacity is enabled only while showSpaceBg is true and writes through
                    // spaceBackgroundOpacity.
                    SliderForFloats(
                        initialValue = spaceBackgroundOpacity.floatValue,
                        title = stringResource(R.string.opacity),
                        onValueChange = SpaceBackgroundOpacityLambda(prefs, spaceBackgroundOpacity),
                        steps = 10,
                        valueRange = 0.1f..1.0f,
                        isEnable = showSpaceBg.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.sticky_key_background),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // The sticky-key section has no image backgrounds, only a color row and the
                // opacity control below.
                ColorsRow(
                    stickyKeysBackground.value,
                    StickyKeysBackgroundLambda(prefs),
                    StickyKeysCustomBackgroundLambda(prefs),
                    remember { StickyKeysColorPickerLambda(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                // The fixed 50dp height bounds whatever StickyKeysOpacitySlider draws, and no section title
                // sits above it. Sticky key opacity is edited only through StickyKeysOpacitySlider.
                Card(
                    modifier = Modifier.height(50.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // A new StickyKeysOpacitySlider is built on each recomposition with the
                    // opacity state and prefs. It is then invoked with the Card's content scope as
                    // its receiver, so whatever it draws is laid out inside the Card.
                    StickyKeysOpacitySlider(stickyKeysBackgroundOpacity, prefs)(this)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.hotkeys_text_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // The current value comes from hotKeysFontColor, while the change callbacks passed
                // alongside it are StickyKeysFontColorLambda and StickyKeysFontColorCustomSetter.
                ColorsRow(
                    hotKeysFontColor.value,
                    StickyKeysFontColorLambda(prefs),
                    StickyKeysFontColorCustomSetter(prefs),
                    remember { ColorPickerVisibilitySetter(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Unlike the key text-size slider, this one is always enabled and is not tied
                    // to any show flag.
                    NewCustomSlider(
                        initialValue = stickyKeysFontSize.floatValue,
                        onValueChange = StickyKeysFontSizeSetter(prefs, stickyKeysFontSize),
                        steps = 5,
                        valueRange = 14f..28f,
                        title = stringResource(R.string.text_size),
                        isEnable = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.border),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                // As with the spacer after the shape row, padding of 5dp on each side gives a 10dp
                // gap here.
                Spacer(modifier = Modifier.padding(5.dp))
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The interaction source is remembered so that the same instance serves every
                    // recomposition of the reset card.
                    val interactionSource =
                        remember { MutableInteractionSource() }
                    // A 35dp by 50dp card that runs KeyboardKeysBorderResetAction when tapped.
                    // indication is null, so a press shows no visual feedback. The border uses
                    // primaryColor while showKeysBorder is false and is transparent while it is
                    // true, so the card is outlined when borders are off.
                    Card(
                        modifier = Modifier
                            .height(50.dp)
                            .width(35.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = KeyboardKeysBorderResetAction(prefs)
                            ),
                        colors = CardDefaults.cardColors(containerColor = lightPrimary),
                        elevation = CardDefaults.elevatedCardElevation(),
                        border = BorderStroke(
                            width = 2.dp,
                            color = if (!showKeysBorder.value) primaryColor else Color.Transparent
                        )
                    ) {
                       // The card's content is drawn by lambda3 from
                       // ComposableSingletonsKeyStylesScreenKt, called with the Card's content
                       // scope as receiver.
                       ComposableSingletonsKeyStylesScreenKt.lambda3(this)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // This color row sits to the right of the reset card, after a 10dp spacer, in
                    // the same Row.
                    ColorsRow(
                        keyboardKeysBorderColor.value,
                        KeyboardKeysBorderColorSetter(prefs),
                        KeyboardKeysBorderCustomSetter(prefs),
                        remember { KeyboardKeysColorPickerVisibilitySetter(showColorPicker) }
                    )
                }
                Spacer(modifier = Modifier.padding(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Border size runs from 0f to 5f with steps set to 4. It is enabled only while
                    // showKeysBorder is true, the same flag that drives the reset card's outline.
                    NewCustomSlider(
                        initialValue = keyboardKeysBorderSize.floatValue,
                        onValueChange = KeyboardKeysBorderSizeSetter(prefs, keyboardKeysBorderSize),
                        steps = 4,
                        valueRange = 0f..5f,
                        title = stringResource(R.string.text_size),
                        isEnable = showKeysBorder.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.popup_background),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Shows the current popup background value. That same integer also decides, just
                // below, whether the opacity slider appears.
                ColorsRow(
                    popupBackColor.value,
                    PopupBackColorSetter(prefs),
                    PopupBackColorCustomSetter(prefs),
                    remember { PopupBackColorPickerVisibilitySetter(showColorPicker) }
                )
                // The opacity slider is shown only for values outside 0..30
                if (popupBackColor.value<0 || popupBackColor.value>=31){
                    addPaddingSpacer(
                        sizeDp = 8f, Modifier
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // This slider is always enabled, because whether it is shown at all is
                        // already decided by the range check on popupBackColor.
                        SliderForFloats(
                            initialValue = popupBackColorOpacity.floatValue,
                            title = stringResource(R.string.opacity),
                            onValueChange = PopupBackColorOpacitySetter(prefs, popupBackColorOpacity),
                            steps = 10,
                            valueRange = 0.1f..1.0f,
                            isEnable = true
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.popup_text_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // The popup text color row writes through its own setters, and the size slider
                // below is always enabled.
                ColorsRow(
                    popupTextColor.value,
                    PopupTextColorLambda(prefs),
                    PopupTextColorCustomLambda(prefs),
                    remember { ShowPopupTextColorPicker(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Popup text size shares the 14f to 28f range used by the other text-size
                    // sliders.
                    NewCustomSlider(
                        initialValue = popupTextSize.floatValue,
                        onValueChange = PopupTextSizeSlider(prefs, popupTextSize),
                        steps = 5,
                        valueRange = 14f..28f,
                        title = stringResource(R.string.text_size),
                        isEnable = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.highlight_popup_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                ColorsRow(
                    selectionPopupBackColor.value,
                    SelectionPopupBackColorPicker(prefs),
                    SelectionPopupBackColorCustom(prefs),
                    remember { ShowSelectionColorPicker(showColorPicker) }
                )
                // Uses the same rule as the popup background: a value from 0 to 30 hides the
                // opacity slider, while a negative value or a value of 31 or more shows it. For
                // example, 30 hides the slider and 31 shows it.
                if (selectionPopupBackColor.value<0 || selectionPopupBackColor.value>=31){
                    addPaddingSpacer(
                        sizeDp = 8f, Modifier
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // This slider is always enabled once shown, and it writes through
                        // selectionPopupBackColorOpacity.
                        SliderForFloats(
                            initialValue = selectionPopupBackColorOpacity.floatValue,
                            title = stringResource(R.string.opacity),
                            onValueChange = SelectionPopupBackColorOpacity(prefs, selectionPopupBackColorOpacity),
                            steps = 10,
                            valueRange = 0.1f..1.0f,
                            isEnable = true
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.popup_selection_text),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // Shows the selection-popup text color, with a remembered picker object built
                // around the shared showColorPicker.
                ColorsRow(
                    popupSelectionTextColor.value,
                    PopupSelectionTextColor(prefs),
                    PopupSelectionTextColorCustom(prefs),
                    remember { ShowColorPickerLambda(showColorPicker) }
                )
                addPaddingSpacer(
                    sizeDp = 8f, Modifier
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Selection text size uses the 14f to 28f range and is always enabled.
                    NewCustomSlider(
                        initialValue = popupSelectionTextSize.floatValue,
                        onValueChange = PopupSelectionTextSize(prefs, popupSelectionTextSize),
                        steps = 5,
                        valueRange = 14f..28f,
                        title = stringResource(R.string.text_size),
                        isEnable = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    Modifier.fillMaxWidth(),
                    color = Color.White.value.toLong()
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.glide_path_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
                addPaddingSpacer(
                    sizeDp = 5f, Modifier
                )
                // The glide trail section has only a color row, with no slider and no image
                // choices.
                ColorsRow(
                    glideTrailColor.value,
                    GlideTrailColor(prefs),
                    GlideTrailColorCustom(prefs),
                    remember { ShowGlideTrailColorPicker(showColorPicker) }
                )
            }
        }
        // The capture object is rebuilt only when scope or channel changes. start and end are not
        // keys, so new start or end states passed alongside the same scope and channel leave the
        // earlier ones captured.
        val sideEffectAction = remember(scope, channel) {
            ConstraintLayoutStartEndCapture(scope, start, end, channel)
        }
        // SideEffect runs the capture after each successful composition is applied, so it sees the
        // scope after this pass's reset and constrainAs call.
        SideEffect(sideEffectAction)
    }
}
