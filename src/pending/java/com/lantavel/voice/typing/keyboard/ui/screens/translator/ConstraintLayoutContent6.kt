/*
 * Builds the children of a ConstraintLayout on each composition: a padded column with a search
 * text field and a list card, and a full-width AndroidView. Before any child is emitted it writes
 * the content tracker, records the composition source and resets the scope, then creates two refs
 * that tie each child to its constraints. The field reads and writes toSearchLangDelegate, and
 * filteredList picks between an empty-state lambda and a list lambda that receives the selection,
 * navigation, ads and preference objects. After the children, a SideEffect runs a remembered
 * callback built from scope, start, end and channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.AppPrefs

// Content of the translator language screen's ConstraintLayout: search field, language list and ad view.
class ConstraintLayoutContent6(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val filteredList: List<*>,
    private val toSearchLangDelegate: MutableState<String>,
    private val selectedItem: String,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Writing this state invalidates any measurement that read contentTracker, so each
        // recomposition of this content also invalidates that measurement.
        contentTracker.value = Unit
        // Only an Unknown source is replaced; a source that is already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting first restarts the scope's reference numbering, so each recomposition hands
        // out the same refs in the same order.
        scope.reset()
        // apply returns scope itself, so contentScope is the same object as scope.
        val contentScope = scope.apply { createRefs() }
        val topRef = contentScope.createRef()
        // Both refs come from contentScope after scope.reset(); the Column uses topRef and the
        // AndroidView uses adRef, so each must stay tied to its child.
        val adRef = contentScope.createRef()

        val topDividerModifier = Modifier.padding(all = 16.dp)

        Column(
            modifier = with(scope) {
                // The constraint lambda is remembered with adRef as its key and built with it, so
                // a new lambda is made only when adRef differs from the last composition.
                topDividerModifier.constrainAs(
                topRef,
                remember(adRef) { `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$1$1`(adRef) }) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            // Text is held only in toSearchLangDelegate: each edit writes it, the next composition
            // reads it back as value, and the trailing icon lambda also receives that state.
            TextField(
                value = toSearchLangDelegate.value,
                onValueChange = remember<(String) -> Unit> { { toSearchLangDelegate.value = it } },
                modifier = Modifier.fillMaxWidth(),
                readOnly = false,
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium
                ),
                label = null,
                placeholder = {
                    `ComposableSingletons$TranslatorLanguageScreenKt`.INSTANCE
                        .`getLambda_5$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`()
                        .invoke(currentComposer, 0)
                },
                leadingIcon = null,
                trailingIcon = {
                    `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$2$3`(toSearchLangDelegate)
                        .invoke(currentComposer, 0)
                },
                prefix = null,
                suffix = null,
                supportingText = null,
                isError = false,
                visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    imeAction = androidx.compose.ui.text.input.ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {}
                ),
                singleLine = true,
                minLines = 1,
                shape = RoundedCornerShape(30.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    cursorColor = textColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // With an empty filteredList the card takes fillMaxSize instead of full width and
            // wrapped height; for example, a search that matches nothing still shows a large white
            // card holding the empty-state content.
            Card(
                modifier = if (filteredList.isEmpty()) Modifier.fillMaxSize()
                else Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),

                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(),

                ) {
                // Uses the same isEmpty test as the card modifier, so the card's size and its
                // content always agree.
                if (filteredList.isEmpty()) {
                    `ComposableSingletons$TranslatorLanguageScreenKt`.INSTANCE
                        .`getLambda_7$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`()
                        .invoke(this, currentComposer, 0)
                } else {
                    // The list lambda is created anew on every composition, not remembered.
                    `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$2$4`(
                        filteredList,
                        selectedItem,
                        context,
                        mainAdsVM,
                        configId,
                        prefs,
                        navController,
                    ).invoke(this, currentComposer, 0)
                }
            }
        }

        // The factory and constraint lambdas are shared singleton instances, while the update
        // lambda is built on every composition from the ads view model, the screen-loaded state
        // and the context.
        AndroidView(
            factory = `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$4`.INSTANCE,
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(
                adRef,
                `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$3`.INSTANCE) },
            update = `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$2$5`(
                mainAdsVM,
                isScreenLoadedDelegate,
                context,
            )
        )

        // SideEffect runs after each successful composition; the callback is remembered on scope
        // and channel only, so the start and end states captured when it was created stay in use
        // until one of those keys changes.
        SideEffect(
            remember(scope, channel) {
                `TranslatorLanguageScreenKt$TranslatorLanguageScreen$3$invoke$$inlined$ConstraintLayout$6$1`(
                    scope, start, end, channel
                )
            }
        )
    }
}
