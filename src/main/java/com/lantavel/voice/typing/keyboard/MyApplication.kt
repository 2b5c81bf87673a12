/*
 * Application entry point for Hilt. MultiDex is installed while the base context is attached.
 * Startup then adjusts the font scale, runs the app initializer and initializes in-app purchases.
 * The companion holds process-wide mutable state.
 */
package com.lantavel.voice.typing.keyboard

import androidx.multidex.MultiDex
import android.content.Context
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase
import dagger.hilt.android.HiltAndroidApp
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {


    companion object {
        /**
         * Starts true for each new process; it lives in the companion, so it is shared by every
         * caller in the process.
         */
        var showSplashFragment: Boolean = true
        /**
         * Null until something assigns a manager.
         */
        var composeOpenAppManager: ComposeOpenAppManager? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so it is in place before any of the initializers below
        // run.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        applicationContext.adjustFontScale()
        FlorisAppInitializer.initialize(this)
        // The completion lambda is empty, so nothing reacts here to the result of purchase
        // initialization.
        InAppPurchase.initialize(this) {

        }
    }

}
