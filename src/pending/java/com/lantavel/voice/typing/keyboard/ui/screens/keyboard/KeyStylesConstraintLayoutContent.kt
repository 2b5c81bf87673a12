/*
 * Builds the key-style settings screen inside a caller-owned ConstraintLayout scope. An
 * AndroidView pinned to the top is created by KeyStylesFactory and refreshed by KeyStylesUpdate
 * with the ads view model, and a padded, vertically scrolling column fills the remaining height
 * below it. That column stacks thirteen white cards, each hosting one KeyStylesSection composable.
 * Every section receives the same activeCard state and prefs, and sections 2 to 13 share
 * showColorPicker. invoke must run inside the ConstraintLayout that owns scope, because it resets
 * that scope before creating its references.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Keeps the state holders and services that invoke hands on to the section composables, so reads
 * and writes made by a section go through these shared State objects.
 */
class KeyStylesConstraintLayoutContent(
    private val contentTracker: MutableState<Any>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val activeCard: MutableState<Switch>,
    private val showKeys: State<Boolean>,
    private val prefs: AppPrefs,
    private val selectShape: State<Shape?>,
    private val initialKeysShape: MutableFloatState,
    private val coroutineScope: CoroutineScope,
    private val imagesList: MutableState<List<File?>>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val keyboardKeysBackground: State<Bitmap?>,
    private val showColorPicker: MutableState<Boolean>,
    private val keyboardKeysBlur: MutableFloatState,
    private val keysFontColor: State<Color>,
    private val keysFontSize: MutableFloatState,
    private val showHotKeys: State<Boolean>,
    private val hotKeysBackground: State<Bitmap?>,
    private val hotKeysBackgroundOpacity: MutableFloatState,
    private val spaceBackground: State<Bitmap?>,
    private val spaceBackgroundOpacity: MutableFloatState,
    private val showSpaceBg: State<Boolean>,
    private val stickyKeysBackground: State<Bitmap?>,
    private val stickyKeysBackgroundOpacity: MutableFloatState,
    private val hotKeysFontColor: State<Color>,
    private val stickyKeysFontSize: MutableFloatState,
    private val showKeysBorder: State<Boolean>,
    private val keyboardKeysBorderColor: State<Color>,
    private val keyboardKeysBorderSize: MutableFloatState,
    private val popupBackColor: State<Color>,
    private val popupBackColorOpacity: MutableFloatState,
    private val popupTextColor: State<Color>,
    private val popupTextSize: MutableFloatState,
    private val selectionPopupBackColor: State<Color>,
    private val selectionPopupBackColorOpacity: MutableFloatState,
    private val popupSelectionTextColor: State<Color>,
    private val popupSelectionTextSize: MutableFloatState,
    private val newGlideTrailColor: State<Color>
) {

    // As an operator, invoke lets the caller run an instance like a function, for example
    // content().
    @Composable
    operator fun invoke() {
        // Assigning the tracker on every pass is a state write that code observing contentTracker
        // can use to notice that this content was composed again. It comes first, before the scope
        // is rebuilt.
        contentTracker.value = Unit
        // Clears the references and constraints left by an earlier composition, so the refs
        // created below start fresh instead of piling up on each recomposition.
        scope.reset()
        with(scope) {
            // Creates one reference for each constrained child: the top AndroidView and the
            // scrolling column.
            val (refScrollView, refMain) = createRefs()

            // The view spans the full width and is tied only at its top. Its height therefore
            // comes from the view's own measurement.
            AndroidView(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refMain) {
                    top.linkTo(parent.top)
                },
                factory = KeyStylesFactory,
                update = KeyStylesUpdate(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoaded,
                    context = context
                )
            )

            // Padding comes before verticalScroll, so the scrolling viewport is inset by 16dp on
            // each side. constrainAs comes last, so the constrained size includes that padding.
            val scroll = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .constrainAs(refScrollView) {
                    // Starting below refMain keeps the settings list from overlapping the
                    // AndroidView.
                    top.linkTo(refMain.bottom)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints gives the column exactly the height between refMain's
                    // bottom and the parent's bottom. This bounded height lets verticalScroll
                    // scroll instead of growing to the content's size. For example, with an 800dp
                    // parent and a 120dp view, the column gets 680dp, and the viewport is 648dp
                    // after the vertical padding.
                    height = Dimension.fillToConstraints
                }

            // Cards are stacked from the top and centred horizontally. fillMaxWidth on each card
            // makes them span the padded width anyway.
            Column(
                modifier = scroll,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every card uses this same full-width, wrap-height, white-container setup. Only
                // the section inside differs.
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The first section works with the key shape state and its float value, and is
                    // the only section not given showColorPicker.
                    KeyStylesSection1(activeCard,showKeys, prefs, selectShape, initialKeysShape)
                }
                // A 10-unit spacer sits between consecutive cards. The last card has none after
                // it.
                addHeightSpacer(10f,Modifier)
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // Sections 2, 4 and 5 are the ones given context, coroutineScope, the image
                    // file list and the network flag, alongside a background bitmap state and a
                    // float value.
                    KeyStylesSection2(activeCard,context, coroutineScope,prefs,imagesList,showKeys,isNetworkAvailable,keyboardKeysBackground,showColorPicker,keyboardKeysBlur)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    KeyStylesSection3(activeCard,keysFontColor,prefs,showColorPicker,keysFontSize)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // This section pairs showHotKeys with the hot-key background bitmap and its
                    // opacity.
                    KeyStylesSection4(activeCard,context, coroutineScope,prefs,imagesList,showHotKeys,isNetworkAvailable,hotKeysBackground,showColorPicker,hotKeysBackgroundOpacity)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // This section also receives showHotKeys, plus its own showSpaceBg flag for
                    // the space background.
                    KeyStylesSection5(activeCard,context, coroutineScope,prefs,imagesList,showHotKeys,isNetworkAvailable,spaceBackground,showColorPicker,spaceBackgroundOpacity,showSpaceBg)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The sticky-key background is given no image list or network state, only the
                    // bitmap state, prefs, the picker flag and an opacity.
                    KeyStylesSection6(activeCard,stickyKeysBackground,prefs,showColorPicker,stickyKeysBackgroundOpacity)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    KeyStylesSection7(activeCard,hotKeysFontColor,prefs,showColorPicker,stickyKeysFontSize)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The border section gets a visibility flag, a border colour and a border
                    // size.
                    KeyStylesSection8(activeCard,prefs,showKeysBorder,keyboardKeysBorderColor,showColorPicker,keyboardKeysBorderSize)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    KeyStylesSection9(activeCard,popupBackColor,prefs,showColorPicker,popupBackColorOpacity)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    KeyStylesSection10(activeCard,popupTextColor,prefs,showColorPicker,popupTextSize)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // Besides its own colour and opacity, this section also receives
                    // popupBackColor, the state already passed to section 9.
                    KeyStylesSection11(activeCard,selectionPopupBackColor,prefs,showColorPicker,popupBackColor,selectionPopupBackColorOpacity)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    KeyStylesSection12(activeCard,popupSelectionTextColor,prefs,showColorPicker,popupSelectionTextSize)
                }
                addHeightSpacer(10f,Modifier)

                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The final section takes only a colour and the shared states, with no float
                    // value.
                    KeyStylesSection13(activeCard,newGlideTrailColor,prefs,showColorPicker)
                }
            }
        }
    }
}
