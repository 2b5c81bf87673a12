/*
 * Shows an app open ad each time the whole app comes back to the foreground, and logs analytics
 * events as activities are created, resumed and destroyed. The constructor registers the instance
 * as both an activity lifecycle callback and a process lifecycle observer. The activity callbacks
 * keep currentActivity up to date, and the process onStart reads it. The show decision also checks
 * the navigation route, the splash flag on MyApplication, and the subscription and ad settings
 * stored in ComposeAdsTinyDB. The ad itself is kept in AppOpenAdImpCompose: a ready ad is shown,
 * then cleared and fetched again once it is dismissed or fails to show; otherwise a fetch is
 * started.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController

import analytics.Analytics

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

import dev.garroren.florisboard.ComposeAdsTinyDB
import dev.garroren.florisboard.PermissionRequestActivity

class ComposeOpenAppManager(val int: Int, private val myApplication: Application, private val navController: NavController) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set when an activity starts or resumes and cleared when any activity is destroyed; onStart
     * reads it to find the activity to show the ad on.
     */
    private var currentActivity: Activity? = null
    /**
     * App Open Helper: Class that controls the app open ad Load and Show events when the app comes to the foreground.
     */
    init {
        // Both registrations happen in the constructor, so callbacks begin as soon as the instance
        // exists; nothing in this class removes them.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
       /**
        * Puts an underscore between each lowercase letter and the capital that follows it, then
        * lowercases the result: "MainActivity" becomes "main_activity", but runs of capitals are
        * not split, so "URLActivity" becomes "urlactivity".
        */
       fun getActivityNameSnakeCase(activity: Activity): String {
           return activity::class.java.simpleName.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()

       }


    /**
     * Called by ProcessLifecycleOwner when the app as a whole moves to the foreground, not once
     * for each activity.
     */
    override fun onStart(owner: LifecycleOwner)
    {
        Log.d("checkRoute___", "currentActivity: $currentActivity")
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        Log.d("checkRoute___", "navController: $currentRoute")
        // Skips the ad when no activity is tracked, or when the activity in front is the
        // permission request screen or the ad SDK's own AdActivity, so coming back from a
        // permission prompt or an ad does not open another ad.
        if(currentActivity != null &&
            currentActivity!!::class.java != PermissionRequestActivity::class.java &&
            currentActivity!!::class.java != AdActivity::class.java ) {

            val currentRoute = navController.currentBackStackEntry?.destination?.route
            Log.d("checkRoute___", "currentRoute: $currentRoute")
            // No ad is shown while the splash route is on top, while the graph has no destination
            // yet, or while the splash flag is set.
            if(currentRoute == NavScreens.Splash.route || currentRoute == null || MyApplication.showSplashFragment){
                return
            }
            // A missing setting reads as not subscribed, ad disabled and an empty id, so on a
            // fresh install nothing is shown until the settings are stored.
            val isUserSubscribed : Boolean = ComposeAdsTinyDB.getInstance(myApplication).getBoolean("isUserSubscribed", false)
            val isActOpenEnabled : Boolean = ComposeAdsTinyDB.getInstance(myApplication).getBoolean("app_open_is_enabled", false)
            val isActOpenId : String = ComposeAdsTinyDB.getInstance(myApplication).getString("app_open_admob_id", "") ?: ""

            Log.d("checkRoute___", "app openMainShow: $isActOpenEnabled")
            if (isUserSubscribed != true && isActOpenEnabled == true) {
                currentActivity?.let { activity ->
                    Log.d("checkRoute___", "AppOpenAdImpCompose.isAdAvailable(): ${AppOpenAdImpCompose.isAdAvailable()}")
                    if (AppOpenAdImpCompose.isAdAvailable()) {
                        // Show the ad if it's ready, otherwise load the ad.
                        AppOpenAdImpCompose.appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {

                                AppOpenAdImpCompose.appOpenAd = null
                                Log.i("Ads_", "Show App Open From Application Class")

                                Analytics.logger.apply {

                                    logEvent("main_app_open_dismiss")

                                    // use logger
                                    trackEvent("AppOpen onAdDismissedFullScreenContent")
                                }
                                // Reuses the id and flag read at this onStart; they are not read
                                // again when the ad closes.
                                AppOpenAdImpCompose.fetchAd(ComposeOpenAddItem(isActOpenId, isActOpenEnabled), activity)
                            }
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Track failed to show events
                                Analytics.logger.apply {

                                    logEvent("main_app_open_failed_to_show")

                                    // use logger
                                    trackEvent("AppOpen onAdFailedToShowFullScreenContent")
                                }

                                AppOpenAdImpCompose.appOpenAd = null
                                Log.i("Ads_", "Show App Open From Application Class")
                                AppOpenAdImpCompose.fetchAd(ComposeOpenAddItem(isActOpenId, isActOpenEnabled), activity)
                            }
                        })
                        // The callback is attached before show so that both dismissal and a
                        // failure to show lead to a new fetch.
                        AppOpenAdImpCompose.appOpenAd?.show(activity)
                    }
                    else {
                        Log.d("checkRoute___", "AppOpenAdImpCompose.fetchAd")
                        // Nothing is shown on this start; any loading is left to
                        // AppOpenAdImpCompose.
                        AppOpenAdImpCompose.fetchAd(ComposeOpenAddItem(isActOpenId, isActOpenEnabled), myApplication = activity)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val screenName = getActivityNameSnakeCase(activity)
        Analytics.logger.apply {
            // The event name is built from the snake case class name, for example
            // "main_activity_created".
            logEvent("${screenName}_created")
            // use logger
            trackEvent("${activity::class.java.simpleName} Created")
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference whichever activity is destroyed, so onStart finds null until the
        // next start or resume.
        currentActivity = null

        val screenName = getActivityNameSnakeCase(activity)
        Analytics.logger.apply {
            logEvent("${screenName}_destroy")
            // use logger
            trackEvent("${activity::class.java.simpleName} Destroy")
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

        val screenName = getActivityNameSnakeCase(activity)
        Analytics.logger.apply {
            logEvent("${screenName}_resume")
            // use logger
            trackEvent("${activity::class.java.simpleName} resume")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Tracks the activity as soon as it starts, not only once it resumes.
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

}
