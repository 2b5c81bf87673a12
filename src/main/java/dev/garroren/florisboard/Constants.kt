/*
 * Shares a key constant and a View height setter that reassigns layoutParams.
 */
package dev.garroren.florisboard

import android.view.View

const val KEY_CAN_REQUEST_ADS = "KEY_CAN_REQUEST_ADS"

fun View.setHeight(height: Int)
{
    val params = this.layoutParams
    params.height = height
    this.layoutParams = params
}
