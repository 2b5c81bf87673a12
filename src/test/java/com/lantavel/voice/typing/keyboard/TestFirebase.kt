package com.lantavel.voice.typing.keyboard

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** Starts Firebase once, as the application does, for code that logs to Firebase Analytics. */
fun initFirebaseForTest(context: Context) {
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
        context, FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
            .setApiKey("test-key").setProjectId("test-project").build()
    )
}
