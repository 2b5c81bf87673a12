/*
 * Builds the voice conversation screen as a constraint layout with three stacked regions: the
 * message area, an ad banner slot and the bottom control panel. The message area shows an
 * empty-state illustration when the stored message list is empty, and otherwise shows a lazy list
 * of messages. The banner slot is a classic Android view whose update block asks the ads view
 * model for an adaptive banner once the screen is loaded and the slot is empty. The control panel
 * holds two voice buttons, one using the source language and one the target language, followed by
 * the language selector.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectConversationLanguages
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

/**
 * Holds every piece of state and every callback the screen needs, so the composable body can be
 * called as `content()` from inside a constraint layout that owns `scope` and `contentTracker`.
 */
class VoiceConversationContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dbMessages: State<List<ChatMessageEntity>>,
    private val listState: LazyListState,
    private val ttsManager: SpeechAssistantManager,
    private val showInternetDialog: MutableState<Boolean>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    private val voicePermissionState: MutableIntState,
    private val isSentByCurrentUser: MutableState<Boolean>,
    private val fromLang: State<String>,
    private val showAd: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
    private val toLang: State<String>
) {

    /**
     * Places the message area above the banner slot and the banner slot above the control panel.
     * The panel is anchored to the bottom of the parent, so its wrapped height decides where the
     * other two regions end.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker makes the measure policy re-measure in the same pass as this content
        contentTracker.value = Unit
        // Clears the references made in the previous composition, so each recomposition starts
        // from a fresh set instead of adding three more references to the scope.
        scope.reset()
        // The three references are, in order, the message area, the banner slot and the control
        // panel.
        val (createRef, createRef2, createRef3) = scope.createRefs()
        Box(
            modifier = with(scope) {
                // With the top tied to the parent and the bottom tied to the banner slot, the
                // message area fills whatever height the banner and the panel leave, and its
                // content is centred in that space.
                Modifier.constrainAs(createRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(createRef2.top)
                }
            },
            contentAlignment = Alignment.Center
        ) {
            // Only an empty stored list shows the illustration and hints; a single message
            // switches to the list.
            if (dbMessages.value.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_no_conversation),
                        contentDescription = null,
                        modifier = Modifier
                            .height(170.dp)
                            .width(210.dp)
                    )
                    // The gap is 5% of the height left to the column, so it shrinks on shorter
                    // screens.
                    Spacer(modifier = Modifier.fillMaxHeight(0.05f))
                    Text(
                        text = stringResource(R.string.no_conversation),
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                        textAlign = TextAlign.Justify
                    )
                    addHeightSpacer(7f, Modifier)
                    Text(
                        text = stringResource(R.string.create_a_conversation),
                        color = secondaryTextColor,
                        fontSize = 14.sp,
                        fontFamily = robotoRegular
                    )
                }
            } else {
                // Kept at this level and handed to the list content, so the value lasts across
                // recompositions while messages exist. It is dropped when the list becomes empty
                // and this branch leaves the composition.
                val translatedText = remember { mutableStateOf<String?>(null) }
                // The list takes 90% of the width and is centred by the box. Its bottom padding
                // depends on the API level: for example, on API 29 it is 40 dp, and on API 30 or
                // later it is 16 dp.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .padding(bottom = if (Build.VERSION.SDK_INT >= 30) 16.dp else 40.dp),
                    state = listState,
                    reverseLayout = false,
                    content = messageListContent(
                        dbMessages,
                        ttsManager,
                        translatedText,
                        showInternetDialog
                    )
                )
            }
        }
        // The frame layout is created once and carries the placeholder id. The update block runs
        // again when the state it reads, such as `isScreenLoaded`, changes.
        AndroidView(
            factory = { context ->
                FrameLayout(context).apply {
                    id = R.id.fl_adplaceholder
                }
            },
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef2) {
                        bottom.linkTo(createRef3.top)
                    }
            },
            update = { frameLayout ->
                if (mainAdsVM.adRetryTranslation) {
                    // Emptying the layout sets its child count to zero, which lets the check below
                    // ask for a new banner in the same update.
                    frameLayout.removeAllViews()
                }

                if (isScreenLoaded.value) {
                    // `findViewById` also matches the view itself, so this returns the frame
                    // layout, because its own id is the placeholder id.
                    val container =
                        frameLayout.findViewById<FrameLayout>(R.id.fl_adplaceholder)
                    // A banner is requested only for an empty slot, so repeated updates do not
                    // stack banners while one is already attached.
                    if (container.childCount == 0) {
                        mainAdsVM.showAdaptiveBannerAd(
                            context = context,
                            parentCon = container,
                            adId = context.getString(R.string.adptiveBannerTranslation),
                            whichScreen = "Translation",
                            needsAd = true
                        ) { }
                    }
                }
            }
        )
        Column(
            modifier = with(scope) {
                // Wraps its height and is anchored to the parent's bottom, so the banner slot and
                // the message area stack above it.
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .constrainAs(createRef3) {
                        bottom.linkTo(parent.bottom)
                    }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each width fraction applies to the width left at that point. For example, with 328
            // dp inside the padding, the first icon gets about 131 dp and the spacer gets half of
            // the remaining 197 dp, about 98 dp.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val interactionSource = remember { MutableInteractionSource() }
                // Starts the turn in the source language: `speakClickAction` receives `fromLang`
                // and the shared permission, sender, ad and dialog state. The ripple is turned off
                // by passing a null indication.
                Icon(
                    painter = painterResource(R.drawable.ic_start_conversation_voice_btn),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = speakClickAction(
                                context,
                                ttsManager,
                                speechRecognizerLauncher,
                                voicePermissionState,
                                isSentByCurrentUser,
                                fromLang,
                                showAd,
                                showInternetDialog,
                                showRequestDialog
                            )
                        ),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.fillMaxWidth(0.5f))
                val interactionSource2 = remember { MutableInteractionSource() }
                // Mirrors the first button but passes `toLang`, so the reply is captured in the
                // target language. It writes to the same sender flag and dialog state.
                Icon(
                    painter = painterResource(R.drawable.ic_reply_voice_btn),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource2,
                        indication = null,
                        onClick = translateClickAction(
                            context,
                            ttsManager,
                            speechRecognizerLauncher,
                            voicePermissionState,
                            isSentByCurrentUser,
                            toLang,
                            showAd,
                            showInternetDialog,
                            showRequestDialog
                        )
                    ),
                    tint = Color.Unspecified
                )
            }
            // Placed last in the panel, below the two buttons, and given the preferences and
            // navigation controller.
            SelectConversationLanguages(prefs, navController)
        }
    }
}
