package com.lantavel.voice.typing.keyboard

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Shadows.shadowOf

/**
 * Starts Firebase once, as the application does, for code that logs to Firebase Analytics. The
 * manifest's network permissions are granted first, as a device grants them at install: Firebase
 * Analytics' measurement, shared by all tests of a run, stays off for good if it starts without.
 */
fun initFirebaseForTest(context: Context) {
    shadowOf(context.applicationContext as Application)
        .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
        context, FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
            .setApiKey("test-key").setProjectId("test-project").build()
    )
}
