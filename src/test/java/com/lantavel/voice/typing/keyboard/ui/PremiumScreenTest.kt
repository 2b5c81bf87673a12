/*
 * Composes PremiumScreen alone in a plain ComponentActivity, with a navigation graph and a view
 * model built by hand instead of the app's launch path. It checks that the plan titles render,
 * billing holds no purchase, the user is unsubscribed and navigation stays on the premium route.
 * The helpers find the first Compose root under the decor view and gather the texts of its
 * semantics tree. The choreographer is paused before the activity is built, so frames come only as
 * the looper clock advances.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import billing.BillingManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase
import dev.garroren.florisboard.ComposeAdsTinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumScreenTest {

    /**
     * Collects the node's own texts before its children's, recursively. The list holds every text
     * of the subtree in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.children.flatMap { texts(it) }

    /**
     * Searches depth-first and returns the first Compose root it finds, or null. The caller's !!
     * turns a missing root into a test failure.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePlansShowAndTheAppStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // Initializes Firebase only if no app exists yet. A second initializeApp on the default
        // app would throw.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                    .setApiKey("test-key").setProjectId("test-project").build()
            )
        }
        // BillingManager's client and purchase list are shared across tests. Clearing both means a
        // client or purchase left by another test cannot make the user look subscribed.
        BillingManager.billingClient = null
        BillingManager.getActivePurchases().clear()
        val mainAdsVM = MainAdsViewViewModel(
            ComposeAdsRepository(app, ComposeAdsTinyDB.getInstance(app), FirebaseAnalytics.getInstance(app))
        )
        // Frames come only as the clock moves, so the screen's endless arrow animation cannot spin.
        ShadowChoreographer.setPaused(true)
        // While paused, each frame takes 16 ms of clock time. The 500 ms idle below therefore
        // yields about 31 frames (500 / 16), which is enough to compose the screen.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ComposeNavigator must be added before the graph is set, because the composable
        // destinations need it. Home is in the graph so a navigation to it would resolve; the last
        // assertion shows none happened.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = NavScreens.Premium.route) {
                composable(NavScreens.Premium.route) {}
                composable(NavScreens.Home.route) {}
            }
        }

        // The content is set on the already resumed activity, and the idle lets it compose.
        activity.setContent { PremiumScreen(navController, mainAdsVM) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The texts are read from the unmerged tree, starting at its root node.
        val shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        for (plan in listOf(R.string.premium_screen_weekly_title, R.string.premium_screen_yearly_title, R.string.premium_screen_monthly_title)) {
            assertTrue(shown.toString(), activity.getString(plan) in shown)
        }
        // Play Billing finds no store: no purchase, so the user is not subscribed and stays here.
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        // The view model, the shared LiveData and the current route all show the unsubscribed
        // state, with the user still on the premium screen.
        assertEquals(false, mainAdsVM.isUserSubscribed().value)
        assertEquals(false, InAppPurchase.isSubscribedLiveData.value)
        assertEquals(NavScreens.Premium.route, navController.currentDestination?.route)
    }
}
