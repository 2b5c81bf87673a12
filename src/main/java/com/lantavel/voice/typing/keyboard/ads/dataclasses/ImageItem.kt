/*
 * An immutable record of an id, a name and four background image URLs, each with a default.
 */
package com.lantavel.voice.typing.keyboard.ads.dataclasses

data class ImageItem (
    val id: Int = 0,
    val name: String = "",
    val background_url: String = "",
    val key_background_url: String = "",
    val hot_key_background_url: String = "",
    val space_key_background_url: String = "",
)
