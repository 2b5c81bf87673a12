/*
 * Checks two paths of the interstitial helper under Robolectric: an enabled placement loads an ad
 * and, after the wait dialog, reports its dismissal with true; a placement switched off in the
 * remote config defaults reports false and loads nothing. setUp builds what both tests need:
 * Firebase initialized, an online active network, ad requests allowed in the tiny DB, a repository
 * and a resumed activity. The helper keeps its load state in fields on InterstitialClassCompose
 * that outlive a test, so setUp clears them last.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import dev.garroren.florisboard.ComposeAdsTinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialClassComposeTest {
    /**
     * Supplies the placement items that the tests pass to the helper. Each item's show flag comes
     * from the repository.
     */
    private lateinit var repository: ComposeAdsRepository
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The default FirebaseApp can be initialized only once per process, and initializing it
        // again throws. The check skips initialization when an earlier test has already done it.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                    .setApiKey("test-key").setProjectId("test-project").build()
            )
        }
        // Online: the active network reaches the internet.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network the INTERNET capability, so code that reads the active
        // network's capabilities finds it online.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val tinyDB = ComposeAdsTinyDB.getInstance(app)
        // Consent was given (the consent stand-in requires none), so ads may be requested.
        tinyDB.putBoolean("KEY_CAN_REQUEST_ADS", true)
        repository = ComposeAdsRepository(app, tinyDB, FirebaseAnalytics.getInstance(app))
        // Runs the work that Firebase and the repository posted to the main thread before the
        // activity starts.
        shadowOf(Looper.getMainLooper()).idle()
        // setup() takes the activity through create, start and resume, so the helper has a live
        // activity to show the ad on.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears the shared state, so a loaded ad or a pending request left by an earlier test
        // cannot decide this one.
        InterstitialClassCompose.admobInterstitialAd = null
        InterstitialClassCompose.isAlreadyLoaded = false
        InterstitialClassCompose.isAdmobLoaded = false
        InterstitialClassCompose.isRequestSent = false
    }

    @Test
    fun dismissingTheInterstitialLeadsOnToTheNextStep() {
        val item = repository.translatorMainInterstitialAdItem()
        // The idle that follows lets the load finish. isAlreadyLoaded then shows that an ad is
        // ready before the show call.
        InterstitialClassCompose.loadInterstitial(activity, item, "translator_main")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(InterstitialClassCompose.isAlreadyLoaded)

        val closed = mutableListOf<Boolean>()
        InterstitialClassCompose.showInterstitial(activity, item, "translator_main") { closed += it }
        // The wait dialog shows for a second, then the ad; its dismissal reports true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // A one-element list shows that the callback ran exactly once.
        assertEquals(listOf(true), closed)
    }

    @Test
    fun aPlacementSwitchedOffInTheRemoteConfigDefaultsShowsNoAd() {
        // keyboard_main_interstitial_is_enabled is false among the defaults.
        val item = repository.keyboardMainInterstitialAdItem()
        // Precondition: the item itself says not to show, before the helper is called.
        assertFalse(item.show)

        val closed = mutableListOf<Boolean>()
        InterstitialClassCompose.showInterstitial(activity, item, "keyboard_main") { closed += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The callback gets false, and no ad object exists. So a disabled placement neither shows
        // an ad nor loads one.
        assertEquals(listOf(false), closed)
        assertNull(InterstitialClassCompose.admobInterstitialAd)
    }
}
