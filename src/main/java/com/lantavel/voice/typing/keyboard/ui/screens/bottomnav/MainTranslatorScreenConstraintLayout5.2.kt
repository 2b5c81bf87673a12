/*
 * Lays out the translator home screen inside a ConstraintLayout whose scope is passed in: a
 * bordered text card pinned to the top, then a tall conversation card on the left beside a camera
 * card stacked over a dictionary card on the right. The class keeps the states and navigation
 * controller it draws from and is called as a composable, rebuilding its constraint references on
 * each call. Text and card images are read from MutableState and MutableIntState holders, so
 * writing those holders from outside recomposes the affected parts. Every tappable element goes
 * through delayClick with a string key and calls navigateUp on the controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.black10Percent as Black10Percent
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs

// Content of the translator screen's ConstraintLayout: the text card and the
// conversation, camera and dictionary cards below it.
internal class MainTranslatorScreenConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val dirty: Int,
    private val translatedText: MutableState<String>,
    private val textToTranslate: MutableState<String>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val conversationIcon: MutableIntState,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
    private val cameraIcon: MutableIntState,
    private val dictionaryIcon: MutableIntState
) {


    /**
     * Emits the children of the enclosing ConstraintLayout, so it must run inside that layout's
     * content lambda with the matching scope and tracker.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker state signals that the content has been recomposed, so the layout's
        // measure pass, which reads this state, runs again with the new constraints.
        contentTracker.value = Unit
        // Clears references and helpers from the previous composition so that createRefs below
        // starts from a clean set instead of adding to the old one.
        scope.reset()
        with(scope) {
            // Destructured by position: the first four references go to the text, conversation,
            // camera and dictionary cards in that order.
            val refs = createRefs()
            val textCardRef = refs.component1()
            val conversationCardRef = refs.component2()
            val cameraCardRef = refs.component3()
            val dictionaryCardRef = refs.component4()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .border(1.dp, Black10Percent, RoundedCornerShape(20.dp))
                    .padding(bottom = 12.dp)
                    .constrainAs(textCardRef) {
                        // Only the top is linked; fillMaxWidth makes the card span the full width,
                        // so no start or end link is needed.
                        top.linkTo(parent.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Language picker row at the top of the card, driven by the shared prefs and
                // controller.
                SelectTextTranslatorLanguages(prefs, navController)
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth(),
                    color = HorizontalDividerColor
                )
                // Disabled, so it takes no keyboard input and onValueChange is not triggered by
                // typing; the field only shows textToTranslate, and a tap goes through delayClick
                // instead.
                TextField(
                    value = textToTranslate.value,
                    onValueChange = { textToTranslate.value = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                        .delayClick("text_field") { navController.navigateUp() },
                    enabled = false,
                    textStyle = TextStyle(
                        color = TextColor,
                        fontFamily = RobotoMedium,
                        fontSize = 16.sp
                    ),
                    placeholder = { Text(text = "Enter text") },
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // The rounded chip behind the paste label: 30dp corners exceed half of the 36dp
                // height, so the shape is clamped and the ends draw as full semicircles.
                Box(
                    modifier = Modifier.padding(start = 12.dp).wrapContentWidth().height(36.dp)
                        .background(PrimaryColor.copy(alpha = 0.1f), RoundedCornerShape(30.dp))
                        .delayClick("paste") { navController.navigateUp() },
                    contentAlignment = Alignment.Center
                ) {
                    // Inner horizontal padding sets the chip's width around the icon and label,
                    // since the Box itself only wraps its content.
                    Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Icon(
                            painter = painterResource(R.drawable.clip_solid),
                            contentDescription = null,
                            tint = PrimaryColor
                        )
                        // In a Row, size gives a 5dp horizontal gap between the clip icon and the
                        // label.
                        Spacer(modifier = Modifier.size(5.dp))
                        Text(
                            text = stringResource(R.string.paste),
                            color = PrimaryColor,
                            fontFamily = RobotoMedium,
                            fontSize = 14.sp
                        )
                    }
                }


                // Read-only display of translatedText; like the input field it is disabled and
                // only changes when the state is written elsewhere.
                TextField(
                    value = translatedText.value,
                    onValueChange = { translatedText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    textStyle = TextStyle(
                        color = TextColor,
                        fontFamily = RobotoMedium,
                        fontSize = 14.sp
                    ),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = PrimaryColor,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Pushes the mic icon to the right edge, 12dp in from the card border.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 12.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Tint is Unspecified so the drawable keeps its own colours instead of being
                    // recoloured by the icon's default tint.
                    Icon(
                        painter = painterResource(2131231552),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                            .delayClick("mic") { navController.navigateUp() },
                        tint = Color.Unspecified
                    )
                }
            }
            // Each side card takes 0.477 of the width offered to it, so two side by side leave
            // about 4.6% between them; with 360dp offered, each card is about 171.7dp wide and the
            // gap is about 16.6dp.
            Card(modifier =
                Modifier.fillMaxWidth(0.477f).height(168.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(conversationCardRef) {
                        // The 16dp margin below the text card is shared with the camera card, so
                        // both side cards start at the same height.
                        top.linkTo(textCardRef.bottom, 16.dp)
                        start.linkTo(parent.start)
                    }
                    .delayClick("conversation_card") {
                        navController.navigateUp()
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(
                    width = 1.dp,
                    color = Black10Percent)
            ) {
                // Crop scales the image to cover the whole card, cutting off any overflow, and
                // changing conversationIcon.intValue swaps the drawable on recomposition.
                Image(
                    painter = painterResource(conversationIcon.intValue),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
            // Height 76dp is chosen so that this card, a 16dp gap and the 76dp dictionary card
            // together match the 168dp conversation card: 76 + 16 + 76 = 168.
            Card(modifier =
                Modifier.fillMaxWidth(0.477f).height(76.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(cameraCardRef) {
                        top.linkTo(textCardRef.bottom, 16.dp)
                        end.linkTo(parent.end)
                    }
                    .delayClick("camera_translation") {
                        navController.navigateUp()
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(
                    width = 1.dp,
                    color = Black10Percent)
            ) {
                // Same cropped image pattern as the conversation card, driven by cameraIcon.
                Image(
                    painter = painterResource(cameraIcon.intValue),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
            // Padding comes first, so the 16dp gap sits outside the clip and border, and the
            // visible card stays 76dp tall.
            Card(modifier =
                Modifier.padding(top = 16.dp).height(76.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxWidth(0.477f)
                    .constrainAs(dictionaryCardRef) {
                        // No margin on this link: the top padding above provides the 16dp space
                        // under the camera card.
                        top.linkTo(cameraCardRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .delayClick("dictionary_card") {
                        navController.navigateUp()
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(
                    width = 1.dp,
                    color = Black10Percent)
            ) {
                // Same cropped image pattern, with the drawable taken from dictionaryIcon.
                Image(
                    painter = painterResource(dictionaryIcon.intValue),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

}
