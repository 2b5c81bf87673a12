/*
 * Packs many unrelated callback interfaces into one class, where each instance holds a target y
 * and a selector x. Methods shared by several interfaces branch on x, cast y to the type for that
 * branch and forward to a helper on that type. Every other method ignores x and casts y to one
 * fixed type. So an instance works only when y matches the cast of the method actually called, and
 * a mismatched y throws ClassCastException. The largest paths are pinch-to-zoom handling and
 * purchase-update handling, which logs billing failures and reports them as ErrorType values.
 */
package com.google.firebase.crashlytics.internal.concurrency

import B6.I_2
import B6.Q_2

import C3.f_2

import C4.m

import androidx.compose.runtime.State
import androidx.concurrent.futures.k_2
import androidx.work.A_2

import billing.BillingSingleton
import app.core.AppComponents
import tasks.ProcessPurchaseTask

import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpers
import com.lantavel.voice.typing.keyboard.utlis.onConsentFormError

import app.wrapper.e_2
import app.wrapper.l_2

import java.util.concurrent.ExecutionException

import kotlin.math.max
import kotlin.math.min

import org.json.JSONException

import w4.i_2
import w4.j_2

import x0.u_2

// Shared callback: x selects which captured target y a call is forwarded to.
class a_2(@JvmField val y: Any, @JvmField val x: Int) :
    Continuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, I5.b_2, SuccessContinuation<Any?, Any?>, f_2,
    OnUserEarnedRewardListener, OnFailureListener,
    j_2,
    k_2, h.b_2, O.a_2 {
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>): Any? {
        // x 0 and 1 go to CrashlyticsWorker with y as a Runnable or SuccessContinuation, and any
        // other x treats y as a Task for FirebaseRemoteConfig.
        return when (x) {
            0 -> CrashlyticsWorker.d(y as Runnable, task)
            1 -> CrashlyticsWorker.e(y as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.d(y as Task<*>, task)
        }
    }

    /**
     * Ignores x, so y must be a FetchResponse and result a ConfigContainer whenever this overload
     * is used.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            y as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        )
    }

    /**
     * The input is ignored, and the result comes only from y's d field.
     */
    override fun apply(input: Any?): m {
        return (y as e_2).d.g()
    }

    override fun accept(event: Any?) {
        // x 4 forwards the triggered message to FirebaseInAppMessaging, and x 5 and every other
        // value pass the event to analytics triggers or to test-device campaign handling.
        when (x) {
            4 -> FirebaseInAppMessaging.a(
                y as FirebaseInAppMessaging,
                event as TriggeredInAppMessage
            )

            5 -> (y as AnalyticsEventsManager).updateContextualTriggers(event as L4.j_2)
            else -> (y as TestDeviceHelper).processCampaignFetch(event as L4.j_2)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // x 2 and 3 pick the App Check and auth token providers, and every other value treats y as
        // a ProxyAnalyticsConnector.
        when (x) {
            2 -> AndroidAppCheckTokenProvider.b(
                y as AndroidAppCheckTokenProvider,
                provider
            )

            3 -> AndroidAuthTokenProvider.d(
                y as AndroidAuthTokenProvider,
                provider
            )

            else -> ProxyAnalyticsConnector.a(
                y as ProxyAnalyticsConnector,
                provider
            )
        }
    }

    /**
     * The State is read on every call, so the callback that is current at that moment receives the
     * value.
     */
    override fun n(newValue: Any?) {
        ((y as State<*>).value as o6.c_2).invoke(newValue)
    }

    override fun onConsentFormLoadFailure(formError: i_2) {
        onConsentFormError(y as o6.e_2, formError)
    }

    override fun onFailure(e: Exception) {
        ComposeAdsRepository.onFetchAllRemoteValuesFailure(y as ComposeAdsRepository, e)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        RewardedAdsImplementation.onUserEarnedReward(
            y as RewardedAdsImplementation,
            rewardItem
        )
    }

    /**
     * Scales by the display density, for example 4 with density 2.5 gives 10.
     */
    override fun c(value: Float): Float {
        return (y as u_2).k.density * value
    }

    override fun b(gesture: a.a_2) {
        val controller = y as l_2

        // The gesture is dropped silently unless it is an i0.b_2, the camera control exists, use
        // cases are attached, q allows pinch zoom and a zoom state is present.
        if (gesture !is i0.b_2) return
        val cameraControl = controller.k0_3

        if (cameraControl == null) return

        if (!cameraControl.i()) {
            L4.l_2.J("CameraController", "Use cases not attached to camera.")
            return
        }
        if (!cameraControl.q) {
            L4.l_2.j("CameraController", "Pinch to zoom disabled.")
            return
        }
        val scaleFactor = gesture.a

        L4.l_2.j("CameraController", "Pinch to zoom with scale: $scaleFactor")

        android.support.v4.media.session.a_2.l()

        val zoomState = cameraControl.s.value ?: return
        // Shrinking maps linearly, for example a scale of 0.75 gives a factor of 0.5, so a current
        // ratio of 2 becomes 1. A scale below 0.5 gives zero or a negative factor, which the clamp
        // below then raises to b(), the lower bound, while a() is the upper bound.
        val zoomRatio = zoomState.c() * (if (scaleFactor > 1f) {
            ComposeHelpers.linearMap(scaleFactor, 1f, 2f, 1f)
        } else {
            1f - (1f - scaleFactor) * 2f
        })
        // Clamp the provided zoomRatio to its max and min value.
        val clampedZoomRatio = min(max(zoomRatio, zoomState.b()), zoomState.a())
        cameraControl.k(clampedZoomRatio)
    }

    override fun e(completer: androidx.concurrent.futures.j_2): Any? {
        // Both branches return a fixed label string. x 14 queues work on y's executor with the
        // completer, and every other x stores the completer in y.k for completion later.
        when (x) {
            14 -> {
                val impl = y as e0.m
                impl.Y.h.execute(T.p_2(22, impl, completer))
                return "fetchData"
            }
            else -> {
                (y as h0.A_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun applySessionEvent(event: Any?): Any? {
        return EventGDTLogger.a(y as EventGDTLogger, event as SessionEvent)
    }


    override fun a(billingResult: Q2.f_2, purchases: List<Purchase>?) {
        val appComponents = y as AppComponents
        // Response code 0 is success, and any other code takes the error branch below.
        if (billingResult.a == 0) {
            // A successful result without a purchase list is ignored
            if (purchases == null) return
            // Each purchase in the list gets its own ProcessPurchaseTask.
            purchases.forEach { purchase ->
                I_2.z(
                    I_2.c(Q_2.b),
                    null,
                    null,
                    ProcessPurchaseTask(purchase, appComponents, null),
                    3
                )
            }
            // The listener gets the matching purchased list only when the pending product's type
            // is "subs" or "inapp". With no pending product or any other type, nothing is
            // reported.
            val productType = BillingSingleton.pendingProduct?.type
            when (productType) {
                "subs" -> {
                    val listener = BillingSingleton.billingListener ?: return
                    listener.onProductsPurchased(A_2.s(BillingSingleton.getPurchasedSubscriptions()))
                }

                "inapp" -> {
                    val listener = BillingSingleton.billingListener ?: return
                    listener.onProductsPurchased(A_2.s(BillingSingleton.purchasedInApps.value))
                }
            }
        } else {
            // Both -3 and -1 map to SERVICE_DISCONNECTED. Codes with no branch, such as -2, fall
            // to else and become ERROR.
            val errorType = when (billingResult.a) {
                -3, -1 -> {
                    android.support.v4.media.session.a_2.G("Initialization error: service disconnected/timeout. Trying to reconnect...")
                    ErrorType.SERVICE_DISCONNECTED
                }
                3 -> {
                    android.support.v4.media.session.a_2.G("Billing API version is not supported for the type requested. Response code: ${billingResult.a}")
                    ErrorType.BILLING_UNAVAILABLE
                }
                4 -> {
                    android.support.v4.media.session.a_2.G("Requested product is not available for purchase. Response code: ${billingResult.a}")
                    ErrorType.ITEM_UNAVAILABLE
                }
                2 -> {
                    android.support.v4.media.session.a_2.G("Network connection is down. Response code: ${billingResult.a}")
                    ErrorType.SERVICE_UNAVAILABLE
                }
                1 -> {
                    android.support.v4.media.session.a_2.G("User pressed back or canceled a dialog. Response code: ${billingResult.a}")
                    ErrorType.USER_CANCELED
                }
                5 -> {
                    android.support.v4.media.session.a_2.G("Invalid arguments provided to the API. Response code: ${billingResult.a}")
                    ErrorType.DEVELOPER_ERROR
                }
                6 -> {
                    android.support.v4.media.session.a_2.G("Fatal error during the API action. Response code: ${billingResult.a}")
                    ErrorType.ERROR
                }
                7 -> {
                    android.support.v4.media.session.a_2.G("Failure to purchase since item is already owned. Response code: ${billingResult.a}")
                    ErrorType.ITEM_ALREADY_OWNED
                }
                8 -> {
                    android.support.v4.media.session.a_2.G("Failure to consume since item is not owned. Response code: ${billingResult.a}")
                    ErrorType.ITEM_NOT_OWNED
                }
                else -> {
                    android.support.v4.media.session.a_2.G("Initialization error: ")
                    ErrorType.ERROR
                }
            }
            // With no listener registered, the error is only logged and then dropped.
            val error = BillingSingleton.billingListener ?: return
            error.onBillingError(errorType)
        }
    }

}
