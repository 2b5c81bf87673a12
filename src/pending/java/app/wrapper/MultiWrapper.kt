/*
 * Bundles unrelated helpers behind one class that keeps three untyped slots, primary, secondary
 * and tertiary, whose meaning is fixed by the kind number each constructor stores. Each method
 * casts the slots to the types its own kind puts there, so calling a method on a wrapper of
 * another kind fails with a ClassCastException. Some kinds work as chains: the kind 9 constructor
 * builds a kind 10 wrapper and attaches it to a stream, and the call and network kinds post work
 * to executors or register callbacks that must later be removed. A few methods change slots after
 * construction, such as getFontAttr filling secondary lazily and b() adding to the kind 10 queue.
 */
package app.wrapper

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent

import androidx.compose.ui.unit.Dp
import androidx.core.view.L
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2

import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.HashMap

import l.E_2

import r.T_2

import t5.b0_2
import t5.d0_2
import t5.m0_2
import t5.o0_2

import u5.H_2
import u5.a1_2
import u5.c1_2
import u5.i2_2
import u5.l0_2

/**
 * Shared holder whose three slots are interpreted according to [kind].
 */
open class MultiWrapper : j3.a_2, s4.c_2, X0.c_2, H_2, a1_2, u5.z_2, w2.f_2 {
    /**
     * Selects how the three slots are read; set once by a constructor and never changed.
     */
    @JvmField
    val kind: Int

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var primary: Any? = null

    /**
     * Leaves all three slots null, so the caller must fill the slots its kind needs before calling
     * any method.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 10: secondary starts as an empty queue that b() fills from a producer, with tertiary
     * holding the serializer and primary the executor.
     */
    constructor(serializer: F.f_2, executor: l0_2) {
        kind = 10
        secondary = ArrayDeque<InputStream>()
        tertiary = serializer
        primary = executor
    }

    /**
     * Kind 7: the pool sits in secondary, the factory in primary and the resetter in tertiary, as
     * used by i() when acquiring and c() when releasing.
     */
    constructor(pool: X0.e_2, factory: s3.a_2, resetter: s3.c_2) {
        kind = 7
        secondary = pool
        primary = factory
        tertiary = resetter
    }

    /**
     * Kind 0: this is handed to ContextBinding while the constructor is still running, so primary
     * and secondary are assigned first to be in place when the binding reads them.
     */
    constructor(context: Context) {
        kind = 0
        primary = Any()
        secondary = HashMap<Any?, Any?>()
        tertiary = ContextBinding(context, this)
    }

    /**
     * Kind 5: secondary starts null and is filled later by getFontAttr; the TypedArray in tertiary
     * stays owned by this wrapper until recycleArray.
     */
    constructor(context: Context, array: TypedArray) {
        kind = 5
        primary = context
        tertiary = array
    }

    constructor(context: Context, manager: LocationManager) {
        kind = 3
        secondary = E_2()
        primary = context
        tertiary = manager
    }

    /**
     * Kind 14: secondary is assigned before registerNetworkCallback so shutdown() can unregister
     * the same callback object, and callbacks may arrive as soon as registration returns.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: B2.l_2) {
        kind = 14
        primary = connectivityManager
        tertiary = callbacks
        val networkCallback = g2.g_2(this, 2)
        secondary = networkCallback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    constructor(store: k0_2, factory: h0_2, extras: x1.c_2) {
        kind = 17
        primary = store
        tertiary = factory
        secondary = extras
    }

    /**
     * Kind 4: for each code-point set, runs process over the whole string with a limit of one
     * match and replaceAll true, so hasGlyph is skipped; an empty set just skips the loop.
     */
    constructor(metadataRepo: i2.n, primary: O4.a_2, glyphChecker: m1.f_2, codePointSets: Set<IntArray>) {
        kind = 4
        this.primary = primary
        tertiary = metadataRepo
        secondary = glyphChecker
        if (!codePointSets.isEmpty()) {
            for (codePoints in codePointSets) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = F.b_2(text, 5)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 8: tertiary starts as o0_2.e, checked by I.c_2.i before it is stored.
     */
    constructor(primary: Any?) {
        kind = 8
        val status = o0_2.e
        I.c_2.i(status, "status")
        tertiary = status
        this.primary = primary
        secondary = null
    }

    /**
     * Accepts any kind number with the slots filled as given, so the caller must match the slot
     * types to what that kind's methods cast them to.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Kind 16: primary is left null, so getDimension uses the symbol in tertiary unless primary is
     * set afterwards.
     */
    constructor(symbol: String?, name: String?) {
        kind = 16
        primary = null
        tertiary = symbol
        secondary = name
    }

    constructor(call: u5.w_2, listener: t5.e_2) {
        kind = 11
        secondary = call
        primary = listener
    }

    /**
     * Kind 9: wraps executor in an F.f_2 serializer, builds a kind 10 listener from that
     * serializer and callExecutor, and stores the listener in stream.x before keeping the stream
     * in secondary.
     */
    constructor(executor: l0_2, callExecutor: l0_2, stream: c1_2) {
        kind = 9
        val serializer = F.f_2(executor)
        primary = serializer
        val listener = MultiWrapper(serializer, callExecutor)
        tertiary = listener
        stream.x = listener
        secondary = stream
    }

    companion object {
        @JvmField
        var sInstance: MultiWrapper? = null

        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            attrs: AttributeSet?,
            attrIds: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): MultiWrapper {
            // The returned kind 5 wrapper owns the TypedArray; after recycleArray the attribute
            // getters must not be called on it.
            return MultiWrapper(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes))
        }

        /**
         * Recomputes whether any network is online, treating [network] as [isOnline],
         * and reports the result to the callbacks held in the wrapper.
         */
        @JvmStatic
        fun onConnectivityChange(wrapper: MultiWrapper, network: Network, isOnline: Boolean) {
            // Only the network passed in takes the given flag; every other network is judged by
            // its current INTERNET capability. For example, with networks A and B, network = A and
            // isOnline = false, the result is true if B has INTERNET; the loop stops at the first
            // online network.
            val connectivityManager = wrapper.primary as ConnectivityManager
            var anyOnline = false
            for (candidate in connectivityManager.allNetworks) {
                val online: Boolean
                if (candidate == network) {
                    online = isOnline
                } else {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(candidate)
                    online = networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // The flag is stored only while callbacks.x holds a value; otherwise callbacks.b()
            // runs. Both happen under the callbacks lock so they don't race with other users of
            // it.
            val callbacks = wrapper.tertiary as B2.l_2
            synchronized(callbacks) {
                if (callbacks.x.get() != null) {
                    callbacks.Z = anyOnline
                } else {
                    callbacks.b()
                }
            }
        }

        /**
         * Deletes a whole span when the cursor touches or sits inside it.
         *
         * @return true if a span was deleted.
         */
        @JvmStatic
        fun deleteSpanAtSelection(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key, such as shift or alt, leaves the key to normal handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor counts; an active range selection or a missing selection
            // returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, m1.v_2::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Example with a span over 2..6: forward delete at 2 deletes 2..6,
                        // backspace at 6 deletes 2..6, and either key at 4 deletes it; backspace
                        // at 2 matches none of the three tests. The first matching span wins.
                        if (forwardDelete && spanStart == selectionStart ||
                            !forwardDelete && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Looks up a public method, walking up to the first public class if needed.
         *
         * @param clazz      Class that should have the method.
         * @param methodName name of the method.
         * @param argTypes   method argument classes.
         * @return the public method if found, null otherwise.
         */
        @JvmStatic
        fun findPublicMethod(clazz: Class<*>?, methodName: String, argTypes: Array<Class<*>>?): Method? {
            // Ends the superclass recursion once it walks past the top of the hierarchy.
            if (clazz == null) {
                return null
            }

            val method: Method
            try {
                // Non-public classes are skipped by looking in the superclass, so the method is
                // looked up on the nearest public ancestor.
                if (!Modifier.isPublic(clazz.modifiers)) {
                    return findPublicMethod(clazz.superclass, methodName, argTypes)
                }
                method = if (argTypes != null) {
                    clazz.getMethod(methodName, *argTypes)
                } else {
                    clazz.getMethod(methodName)
                }
            } catch (e: NoSuchMethodException) {
                return null
            }

            return if (Modifier.isPublic(method.modifiers)) method else null
        }
    }

    override fun A(value: t5.i_2) {
        (secondary as c1_2).A(value)
    }

    /**
     * Invokes the configured method on an object.
     *
     * @param o    the scoped object.
     * @param args optional arguments to pass to the method.
     * @return method's return value.
     */
    fun invokeMethod(o: Any, vararg args: Any?): Any? {
        // A null from findMethod means no method name is configured, no public match exists, or
        // the return type doesn't fit primary; all three become an AssertionError naming the
        // method in tertiary.
        val method = findMethod(o.javaClass)
            ?: throw AssertionError("Method $tertiary not supported for object $o")
        try {
            // An InvocationTargetException is not caught here and reaches the caller;
            // invokeChecked is the variant that unwraps it.
            return method.invoke(o, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * Invokes the configured method if the object supports it and ignores its return value.
     *
     * @param o    the scoped object.
     * @param args optional arguments to pass to the method.
     * @throws RuntimeException any runtime exception thrown by the method.
     */
    fun invokeVoid(o: Any, vararg args: Any?) {
        // Unlike invokeMethod, a missing method or an IllegalAccessException is silently skipped,
        // and only a failure inside the called method is reported.
        try {
            val method = findMethod(o.javaClass)
            if (method != null) {
                try {
                    method.invoke(o, *args)
                } catch (e: IllegalAccessException) {
                    // ignored
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            // Runtime exceptions from the target are rethrown unchanged; checked exceptions and
            // errors become an AssertionError with the original as its cause.
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Invokes the configured method, rethrowing runtime exceptions thrown by it.
     *
     * @param o    the scoped object.
     * @param args optional arguments to pass to the method.
     * @return method's return value.
     */
    fun invokeChecked(o: Any, vararg args: Any?): Any? {
        try {
            return invokeMethod(o, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Walks [sequence] from [start] to [end] with the state machine and hands each match
     * to [callback], stopping after [maxCount] matches or when the callback asks to stop.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        replaceAll: Boolean,
        callback: m1.m
    ): Any? {
        // The state machine is built on the root taken from the repository in tertiary, so this
        // only works on kind 4 wrappers or ones set up the same way.
        val state = m1.o_2((tertiary as i2.n).c as m1.r_2, false, null)
        var offset = start
        var codePoint = Character.codePointAt(sequence, offset)
        var keepProcessing = true
        var addedCount = 0
        var matchStart = offset
        // The loop stops at end, after maxCount reported matches, or once the callback returns
        // false.
        while (offset < end && addedCount < maxCount && keepProcessing) {
            when (state.a(codePoint)) {
                1 -> {
                    // Outcome 1 goes back to one code point after matchStart and begins a new
                    // candidate there. For example, matchStart 0 and offset 3 on BMP text gives
                    // offset 1 and matchStart 1.
                    offset = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                    if (offset < end) {
                        codePoint = Character.codePointAt(sequence, offset)
                    }
                    matchStart = offset
                }
                2 -> {
                    offset += Character.charCount(codePoint)
                    if (offset < end) {
                        codePoint = Character.codePointAt(sequence, offset)
                    }
                }
                // Outcome 3 reports matchStart..offset but doesn't advance offset, so the same
                // code point is fed to the state machine again on the next pass.
                3 -> {
                    // Without replaceAll, text the paint can already draw is not reported and
                    // doesn't count toward maxCount.
                    if (replaceAll || !hasGlyph(sequence, matchStart, offset, state.d.b)) {
                        keepProcessing = callback.d(sequence, matchStart, offset, state.d.b)
                        addedCount++
                    }
                    matchStart = offset
                }
            }
        }
        // Handles a match still open when the input ends; it is reported only if the loop hasn't
        // used up maxCount or been stopped by the callback.
        if (state.a == 2 && state.c.b != null && (state.f > 1 || state.c()) &&
            addedCount < maxCount && keepProcessing &&
            (replaceAll || !hasGlyph(sequence, matchStart, offset, state.c.b))
        ) {
            callback.d(sequence, matchStart, offset, state.c.b)
        }
        // The result comes from the callback, so process returns whatever the callback collected.
        return callback.i()
    }

    fun recycleArray() {
        (tertiary as TypedArray).recycle()
    }

    override fun a(resource: X2.A_2, options: V2.i_2): X2.A_2? {
        // A BitmapDrawable is rewrapped through e3.d_2.c with the primary slot and passed to
        // tertiary; an i3.b_2 goes to secondary unchanged; any other drawable gives null.
        return when (val drawable = resource.get() as Drawable) {
            is BitmapDrawable -> (tertiary as j3.a_2).a(
                e3.d_2.c(primary as Y2.a_2, drawable.bitmap),
                options
            )
            is i3.b_2 -> (secondary as j3.a_2).a(resource, options)
            else -> null
        }
    }

    override fun b(producer: i2_2) {
        when (kind) {
            // Kind 10 takes streams from the producer until next() returns null and queues them in
            // order; a null return ends the method.
            10 -> {
                while (true) {
                    val stream: InputStream = producer.next() ?: return
                    @Suppress("UNCHECKED_CAST")
                    val queue = secondary as ArrayDeque<InputStream>
                    queue.add(stream)
                }
            }
            else -> {
                // Every other kind posts a u5.t_2 task for the producer to the call's executor. If
                // posting throws, C5.b_2.a.javaClass is still read, any failure there is added as
                // suppressed, and the first error is rethrown.
                val call = secondary as u5.w_2
                C5.b_2.c()
                try {
                    C5.b_2.a()
                    C5.b_2.b()
                    call.c.execute(u5.t_2(this, producer))
                } catch (e: Throwable) {
                    try {
                        C5.b_2.a.javaClass
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                C5.b_2.a.javaClass
            }
        }
    }

    /**
     * Releasing marks a s3.b_2 instance with d().a = true and runs the resetter before handing the
     * object back to the pool; i() clears the same flag on acquire.
     */
    override fun c(instance: Any?): Boolean {
        if (instance is s3.b_2) {
            instance.d().a = true
        }
        (tertiary as s3.c_2).k(instance)
        return (secondary as X0.c_2).c(instance)
    }

    /**
     * s0 is set on the stream before the close task is queued, so the flag is already set when the
     * queued task runs.
     */
    override fun close() {
        (secondary as c1_2).s0 = true
        (primary as F.f_2).b(k3.p_2(9, this, u5.e_2(this, 2)))
    }

    override fun d(value: Boolean) {
        (primary as v5.j_2).o(k3.o_2(1, value, this))
    }

    override fun e(value: Int) {
        (secondary as c1_2).y = value
    }

    override fun f(value: Int) {
        (primary as v5.j_2).o(V0.a_2(this, value, 3))
    }

    /**
     * True when any network has INTERNET; a network whose capabilities are null counts as offline,
     * and no networks gives false.
     */
    override fun g(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        return connectivityManager.allNetworks.any { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
    }

    /**
     * h, request and close queue the same k3.p_2 task type through the serializer, differing only
     * in the u5.e_2 selector 1, 0 or 2.
     */
    override fun h() {
        (primary as F.f_2).b(k3.p_2(9, this, u5.e_2(this, 1)))
    }

    /**
     * Reuses a pooled object when the pool has one and only otherwise asks the factory, logging
     * each new creation when verbose logging is on for FactoryPools.
     */
    override fun i(): Any? {
        var instance = (secondary as X0.c_2).i()
        if (instance == null) {
            instance = (primary as s3.a_2).d()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.javaClass)
            }
        }
        if (instance is s3.b_2) {
            instance.d().a = false
        }
        return instance
    }

    override fun j(error: Throwable) {
        (primary as v5.j_2).o(u5.f_2(1, this, error))
    }

    /**
     * Get a Dimension object as specified by this attribute.
     */
    fun getDimension(): B0.c_2 {
        // A Dp in primary takes priority over the symbol in tertiary; with neither set, the name
        // in secondary is logged and the "wrap" symbol is used.
        val dp = primary as Dp?
        if (dp != null) {
            return B0.e_2(dp.value)
        }
        val symbol = tertiary as String?
        if (symbol != null) {
            return B0.i_2.j(symbol)
        }
        Log.e(
            "CCL",
            "DimensionDescription: Null value & symbol for " + (secondary as String?) + ". Using WrapContent."
        )
        return B0.i_2.j("wrap")
    }

    /**
     * Posts the u5.u_2 task only when the call type is neither UNARY nor SERVER_STREAMING; for
     * those two types nothing happens.
     */
    override fun m() {
        val call = secondary as u5.w_2
        val type = call.a.a
        if (type != d0_2.UNARY && type != d0_2.SERVER_STREAMING) {
            C5.b_2.c()
            try {
                C5.b_2.a()
                C5.b_2.b()
                call.c.execute(u5.u_2(this))
            } catch (e: Throwable) {
                try {
                    C5.b_2.a.javaClass
                } catch (e1: Throwable) {
                    e.addSuppressed(e1)
                }
                throw e
            }
            C5.b_2.a.javaClass
        }
    }

    /**
     * Forwards the close to the call executor, turning a cancellation past the deadline
     * into a deadline status.
     */
    fun performStart(status: o0_2, trailers: b0_2) {
        var closeStatus = status
        var closeTrailers = trailers
        val call = secondary as u5.w_2
        val deadline: t5.q_2? = call.i.a
        // When the status code is CANCELLED and the deadline exists and reports b() as true, the
        // insight is recorded on call.j, the status is replaced with o0_2.h carrying it, and empty
        // trailers replace the received ones.
        if (closeStatus.a == m0_2.CANCELLED && deadline != null && deadline.b()) {
            val insight = E2.c_2(4)
            call.j.g(insight)
            closeStatus = o0_2.h.b("ClientCall was cancelled at or after deadline. $insight")
            closeTrailers = b0_2()
        }
        C5.b_2.b()
        // The close task goes to the call's executor, so listeners see the possibly replaced
        // status on that executor.
        call.c.execute(u5.s_2(this, closeStatus, closeTrailers))
    }

    /**
     * Retrieve the ColorStateList value from the given property, if defined.
     */
    fun getColorStateListAttr(i: Int): ColorStateList? {
        // A nonzero resource id is first resolved through N0.h_2 with the context; when that gives
        // null, or the value is inline or absent, the TypedArray's own lookup is used.
        val typedArray: TypedArray = (tertiary as TypedArray)
        if (typedArray.hasValue(i)) {
            val resourceId: Int = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                val csl: ColorStateList? =
                    N0.h_2.getColorStateList(primary as Context?, resourceId)
                if (csl != null) {
                    return csl
                }
            }
        }
        return typedArray.getColorStateList(i)
    }

    /**
     * Wraps performStart in the same C5.b_2 sequence as the other call callbacks; rpcProgress is
     * not used.
     */
    override fun q(status: o0_2, rpcProgress: u5.y_2, trailers: b0_2) {
        C5.b_2.c()
        try {
            C5.b_2.a()
            performStart(status, trailers)
        } catch (e: Throwable) {
            try {
                C5.b_2.a.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        C5.b_2.a.javaClass
    }

    /**
     * Retrieve the Drawable value from the given property, if defined.
     */
    fun getDrawableAttr(i: Int): Drawable? {
        val typedArray: TypedArray = (tertiary as TypedArray)
        if (typedArray.hasValue(i)) {
            val resourceId: Int = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                // A resource reference is resolved through Glide's helper with the context instead
                // of the TypedArray, so the TypedArray only handles inline values.
                return com.bumptech.glide.c_2.A(primary as Context?, resourceId)
            }
        }
        return typedArray.getDrawable(i)
    }

    override fun request() {
        (primary as F.f_2).b(k3.p_2(9, this, u5.e_2(this, 0)))
    }

    /**
     * Both the task and the u5.f_2 it wraps are built for this message, and the serializer in
     * primary decides when it runs.
     */
    override fun s(message: v5.r_2) {
        (primary as F.f_2).b(u5.g_2(this, u5.f_2(0, this, message), q2.h_2(message, 1)))
    }

    /**
     * Removes the callback registered by the kind 14 constructor; without this call it stays
     * registered with the system.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(
            secondary as g2.g_2
        )
    }

    override fun t(headers: b0_2) {
        val call = secondary as u5.w_2
        C5.b_2.c()
        try {
            C5.b_2.a()
            C5.b_2.b()
            call.c.execute(u5.t_2(this, headers))
        } catch (e: Throwable) {
            try {
                C5.b_2.a.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        C5.b_2.a.javaClass
    }

    /**
     * Retrieve the Drawable value from the given property through the shared drawable
     * manager, or null if the property has no resource.
     */
    fun getThemedDrawable(i: Int): Drawable? {
        // Unlike getDrawableAttr there is no TypedArray fallback: an absent value or a zero
        // resource id gives null.
        if ((tertiary as TypedArray).hasValue(i)) {
            val resourceId: Int = (tertiary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val resourceManager = r.t_2.a()
                val context = primary as Context?
                return synchronized(resourceManager) {
                    resourceManager.a.f(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Resolve the font referenced by the given property, or null if it has none or the
     * context is restricted.
     */
    fun getFontAttr(i: Int, style: Int, fontCallback: T_2?): Typeface? {
        // A zero id means the attribute has no font reference, and null is returned before any
        // TypedValue is made.
        val resourceId: Int = (tertiary as TypedArray).getResourceId(i, 0)
        if (resourceId == 0) {
            return null
        }
        // The TypedValue is made once and kept in secondary, so later calls on this wrapper reuse
        // it.
        if (secondary == null) {
            secondary = TypedValue()
        }
        val value = secondary as TypedValue
        val context = primary as Context
        return if (!context.isRestricted) {
            P0.p_2.b(context, resourceId, value, style, fontCallback, true, false)
        } else {
            null
        }
    }

    /**
     * Finds the configured public method on the given class.
     *
     * @param clazz class to look in.
     * @return the method if it exists and its return type matches the configured class
     * (or no return type is configured), null otherwise.
     */
    fun findMethod(clazz: Class<*>?): Method? {
        // The method name is read from tertiary, the argument types from secondary and the
        // expected return class from primary.
        if (tertiary == null) {
            return null
        }

        val method: Method? = findPublicMethod(
            clazz,
            tertiary as String,
            secondary as Array<Class<*>>?
        )

        // Keeps the method only if its return type fits the class in primary; for example, with
        // CharSequence in primary a method returning String is kept and one returning Integer
        // gives null.
        if (method != null && primary != null
            && !(primary as Class<*>).isAssignableFrom(method.returnType)
        ) {
            return null
        }

        return method
    }

    fun getViewModel(modelClass: v6.c_2, key: String): f0_2 {
        val store = primary as k0_2
        val viewModels = store.a
        val viewModel = viewModels.get(key) as f0_2?
        val isInstance = (modelClass as kotlin.jvm.internal.g_2).d(viewModel)
        val factory = tertiary as h0_2
        // An existing model of the requested class is reused, and a j0_2 factory is told through
        // onRequery before it is returned.
        if (isInstance) {
            if (factory is j0_2) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as f0_2
        }
        // The extras are copied before the key is added, so the extras held in secondary stay
        // unchanged across calls.
        val extras: x1.c_2 = x1.d_2(secondary as x1.c_2)
        extras.a.put(z1.d_2.x, key)
        // Factories lacking the newer create overloads throw AbstractMethodError, so creation
        // falls back first to the Java-class form with extras and then to the form without extras.
        val created: f0_2 = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(androidx.work.A_2.f(modelClass), extras)
            } catch (e1: AbstractMethodError) {
                factory.create(androidx.work.A_2.f(modelClass))
            }
        }
        // Any model that was already under this key, such as one of another class, is replaced and
        // then cleared.
        val previousViewModel = viewModels.put(key, created) as f0_2?
        previousViewModel?.`clear$lifecycle_viewmodel_release`()
        return created
    }

    /**
     * Checks whether the paint can draw the text between [start] and [end], caching the
     * answer in the rasterizer's flags.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, rasterizer: m1.u_2): Boolean {
        // The low two bits of rasterizer.c cache the answer: 0 means unchecked, 2 means drawable
        // and 1 means missing. For example, c = 4 with a glyph found becomes 4 | 2 = 6, and later
        // calls read 6 and 3 = 2 as true without measuring.
        if ((rasterizer.c and 3) == 0) {
            val glyphChecker = secondary as m1.f_2
            val metadata: L = rasterizer.d()
            val offset = metadata.a(8)
            if (offset != 0) {
                (metadata.Y as ByteBuffer).getShort(offset + metadata.x)
            }
            val defaultChecker = glyphChecker as m1.c_2
            val builderHolder = m1.c_2.b
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            // One StringBuilder held in m1.c_2.b is reused and cleared first, so only the
            // characters from start up to end are measured.
            val builder = builderHolder.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            val paint: TextPaint = defaultChecker.a
            val text = builder.toString()
            val glyphFound = Q0.d_2.a(paint, text)
            // Bit 4 is kept and the old answer bits dropped before the new result is stored.
            val keptFlags = rasterizer.c and 4
            rasterizer.c = if (glyphFound) keptFlags or 2 else keptFlags or 1
        }
        return (rasterizer.c and 3) == 2
    }

    override fun zza(): Any {
        val component = (primary as s4.c_2).zza()
        (tertiary as s4.c_2).zza() as r4.d_2
        // The context comes from the holder in secondary, and a null context throws rather than
        // yielding a null result.
        val context: Context? = (secondary as r4.g_2).x.y
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return r4.f_2(component as r4.j_2, context)
    }
}
