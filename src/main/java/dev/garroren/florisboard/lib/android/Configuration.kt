/*
 * Tells portrait from landscape by the configuration's orientation field; an undefined orientation
 * answers false to both.
 */
package dev.garroren.florisboard.lib.android

import android.content.res.Configuration

fun Configuration.isOrientationPortrait(): Boolean = orientation == Configuration.ORIENTATION_PORTRAIT

fun Configuration.isOrientationLandscape(): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE
