/*
 * Answers whether the device's active network reports internet capability.
 */
package dev.garroren.florisboard.neweditings.translate

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object CheckNetwork {
    /** True when the active network offers internet access. */
    @JvmStatic
    fun isNetworkWorking(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, answers false. INTERNET says the network
        // is meant to reach the internet, not that it currently does.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
