/*
 * Singleton no-argument callback that writes a fixed success message at debug level.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

import android.util.Log

object FetchSuccessLogger : Function0<kotlin.Unit> {
    override fun invoke() {
        Log.d("newfetchValue___", "value fetched successfully")
    }

}
