/*
 * Implements several unrelated callback interfaces in one class, and the integer kind fixed at
 * construction decides which branch each interface method runs and what types target and extra are
 * cast to. Each instance is meant to be called through the interface that matches its kind; if
 * target or extra is not of the type a branch casts it to, the Kotlin cast throws
 * ClassCastException. The branches build camera capture futures, hand completers from
 * CallbackToFutureAdapter to camera and video components, run transport event-store database work,
 * continue remote-config tasks, show in-app messages and route loaded native ads. Instances share
 * no state beyond the objects passed in.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.ads.AdCallback
import app.camera.core.CameraRuntime
import app.camera.core.ForwardingImageReader
import app.camera.core.InitRunnable
import app.camera.core.SurfaceRequest
import app.camera.core.TransformationInfo
import app.camera.core.TransformationInfoListener
import app.camera.futures.AsyncFunction
import app.camera.futures.FutureCallbackRunnable
import app.camera.futures.FutureChain
import app.camera.futures.Futures
import app.camera.futures.ImmediateFuture
import app.camera.imagecapture.CaptureNode
import app.camera.impl.CaptureConfig
import app.camera.impl.DeferrableSurface
import app.camera.impl.ImageReaderProxy
import app.camera.impl.MutableTagBundle
import app.camera.impl.OnImageAvailableListener
import app.camera.impl.SessionConfigHolder
import app.camera.impl.StillCaptureRequestHandler
import app.camera.impl.SurfaceClosedException
import app.camera.lifecycle.AsyncFunctionAdapter
import app.camera.lifecycle.CameraProvider
import app.camera.opengl.GlChecks
import app.camera.opengl.InputFormat
import app.camera.processing.CompleterConsumer
import app.camera.processing.StillCaptureProcessor
import app.camera.processing.SurfaceProcessorWrapper
import app.camera.video.StreamUpdateCallback
import app.camera.video.pending.LazyValueHolder
import app.camera.video.util.PendingEntry
import app.camera.view.TextureViewImplementation
import app.concurrent.CameraExecutors
import app.coroutines.DeferredResult
import app.coroutines.DeferredValue
import app.coroutines.JobSupport
import app.coroutines.futures.CompletionHandler
import app.functions.FunctionAdapter
import app.futures.ListenableFuture
import app.futures.adapter.FutureAdapter
import app.logging.Logger
import app.runtime.TimeoutResolver
import app.runtime.Uploader
import app.support.CompleterCallback
import app.support.MetadataImageReader
import app.transport.metrics.DropReason
import app.transport.model.TransportContext
import app.transport.priority.Priority
import app.transport.store.DatabaseFunction
import app.transport.store.EventMetadata
import app.transport.store.PersistedEvent
import app.transport.store.SQLiteEventStore
import app.transport.sync.CriticalSection

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.lantavel.voice.typing.keyboard.ads.NativeClassComposeOld

import dev.garroren.florisboard.KeyboardBannerCompose

import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects which behaviour runs, using [target] and [extra].
 */
class MultiCallback : AsyncFunction, CallbackToFutureAdapter.Resolver<Any?>, OnImageAvailableListener, CriticalSection,
    DatabaseFunction, TransformationInfoListener, FirebaseInAppMessagingDisplay, Continuation<Any?, Any?>,
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Every interface method handles only some kinds and sends every other value to its else
     * branch, so an unlisted kind takes that else path rather than failing.
     */
    val kind: Int
    val target: Any?
    val extra: Any?

    constructor(kind: Int, target: Any?, extra: Any?) : super() {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * The imageReader argument is not used: the listener in extra receives target instead, so it
     * sees the wrapping reader rather than the one passed in.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            8 -> {
                val reader = target as ForwardingImageReader
                (extra as OnImageAvailableListener).onImageAvailable(reader)
            }
            else -> {
                val reader = target as MetadataImageReader
                (extra as OnImageAvailableListener).onImageAvailable(reader)
            }
        }
    }

    /**
     * Only kind 4 reads input; the other branches build their future from target and extra alone.
     */
    override fun apply(input: Any?): ListenableFuture = when (kind) {
        0 -> {
            // The session is released, then the surface in extra, and the session's release future
            // is returned so callers can chain on it.
            val session = target as CaptureSessionHandle
            session.release()
            (extra as DeferrableSurface).release()
            session.releaseFuture()
        }
        3 -> {
            val controller = target as StillCaptureController
            // Three seconds becomes 3000 ms, the timeout given to TimeoutResolver together with
            // the controller's scheduler.
            val toMillis = TimeUnit.SECONDS.toMillis(3L)
            val future = extra as androidx.concurrent.futures.m
            val scheduler = controller.scheduler
            FutureAdapter.getFuture(TimeoutResolver(future, scheduler, toMillis))
        }
        4 -> {
            val list = input as List<*>
            val session = target as SyncCaptureSession
            Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list)
            // An empty result list fails the returned future immediately instead of opening a
            // session with no outputs.
            if (list.isEmpty()) {
                val exception = IllegalArgumentException("Unable to open capture session without surfaces")
                ImmediateFuture(exception, 1)
            } else if (list.contains(null)) {
                // A null entry marks a surface that could not be obtained, and its index points at
                // the same position in extra; for results [s0, null] the error names extra[1].
                // Only the first null is reported.
                val indexOf = list.indexOf(null)
                val surface = (extra as List<*>)[indexOf] as DeferrableSurface
                val exception = SurfaceClosedException("Surface closed", surface)
                ImmediateFuture(exception, 1)
            } else {
                Futures.immediateFuture(list)
            }
        }
        else -> {
            val handler = target as StillCaptureRequestHandler
            val list = extra as List<*>
            // Only the first capture config is read, so an empty list throws
            // IndexOutOfBoundsException; requireNonNull throws if the option lookup yields null.
            val quality = (list[0] as CaptureConfig).options.retrieveOption(CaptureConfig.QUALITY_OPTION, 100) as Int?
            val intValue: Int = Objects.requireNonNull<Int>(quality)
            val rotation = (list[0] as CaptureConfig).options.retrieveOption(CaptureConfig.ROTATION_OPTION, 0) as Int?
            val intValue1: Int = Objects.requireNonNull<Int>(rotation)
            // The pipeline is reached through the handler's control and its owning CaptureNode;
            // with no pipeline the branch returns a failed future instead of throwing.
            val pipeline = ((handler.control as CaptureControl).owner as CaptureNode).pipeline
            if (pipeline != null) {
                (pipeline.processor as StillCaptureProcessor).takePicture(intValue, intValue1)
            } else {
                val exception = Exception("Failed to take picture: pipeline is not ready.")
                ImmediateFuture(exception, 1)
            }
        }
    }

    /**
     * YUV input is chosen only when the surface request supports it and the info asks for it; in
     * every other case DEFAULT is used.
     */
    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val wrapper = target as SurfaceProcessorWrapper
        var format = InputFormat.DEFAULT
        if ((extra as SurfaceRequest).formatOptions.supportsYuv() && info.yuvRequested) {
            format = InputFormat.YUV
        }
        val processor = wrapper.processor
        // Both checks run before any processor state is touched: the processor must already be
        // initialized and this call must be on its GL thread.
        GlChecks.checkInitialized(processor.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(processor.glThread as Thread)
        // Identity comparison works because the formats are enum-like constants; reinitializing
        // only on a change avoids rebuilding the processor for repeated updates.
        if ((processor.inputFormat as InputFormat?) !== format) {
            processor.inputFormat = format
            processor.reinitialize(processor.currentConfig)
        }
    }

    override fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            extra as Activity, inAppMessage, callbacks
        )
    }

    /**
     * Most branches return a descriptive label string for the future; kind 5 returns extra
     * unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        1 -> {
            val callback = CaptureCompleterCallback(completer, 0)
            (extra as CaptureRequestQueue).submit(callback)
            "submitStillCapture"
        }
        2 -> {
            val controller = target as StillCaptureController
            val executor = CameraExecutors.backgroundExecutor()
            val reference = extra as AtomicReference<*>
            // The controller, the reference from extra and the completer go to a background task,
            // so this method returns before the work runs.
            executor.execute(DispatchRunnable(controller, reference, completer, 1))
            "OnScreenFlashStart"
        }
        5 -> {
            val deferred = target as DeferredValue
            val result = deferred as DeferredResult
            // The completion handler is registered on the job, so the completer is resolved when
            // the deferred finishes.
            val handler = CompletionHandler(1, completer, result)
            (deferred as JobSupport).invokeOnCompletion(handler)
            extra
        }
        7 -> {
            val runtime = target as CameraRuntime
            // The timestamp is taken before the task is queued and is handed to it along with the
            // executor it runs on.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val context = extra as Context
            val executor: Executor = runtime.executor
            executor.execute(InitRunnable(runtime, context, executor, 1, completer, elapsedRealtime))
            "CameraX initInternal"
        }
        9 -> {
            val request = target as SurfaceRequest
            @Suppress("UNCHECKED_CAST")
            (extra as AtomicReference<Any?>).set(completer)
            "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
        }
        17 -> {
            val provider = target as CameraProvider
            val runtime = extra as CameraRuntime
            // Under the provider lock, an already completed empty future is transformed
            // asynchronously on the main executor, and a listener forwards the outcome to the
            // completer through the callback.
            synchronized(provider.lock) {
                val chain = FutureChain.from(ImmediateFuture.EMPTY)
                val function = FunctionAdapter(runtime, 9)
                val asyncFunction = AsyncFunctionAdapter(function, 0)
                val executor = CameraExecutors.mainExecutor()
                val transformed = Futures.transformAsync(chain, asyncFunction, executor)
                val callback = CompleterCallback(14, completer, false, runtime)
                val listenerExecutor = CameraExecutors.mainExecutor()
                transformed.addListener(FutureCallbackRunnable(0, transformed, callback), listenerExecutor)
            }
            "ProcessCameraProvider-initializeCameraX"
        }
        18 -> {
            // The completer's hash is stored under the stream-update tag key and repeated in the
            // label, linking tagged requests to this completer.
            val hashCode: Int = completer.hashCode()
            val holder = extra as SessionConfigHolder
            (holder.builder.tagBundle as MutableTagBundle).tags.put("androidx.camera.video.VideoCapture.streamUpdate", hashCode)
            val cancelled = AtomicBoolean(false)
            val callback = StreamUpdateCallback(cancelled, completer, holder)
            // Cancelling the completer runs a task on the main executor with the shared flag, the
            // holder and the callback before the callback is added to the builder.
            completer.addCancellationListener(DispatchRunnable(cancelled, holder, callback, 11), CameraExecutors.mainExecutor())
            holder.builder.addCallback(callback)
            // For a completer hash of 255 the label is the tag name followed by [0xff].
            String.format(
                "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                completer.hashCode()
            )
        }
        25 -> {
            val holder = target as LazyValueHolder
            // A new entry replaces any pending one, and the earlier completer is cancelled first,
            // so a holder keeps at most one live pending completer.
            val pending = holder.pending as PendingEntry?
            if (pending != null) {
                val previous = Objects.requireNonNull<CallbackToFutureAdapter.Completer<*>>(
                    pending.completer as CallbackToFutureAdapter.Completer<*>?
                )
                previous.setCancelled()
            }
            val value = extra
            holder.pending = PendingEntry(completer, value)
            "PendingValue " + value
        }
        else -> {
            // The Surface in extra is offered to the implementation's current surface request, and
            // the completer is resolved through the consumer on the main executor.
            val implementation = target as TextureViewImplementation
            Logger.debug("TextureViewImpl", "Surface set on Preview.")
            val request = implementation.surfaceRequest
            val executor = CameraExecutors.mainExecutor()
            val consumer = CompleterConsumer(completer, 3)
            val surface = extra as Surface
            request.provideSurface(surface, executor, consumer)
            "provideSurface[request=" + implementation.surfaceRequest + " surface=" + surface + "]"
        }
    }

    /**
     * Both branches return null; kind 11 deletes events and the else branch records drop counts.
     */
    override fun execute(): Any? = when (kind) {
        11 -> {
            val store = (target as Uploader).eventStore as SQLiteEventStore
            val iterable = extra as Iterable<*>
            // An empty id set skips the statement entirely, so no DELETE runs.
            if (iterable.iterator().hasNext()) {
                val statement = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)
                store.getDatabase().compileStatement(statement).execute()
            }
            null
        }
        else -> {
            val uploader = target as Uploader
            // Each entry maps a transport name to a count; a count of 3 for one name records three
            // drops under the invalid-payload reason.
            for (entry in (extra as Map<*, *>).entries) {
                val count = (entry.value as Int).toLong()
                val reason = DropReason.INVALID_PAYLOD
                val key = entry.key as String
                (uploader.metricsStore as SQLiteEventStore).recordLogEventDropped(count, reason, key)
            }
            null
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kind 23 expects a String target and the else branch a Context; both pass the callback in
        // extra and the loaded ad along.
        when (kind) {
            23 -> NativeClassComposeOld.handleNativeAd(target as String, extra as AdCallback, nativeAd)
            else -> KeyboardBannerCompose.handleNativeAd(target as Context, extra as AdCallback, nativeAd)
        }
    }

    /**
     * Each branch passes target, extra and the finished task to a static member of the class
     * target is cast to, and that member's return value becomes the continuation result.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        20 -> ConfigFetchHandler.c(target as ConfigFetchHandler, extra as Date, task)
        21 -> {
            @Suppress("UNCHECKED_CAST")
            val map = extra as HashMap<String, String>
            ConfigFetchHandler.d(target as ConfigFetchHandler, map, task)
        }
        else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, extra as Task<*>, task)
    }

    override fun applyTo(input: Any?): Any? = when (kind) {
        13 -> {
            val database = input as SQLiteDatabase
            val store = target as SQLiteEventStore
            // The statement in extra runs first, before any rows are counted or deleted.
            database.compileStatement(extra as String).execute()
            // Counting per transport must happen before the delete below, or the dropped rows
            // would be gone; three rows with 16 or more attempts for one transport record one drop
            // entry with count 3.
            val cursor: Cursor = database.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                null
            )
            try {
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordLogEventDropped(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
                }
            } finally {
                cursor.close()
            }
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        }
        else -> {
            val database = input as SQLiteDatabase
            val store = target as SQLiteEventStore
            val config = store.config
            val batchSize = config.batchSize
            val context = extra as TransportContext
            // Events for the context's own priority are loaded first, up to the full batch size.
            val list = store.loadEvents(database, context, batchSize)
            // Fill the remaining batch space with events of the other priorities.
            for (priority in Priority.values()) {
                if (priority != context.priority) {
                    val size = list.size
                    // With a batch size of 100 and 70 events loaded, the next priority is queried
                    // with limit 30; once remaining reaches zero the loop stops.
                    val remaining = config.batchSize - size
                    if (remaining <= 0) {
                        break
                    }
                    list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
                }
            }
            val map = HashMap<Long, MutableSet<EventMetadata>>()
            // The selection lists every loaded event id, for example event_id IN (4,7,9), so one
            // query fetches metadata for the whole batch.
            val builder = StringBuilder("event_id IN (")
            for (i in 0 until list.size) {
                builder.append((list[i] as PersistedEvent).id)
                if (i < list.size - 1) {
                    builder.append(',')
                }
            }
            val selection = builder.append(')')
            val cursor: Cursor = database.query(
                "event_metadata", arrayOf("event_id", "name", "value"),
                selection.toString(), null, null, null, null
            )
            try {
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    // Metadata rows are grouped by event id, with a set created the first time an
                    // id appears.
                    var set = map[eventId]
                    if (set == null) {
                        set = HashSet()
                        map[eventId] = set
                    }
                    set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
            } finally {
                cursor.close()
            }
            // Attach the loaded metadata to each event that has any.
            val iterator = list.listIterator()
            // Events without metadata keep their place untouched; the others are rebuilt with
            // their metadata added and replaced in place through the iterator, so the list order
            // is kept.
            while (iterator.hasNext()) {
                val event = iterator.next() as PersistedEvent
                if (!map.containsKey(event.id)) {
                    continue
                }
                val eventBuilder = event.event.toBuilder()
                val id = event.id
                for (metadata in map[id]!!) {
                    eventBuilder.addMetadata(metadata.name, metadata.value)
                }
                val data = eventBuilder.build()
                iterator.set(PersistedEvent(id, event.transportContext, data))
            }
            list
        }
    }
}
