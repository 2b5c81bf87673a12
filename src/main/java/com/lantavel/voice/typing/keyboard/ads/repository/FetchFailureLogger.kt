/*
 * Singleton (Exception) -> Unit callback that writes the exception's text to the debug log.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

import android.util.Log

object FetchFailureLogger : Function1<Exception, kotlin.Unit> {
    override fun invoke(exception: Exception) {
        Log.d("newfetchValue___", "Failed to get : $exception")
    }

}
