/*
 * Shows one dictionary entry: a header with the capitalised word, its phonetic spelling and an
 * optional play button, then a divider and a scrollable list of meanings with definitions,
 * examples, synonyms and antonyms. The phonetic text and the audio link are worked out from the
 * phonetics list on every composition, before any layout is emitted. An effect keyed on the audio
 * link builds a MediaPlayer, starts asynchronous preparation and records readiness in remembered
 * state. The play button's click handler reads that same state, so the player and the readiness
 * flag are shared between the effect and the click.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import analytics.Analytics

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.data.WordData
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.searchContentEmptyColor
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular

import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

import java.io.IOException

/**
 * Has no return value; everything is derived from wordData during composition, and the only
 * mutable state is the player and its readiness flag.
 */
@Composable
fun WordDetails(wordData: WordData) {
    val context = LocalContext.current
    context.adjustFontScale()
    // Kept in remembered state so the player survives recomposition. Only the audio effect writes
    // it, and only the play button reads it.
    var mediaPlayer by remember {
        mutableStateOf<MediaPlayer?>(null)
    }
    // Set to true only by the prepared listener and back to false in onDispose, so a player that
    // failed to load or is still preparing is never started.
    var isPrepared by remember { mutableStateOf(false) }

    // Phonetic
    val phoneticText = if (wordData.phonetics.isNotEmpty()) {
        // Falls back to the second entry when the first text is null or the literal string "null".
        // For example, texts ["null", "/həˈləʊ/"] give "/həˈləʊ/", while a single null entry gives
        // null and the phonetic line is left out. The second entry's text is used as is, so it may
        // itself be null.
        if (wordData.phonetics[0].text == null || wordData.phonetics[0].text == "null") {
            if (wordData.phonetics.size > 1) {
                wordData.phonetics[1].text
            } else {
                null
            }
        } else {
            wordData.phonetics[0].text
        }
    } else {
        null
    }

    // AudioUrl
    val audioList = ArrayList<String?>()
    // Gathers the audio field of every phonetic entry in list order, nulls and empty strings
    // included, so the next line can pick the first usable one.
    wordData.phonetics.forEach {
        audioList.add(it.audio)
    }
    val audioUrl = audioList.firstOrNull { !it.isNullOrEmpty() }


    // Forces left-to-right layout whatever the device locale, so the word column always sits on
    // the left and the play button on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives this column all the row width left after the 36dp button, so
                // long words wrap instead of pushing the button off screen.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Lowercases the whole word and then uppercases only the first character, so
                    // "HELLO" and "hello" both show as "Hello". An empty word stays empty.
                    Text(
                        text = wordData.word.lowercase().replaceFirstChar { it.uppercase() },
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = robotoMedium,
                    )
                    if (phoneticText != null) {
                        Text(
                            text = phoneticText,
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontFamily = robotoRegular
                        )
                    }
                }
                // A player is built once per audio link and released when the link changes or
                // this screen leaves the composition.
                audioUrl?.let { audio ->
                    Log.d("MediaPlayer______", "WordDetails audio: $audio")
                    // Keyed on the link, so a new link first runs the old onDispose and then
                    // builds a fresh player. A recomposition with the same link keeps the existing
                    // player.
                    DisposableEffect(audio) {
                    mediaPlayer = MediaPlayer().apply {
                        try {
                            // If setDataSource throws an IOException, it is logged and the player
                            // stays assigned but unprepared. isPrepared then stays false and the
                            // button does nothing.
                            setDataSource(context, Uri.parse(audio))
                            // Returns at once, and the prepared listener flips isPrepared later
                            // when loading finishes.
                            prepareAsync()
                            setOnPreparedListener { isPrepared = true }
                        } catch (e: IOException) {
                            Log.w("MediaPlayer______", "IOException: " + e.message)
                        }
                    }
                    // Runs when the link changes or the button leaves the composition. It releases
                    // the native player and resets both state values so the click handler cannot
                    // reach a released player.
                    onDispose {
                        mediaPlayer?.release()
                        mediaPlayer = null
                        isPrepared = false
                    }
                    }
                    // Remembered so the same source survives recomposition. Passing indication =
                    // null below removes the ripple on press.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .background(primaryColor.copy(alpha = 0.1f), CircleShape)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // Both analytics calls run on every tap, even when the player is
                                // not yet prepared and nothing plays.
                                Analytics.logger.apply {
                                    logEvent("dictionary_word_play_clicked")
                                    trackEvent("dictionary_word_play_clicked")
                                }
                                // Nothing plays until the player held in state has been prepared.
                                if (isPrepared) mediaPlayer?.start()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Tint Unspecified keeps the drawable's own colours instead of applying
                        // the content colour.
                        Icon(
                            painter = painterResource(
                                id = R.drawable.play_btn
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
            // Separates the fixed header from the scrolling content below it.
            HorizontalDivider(
                color = horizontalDividerColor
            )

            // Only this column scrolls, so the word, phonetic and play button stay in place while
            // the meanings move.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each meaning gets its own padded block followed by a divider, so the last
                // meaning also ends with one.
                wordData.meanings.forEach { meaning ->
                    Column(
                        modifier = Modifier
                            .padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same capitalisation as the headword, for example "NOUN" becomes "Noun".
                        Text(
                            text = meaning.partOfSpeech.lowercase().replaceFirstChar { it.uppercase() },
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = robotoMedium
                        )
                        // Every definition gets its own "Definition" label. Its "Example" pair
                        // appears only when example is non-null, so an empty example string still
                        // shows the label above blank text.
                        meaning.definitions.forEach { definition ->
                            Text(
                                text = "Definition",
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = robotoMedium
                            )
                            Text(
                                text = definition.definition,
                                color = searchContentEmptyColor,
                                fontSize = 14.sp,
                                fontFamily = robotoRegular
                            )
                            definition.example?.let {
                                Text(
                                    text = "Example",
                                    color = textColor,
                                    fontSize = 14.sp,
                                    fontFamily = robotoMedium
                                )
                                Text(
                                    text = it,
                                    color = searchContentEmptyColor,
                                    fontSize = 14.sp,
                                    fontFamily = robotoRegular
                                )
                            }
                        }

                        // An empty synonyms list hides both the heading and the row.
                        if (meaning.synonyms.isNotEmpty()) {
                            Text(
                                text = "Synonyms",
                                color = textColor,
                                fontSize = 16.sp,
                                fontFamily = robotoMedium
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The identity transform leaves each synonym unchanged, so ["big",
                                // "large"] shows as "big, large".
                                Text(
                                    text = meaning.synonyms.joinToString(", ") {
                                        it
                                    },
                                    color = searchContentEmptyColor,
                                    fontSize = 14.sp,
                                    fontFamily = robotoRegular
                                )
                            }
                        }


                        // An empty antonyms list hides both the heading and the row, the same as
                        // synonyms.
                        if (meaning.antonyms.isNotEmpty()) {
                            Text(
                                text = "Antonyms",
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = robotoMedium
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Joined the same way as synonyms, for example ["small", "tiny"]
                                // shows as "small, tiny".
                                Text(
                                    text = meaning.antonyms.joinToString(", ") {
                                        it
                                    },
                                    color = searchContentEmptyColor,
                                    fontSize = 14.sp,
                                    fontFamily = robotoRegular
                                )
                            }
                        }
                    }

                    // Placed inside the forEach loop, so it is drawn once after every meaning
                    // block.
                    HorizontalDivider(
                        color = horizontalDividerColor
                    )
                }
            }

        }

    }
}
