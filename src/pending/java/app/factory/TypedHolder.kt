/*
 * One class that implements many unrelated callback, factory and provider interfaces, where kind
 * and the untyped value field together decide what an instance is for. Each constructor sets kind
 * and fills value with the object that the matching methods later cast it to, such as a loader
 * cache, counter, header-parser pool, constraint-controller list, header array, memory cache,
 * preferences or database. A method whose cast does not match the stored value throws
 * ClassCastException, so an instance may only be used through the interface its constructor
 * prepared it for. Among the methods, only toString reads kind.
 */
package app.factory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.T_2
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import callback.CallbackTarget
import client.ClientStream
import client.TransportConfig
import client.TransportState
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.k_2
import constraints.ConstraintController
import constraints.MeteredController
import constraints.NotRoamingController
import constraints.TrackerController
import encoder.EncoderImpl
import encoding.Base64Codec
import enums.EnumOrdinals
import futures.FutureCallback
import http.HeadersBuilder
import image.DrawableTarget
import imagecache.MemoryLruCache
import inject.Provider
import menu.MenuBuilder
import menu.MenuBuilderCallback
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import metadata.RequestMetadata
import painter.PainterLoaded
import painter.PainterLoader
import pool.HeaderParser
import schemes.SchemeNames
import services.ContextModuleProvider
import services.ContextService
import tracing.TaskTracing
import trackers.Trackers
import transport.IdleState
import transport.MessageProducer
import widget.ActionMenuPresenter
import widget.ScrollCallback
import workconstraints.ControllerNameTransform
import workconstraints.WorkConstraints
import workspec.WorkSpec
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class TypedHolder : LoaderFactory, AssetFetcherFactory, FutureCallback, DrawableTarget, MenuPresenterCallback,
    ScrollCallback, MenuBuilderCallback, Provider, MessageProducer {
    val kind: Int
    /**
     * Holds the per-kind object; next is the only method that sets it back to null.
     */
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        
        // Kinds 8, 9 and 19 get a zero counter, an empty parser deque and the idle state; every
        // other kind gets LoaderCache(500L).
        when (kind) {
            8 -> value = AtomicInteger(0)
            9 -> value = ArrayDeque<HeaderParser>(0)
            19 -> value = IdleState.INSTANCE
            else -> value = LoaderCache(500L)
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null; the Boolean only selects this overload and is never read.
     */
    constructor(kind: Int, isConstructor: Boolean) {
        this.kind = kind
    }

    constructor(builder: HeadersBuilder) {
        this.kind = 25
        val namesAndValues = builder.namesAndValues
        // The names and values are stored as one flat array, which toString reads in pairs.
        this.value = namesAndValues.toTypedArray()
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kind 22 stores shared preferences from device-protected storage; any other kind gets a
        // memory cache sized from the app's memory class.
        if (kind != 22) {
            val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE)) as ActivityManager
            val applicationInfo = context.applicationInfo
            
            // A large-heap app uses the larger memory class; for example, a class of 256 gives 256
            // * 1024 * 1024 / 7 = 38,347,922 bytes.
            val memoryClass = if ((applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }
            
            // a seventh of the app's memory class, in bytes
            this.value = MemoryLruCache((memoryClass * 1024.toLong() * 1024.toLong() / 7.toLong()).toInt())
            return
        }
        
        this.value = context.createDeviceProtectedStorageContext()
            .getSharedPreferences("billing_preferences", 0)
    }

    constructor(workDatabase: WorkDatabase) {
        this.kind = 10
        this.value = workDatabase
    }

    constructor(trackers: Trackers) {
        this.kind = 4
        val network = trackers.networkTracker
        // The controllers are checked in list order, and the network tracker backs four of them
        // with different second arguments.
        this.value = listOf<ConstraintController>(
            TrackerController(trackers.batteryChargingTracker, 0),
            TrackerController(trackers.batteryNotLowTracker),
            TrackerController(trackers.storageNotLowTracker, 4),
            TrackerController(network, 2),
            TrackerController(network, 3),
            NotRoamingController(network),
            MeteredController(network)
        )
    }

    override fun onDrawableChanged(drawable: Drawable?) {
        val loader = value as PainterLoader
        // A null drawable is still forwarded, as PainterLoaded with a null painter, rather than
        // skipped.
        val painter = if (drawable != null) loader.toPainter(drawable) else null
        loader.update(PainterLoaded(painter))
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its root menu; the presenter's callback is then told, if
        // one is set.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (value as ActionMenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onScrollStateChanged(state: Int) {}

    /**
     * Never consumes the selection, and the cast throws if value is not a Toolbar.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        value as Toolbar
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = value as Toolbar
        val presenter = toolbar.x.w0
        // Menu providers are notified only when there is no presenter or its overflow menu is not
        // showing.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.J0.b as CopyOnWriteArrayList<MenuProvider>) {
                (provider as T_2).a.s(menu)
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = value as ActionMenuPresenter
        // The presenter's own menu is refused; for any other menu the callback decides, and the
        // result is false when no callback is set.
        if (menu === presenter.menu) {
            return false
        }
        menu as SubMenuBuilder
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(position: Int, offset: Float) {}

    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
        val controllers = value as List<ConstraintController>
        val list = ArrayList<ConstraintController>()
        // A controller blocks the work only if the spec carries its constraint and the tracker's
        // current state fails it; any blocking controller is logged by name and makes the result
        // false.
        for (controller in controllers) {
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readSystemState())) {
                list.add(controller)
            }
        }
        if (list.isNotEmpty()) {
            Logger.get().a(
                WorkConstraints.TAG,
                "Work " + workSpec.id + " constrained by " + list.joinToString(transform = ControllerNameTransform.INSTANCE)
            )
        }
        return list.isEmpty()
    }

    fun getPort(): Int {
        val scheme = (value as TransportConfig).scheme
        val s = EnumOrdinals.ordinal(scheme)
        
        // The scheme's ordinal picks the port: 0 gives 443, 1 gives 80, and any other ordinal
        // throws AssertionError.
        if (s == 0) {
            return 443
        }
        
        if (s == 1) {
            return 80
        }
        
        throw AssertionError(SchemeNames.name(scheme) + " not handled")
    }

    /**
     * The parser is emptied before it goes back into the pool, so a reused one starts clean; the
     * method is synchronized because ArrayDeque is not thread-safe.
     */
    @Synchronized fun recycle(item: HeaderParser) {
        item.buffer = null
        item.header = null
        (value as ArrayDeque<HeaderParser>).offer(item)
    }

    fun sendRequest(request: RequestMetadata, bytes: ByteArray?) {
        TaskTracing.start()
        TaskTracing.scope.use {
            val stream = value as ClientStream
            // With a payload, the stream switches to GET and appends the bytes Base64-encoded as a
            // query string; without one, only the method path is used.
            var s = "/" + stream.method.fullMethodName
            
            if (bytes != null) {
                stream.useGet = true
                s = s + "?" + Base64Codec.DEFAULT.encode(bytes)
            }
            
            // Headers are written while holding the transport state's lock.
            synchronized(stream.transportState.lock) {
                TransportState.writeHeaders(stream.transportState, request, s)
            }
        }
    }

    /**
     * Hands out the stored stream once; later calls return null because value is cleared.
     */
    override fun next(): InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<*> {
        return k_2(assetManager, path, 1)
    }

    override fun onFailure(error: Throwable) {
        // A codec exception is reported to the encoder with code 1, and any other failure with
        // code 0, each with its message and the throwable.
        val isCodecError = error is MediaCodec.CodecException
        val callbackTarget = value as CallbackTarget
        if (isCodecError) {
            val encoder = callbackTarget.target as EncoderImpl
            val codecError = error as MediaCodec.CodecException
            encoder.handleEncodeError(1, codecError.message, codecError)
        } else {
            (callbackTarget.target as EncoderImpl).handleEncodeError(0, error.message, error)
        }
    }

    override fun onSuccess(result: Any?) {
        result as Void?
    }

    override fun toString(): String {
        // Kind 25 prints one "name: value" line per pair; for example, ["a", "1", "b", "2"] gives
        // "a: 1\nb: 2\n". A null entry prints as "null", and an odd trailing element is dropped
        // because the loop runs size / 2 times.
        if (kind == 25) {
            val builder = StringBuilder()
            val strArr = (value as Array<String?>)
            
            for (i in 0 until strArr.size / 2) {
                val index = (i * 2)
                var s: String? = null
                
                val str = if (index >= 0 && index < strArr.size) {
                    strArr[index]
                } else {
                    null
                }
                
                builder.append(str)
                builder.append(": ")
                val index2 = (index + 1)
                
                if (index2 >= 0 && index2 < strArr.size) {
                    s = strArr[index2]
                }
                
                builder.append(s)
                builder.append("\n")
            }
            
            return builder.toString()
        }
        
        return super.toString()
    }

    override fun build(registry: LoaderFactoryRegistry): Loader {
        // Builds an asset loader over the stored AssetManager, using this object as the fetcher
        // factory.
        return AssetResourceLoader(0, value as AssetManager, this)
    }

    override fun provideContext(): Any {
        // A null context throws NullPointerException rather than returning null.
        val context = (value as ContextModuleProvider).module.context ?: throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method")
        return ContextService(context)
    }
}
