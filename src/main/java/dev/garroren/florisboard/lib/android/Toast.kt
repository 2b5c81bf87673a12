/*
 * Shows a short toast on the given context, either from a literal string or from a string resource
 * id.
 */
package dev.garroren.florisboard.lib.android

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showShortToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showShortToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
