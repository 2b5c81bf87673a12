/*
 * Zero-argument factory whose every call returns a new String state holder with an empty initial
 * value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlin.jvm.internal.Lambda

internal object MainTranslatorScreenTranslatedText : Lambda<MutableState<String>>(0), () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
