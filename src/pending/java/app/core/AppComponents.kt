/*
 * AppComponents keeps four untyped slots (source, registry, queue, config) whose contents depend
 * on which constructor filled them. Each method casts the slots back to the types its constructor
 * stored, so a method only works on an instance built by the matching constructor. The kind-6
 * constructor backs activate and cleanupActiveReference, and the default kind backs dfs. The Q_2
 * constructor backs initialize and initializeOnce, the StreamConfigurationMap constructor backs
 * getSizes, and the Context constructor backs updatePremiumStatus. The billing calls share a
 * static client: purchase stops with SERVICE_DISCONNECTED until setupBillingClient has stored one.
 */
package app.core

import B6.I_2
import B6.g0_2

import Q2.B_2
import Q2.z_2

import X2.A_2
import X2.u_2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.hardware.camera2.params.StreamConfigurationMap
import android.text.TextUtils
import android.util.Size
import android.util.SparseArray

import androidx.core.view.L
import androidx.datastore.preferences.protobuf.q0_2
import androidx.datastore.preferences.protobuf.s0
import androidx.room.y_2

import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.iap.billing.model.ProductPriceInfo
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco

import h1.Q_2

import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.concurrent.Executors

import n0.f0_2
import n0.v_2

import u5.c2_2
import u5.h1_2

class AppComponents {

    @JvmField
    val source: Any?

    @JvmField
    val registry: Any?

    @JvmField
    var queue: Any? = null

    /**
     * Only the kind-6 constructor leaves config null; every other constructor assigns it.
     */
    @JvmField
    var config: Any? = null

    /**
     * Only 5 and 6 are special. Any other value, including 0 or negatives, builds the graph
     * layout, with an edge map in registry, a result list in queue and a visiting set in config.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                source = n0.e_2()
                registry = SparseArray<Any?>()
                queue = v_2()
                config = n0.e_2()
            }
            6 -> {
                // The task is submitted last, so registry and queue are already assigned when it
                // starts on the single worker thread with this instance.
                val executor = Executors.newSingleThreadExecutor(N.d_2(1))
                registry = HashMap<Any?, Any?>()
                queue = ReferenceQueue<Any?>()
                source = executor
                executor.execute(L1.j_2(this, 9))
            }
            // A graph
            else -> {
                source = X0.d_2(10)
                registry = f0_2(0)
                queue = ArrayList<Any?>()
                config = HashSet<Any?>()
            }
        }
    }

    constructor(owner: h1_2) {
        registry = c2_2.b()
        queue = c2_2.b()
        config = c2_2.b()
        source = owner
    }

    constructor(context: Context) {
        source = context
        registry = ComponentHelper(22)
        queue = b3.f_2(context)
        config = b3.b_2(context, 22)
    }

    constructor(
        protoValue: q0_2,
        protoReader: s0,
        extension: k1.i_2,
    ) {
        source = protoValue
        registry = ""
        queue = protoReader
        config = extension
    }

    constructor(database: y_2) {
        source = database
        registry = InsertionAdapter(database, 4)
        queue = SharedStatement(database, 2)
        config = SharedStatement(database, 3)
    }

    /**
     * initialize and initializeOnce read these slots. config holds the tracker and queue holds the
     * list passed in. registry is the value whose O() state is checked and which U(Unit)
     * completes, and source is the lock.
     */
    constructor(tracker: Q_2, list: List<*>) {
        config = tracker
        source = K6.e_2.a()
        registry = I_2.b()
        queue = c6.t_2.I0(list)
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        source = first
        registry = second
        queue = third
        config = fourth
    }

    // Builds the codepoint table and the lookup trie from the metadata list.
    constructor(typeface: Typeface, metadataList: n1.b_2) {
        config = typeface
        source = metadataList
        queue = m1.r_2(1024)

        // Length of the metadata vector.
        val listOffset = metadataList.a(6)
        // The int at position is an offset relative to position, and adding them gives the vector
        // start, whose first int is the element count. For example, listOffset 8 with x 100 gives
        // position 108; an int of 20 there puts the count at byte 128. A zero offset means the
        // field is absent, so the size is 0.
        val listSize =
            if (listOffset != 0) {
                val position = listOffset + metadataList.x
                val vectorStart = (metadataList.Y as ByteBuffer).getInt(position) + position
                (metadataList.Y as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }

        // Each entry gets two chars because Character.toChars writes a supplementary codepoint as
        // a surrogate pair. For a BMP codepoint only the first char of the pair is written. For
        // example, 3 entries need 6 chars, and entry 1 uses offsets 2 and 3.
        registry = CharArray(listSize * 2)

        // The same field is read the same way, so count equals listSize and the loop fills exactly
        // the array allocated above.
        val countOffset = metadataList.a(6)
        val count =
            if (countOffset != 0) {
                val position = countOffset + metadataList.x
                val vectorStart = (metadataList.Y as ByteBuffer).getInt(position) + position
                (metadataList.Y as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }

        for (index in 0 until count) {
            val metadata = m1.u_2(this, index)

            val item: L = metadata.d()
            val codepointOffset = item.a(4)
            // A missing codepoint field reads as 0.
            val codepoint = if (codepointOffset != 0) (item.Y as ByteBuffer).getInt(codepointOffset + item.x) else 0
            val charOffset = index * 2

            // Character.toChars throws IllegalArgumentException when the codepoint is not a valid
            // Unicode code point.
            Character.toChars(codepoint, (registry as CharArray), charOffset)
            // The b() > 0 check comes before lastIndex is computed as b() - 1, which would be -1
            // for a zero length.
            android.support.v4.media.session.a_2.i(
                metadata.b() > 0,
                "invalid metadata codepoint length"
            )
            val lastIndex = metadata.b() - 1
            // Add the metadata to the lookup trie.
            (queue as m1.r_2).a(metadata, 0, lastIndex)
        }
    }

    // stream conf map
    constructor(
        map: StreamConfigurationMap,
        helper: ComponentHelper?,
    ) {
        // queue becomes the per-format size cache that getSizes reads and fills.
        queue = HashMap<Any?, Any?>()
        config = HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        // getSizes reads the map back through this wrapper's y field.
        source = B.C_2(map, 3)
        registry = helper
    }

    /**
     * Puts a new reference tied to queue under key, replacing any earlier one. It is synchronized
     * on this instance, as is the map update in cleanupActiveReference, so the two never change
     * registry at the same time.
     */
    @Synchronized
    fun activate(key: V2.f_2, resource: u_2) {
        val reference = X2.a_2(key, resource, queue as ReferenceQueue<Any?>)
        val previous = (registry as HashMap<Any?, Any?>).put(key, reference) as X2.a_2?
        // Release any reference previously stored for the key.
        if (previous != null) {
            // Nulling c before clear() means a later cleanupActiveReference on this replaced
            // reference hits its null check and returns early instead of passing the resource on.
            previous.c = null
            previous.clear()
        }
    }

    /**
     * The returns inside synchronized leave the whole method, because synchronized is inline. The
     * entry is removed in every case, but the resource is passed on only when flag b is set and c
     * is still non-null.
     */
    fun cleanupActiveReference(reference: X2.a_2) {
        val resource: A_2 = synchronized(this) {
            (registry as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        // The wrapper is built and handed to config after the monitor is released, so the call
        // into config does not run while this instance is locked.
        val engineResource = u_2(resource, true, false, reference.a, config as X2.t_2)
        (config as X2.m).e(reference.a, engineResource)
    }

    /**
     * Performs a post-order depth-first walk: a node is appended only after every node on its
     * edges, so dependencies come before their dependents. result also serves as the finished set,
     * while visiting holds the current path. For example, edges A→[B] and B→[C] give [C, B, A],
     * and adding C→[A] throws.
     */
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // A node without an entry in registry has no edges and is appended at once.
        val edges = (registry as f0_2).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                dfs(edges[index], result, visiting)
            }
        }
        // Taking the node off the path once it is finished means a node reached again by another
        // route is skipped by the result check instead of being reported as a cycle.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * A non-empty list runs h1.n through the tracker's g().b, while a null or empty list calls
     * Q_2.f with false. Either result is cast to h1.d_2 and passed to config's h.z.
     */
    suspend fun initialize() {
        val tables = queue as List<*>?
        val tracker = config as Q_2
        val result = if (tables != null && !tables.isEmpty()) {
            tracker.g().b(h1.n(tracker, this, null))
        } else {
            Q_2.f(tracker, false)
        }
        (config as Q_2).h.z(result as h1.d_2)
    }

    /**
     * The check outside the lock avoids locking once registry has left its g0_2 state.
     */
    suspend fun initializeOnce() {
        if ((registry as B6.s_2).O() !is g0_2) {
            return
        }
        val lock = source as K6.d_2
        lock.d(null)
        try {
            // Checked again under the lock so initialization runs only once.
            if ((registry as B6.s_2).O() is g0_2) {
                initialize()
                (registry as B6.s_2).U(Unit)
            }
        } finally {
            // Releasing the lock in finally keeps an exception from initialize from leaving it
            // held. registry then stays in its g0_2 state, so a later call tries again.
            lock.f(null)
        }
    }

    /**
     * Every return from the cache is a clone, so callers cannot alter the cached array.
     */
    fun getSizes(format: Int): Array<Size>? {
        val cache = queue as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            return cache[format]?.clone()
        }

        val outputSizes = ((source as B.C_2).y as StreamConfigurationMap).getOutputSizes(format)

        // Only non-empty results are filtered and cached. A null or empty result is logged and
        // returned as is, and the map is queried again on the next call.
        if (outputSizes != null && outputSizes.isNotEmpty()) {
            val sizes = (registry as ComponentHelper).filterOutputSizes(outputSizes, format)
            cache[format] = sizes
            return sizes.clone()
        }

        // Log a message if no sizes are found for the specified format
        L4.l_2.J(
            "StreamConfigurationMapCompat",
            "Retrieved output sizes array is null or empty for format $format"
        )
        return outputSizes
    }

    /**
     * Initializes the billing client if it hasn't been initialized yet,
     * otherwise notifies the listener that the client is already connected.
     */
    fun setupBillingClient() {
        // A null u3.a_2.d means no client exists yet. A later call only notifies u3.a_2.f and
        // builds nothing.
        if (u3.a_2.d == null) {
            android.support.v4.media.session.a_2.G("Setup new billing client")

            val purchasesListener = com.google.firebase.crashlytics.internal.concurrency.a_2(this, 21)
            // source must hold the Context given to the Context constructor.
            val context = source as Context?
            val builder = Q2.b_2(context)
            builder.b = purchasesListener
            builder.a = m4.e_2(8)
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (builder.b == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.a == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val client: Q2.c_2
            if (builder.b != null) {
                val pendingPurchases = builder.a as m4.e_2
                val listener = builder.b as com.google.firebase.crashlytics.internal.concurrency.a_2
                // builder.a() chooses between the z_2 and c_2 client classes. Both receive the
                // same pending-purchases object, context and listener.
                client = if (builder.a()) z_2(pendingPurchases, context, listener) else Q2.c_2(pendingPurchases, context, listener)
            } else {
                val pendingPurchases = builder.a as m4.e_2
                client = if (builder.a()) z_2(pendingPurchases, context) else Q2.c_2(pendingPurchases, context)
            }

            // The client is stored before connecting, so a second call made while the connection
            // is in progress takes the else branch instead of building another client.
            u3.a_2.d = client
            android.support.v4.media.session.a_2.G("Connect start with Google Play")
            u3.a_2.d?.h(Z1.j_2(this, 28))
        } else {
            // Already initialized, notify the listener
            u3.a_2.f?.onClientAllReadyConnected()
        }
    }

    companion object {

        //create purchases flow
        @JvmStatic
        fun purchase(
            components: AppComponents,
            activity: Activity,
            basePlanId: String
        ) {
            // Uses the client stored by setupBillingClient. Without it, the error listener gets
            // SERVICE_DISCONNECTED and nothing else runs.
            val client = u3.a_2.d
            if (client == null) {
                android.support.v4.media.session.a_2.G("Billing client is null while attempting purchase")
                u3.a_2.e?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
                return
            }

            val productDetails: Q2.m?
            if (u3.a_2.a().isNotEmpty()) {
                // Takes the first product that matches basePlanId. For "subs", one of its offers
                // must have that a and a null b; for "inapp", c must equal basePlanId; any other
                // type never matches.
                productDetails = (u3.a_2.a() as Iterable<*>).firstOrNull { item ->
                    val details = item as Q2.m
                    when (details.d) {
                        "subs" -> details.h?.any { offer ->
                            (offer as Q2.l_2).a == basePlanId && offer.b == null
                        } == true
                        "inapp" -> details.c == basePlanId
                        else -> false
                    }
                } as Q2.m?
                if (productDetails == null) {
                    u3.a_2.e?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                }
            } else {
                u3.a_2.e?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                productDetails = null
            }

            // info is used only after the flow is launched, to record the attempt; a null info
            // skips that record.
            val info: ProductPriceInfo? = Q4.b_2.v(basePlanId, null)

            if (productDetails != null) {
                val paramsList = ArrayList<Q2.d_2>()
                val offers = productDetails.h
                val productParams: Q2.d_2

                // For subscriptions, the token comes from the first offer matching basePlanId with
                // a null b. When x6.k_2.V accepts the token, OFFER_NOT_EXIST is reported and the
                // purchase stops before any flow is built.
                if (productDetails.d == "subs" && offers != null) {
                    val offer = offers.firstOrNull { item ->
                        (item as Q2.l_2).a == basePlanId && item.b == null
                    } as Q2.l_2?
                    val offerToken: String
                    if (offer == null) {
                        android.support.v4.media.session.a_2.G(
                            "No offer found for basePlanId: $basePlanId and offerId: null"
                        )
                        offerToken = ""
                    } else {
                        offerToken = offer.c
                    }

                    if (x6.k_2.V(offerToken)) {
                        u3.a_2.e?.onBillingError(ErrorType.OFFER_NOT_EXIST)
                        android.support.v4.media.session.a_2.G(
                            "The offer id: null doesn't seem to exist on Play Console"
                        )
                        return
                    }

                    // The default token from a().a is overwritten by offerToken below, and
                    // TextUtils.isEmpty throws before that assignment if offerToken is empty.
                    val paramsBuilder = PairHolder(10, false)
                    paramsBuilder.first = productDetails
                    if (productDetails.a() != null) {
                        val defaultToken = productDetails.a().a
                        if (defaultToken != null) {
                            paramsBuilder.second = defaultToken
                        }
                    }
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.second = offerToken
                    zzbe.zzc(paramsBuilder.first as Q2.m?, "ProductDetails is required for constructing ProductDetailsParams.")
                    if ((paramsBuilder.first as Q2.m).h != null) {
                        zzbe.zzc(
                            paramsBuilder.second as String?,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }
                    productParams = Q2.d_2(paramsBuilder)
                } else {
                    // This branch covers in-app products and subscriptions without an offer list.
                    // Here second keeps only the default token, and the offer-token requirement
                    // applies only when h is non-null.
                    val paramsBuilder = PairHolder(10, false)
                    paramsBuilder.first = productDetails
                    if (productDetails.a() != null) {
                        val defaultToken = productDetails.a().a
                        if (defaultToken != null) {
                            paramsBuilder.second = defaultToken
                        }
                    }
                    zzbe.zzc(paramsBuilder.first as Q2.m?, "ProductDetails is required for constructing ProductDetailsParams.")
                    if ((paramsBuilder.first as Q2.m).h != null) {
                        zzbe.zzc(
                            paramsBuilder.second as String?,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }
                    productParams = Q2.d_2(paramsBuilder)
                }

                paramsList.add(productParams)
                val productDetailsParamsList = ArrayList(paramsList)
                val hasParams = !productDetailsParamsList.isEmpty()
                if (!hasParams) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                productDetailsParamsList.forEach(B_2())

                val flowParams = H.c_2()
                flowParams.a = hasParams && !productDetailsParamsList[0].a.d().isEmpty()
                flowParams.c = null
                flowParams.d = null
                val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                val updateParams = Q2.e_2(0)
                updateParams.b = null
                updateParams.d = 0
                updateParams.c = null
                flowParams.e = updateParams
                flowParams.g = ArrayList<Any?>()
                flowParams.b = false
                flowParams.f = zzco.zzk(productDetailsParamsList)

                // The attempt is recorded only after the flow launches, stamped with
                // System.currentTimeMillis().
                client.e(activity, flowParams)

                // Remember the purchase being started
                if (info != null) {
                    u3.a_2.k = v3.b_2(
                        0,
                        null,
                        info.productId,
                        info.basePlanId,
                        info.offerId,
                        productDetails.e,
                        productDetails.d,
                        null,
                        info.price,
                        info.priceMicro,
                        info.currencyCode,
                        System.currentTimeMillis()
                    )
                }
            } else {
                u3.a_2.e?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                android.support.v4.media.session.a_2.G(
                    "Billing client cannot launch billing flow because product details for basePlanId: $basePlanId are missing"
                )
            }
        }

        @JvmStatic
        fun updatePremiumStatus(components: AppComponents, context: Context) {
            AppComponents(context)
            var isPremium = true
            // isPremium stays true whenever u3.a_2.j holds a non-empty list. Otherwise it falls to
            // false only when u3.a_2.b() is also empty, so an empty j with an empty b() gives
            // false.
            if ((u3.a_2.j.value as List<*>).isEmpty()) {
                AppComponents(context)
                if ((u3.a_2.b() as Collection<*>).isEmpty()) {
                    isPremium = false
                }
            }
            ((components.config as b3.b_2).y as SharedPreferences).edit()
                .putBoolean("is_premium_user", isPremium)
                .apply()
        }
    }
}
