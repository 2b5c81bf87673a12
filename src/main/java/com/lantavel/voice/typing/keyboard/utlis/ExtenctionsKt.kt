/*
 * Runs the consent step from a composable and helps with small view and display tasks. The
 * composable checks the network, asks the consent SDK for an info update, then either reports at
 * once or loads and shows the consent form. The form's load, show and dismiss results come back
 * through listener classes that forward to private functions. Every outcome is reported through
 * onScreenShown(updateSucceeded, canRequestAds), with (false, false) for no network or any error.
 * The process-wide canShow flag lets the form load at most once.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.lantavel.voice.typing.keyboard.ads.logBoolean
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The consent form is loaded at most once; it is never reset. */
private var canShow = true

/**
 * Runs its work only when first composed. Results may arrive after the effect ends, through the
 * SDK listeners.
 */
@Composable
fun Activity.ShowGDPRScreen(onScreenShown: (Boolean, Boolean) -> Unit) {
    Log.d("mChecking____", "ShowGDPRScreen: 1")
    // This scope belongs to this composition, so the form's show call is cancelled if the
    // composable leaves first.
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when onScreenShown changes. LaunchedEffect(Unit) still keeps the instance from
    // its first run.
    val errorCallback: (FormError) -> Unit = remember(onScreenShown) {
        { error ->
            Log.i("mChecking____", error.message.toString())
            onScreenShown(false, false)
        }
    }
    // The Unit key means recomposition never restarts the request; it runs again only if the
    // composable leaves and returns.
    LaunchedEffect(Unit) {
    // With no working network, the SDK is not contacted and the caller gets (false, false) at
    // once.
    if (CheckNetwork.isNetworkWorking(this@ShowGDPRScreen)) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(this@ShowGDPRScreen)
        val errorListener = ConsentInfoListenerAdapter(errorCallback)
        // The outcome reaches exactly one listener: success goes to requestConsentInfo, failure
        // goes through the adapter to errorCallback.
        consentInformation.requestConsentInfoUpdate(
            this@ShowGDPRScreen,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                requestConsentInfo(consentInformation, this@ShowGDPRScreen, onScreenShown, coroutineScope)
            },
            errorListener
        )
    } else {
        Log.i("mChecking____", "Consent form false")
        onScreenShown(false, false)
    }
    }
}

/**
 * Decides from the updated info whether to load the form or to report at once.
 */
private fun requestConsentInfo(
    consentInformation: ConsentInformation,
    activity: Activity,
    onScreenShown: (Boolean, Boolean) -> Unit,
    coroutineScope: CoroutineScope,
) {
    Log.d("mChecking____", "ShowGDPRScreen: 2")
    if (consentInformation.isConsentFormAvailable) {
        Log.d("mChecking____", "ShowGDPRScreen: 3")
        // Only the first caller in the process passes this check. Once canShow is false, this
        // branch makes no further call to onScreenShown.
        if (canShow){
            logBoolean("canShowCount: ", "mChecking____", canShow)
            // Cleared before loading starts, so a second success that arrives during the load
            // cannot start another form.
            canShow=false
            loadConsentForm(consentInformation, activity, onScreenShown, coroutineScope)
        }

    } else {
        // With no form to show, the SDK's current consent state decides whether ads may be
        // requested, for example (true, false) when it denies them.
        val canRequestAds = consentInformation.canRequestAds()
        Log.i("mChecking____", "Consent form not available. User can request ads = $canRequestAds")
        onScreenShown(true, canRequestAds)
    }
}
private fun loadConsentForm(
    consentInformation: ConsentInformation,
    activity: Activity,
    onScreenShown: (Boolean, Boolean) -> Unit,
    coroutineScope: CoroutineScope,
) {
    UserMessagingPlatform.loadConsentForm(
            activity,
            ConsentFormHandler(consentInformation, activity, onScreenShown, coroutineScope),
            UserMessagingPlatform.OnConsentFormLoadFailureListener { error ->
                onConsentFormError(onScreenShown, error)
            }
        )
}

private fun showConsentForm(
    coroutineScope: CoroutineScope,
    activity: Activity,
    consentInformation: ConsentInformation,
    onScreenShown: (Boolean, Boolean) -> Unit,
    consentForm: ConsentForm
) {
    Log.d("mChecking____", "ShowGDPRScreen: 4")
    // Moves the show call into the composition's scope, so it runs on that scope's dispatcher and
    // is dropped if the scope is cancelled.
    coroutineScope.launch {
        Log.d("mChecking____", "ShowGDPRScreen: 5")
        consentForm.show(
            activity, GdprScreenCallback(
                consentInformation, onScreenShown
            )
        )
    }
}

/**
 * The form was shown and closed, so the first value is true and the second comes from the consent
 * state after the user chose.
 */
private fun onConsentFormDismissed(
    consentInformation: ConsentInformation,
    onScreenShown: (Boolean, Boolean) -> Unit,
    error: FormError?
) {
    Log.d("mChecking____", "ShowGDPRScreen: 6")
    val canRequestAds = consentInformation.canRequestAds()
    Log.i("mChecking____", "User can request ads = $canRequestAds")
    onScreenShown(true, canRequestAds)
}

private fun onConsentFormError(
    onScreenShown: (Boolean, Boolean) -> Unit,
    error: FormError
) {
    Log.i("mChecking____", error.message.toString())
    onScreenShown(false, false)
}


/**
 * Only passes the error to the callback given to the adapter.
 */
private fun invokeConsentCallback(callback: (FormError) -> Unit, error: FormError) {
    callback(error)
}

/** Shows the consent form once it has loaded. */
private class ConsentFormHandler(
    private val consentInformation: ConsentInformation,
    private val activity: Activity,
    private val onScreenShown: (Boolean, Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * Called by the SDK with the loaded form. It hands the form straight on to be shown.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {

        showConsentForm(coroutineScope, activity, consentInformation, onScreenShown, consentForm)


    }
}

/** Reports the consent result once the form is dismissed. */
private class GdprScreenCallback(
    private val consentInformation: ConsentInformation,
    private val onScreenShown: (Boolean, Boolean) -> Unit
) : ConsentForm.OnConsentFormDismissedListener {

    /**
     * Receives the SDK's dismiss event and forwards it with the stored info and callback.
     */
    override fun onConsentFormDismissed(error: FormError?) {
        onConsentFormDismissed(consentInformation, onScreenShown, error)
    }
}


/** Forwards consent info update failures to the given callback. */
private class ConsentInfoListenerAdapter(private val callback: (FormError) -> Unit) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Update failures end up in errorCallback, which reports (false, false).
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        invokeConsentCallback(callback, error)
    }
}



 /**
  * Changes the Resources configuration object in place and recomputes scaledDensity. For example,
  * density 2.75 and fontScale 1 give a scaledDensity of 2.75.
  */
 fun Context.adjustFontScale(fontScale: Float = 1f) {
    val configuration = resources.configuration
    configuration.fontScale = fontScale
    val metrics: DisplayMetrics = resources.displayMetrics
    metrics.scaledDensity = configuration.fontScale * metrics.density
    resources.updateConfiguration(configuration, metrics)
}
/**
 * Needs the view to already have layout params. Assigning them back through the setter makes the
 * view request a new layout.
 */
fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}
fun Context.toast(message:String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
