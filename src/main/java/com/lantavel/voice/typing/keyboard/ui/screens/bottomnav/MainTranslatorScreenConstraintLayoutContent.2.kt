/*
 * Builds the translator screen's layout inside a ConstraintLayout scope from state and callbacks
 * supplied by the caller. The top block shows the language selector, a read-only source field, a
 * paste chip, a read-only result field and a mic icon. Three cards sit below it: one tall card on
 * the left, and two short cards stacked on the right. Both text fields read their text from the
 * shared MutableState objects, so a write to either state elsewhere recomposes the field. Every
 * click is routed through delayClick with a string tag and the caller's callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.theme.black10Percent as Black10Percent
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs

/**
 * Content of the translator screen's ConstraintLayout: the language selector with the
 * input and output fields on top, and the conversation, camera and dictionary cards below.
 */
@Composable
internal fun ConstraintLayoutScope.MainTranslatorScreenConstraintLayoutContent(
    prefs: AppPrefs,
    navController: NavHostController,
    translatedTextDelegate: MutableState<String>,
    textToTranslateDelegate: MutableState<String>,
    placeholder: @Composable () -> Unit,
    onTextFieldClick: () -> Unit,
    onPasteClick: () -> Unit,
    onMicClick: () -> Unit,
    onConversationCardClick: () -> Unit,
    onCameraTranslationClick: () -> Unit,
    onDictionaryCardClick: () -> Unit,
    conversationCardContent: @Composable ColumnScope.() -> Unit,
    cameraTranslationCardContent: @Composable ColumnScope.() -> Unit,
    dictionaryCardContent: @Composable ColumnScope.() -> Unit
) {
    // Creates one reference for each constrained child. The cards use these references to position
    // themselves against the translator block and against each other.
    val (translatorRef, conversationRef, cameraRef, dictionaryRef) = createRefs()

    // The background and border come before the bottom padding, so the 12dp gap lies inside the
    // rounded border. The block is only pinned to the parent top, so its height depends on its
    // content, and the cards below move with its measured bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(20.dp))
            .border(1.dp, Black10Percent, RoundedCornerShape(20.dp))
            .padding(bottom = 12.dp)
            .constrainAs(translatorRef) {
                // There is no horizontal link here; fillMaxWidth alone makes the block span the
                // parent.
                top.linkTo(parent.top)
            }
    ) {
        // The shared prefs and the nav controller are passed to the language selector unchanged.
        SelectTextTranslatorLanguages(prefs, navController)
        // The 12dp horizontal padding comes before fillMaxWidth, so the divider line stops 12dp
        // short of each side of the block.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            color = HorizontalDividerColor
        )
        // The input field is disabled; tapping it is handled by the click modifier.
        TextField(
            value = textToTranslateDelegate.value,
            onValueChange = { textToTranslateDelegate.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .delayClick("text_field", onTextFieldClick),
            enabled = false,
            textStyle = TextStyle(color = TextColor, fontSize = 16.sp, fontFamily = RobotoMedium),
            placeholder = placeholder,
            colors = TextFieldDefaults.colors(
                disabledTextColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // wrapContentWidth lets the chip's width follow its row while its height stays at 36dp. A
        // 30dp corner radius is more than half of 36dp, so the ends are fully rounded. The
        // background is the primary colour at 10% alpha.
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .wrapContentWidth()
                .height(36.dp)
                .background(PrimaryColor.copy(alpha = 0.1f), RoundedCornerShape(30.dp))
                .delayClick("paste", onPasteClick),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp padding on each side sets the chip's width: icon width + 5dp + text width +
            // 32dp.
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                Icon(
                    painter = painterResource(id = 2131231584),
                    contentDescription = null,
                    tint = PrimaryColor
                )
                // Keeps a 5dp gap between the icon and the label.
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(id = 2131953063),
                    color = PrimaryColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium
                )
            }
        }
        // The result field is disabled, so it takes no typed input and shows whatever
        // translatedTextDelegate holds. It has no placeholder, so an empty result shows nothing
        // here.
        TextField(
            value = translatedTextDelegate.value,
            onValueChange = { translatedTextDelegate.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            textStyle = TextStyle(color = TextColor, fontSize = 14.sp, fontFamily = RobotoMedium),
            colors = TextFieldDefaults.colors(
                disabledTextColor = PrimaryColor,
                disabledContainerColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // Arrangement.End moves the mic icon to the right edge, and the end padding keeps it 12dp
        // inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Color.Unspecified draws the drawable in its own colours, not with a tint. The icon
            // is sized to 40dp.
            Icon(
                painter = painterResource(id = 2131231552),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .delayClick("mic", onMicClick),
                tint = Color.Unspecified
            )
        }
    }

    // The left card takes 47.7% of the parent's width. Two cards at this width use 95.4% of the
    // width and leave the rest as a gap; on a 360dp parent each card is about 171.7dp and the gap
    // is about 16.6dp.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.477f)
            .height(168.dp)
            .clip(RoundedCornerShape(16.dp))
            .constrainAs(conversationRef) {
                // Starts the left card 16dp below the translator block's bottom edge.
                top.linkTo(translatorRef.bottom, margin = 16.dp)
                start.linkTo(parent.start)
            }
            .delayClick("conversation_card", onConversationCardClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Black10Percent),
        content = conversationCardContent
    )

    // The right-hand card is 76dp tall, and its top is level with the top of the left card.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.477f)
            .height(76.dp)
            .clip(RoundedCornerShape(16.dp))
            .constrainAs(cameraRef) {
                top.linkTo(translatorRef.bottom, margin = 16.dp)
                // Linking the end to the parent end puts this card on the right side, opposite the
                // conversation card.
                end.linkTo(parent.end)
            }
            .delayClick("camera_translation", onCameraTranslationClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Black10Percent),
        content = cameraTranslationCardContent
    )

    // The top padding comes before the height, so this card takes up 16dp + 76dp = 92dp. Together
    // with the camera card's 76dp, the right column totals 168dp, the same as the conversation
    // card, so the bottoms of both columns line up.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .height(76.dp)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(0.477f)
            .constrainAs(dictionaryRef) {
                // This link has no margin because the modifier's top padding already makes the
                // 16dp gap below the camera card.
                top.linkTo(cameraRef.bottom)
                // Pinning the end to the parent end keeps this card under the camera card in the
                // right column.
                end.linkTo(parent.end)
            }
            .delayClick("dictionary_card", onDictionaryCardClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Black10Percent),
        content = dictionaryCardContent
    )
}
