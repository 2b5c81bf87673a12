/*
 * Keeps one app-wide view of whether the user holds any of three subscriptions, built on the
 * BillingManager and BillingHelper billing layer. initialize starts the billing client on an IO
 * coroutine. Once the client reports ready, it checks active purchases and stores the result
 * through setUserSubscribed, which posts to isSubscribedLiveData and also persists it in
 * ComposeAdsTinyDB. Purchase, price and listener calls first check isInitialized, and while it is
 * false they defer their work to the callback passed to initialize. The isInitialized flag, the
 * single pending callback and the coroutine job are shared by every caller of this object.
 */
package com.lantavel.voice.typing.keyboard.utlis

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.BillingManager
import callbacks.BillingClientListener
import callbacks.BillingEventListener
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.iap.billing.model.ProductPriceInfo
import billing.BillingHelper
import dev.garroren.florisboard.ComposeAdsTinyDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.PurchaseInfo
import pricing.PriceInfoProvider

object InAppPurchase {
    /**
     * Parent of every coroutine started by initializeBilling; cancelInitialization cancels it, and
     * a cancelled Job cannot be restarted, so later launches in scope will not run.
     */
    private val job = Job()
    /**
     * Starts at false, so observers see the user as not subscribed until the billing client has
     * reported.
     */
    private val _isSubscribedLiveData = MutableLiveData<Boolean>(false)


    val isSubscribedLiveData: LiveData<Boolean> get() = _isSubscribedLiveData


    /**
     * Set true only in onClientReady and set false on client or setup errors; isSubscribed,
     * subscribe and getSubPriceById branch on it.
     */
    private var isInitialized = false


    /**
     * Installs the purchase listener at once when billing is ready, and otherwise hands it to
     * initialize so it is set only after the client reports ready with no active subscription.
     * That path replaces whatever callback onInitializationComplete held.
     */
    fun setBillingEvent(context: Context, click: () -> Unit) {
            if (isInitialized){
                setBillingEventListener(context,click)
            }else{
                initialize(context) {
                    setBillingEventListener(context,click)
                }
            }
    }

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Holds just one callback: each initialize call overwrites it, so only the latest caller's
     * work runs when the client becomes ready.
     */
    var onInitializationComplete: (() -> Unit)? = null
    /**
     * When already initialized, the callback runs at once on the caller's thread; otherwise it
     * runs later from onClientReady, and only when no subscription is found.
     */
    fun initialize(context: Context, onInitialization: () -> Unit) {
        onInitializationComplete = onInitialization


        if (isInitialized) {
            onInitialization()
        } else {
            initializeBilling(context)
        }
    }

    /**
     * Registers the product ids and the client listener with BillingManager before
     * initBillingClient, so the listener is in place when the connection completes. Any exception
     * thrown here leaves isInitialized false and is only logged.
     */
    private fun initializeBilling(context: Context) {
        scope.launch {
            try {
                val list: MutableList<String> = subscriptionIds.toMutableList()
                val appComponents = BillingHelper(context)

                BillingManager.productIds.value.addAll(list)
                BillingManager.isEnabled = true

                BillingManager.clientListener = object : BillingClientListener {
                    override fun onClientReady() {
                        try {
                            // Must be set before the checks below; otherwise isSubscribed would
                            // take its uninitialized branch, call initialize again and report
                            // false.
                            isInitialized = true
                            Analytics.logger.logEvent("in_app_client_ready")
                            Analytics.logger.logInfo("Billing client initialized.")

                            // For example, an active purchase whose first product is
                            // "voice_monthly_sku" makes this true after checking the weekly and
                            // monthly ids, because any stops at the first match.
                            val isSubscribed = list.any { isSubscribed(context, it) }
                            setUserSubscribed(context, isSubscribed)

                            // No active subscription, proceed with initialization
                            if (!isSubscribed) {
                                // A subscribed user never gets the pending callback, so purchase
                                // flows or listeners queued behind initialize are skipped for
                                // them.
                                onInitializationComplete?.invoke()
                            }
                        } catch (e: Exception) {
                            Analytics.logger.logEvent("in_app_client_ready_error")
                            Analytics.logger.trackEvent("Error in onClientReady: ${e.message}")
                        }
                    }

                    override fun onClientAllReadyConnected() {

                    }

                    override fun onPurchasesUpdated() {
                        Log.i("billing", "Purchases updated: User's premium status fetched.")
                    }

                    // Leaves onInitializationComplete unrun; a later initialize call tries to
                    // connect again.
                    override fun onClientInitError() {
                        isInitialized = false
                        Analytics.logger.logEvent("in_app_client_error")
                        Analytics.logger.trackEvent("Billing client initialization failed.")
                    }
                }
                appComponents.initBillingClient()
            } catch (e: Exception) {
                isInitialized = false
                Analytics.logger.logEvent("in_app_exception")
                Analytics.logger.trackEvent("Initialization error: ${e.message}")
            }
        }
    }

/**
 * Maps each ErrorType to its own analytics event name plus the enum name. Errors are only logged;
 * the click callback and the subscription state are not touched.
 */
private fun setBillingEventListener(context: Context, click: () -> Unit) {
        BillingHelper(context)
        BillingManager.eventListener = object : BillingEventListener {
            override fun onBillingError(error: ErrorType) {
                when(error){
                    ErrorType.CLIENT_NOT_READY -> {
                        Analytics.logger.logEvent("client_not_ready")
                        Analytics.logger.trackEvent("CLIENT_NOT_READY")
                    }
                    ErrorType.CLIENT_DISCONNECTED -> {
                        Analytics.logger.logEvent("client_disconnected")
                        Analytics.logger.trackEvent("CLIENT_DISCONNECTED")

                    }
                    ErrorType.PRODUCT_NOT_EXIST -> {
                        Analytics.logger.logEvent("product_not_exist")
                        Analytics.logger.trackEvent("PRODUCT_NOT_EXIST")
                    }
                    ErrorType.BILLING_ERROR -> {
                        Analytics.logger.logEvent("billing_error")
                        Analytics.logger.trackEvent("BILLING_ERROR")
                    }
                    ErrorType.USER_CANCELED -> {
                        Analytics.logger.logEvent("user_canceled")
                        Analytics.logger.trackEvent("USER_CANCELED")
                    }
                    ErrorType.SERVICE_UNAVAILABLE -> {
                        Analytics.logger.logEvent("service_unavailable")
                        Analytics.logger.trackEvent("SERVICE_UNAVAILABLE")
                    }
                    ErrorType.BILLING_UNAVAILABLE -> {
                        Analytics.logger.logEvent("billing_unavailable")
                        Analytics.logger.trackEvent("BILLING_UNAVAILABLE")
                    }
                    ErrorType.ITEM_UNAVAILABLE -> {
                        Analytics.logger.logEvent("item_unavailable")
                        Analytics.logger.trackEvent("ITEM_UNAVAILABLE")
                    }
                    ErrorType.DEVELOPER_ERROR -> {
                        Analytics.logger.logEvent("developer_error")
                        Analytics.logger.trackEvent("DEVELOPER_ERROR")
                    }
                    ErrorType.ERROR -> {
                        Analytics.logger.logEvent("generic_error")
                        Analytics.logger.trackEvent("ERROR")
                    }
                    ErrorType.ITEM_ALREADY_OWNED -> {
                        Analytics.logger.logEvent("item_already_owned")
                        Analytics.logger.trackEvent("ITEM_ALREADY_OWNED")
                    }
                    ErrorType.ITEM_NOT_OWNED -> {
                        Analytics.logger.logEvent("item_not_owned")
                        Analytics.logger.trackEvent("ITEM_NOT_OWNED")
                    }
                    ErrorType.SERVICE_DISCONNECTED -> {
                        Analytics.logger.logEvent("service_disconnected")
                        Analytics.logger.trackEvent("SERVICE_DISCONNECTED")
                    }
                    ErrorType.ACKNOWLEDGE_ERROR -> {
                        Analytics.logger.logEvent("acknowledge_error")
                        Analytics.logger.trackEvent("ACKNOWLEDGE_ERROR")
                    }
                    ErrorType.ACKNOWLEDGE_WARNING -> {
                        Analytics.logger.logEvent("acknowledge_warning")
                        Analytics.logger.trackEvent("ACKNOWLEDGE_WARNING")
                    }
                    ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> {
                        Analytics.logger.logEvent("old_purchase_token")
                        Analytics.logger.trackEvent("OLD_PURCHASE_TOKEN_NOT_FOUND")
                    }
                    ErrorType.CONSUME_ERROR -> {
                        Analytics.logger.logEvent("consume_error")
                        Analytics.logger.trackEvent("CONSUME_ERROR")
                    }
                    else -> {
                        // Catches any ErrorType value not listed above.
                        Analytics.logger.logEvent("unknown_error")
                        Analytics.logger.trackEvent("UNKNOWN_ERROR")
                    }
                }
            }

            // Both this and onPurchaseAcknowledged mark the user subscribed and call click, so
            // click can run more than once for one purchase and should tolerate repeats.
            override fun onProductsPurchased(purchases: MutableList<PurchaseInfo?>) {
                setUserSubscribed(context, true)
                click.invoke()
                Analytics.logger.logEvent("purchase_occurred")
                Analytics.logger.trackEvent("onProductsPurchased: Purchase successful")
            }

            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {
                setUserSubscribed(context, true)
                click.invoke()
                Analytics.logger.logEvent("purchase_acknowledged")
                Analytics.logger.trackEvent("onPurchaseAcknowledged: Purchase acknowledged")
            }

            // Consumption is only logged and does not change the subscription state.
            override fun onPurchaseConsumed(purchase: PurchaseInfo) {
                Analytics.logger.logEvent("purchase_consumed")
                Analytics.logger.trackEvent("onPurchaseConsumed: Purchase consumed")
            }


        }
    }
    /**
     * Runs on the caller's thread and overwrites both the LiveData and the stored flag with the
     * freshly computed result.
     */
    fun checkUserSubscribe(context: Context) {
        val isSubscribed = subscriptionIds.any { isSubscribed(context, it) }
        setUserSubscribed(context, isSubscribed)
        Log.d("isSubscribed__", "checkUserSubscribe: $isSubscribed")

    }

    /**
     * The product ids checked for an active subscription; their order decides which one any tests
     * first.
     */
    private val subscriptionIds = listOf("voice_weekly_sku", "voice_monthly_sku", "voice_yearly_sku")

    /**
     * A purchase counts only by the first entry of its products list, compared exactly with subId.
     */
    internal fun isSubscribed(context: Context, subId: String): Boolean = if (isInitialized) {
        Log.e("isSubscribed__", "SubscriptionManager is  initialized.")
        val sharedPreferences =
            context.createDeviceProtectedStorageContext().getSharedPreferences(
                "billing_preferences",
                Context.MODE_PRIVATE
            )
        BillingManager.getActivePurchases()
            .any { purchase: Purchase -> purchase.products.first() == subId }
    }
    else {
        Log.e("billing__", "SubscriptionManager is not initialized.")

        // The result computed after initialization is not returned; this call reports false.
        initialize(context) {
            val sharedPreferences = context.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            BillingManager.getActivePurchases()
                .any { purchase: Purchase -> purchase.products.first() == subId }
        }
        false
    }

    /**
     * Reads the flag last written by setUserSubscribed, falling back to false when nothing has
     * been stored yet.
     */
    fun getDefaultValue(context: Context): Boolean {
        val shareTinyPreferences: ComposeAdsTinyDB = ComposeAdsTinyDB.getInstance(context)
        return shareTinyPreferences.getBoolean("isUserSubscribed", false)
    }

     /**
      * postValue hands the value to the main thread, so this can be called from the billing IO
      * coroutine; the persisted flag is written directly through ComposeAdsTinyDB.
      */
     fun setUserSubscribed(context: Context, isSubscribed: Boolean) {
        _isSubscribedLiveData.postValue(isSubscribed)
        val shareTinyPreferences: ComposeAdsTinyDB = ComposeAdsTinyDB.getInstance(context)
        shareTinyPreferences.putBoolean("isUserSubscribed", isSubscribed)
    }

    /**
     * key goes straight to launchPurchaseFlow as the product to buy. When billing is not ready,
     * the flow starts only after onClientReady, and only if the user holds no subscription.
     */
    fun subscribe(context: Activity, key: String) {
        if (!isInitialized) {
            initialize(context) {
                BillingHelper(context).launchPurchaseFlow(context, key)
            }
        } else {
            BillingHelper(context).launchPurchaseFlow(context, key)
        }
    }

    /**
     * Stops pending setup and, if the client had connected, empties BillingManager's shared lists
     * and drops its client. The analytics events are logged on every call.
     */
    fun cancelInitialization(context: Context) {
        if (job.isActive) {
            job.cancel()
            Log.i("billing__", "SubscriptionManager initialization cancelled.")
        }
        Analytics.logger.logEvent("in_app_cancel")
        Analytics.logger.logInfo("in App is initialized")
        if (isInitialized) {
            val sharedPreferences =
                context
                    .createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Clears every tracked id list and both purchase lists, so a later setup starts from
            // empty collections.
            BillingManager.productIds.value.clear()
            BillingManager.purchasedIds.value.clear()
            BillingManager.acknowledgedIds.value.clear()
            BillingManager.getActivePurchases().clear()
            BillingManager.consumedIds.value.clear()
            BillingManager.getPendingPurchases().clear()
            // Only a ready client gets its connection ended
            BillingManager.billingClient?.takeIf { it.isReady }?.let {
                Log.i("billing__", "BillingHelper instance release: ending connection...")
                it.endConnection()
            }
            // Cleared even when the client was not ready, so BillingManager holds no client
            // afterwards.
            BillingManager.billingClient = null
        }
    }


    /**
     * When billing is ready, the price comes from PriceInfoProvider for subID with null as the
     * second argument; any exception is logged and yields null.
     */
    fun getSubPriceById(activity: Activity, subID: String): ProductPriceInfo? {
        return try {
            if (isInitialized) {
                val appComponents = BillingHelper(activity)

                PriceInfoProvider.getProductPriceInfo(subID, null)
            } else {
                var subPrice: ProductPriceInfo? = null

                initialize(activity) {
                    val appComponents = BillingHelper(activity)

                    subPrice = PriceInfoProvider.getProductPriceInfo(subID, null)
                }

                subPrice
            }
        } catch (e: Exception) {
            Log.e("billing__", "Error getting subscription price: ${e.message}")
            null
        }
    }
}
