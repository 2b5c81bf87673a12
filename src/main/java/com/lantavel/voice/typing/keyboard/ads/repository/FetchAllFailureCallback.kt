/*
 * Singleton (Exception) -> Unit callback that ignores the exception it receives.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

object FetchAllFailureCallback : Function1<Exception, kotlin.Unit> {
    override fun invoke(it: Exception) {
        }

}
