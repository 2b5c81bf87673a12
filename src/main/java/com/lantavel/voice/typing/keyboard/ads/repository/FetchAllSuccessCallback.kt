/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

object FetchAllSuccessCallback : Function0<kotlin.Unit> {
    override fun invoke() {

    }

}
