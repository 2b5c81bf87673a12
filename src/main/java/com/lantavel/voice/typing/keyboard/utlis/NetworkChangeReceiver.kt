/*
 * A broadcast receiver that, on each broadcast it gets, checks the current active network and
 * reports to its callback whether that network is connected.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.annotation.Keep

@Keep
class NetworkChangeReceiver(private val onNetworkChange: (Boolean) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // When there is no active network, activeNetworkInfo is null, which is reported as false.
        val isConnected = networkInfo != null && networkInfo.isConnected
        onNetworkChange(isConnected)
    }
}
