/*
 * Pairs an id with an image resource id.
 */
package dev.garroren.florisboard

data class ImageBackground(val id: Int, val imageResource: Int)
