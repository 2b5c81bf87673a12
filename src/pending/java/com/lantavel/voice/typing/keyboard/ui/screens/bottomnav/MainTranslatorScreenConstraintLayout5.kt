/*
 * Draws the main translator home panel as one constraint layout: a bordered column holds the
 * language picker, a read-only source field, a paste chip, a read-only result field and a copy
 * icon, and three feature cards are pinned below it. Text and icon ids come from state holders
 * passed in by the caller, so the composable only reads and writes them and keeps no state of its
 * own. Every tap goes through delayClick with its own tag. Each handler either pops the back
 * stack, navigates to the Conversation route, sets the ad view model's showDialogAd, or raises the
 * permission dialog flag. The cards are placed against the column's bottom and the camera card's
 * bottom, so the column's height decides where all three land.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.black10Percent as Black10Percent
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold as RobotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.utlis.just_reusable_16dp_corner
import com.lantavel.voice.typing.keyboard.utlis.just_reusable_16dp_corner_with_border
import com.lantavel.voice.typing.keyboard.utlis.just_reusable_30dp_corner
import dev.garroren.florisboard.app.AppPrefs

/**
 * State comes in as MutableState and MutableIntState holders rather than plain values, so
 * assignments here land in the caller's state and the caller can swap icons without new
 * parameters. cameraIcon, conversationIcon and dictionaryIcon must hold drawable resource ids,
 * because each goes straight into painterResource. prefs and navController are handed on to
 * SelectTextTranslatorLanguages.
 */
@Composable
fun MainTranslatorScreenConstraintLayout( prefs: AppPrefs,
                                          navController: NavHostController,
                                          mainAdsVM: MainAdsViewViewModel,
                                          context: Context,
                                          textToTranslateState: MutableState<String>,
                                          translatedTextState: MutableState<String>,
                                          cameraIcon: MutableIntState,
                                          cameraPermissionState : MutableIntState,
                                          showRequestDialog: MutableState<Boolean>,
                                          conversationIcon : MutableIntState,
                                          dictionaryIcon : MutableIntState,
) {
    // Property delegation through getValue and setValue means reading textToTranslate reads the
    // holder and assigning to it writes back to the caller's state, which recomposes every reader
    // of that state.
    var textToTranslate by textToTranslateState
    // Both fields below are disabled, so typing never reaches their onValueChange lambdas, and the
    // shown text changes only when the caller updates these holders.
    var translatedText by translatedTextState

    // No modifier is passed, so the layout sizes itself to its children's constraints.
    ConstraintLayout() {
        // The column ref gets an empty constrainAs block, so it keeps the default top-start
        // position, and the three cards are positioned relative to it.
        val (column ,
            anotherCardLayout , cameraLayout , dictionaryLayout) = createRefs()

        // ----------------Another layout ---------------- //
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .just_reusable_16dp_corner_with_border(
                    radius = 20f,
                    bg = Color.White,
                    borderWidth = 1.dp,
                    borderColor = Black10Percent
                )
                .padding(bottom = 12.dp)
                .constrainAs(column){
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // ----------------Select language layout ---------------- //
            SelectTextTranslatorLanguages(prefs,navController)

            // Divider
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = HorizontalDividerColor
            )

            // ----------------Select text to translate ---------------- //
            // Disabled field: a click opens the text translator instead of editing in place
            TextField(
                value = textToTranslate, onValueChange = {textToTranslate = it},
                modifier = Modifier
                    .fillMaxWidth().padding(vertical = 8.dp)
                    .delayClick(tag = "text_field"){
                        // The handler only pops the current destination off the back stack.
                        // Because enabled is false, the field never takes focus or input itself.
                        navController.navigateUp()
                    },
                enabled = false,
                textStyle = TextStyle(color = TextColor, fontSize = 16.sp,fontFamily = RobotoMedium),
                placeholder = {
                    Text(text = stringResource(R.string.enter_text))
                },
                colors = TextFieldDefaults.colors(
                    disabledTextColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // ----------------paste button ---------------- //
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentWidth()
                    .height(36.dp)
                    .just_reusable_30dp_corner(radius = 30f, bg = PrimaryColor.copy(0.1f))
                    .delayClick(tag = "paste"){
                        // No clipboard is read here: the chip pops the back stack exactly as the
                        // source field does.
                        navController.navigateUp()
                    }
                ,
                contentAlignment = Alignment.Center
            ) {
                // The Box uses wrapContentWidth, so the chip is as wide as icon, 5dp gap and label
                // plus 16dp padding on each side. Its height is fixed at 36dp, and the Box centers
                // the row inside it.
                Row(modifier = Modifier.padding(horizontal = 16.dp)
                    , horizontalArrangement = Arrangement.Start
                    , verticalAlignment = Alignment.Top) {
                    // With contentDescription null, accessibility services announce only the Paste
                    // label beside the icon.
                    Icon(
                        painter = painterResource(R.drawable.paste_text),
                        contentDescription = null,
                        tint = PrimaryColor
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = stringResource(R.string.paste),
                        color = PrimaryColor,
                        fontSize = 14.sp,
                        fontFamily = RobotoMedium
                    )
                }
            }

            // ----------------translated text ---------------- //
            TextField(
                value = translatedText, onValueChange = {translatedText = it},
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                textStyle = TextStyle(color = TextColor, fontSize = 14.sp,fontFamily = RobotoMedium),
                colors = TextFieldDefaults.colors(
                    disabledTextColor = PrimaryColor,
                    disabledContainerColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // ----------------copy button for translated text ---------------- //

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp)
                , horizontalArrangement = Arrangement.End
                , verticalAlignment = Alignment.Top) {
                // The 40dp icon is clipped to a circle, so the click indication is drawn round.
                // Tint Unspecified keeps the drawable's own colors. The tap pops the back stack,
                // and translatedText is not read here.
                Icon(
                    painter = painterResource(R.drawable.copy_to_translated_text),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .delayClick(tag = "main_trans_to_text_trans"){
                            navController.navigateUp()
                        },
                    tint = Color.Unspecified
                )
            }

        }
        // ----------------Another layout Ends ---------------- //

        // another card
        Card (
            modifier = Modifier
                .fillMaxWidth(0.477f)
                .height(168.dp)
                .just_reusable_16dp_corner(radius = 16f)
                .constrainAs(anotherCardLayout) {
                    // The conversation card is pinned to the parent's start and 16dp below the
                    // column. With fillMaxWidth(0.477f) on a 360dp-wide layout, each half card is
                    // about 171.7dp, leaving a gap of about 16.6dp between this card and the
                    // camera card.
                    start.linkTo(parent.start)
                    top.linkTo(column.bottom, margin = 16.dp)
                }
                .delayClick(tag = "conversation_card"){
                    // The ad flag is set before navigate is called; whatever observes showDialogAd
                    // lives outside this composable.
                    mainAdsVM.showDialogAd.postValue(true)
                    // The conversation translator is the Conversation route of this graph.
                    navController.navigate(NavScreens.Conversation.route)
                },
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, Black10Percent),
            colors = CardDefaults.cardColors(Color.White)
        ) {
            // The inner column fills the full 168dp card, paints the 10% primary tint inside the
            // rounded corners and centers the title row and subtitle vertically.
            Column(Modifier.fillMaxSize()
                .just_reusable_16dp_corner(radius = 16f, bg = PrimaryColor.copy(0.1f)),
                verticalArrangement = Arrangement.Center) {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
                    , horizontalArrangement = Arrangement.Start
                    , verticalAlignment = Alignment.CenterVertically
            ) {
                    // Reading intValue during composition subscribes this icon to the holder, so a
                    // new id from the caller redraws only what depends on it.
                    Icon(
                        painter = painterResource(conversationIcon.intValue),
                        contentDescription = null,
                        tint = PrimaryColor
                    )
                    // weight(1f) gives the label all width left after the icon and 7dp padding, so
                    // a long translation of the string wraps instead of pushing the row wider.
                    Text(
                        text = stringResource(R.string.conversation),
                        color = TextColor,
                        fontSize = 16.sp,
                        fontFamily = RobotoBold,
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .weight(1f)
                    )
                }
                // The subtitle uses the text color at 60% alpha, with a 20sp line height for its
                // possible wrap onto several lines.
                Text(
                    text = stringResource(R.string.seamless_real_time_translations),
                    color = TextColor.copy(0.6f),
                    fontSize = 14.sp,
                    fontFamily = RobotoRegular,
                    lineHeight = 20.sp,
                    modifier = Modifier
                        .padding(top = 8.dp, start = 16.dp, end = 16.dp)

                )
            }

        }

        // camera translator
        Card (
            modifier = Modifier
                .fillMaxWidth(0.477f)
                .height(76.dp)
                .just_reusable_16dp_corner(radius = 16f)
                .constrainAs(cameraLayout) {
                    // The camera card mirrors the conversation card on the end side with the same
                    // 16dp top margin, so the tops of the two cards line up.
                    end.linkTo(parent.end )
                    top.linkTo(column.bottom, margin = 16.dp )
                }
                .delayClick(tag = "camera_translation"){
                    // Only PERMISSION_GRANTED lets the tap set the ad flag and pop the back stack.
                    // Any other value, such as PERMISSION_DENIED, takes the else branch.
                    if (cameraPermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
                        mainAdsVM.showDialogAd.postValue(true)
                        navController.navigateUp()
                    } else {
                        // The composable only sets this flag to true and never clears it, so the
                        // caller's dialog has to read it and reset it.
                        showRequestDialog.value = true
                    }
                },
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, Black10Percent),
            colors = CardDefaults.cardColors(Color.White)
        ) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                // The tint background sits on the Row, not the Column. The row wraps its content
                // height and the column centers it in the 76dp card, so the tinted band is as tall
                // as the icon and two text lines.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .just_reusable_16dp_corner(radius = 16f, bg = PrimaryColor.copy(0.1f))
                    .padding(horizontal = 14.dp)
                    , horizontalArrangement = Arrangement.Start
                    , verticalAlignment = Alignment.Top) {
                    Icon(
                        painter = painterResource(cameraIcon.intValue),
                        contentDescription = null,
                        tint = PrimaryColor
                    )
                    // fillMaxWidth on this column takes the width left after the icon, so the two
                    // texts stack to its right.
                    Column(Modifier.fillMaxWidth()) {
                        // The title is 14sp medium and the subtitle below it is 10sp regular at
                        // 60% alpha, and both are indented 7dp from the icon.
                        Text(
                            text = stringResource(R.string.camera_translator),
                            color = TextColor,
                            fontSize = 14.sp,
                            fontFamily = RobotoMedium,
                            modifier = Modifier
                                .padding(start = 7.dp)
                                .fillMaxWidth()
                        )
                        Text(
                            text = stringResource(R.string.show_camera),
                            color = TextColor.copy(0.6f),
                            fontSize = 10.sp,
                            fontFamily = RobotoRegular,
                            modifier = Modifier
                                .padding( start = 7.dp)
                        )
                    }
                }
            }
        }

        // Dictionary
        Card (
            modifier = Modifier
                .padding(top = 16.dp)
                .height(76.dp)
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth(0.477f)
                .constrainAs(dictionaryLayout) {
                    // Both constraints use the 16dp margin, but the modifier's padding(top =
                    // 16.dp) comes before height(76.dp). The visible card therefore starts 32dp
                    // under the camera card: 16 + 76 + 32 = 124dp below the column, ending at
                    // 200dp, against 16 + 168 = 184dp for the conversation card's bottom.
                    end.linkTo(parent.end )
                    top.linkTo(cameraLayout.bottom, margin = 16.dp )
                }
                .delayClick(tag = "dictionary_card"){
                    // Unlike the conversation and camera cards, this tap does not set
                    // showDialogAd; it only pops the back stack.
                    navController.navigateUp()
                },
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, Black10Percent),
            colors = CardDefaults.cardColors(Color.White),

            ) {
            // The Row has horizontal padding only and Alignment.Top, so the icon and label sit at
            // the top edge of the card's content area rather than centered.
            Row(Modifier.fillMaxSize()
                .padding( horizontal = 14.dp)
                , verticalAlignment = Alignment.Top) {
                // Tint Unspecified draws the drawable's own colors, while the conversation and
                // camera icons are tinted with PrimaryColor.
                Icon(
                    painter = painterResource(dictionaryIcon.intValue),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                // fillMaxSize on the label takes the row's remaining width and its full height, so
                // the text starts at the top beside the icon.
                Text(
                    text = stringResource(R.string.dictionary),
                    color = TextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium,
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .fillMaxSize()
                )
            }

        }

    }
}
