/*
 * Registers a NetworkChangeReceiver for connectivity broadcasts while this composable is in the
 * composition, and passes each connected or disconnected result to networkAvailable. The receiver
 * is unregistered when the composable leaves.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

@Composable
fun NetworkObserver(networkAvailable: (Boolean) -> Unit) {
    val context = LocalContext.current
    context.adjustFontScale()
    // remember keeps one receiver across recompositions, so the instance unregistered in onDispose
    // is the one that was registered. It wraps the callback from the first composition.
    val receiver = remember {
        NetworkChangeReceiver { networkAvailable(it) }
    }
    DisposableEffect(Unit) {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, intentFilter)

        onDispose {
            // Unregistering a receiver that is not registered throws
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                Log.e("unregisterReceiver_______", "onReceive: $e")
            }
        }
    }
}
