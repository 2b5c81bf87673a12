package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.setAlreadyNavigate
import dev.garroren.florisboard.app.florisPreferenceModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The ads of the first run: the splash, then the onboarding language screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingAdsTest {

    @Before
    fun goOnline() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        setAlreadyNavigate(false)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the top bar's action (the check that applies the language; it shows no text). */
    private fun clickTopBarAction(activity: Activity) {
        val node = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right }))
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    @Test
    @Config(instrumentedPackages = ["ads.onboardinginterstitial"])
    fun applyingTheLanguageLeadsOnOnlyOnceTheInterstitialIsDismissed() {
        val activity = AppWindow.launch().get()
        val english = activity.getString(R.string.english)
        assertTrue(AppWindow.settle(30_000) { english in AppWindow.texts(activity) })
        // The splash had no ad ready, so it led on at once and had one loaded for the next step.
        assertTrue(AppWindow.settle(2_000) { InterstitialClassCompose.isAlreadyLoaded })
        // With the defaults, the screen preloads the next step's native ad.
        assertTrue("instruction_nat" in NativeClassCompose.getNativeAdState().value.orEmpty())
        val prefs by florisPreferenceModel()

        clickTopBarAction(activity)
        // The wait dialog shows for a second before the ad: the screen has not moved on yet.
        AppWindow.settle(500)
        assertFalse(prefs.advanced.onboardingCompletedLanguage.get())
        assertTrue(english in AppWindow.texts(activity))

        // The ad is shown and dismissed; then the language is applied and the next screen shows.
        assertTrue(AppWindow.settle(3_000) { english !in AppWindow.texts(activity) })
        assertTrue(prefs.advanced.onboardingCompletedLanguage.get())
    }

    @Test
    @Config(instrumentedPackages = ["ads.nativeflag"])
    fun aNativeAdSwitchedOffInTheRemoteConfigIsNotLoaded() {
        val activity = AppWindow.launch().get()
        // The app's own defaults, set again with the onboarding native ad switched off, as the
        // repository reads every flag from the remote config.
        val repository = MainAdsViewViewModel::class.java.getDeclaredField("dataRepository")
            .apply { isAccessible = true }.get(ViewModelProvider(activity)[MainAdsViewViewModel::class.java])
        @Suppress("UNCHECKED_CAST")
        val defaults = ComposeAdsRepository::class.java.getDeclaredField("defaultRemoteConfigValues")
            .apply { isAccessible = true }.get(repository) as Map<String, Any>
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(defaults + ("on_boarding_native_is_enabled" to false))

        val english = activity.getString(R.string.english)
        assertTrue(AppWindow.settle(30_000) { english in AppWindow.texts(activity) })
        AppWindow.settle(1_000)
        // Unlike with the defaults (the test above), the screen requests no native ad.
        assertFalse("instruction_nat" in NativeClassCompose.getNativeAdState().value.orEmpty())
    }
}
