/*
 * Checks that NetworkChangeReceiver answers each connectivity broadcast through its callback:
 * false for a disconnected active network and for none at all, true for a connected one. Each step
 * sets the shadow ConnectivityManager's active NetworkInfo, sends CONNECTIVITY_ACTION and idles
 * the main looper, so the receiver has run before the next change.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkChangeReceiverTest {

    /**
     * The NetworkInfo API and the CONNECTIVITY_ACTION broadcast are deprecated on newer Android.
     */
    @Suppress("DEPRECATION")
    @Test
    fun lostConnectionIsReportedAndARegainedOneToo() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val seen = mutableListOf<Boolean>()
        // Registered as NetworkObserver registers it.
        context.registerReceiver(NetworkChangeReceiver { seen += it }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
            )
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // Null is the no-network case, reported as false just like a disconnected one.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // Two false entries in a row show that each broadcast is reported even when the state has
        // not changed.
        assertEquals(listOf(false, false, true), seen)
    }
}
