/*
 * Singleton (Exception) -> Unit callback that logs the exception's text at debug level.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

import android.util.Log

object RemoteFetchFailureLogger : Function1<Exception, kotlin.Unit> {
    override fun invoke(exception: Exception) {
        Log.d("newfetchValue___", "Failed to get : $exception")
    }

}
