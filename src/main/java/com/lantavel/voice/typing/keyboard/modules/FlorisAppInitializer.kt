/*
 * Keeps one FlorisApplication that is created by hand, not by the system; initialize must run
 * before getFlorisApplication, which throws otherwise.
 */
package com.lantavel.voice.typing.keyboard.modules

import android.content.Context

import dev.garroren.florisboard.FlorisApplication

object FlorisAppInitializer {
    private var instance: FlorisApplication? = null

    // Creates and starts the FlorisApplication once
    fun initialize(context: Context) {
        if (instance == null) {
            val application = FlorisApplication()
            instance = application
            // Attaches the context before onCreate, the same order Android uses for an
            // Application.
            application.attachBaseContext(context)
            instance?.onCreate()
        }
    }

    // Get the FlorisApplication instance
    fun getFlorisApplication(): FlorisApplication {
        return instance ?: throw IllegalStateException("FlorisApplication not initialized")
    }
}
