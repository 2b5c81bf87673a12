/*
 * Builds the body of a constraint-based translator home screen: a top panel with the language
 * picker, an input preview, a paste chip, a translated-text preview and a shortcut icon, then
 * three feature cards placed beneath it. The class holds the layout scope, the shared state
 * objects and the navigation controller, and invoke is run as the layout's composable content on
 * each recomposition. Each tap target here only navigates to a route and never edits text in
 * place. After every composition a side effect passes the end constraint set to a channel once
 * both the start and end sets exist. The file-level suppressions let this code reference library
 * types and members beyond their declared visibility.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.black10Percent
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.channels.Channel

/**
 * Keeps everything invoke needs as constructor properties, so the caller must pass in the layout
 * scope together with the state objects that the content and its side effect share. The text
 * states and icon states are read during composition, and the input text state is also wired as
 * the input field's change target.
 */
class MainTranslatorScreenConstraintContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<ConstraintSet>, private val start: MutableState<ConstraintSet?>, private val end: MutableState<ConstraintSet?>, private val prefs: AppPrefs, private val navController: NavHostController, private val dirty: Int, private val translatedText: MutableState<String>, private val textToTranslate: MutableState<String>, private val context: Context, private val mainAdsVM: MainAdsViewViewModel, private val conversationIcon: MutableIntState, private val cameraPermissionState: MutableIntState, private val showRequestDialog: MutableState<Boolean>, private val cameraIcon: MutableIntState, private val dictionaryIcon: MutableIntState
) {
    /**
     * Must run as the content of the layout that owns scope. The first three steps (tracker write,
     * source check, scope reset) come before any child is placed.
     */
    @Composable
    operator fun invoke() {
        // Written on every run of invoke, before the refs are rebuilt, so each recomposition of
        // this content performs this write.
        contentTracker.value = Unit
        // Changes the source only while it is still Unknown. A value that is already set is left
        // untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass built in the scope so that createRefs below hands out its
        // references afresh. Without the reset, each recomposition would add to the refs and
        // constraints of the earlier pass.
        scope.reset()
        // Creates four references, one per constrained child, in this order: the top panel, then
        // the conversation, camera and dictionary cards.
        val (languageRef, conversationRef, cameraRef, dictionaryRef) = scope.createRefs()

        with(scope) {
            // Top container with the language selector and both text fields
            Column(
                modifier = applyBorder(
                    20f, applyBackground(20f, Modifier.fillMaxWidth(), Color.White),
                    1.dp, black10Percent
                )
                    .padding(bottom = 12.dp)
                    .constrainAs(languageRef) {
                        // Only the top edge is linked, because the panel already spans the width
                        // through fillMaxWidth and so needs no start or end link.
                        top.linkTo(parent.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Container for top language selector
                SelectTextTranslatorLanguages(prefs, navController)

                // Separates the language selector from the input preview, inset 12dp on each side.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    color = horizontalDividerColor
                )

                // Input text field
                TextField(
                    value = textToTranslate.value,
                    onValueChange = { textToTranslate.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .delayClick("text_field") {
                            // The field is disabled, so it never takes typed input and
                            // onValueChange does not fire; tapping it opens the text translator.
                            navController.navigate(NavScreens.TextTranslator.route)
                        },
                    enabled = false,
                    textStyle = TextStyle(
                        color = textColor, fontSize = 16.sp, fontFamily = robotoMedium
                    ),
                    placeholder = mainTranslatorScreenLambdaPlaceholder,
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Paste chip, which opens the same text translator route as the input field and
                // the shortcut icon below. That gives this panel three separate ways into that
                // screen.
                Box(
                    modifier = applyBackground(
                        30f, Modifier
                            .padding(start = 12.dp)
                            .wrapContentWidth()
                            .height(36.dp), primaryColor.copy(alpha = 0.1f)
                    )
                        .delayClick("paste") {
                            navController.navigate(NavScreens.TextTranslator.route)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Lays out the icon and label side by side with a 5dp gap, padded 16dp from
                    // the chip's edges.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // No content description is given, since the label next to the icon
                        // carries the meaning.
                        Icon(painterResource(R.drawable.ic_paste), null, tint = primaryColor)
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            stringResource(R.string.translator_paste),
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontFamily = robotoMedium
                        )

                    }
                }


                // Translated text field
                TextField(
                    value = translatedText.value,
                    onValueChange = { translatedText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    textStyle = TextStyle(
                        color = textColor, fontSize = 14.sp, fontFamily = robotoMedium
                    ),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = primaryColor,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Pushes the shortcut icon to the panel's right edge, 12dp in from the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Sized to 40dp and clipped to a circle before the click modifier is applied.
                    // The tap opens the text translator, like the field and the chip above.
                    Icon(
                        painter = painterResource(R.drawable.ic_main_trans_to_text_trans),
                        tint = Color.Unspecified,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(shape = CircleShape)
                            .delayClick("main_trans_to_text_trans") {
                                navController.navigate(NavScreens.TextTranslator.route)
                            }
                    )
                }
            }

            // Conversation Card
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(168.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(conversationRef) {
                        // Anchors the left card under the panel. Each card takes 0.477 of the
                        // width, which leaves about 4.6% between the two. For example, on a 360dp
                        // width each card is 171.72dp and the gap is 16.56dp.
                        top.linkTo(languageRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .delayClick("conversation_card") {
                        navController.navigate(NavScreens.Conversation.route)
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, black10Percent)
            ) {
                // Read inside the card's content, so a new id in conversationIcon recomposes this
                // image. The value must be a valid drawable resource id, or painterResource
                // throws.
                val conversation = conversationIcon.intValue
                Image(
                    painter = painterResource(id = conversation),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Camera Translation Card
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(76.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(cameraRef) {
                        // Mirrors the conversation card on the right: the same top link, but with
                        // the end edge tied to the parent.
                        top.linkTo(languageRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .delayClick("camera_translation") {
                        navController.navigate(NavScreens.PhotoTranslatorCapture.route)
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, black10Percent)
            ) {
                // Read the same way as the conversation icon, so the value must also be a drawable
                // resource id.
                val icon = cameraIcon.intValue
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Dictionary Card
            Card(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(76.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxWidth(0.477f)
                    .constrainAs(dictionaryRef) {
                        // Stacks this card under the camera card. Because padding comes before
                        // height, its 16dp adds to the outer size, making 92dp. Together with the
                        // camera card's 76dp, the right column reaches 168dp, matching the
                        // conversation card's height.
                        top.linkTo(cameraRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .delayClick("dictionary_card") {
                        navController.navigate(NavScreens.Dictionary.route)
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, black10Percent)
            ) {
                // Read the same way as the other card icons, so changing dictionaryIcon swaps only
                // this image.
                val dictionary = dictionaryIcon.intValue
                Image(
                    painter = painterResource(id = dictionary),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Runs after every composition of the layout content
        SideEffect {
            // Copied into a local so the null check smart-casts it. The start set is checked as
            // well, so nothing is sent until both sets exist.
            val endConstraints = end.value
            if (start.value != null && endConstraints != null) {
                // trySend does not suspend, which lets it run inside SideEffect. If the channel
                // cannot take the value right now, the returned result is ignored and this set is
                // simply not sent.
                channel.trySend(endConstraints)
            }
        }
    }
}
