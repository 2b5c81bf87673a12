// The constraint layout's bookkeeping members (reset, CompositionSource) are library-internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectConversationLanguages
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.AndroidVersion
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.channels.Channel

/**
 * Lays out the voice conversation screen inside a constraint layout scope handed in by the caller:
 * a native ad view pinned to the top, a white bottom bar pinned to the bottom, and the message
 * area stretched between them. Calling an instance as a composable first marks the content tracker
 * and composition source so the layout's measuring side sees a new content pass, then resets the
 * scope and rebuilds every reference and constraint. After composition, a side effect publishes
 * the scope, filling the start and end states on the first pass and sending through the channel
 * afterwards. Both bottom-bar icons go through startVoiceInput, which records the speaker and then
 * either asks for the microphone permission or launches the system speech recognizer.
 */
class VoiceConversationConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<ConstraintLayoutScope?>,
    private val end: MutableState<ConstraintLayoutScope?>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val dbMessagesState: State<List<ChatMessageEntity>>,
    private val listState: LazyListState,
    private val ttsManager: SpeechAssistantManager,
    private val showInternetDialogDelegate: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionStateDelegate: MutableIntState,
    private val isSentByCurrentUserDelegate: MutableState<Boolean>,
    private val fromLangDelegate: State<String>,
    private val showAdDelegate: MutableState<Boolean>,
    private val showRequestDialogDelegate: MutableState<Boolean>,
    private val toLangDelegate: State<String>,
) {
    /**
     * Declared as the invoke operator, so an instance can be called like a composable lambda. The
     * steps must run in order: mark the tracker and source, reset, create references and
     * constraints, then publish the scope after composition.
     */
    @Composable
    operator fun invoke() {
        // Lets the layout's measure policy see that the content was composed again
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already recorded for this pass is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's state from the previous pass, so that createRefs below starts again
        // and constraints from an earlier pass do not remain.
        scope.reset()
        with(scope) {
            // Three references, one for each constrainAs call below; the message area refers to
            // the other two, so all three must be created together here.
            val (contentRef, adRef, bottomBarRef) = createRefs()
            // Plain Modifier used as a starting point; each use chains its own elements onto it,
            // so the uses do not affect one another.
            val modifier = Modifier
            // The factory inflates the ad layout only once, while update runs on first composition
            // and again whenever state read inside it changes, asking the view model to load a
            // native ad each time.
            AndroidView(
                factory = { viewContext ->
                    LayoutInflater.from(viewContext)
                        .inflate(R.layout.custom_ad_home, null, false)
                        .apply {
                            // The layout is inflated with no parent, so the root layout params
                            // from the XML are not applied; match-parent params are set here
                            // instead.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                },
                modifier = modifier.fillMaxWidth().constrainAs(adRef) {
                    // Only the top is linked; the ad's height comes from its own content.
                    top.linkTo(parent.top)
                },
                update = { view ->
                    mainAdsVM.loadNativeAd(context, R.string.ad_conversation_native) { _ ->
                        if (isScreenLoadedDelegate.value) {
                            // The ad is placed only if the screen counts as loaded when the load
                            // callback fires, and it uses the view model's ad and visibility
                            // values current at that moment.
                            mainAdsVM.showAdIfAvailable(
                                view,
                                mainAdsVM.nativeAd.value,
                                mainAdsVM.showNativeAd.value,
                                R.id.adConstraintLayout,
                                reskin = false
                            ) {}
                        }
                    }
                }
            )
            // Message area, which shows either the empty placeholder or the chat list.
            Box(
                modifier = modifier.constrainAs(contentRef) {
                    // Starts right under the ad view.
                    top.linkTo(adRef.bottom)
                    // Ends right above the bottom bar.
                    bottom.linkTo(bottomBarRef.top)
                    // Height equals the gap between the two links; with an 800dp layout, a 120dp
                    // ad and a 150dp bar, the area gets 530dp.
                    height = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.Center
            ) {
                // An empty list shows the illustration and guide texts; the first stored message
                // switches this to the list.
                if (dbMessagesState.value.isEmpty()) {
                    Column(
                        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Fixed 170dp by 210dp illustration.
                        Image(
                            painter = painterResource(id = R.drawable.ic_people_talking),
                            contentDescription = null,
                            modifier = modifier.height(170.dp).width(210.dp)
                        )
                        // Five percent of the height available to the column; in a 530dp area that
                        // is 26.5dp.
                        Spacer(modifier = modifier.fillMaxHeight(0.05f))
                        Text(
                            text = stringResource(id = R.string.voice_to_text_translation),
                            color = TextColor,
                            fontSize = 16.sp,
                            fontFamily = RobotoMedium,
                            textAlign = TextAlign.Justify
                        )
                        addHeightSpacer(7f, modifier)
                        Text(
                            text = stringResource(id = R.string.guide_to_translate_voice),
                            color = SecondaryTextColor,
                            fontSize = 14.sp,
                            fontFamily = RobotoRegular
                        )
                    }
                } else {
                    // One holder shared by every item in the list; each bubble reads the last date
                    // reported through isNewDay and can replace it with its own.
                    val previousDate = remember { mutableStateOf<String?>(null) }
                    // Uses 90% of the width and adds 16dp of bottom padding on API 30 and newer,
                    // 40dp on older versions.
                    LazyColumn(
                        modifier = modifier.fillMaxHeight().fillMaxWidth(0.9f).padding(
                            bottom = if (AndroidVersion.ATLEAST_API30_R) 16.dp else 40.dp
                        ),
                        state = listState,
                        content = {
                            items(dbMessagesState.value.size) { index ->
                                val message = dbMessagesState.value[index]
                                // isFirstMessage is true only for index 0; a missing connection in
                                // a bubble raises the internet dialog flag.
                                ChatBubbleNative(
                                    message = message,
                                    messageSentByCurrentUser = message.isSentByCurrentUser,
                                    ttsManager = ttsManager,
                                    isFirstMessage = index == 0,
                                    previousMessageDate = previousDate.value,
                                    isNewDay = { newDate -> previousDate.value = newDate },
                                    onNoInternet = { showInternetDialogDelegate.value = true }
                                )
                            }
                        }
                    )
                }
            }
            // Bottom bar; its height follows its content, and that height sets where the message
            // area ends.
            Column(
                modifier = modifier.fillMaxWidth().wrapContentHeight().background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                ).constrainAs(bottomBarRef) {
                    // Only the bottom is linked, so the bar grows upward from the layout's bottom
                    // edge.
                    bottom.linkTo(parent.bottom)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        modifier = modifier.padding(horizontal = 16.dp).padding(top = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.router_icon),
                                contentDescription = null,
                                tint = Color.Unspecified,
                                modifier = modifier.fillMaxWidth(0.4f).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // This icon listens in the source language and marks the
                                    // message as the current user's.
                                    startVoiceInput(fromLangDelegate.value, sentByCurrentUser = true)
                                }
                            )
                            Spacer(modifier = modifier.fillMaxWidth(0.5f))
                            Icon(
                                painter = painterResource(id = R.drawable.settings),
                                contentDescription = null,
                                tint = Color.Unspecified,
                                modifier = modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // This icon listens in the target language and marks the
                                    // message as the other side's.
                                    startVoiceInput(toLangDelegate.value, sentByCurrentUser = false)
                                }
                            )
                        }
                    )
                    SelectConversationLanguages(prefs, navController)
                }
            )
        }
        // SideEffect runs only after a composition succeeds, so the scope it publishes holds every
        // constraint of this pass.
        SideEffect {
            // The first pass seeds both ends, later passes are handed to the layout's channel
            if (start.value == null || end.value == null) {
                // Both ends get the same scope on the first pass.
                start.value = scope
                end.value = scope
            } else {
                // trySend does not suspend, which the non-suspending SideEffect block needs; its
                // result is not checked.
                channel.trySend(scope)
            }
        }
    }

    // Starts speech recognition in the given language, or asks for the microphone permission first
    private fun startVoiceInput(language: String, sentByCurrentUser: Boolean) {
        // Set before the permission check, so the speaker is recorded even when the permission
        // dialog is shown instead of the recognizer.
        isSentByCurrentUserDelegate.value = sentByCurrentUser
        // Any value other than PERMISSION_GRANTED shows the request dialog and returns without
        // launching recognition.
        if (voicePermissionStateDelegate.intValue != PackageManager.PERMISSION_GRANTED) {
            showRequestDialogDelegate.value = true
            return
        }
        // The system recognizer is asked for free-form speech in the given language, which is
        // passed on unchanged.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        }
        // The recognizer's result comes back to the launcher's own callback, not to this method.
        speechRecognizerLauncher.launch(intent)
    }
}
