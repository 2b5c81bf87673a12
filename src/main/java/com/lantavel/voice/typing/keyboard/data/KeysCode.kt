/*
 * Pairs an integer key code with a text label, kept through code shrinking.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class KeysCode(
    val code: Int,
    val label: String
)
