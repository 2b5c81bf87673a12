/*
 * Makes the given container visible and starts loading a native banner into it, after storing
 * false under the isBannerFirstAd flag.
 */
package dev.garroren.florisboard

import android.view.View
import android.widget.FrameLayout

internal class ImeUiBannerLoader(
    private val service: FlorisImeService,
) : (FrameLayout) -> Unit {

    override fun invoke(view: FrameLayout) {
        ComposeAdsTinyDB.getInstance(service.applicationContext)
            .putBoolean("isBannerFirstAd", false)
        view.visibility = View.VISIBLE
        KeyboardBannerCompose.loadBannerNative(service.applicationContext, view)
    }
}
