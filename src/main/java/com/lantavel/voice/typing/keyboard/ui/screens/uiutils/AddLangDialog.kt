/*
 * Shows a preview dialog for one keyboard language: the language name, a non-interactive mock
 * keyboard and Skip/Add buttons. KeyboardLangDialog picks a key matrix from the language code and
 * lays each row out by calling KeyItemLang once per key. KeyItemLang sizes and colours a single
 * key only from its label string. No state is kept here: everything is rebuilt from the parameters
 * on each recomposition, and every user choice goes back through the two callbacks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Assignment
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.SentimentSatisfiedAlt
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.data.KeysCode
import com.lantavel.voice.typing.keyboard.data.EnglishKeysMatrixKt
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.apptheme.defaultKeyboardKeyBg

/**
 * Draws one fixed-size key cap whose width, fill and text style depend only on exact matches of
 * the label. Any label not listed, including other multi-character ones, gets the regular 20dp
 * width. For example, "⎵" yields a key 120dp wide and 30dp tall, and "⌕" is the only label drawn
 * on primaryColor with white text.
 */
@Composable
fun KeyItemLang(title: String) {
    // The when yields a plain Float that is converted to dp afterwards, so every branch must stay
    // a Float literal.
    Box(
        modifier = Modifier
            .width(
                width = when (title) {
                    "⇪", "⌫", "⌕" -> 30f // Shift, backspace and search keys
                    "?123" -> 35f   // Symbols switch
                    "⎵" -> 120f   // Space bar
                    else -> 20f   // Regular keys
                }.dp
            )
            .height(30.dp)
            .background(
                color = if (title == "⌕") primaryColor else defaultKeyboardKeyBg,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // "?123" is the only label given 12sp instead of 16sp, which keeps its four characters
        // inside its 35dp width.
        Text(
            text = title,
            color = if (title == "⌕") Color.White else Color.Black,
            fontSize = if (title == "?123") 12.sp else 16.sp,
            fontFamily = robotoMedium
        )
    }
}

/**
 * Builds the whole dialog from the given language and never changes it; the same object is handed
 * back on Add.
 */
@Composable
fun KeyboardLangDialog(
    language: KeyboardLanguagesData,
    onDismissRequest: () -> Unit,
    onConfirmation: (KeyboardLanguagesData) -> Unit
) {
    // Any code not listed, "en" included, falls back to the English matrix. For example, "fr"
    // shows English keys.
    val keysMatrix: Array<Array<KeysCode>> = when (language.languageCode) {
        "ar" -> EnglishKeysMatrixKt.getArabicCodeKeysMatrix()
        "de" -> EnglishKeysMatrixKt.getGermanCodeKeysMatrix()
        "es" -> EnglishKeysMatrixKt.getSpanishCodeKeyMatrix()
        "hi" -> EnglishKeysMatrixKt.getHindiCodeKeysMatrix()
        "ja" -> EnglishKeysMatrixKt.getJapaneseCodeKeyMatrix()
        "ur" -> EnglishKeysMatrixKt.getUrduCodeKeysMatrix()
        else -> EnglishKeysMatrixKt.getEnglishCodeKeysMatrix()
    }

    // Tapping outside or pressing back reaches the same onDismissRequest as the Skip button.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {

        // The card takes 90% of the window width, and the 16dp padding then insets it inside that
        // width.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight().padding(16.dp),
            shape = RoundedCornerShape(15.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth with the default start alignment keeps the name at the left edge,
                // even though the column centres its children.
                Text(
                    text = language.languageName,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The elevated inner card frames the mock keyboard so it stands apart from the
                // white outer card.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(), colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ), elevation = CardDefaults.elevatedCardElevation()

                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This toolbar row holds five icons for display only. None is clickable,
                        // and null content descriptions keep them out of accessibility output.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each icon is 28dp with 5dp padding, so an 18dp glyph sits on a 28dp
                            // circle of the key background colour.
                            Box(modifier = Modifier
                                .background(defaultKeyboardKeyBg, shape = CircleShape),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardVoice,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(5.dp),
                                    tint = Color.Black
                                )
                            }

                            Box(modifier = Modifier
                                .background(defaultKeyboardKeyBg, shape = CircleShape),
                                contentAlignment = Alignment.TopStart) {
                                Icon(
                                    imageVector = Icons.Default.SentimentSatisfiedAlt,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(5.dp),
                                    tint = Color.Black
                                )
                            }

                            Box(modifier = Modifier
                                .background(defaultKeyboardKeyBg, shape = CircleShape),
                                contentAlignment = Alignment.TopStart) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Outlined.Assignment,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(5.dp),
                                    tint = Color.Black
                                )
                            }

                            Box(modifier = Modifier
                                .background(defaultKeyboardKeyBg, shape = CircleShape),
                                contentAlignment = Alignment.TopStart) {
                                Icon(
                                    imageVector = Icons.Default.Language,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(5.dp),
                                    tint = Color.Black
                                )
                            }

                            Box(modifier = Modifier
                                .background(defaultKeyboardKeyBg, shape = CircleShape),
                                contentAlignment = Alignment.TopStart) {
                                Icon(
                                    imageVector = Icons.Default.Settings,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(5.dp),
                                    tint = Color.Black
                                )
                            }
                        }
                        // Together with the 5dp spacer added before every row, this leaves 11dp
                        // between the toolbar and the first key row.
                        Spacer(modifier = Modifier.height(6.dp))
                        // Each inner array becomes one Row, and the row index decides only the
                        // horizontal inset.
                        keysMatrix.forEachIndexed { index, row ->
                            val paddingHorizontal = when (index) {
                                // Only the second row (index 1) is inset, and only for "en", "es"
                                // and "de"; all other rows and languages get 0dp. For example,
                                // "de" gets 10dp on both sides of row 1, while "fr" uses the
                                // English matrix but no inset because it is not in this list.
                                1 -> if (language.languageCode in listOf("en","es", "de")) 10.dp else 0.dp
                                else -> 0.dp
                            }
                            // Placed before each row, including the first, so rows are 5dp apart
                            // and nothing trails the last row.
                            Spacer(modifier = Modifier.height(5.dp))
                            // Key widths are fixed, so SpaceBetween puts the first and last keys
                            // at the edges and spreads the leftover width evenly between keys;
                            // rows with fewer keys get wider gaps.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = paddingHorizontal),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The KeysCode label serves both as the displayed text and as the
                                // input KeyItemLang uses to choose width and colour.
                                row.forEach { keyCode ->
                                    KeyItemLang(title = keyCode.label)
                                }
                            }

                        }
                    }

                }
                Spacer(modifier = Modifier.height(16.dp))
                // Both buttons have weight 1f, so each gets half of the width left after the 16dp
                // gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Skip passes no language and reaches the same callback as an outside tap or
                    // back press.
                    Button(
                        onClick = { onDismissRequest.invoke() },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = backgroundColor
                        )
                    ) {
                        Text(
                            text = "Skip",
                            color = Color.White,
                            fontSize = 12.sp,
                            fontFamily = robotoMedium
                        )
                    }
                    // Add only reports the language. The dialog does not close itself and stays on
                    // screen until the caller stops composing it.
                    Button(
                        onClick = { onConfirmation(language) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = primaryColor
                        )
                    ) {
                        Text(
                            text = "Add",
                            color = Color.White,
                            fontSize = 12.sp,
                            fontFamily = robotoMedium
                        )
                    }
                }
            }
        }
    }

}
