/*
 * Bundles many unrelated callbacks into one class whose three untyped fields, store, primary and
 * secondary, are cast on each call to whatever types the invoked callback needs, so an instance
 * only works for the callback it was built for. The tag field picks among several bodies in e,
 * then and applyCursor; the other callbacks ignore it. Event persistence runs as a chain: execute
 * wraps the event in a tag-4 instance run inside a database transaction, whose applyCursor writes
 * the rows, and a tag-3 instance later reads them back, rejoining chunked payloads. The rest
 * drives camera sessions, encoder surfaces, preview transforms, purchase acknowledgement and task
 * continuations.
 */
package app.callbacks

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.InputConfiguration
import android.os.Build
import android.util.ArrayMap
import android.util.Base64
import android.util.Log
import android.view.Surface
import app.billing.AcknowledgeListener
import app.billing.BillingOutcome
import app.billingstate.BillingListeners
import app.cameraconfig.CameraHandle
import app.cameraconfig.CaptureResultSource
import app.cameraconfig.CaptureSetup
import app.cameraconfig.DeferredSurface
import app.cameraconfig.ImmutableOptions
import app.cameraconfig.MutableOptions
import app.cameraconfig.MutableTagBundle
import app.cameraconfig.OptionSource
import app.cameraconfig.OutputSpec
import app.cameraconfig.SessionSetup
import app.cameraconfig.TagBundle
import app.cameraoptions.CameraOptionsBundle
import app.cancel.CancelListener
import app.collections.JoinUtilsKt
import app.concurrent.ResultFuture
import app.encoder.EncoderHandle
import app.encoder.SurfaceUpdateListener
import app.encoding.Encoding
import app.eventstore.EventDatabase
import app.eventstore.PersistedRecord
import app.eventstore.StoreConfig
import app.eventstore.StoreFunction
import app.eventstore.WindowReader
import app.executors.SharedExecutors
import app.futureadapter.CompleterHolder
import app.futures.AsyncTransform
import app.futures.FailedResult
import app.futures.FutureCallbackRunnable
import app.glvideo.GlSurfaceProcessor
import app.guard.GuardedWork
import app.jobs.CancellableJob
import app.logging.OpenHelperUtil
import app.logutil.LogTags
import app.metrics.ClientMetrics
import app.metrics.DropCount
import app.metrics.DropReason
import app.metrics.SourceDrops
import app.metrics.StorageMetrics
import app.metrics.StorageStats
import app.metrics.TimeWindow
import app.preview.PreviewContainer
import app.preview.StreamState
import app.preview.StreamStateObserver
import app.preview.SurfaceViewImpl
import app.previewview.PreviewCallbacks
import app.priority.PriorityMapping
import app.renderer.RendererInitTask
import app.scheduling.EventPersister
import app.sessionparams.InputConfigWrapper
import app.sessionparams.OutputConfigWrapper
import app.sessionparams.SessionParams
import app.shared.BillingManager
import app.shared.MetricsAccumulator
import app.surfaces.RangeSpec
import app.surfaces.SurfaceRequestInfo
import app.surfaces.TransformationInfo
import app.surfaces.TransformationListener
import app.transport.Payload
import app.transport.StoredEvent
import app.transport.StoredEventBuilder
import app.transport.TransportTarget
import app.video.EncoderSession
import app.video.SessionCallback
import app.video.SessionRunnable
import app.video.SurfaceProcessorNode
import app.wrapper.ComposeNodeHelper
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Every field is nullable Any, so a mismatch between how an instance was built and which callback
 * is invoked shows up only as a cast failure inside that callback.
 */
class TaskCallback(
    @JvmField val store: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    // Selects which callback body the shared instance runs
    @JvmField val tag: Int
) : AsyncTransform,
    androidx.concurrent.futures.k_2,
    GuardedWork,
    StoreFunction,
    CancelListener,
    SurfaceUpdateListener,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    TransformationListener,
    AcknowledgeListener {

    /**
     * Leaves store null and sets tag 8, which makes onCancel cancel the given job and then run the
     * second argument as a Runnable.
     */
    constructor(job: CancellableJob, after: androidx.fragment.app.w0) : this(
        store = null,
        primary = job,
        secondary = after,
        tag = 8
    )

    /**
     * Switches on the index DebugLog.indexOf gives for the session state. Index 1 is the only path
     * that hands a surface to the request. Index 3 only notifies the session's listener and leaves
     * the completer untouched. Indices 0, 2 and 4 fall through to the end and pass null to the
     * completer. Any other index throws IllegalStateException.
     */
    override fun onSurface(surface: Surface) {
        val session = this.store as EncoderSession
        val state = DebugLog.indexOf(session.state)
        val completer = primary as androidx.concurrent.futures.j_2

        when (state) {
            0, 2 -> {}

            1 -> {
                val surfaceRequest = secondary as SurfaceRequestInfo
                // A request that is already serviced gets no surface: the completer receives null
                // and the session is terminated, so provideSurface is never called twice on the
                // same request.
                if (surfaceRequest.isServiced()) {
                    OpenHelperUtil.debug(
                        "VideoEncoderSession",
                        "Not provide surface, " + Objects.toString(surfaceRequest, "EMPTY") + " is already serviced."
                    )
                    completer.b(null)
                    session.terminate()
                    return
                } else {
                    // Order here is store the surface on the session, provide it with a
                    // SessionCallback run on the session executor, set the state to 4, and only
                    // then pass the ready encoder to the completer.
                    session.activeSurface = surface
                    OpenHelperUtil.debug("VideoEncoderSession", "provide surface: $surface")
                    val task = SessionCallback(session, 1)
                    surfaceRequest.provideSurface(surface, session.executor as Executor, task)
                    session.state = 4
                    completer.b(session.readyEncoder as EncoderHandle)
                    return
                }
            }

            3 -> {
                // The runnable is posted only when both a listener and its executor are set; with
                // either missing, the update is just logged as a warning and the completer is left
                // as it was.
                val gl = session.surfaceUpdateListener as SurfaceUpdateListener?
                if (gl != null) {
                    val exec = session.listenerExecutor as Executor?
                    exec?.let {
                        it.execute(SessionRunnable(6, session, surface))
                    }
                }
                OpenHelperUtil.warn("VideoEncoderSession", "Surface is updated in READY state: $surface")
                return
            }

            4 -> {}

            else -> throw IllegalStateException("State " + ComposeNodeHelper.stateName(session.state) + " is not handled")
        }

        // Remaining states complete the request without a surface
        OpenHelperUtil.debug("VideoEncoderSession", "Not provide surface in ".plus(ComposeNodeHelper.stateName(session.state)))
        completer.b(null)
    }

    /**
     * Opens the capture session for a list of resolved surfaces while holding the session lock.
     * Traced by state index: 2 opens the session; 0, 1 and 4 return a failed result carrying
     * IllegalStateException; every other index returns a failed result carrying
     * CancellationException. Failures come back as FailedResult values instead of being thrown.
     */
    override fun apply(o1: Any?): ResultFuture {
        val session = this.store as CaptureSessionHolder
        val config  = primary as SessionSetup
        val device  = secondary as CameraDevice
        val surfaceList = o1 as List<*>
        val lock: Any = session.lock
        return synchronized(lock) {
            val state = DebugLog.indexOf(session.state)
            if (state != 0 && state != 1) {
                if (state == 2) {
                    // Surfaces pair by position with session.deferredSurfaces: a list [s0, s1]
                    // maps deferredSurfaces[0] to s0 and deferredSurfaces[1] to s1. The list must
                    // not be longer than deferredSurfaces or the lookup throws
                    // IndexOutOfBoundsException. Clearing first drops pairs left from an earlier
                    // open.
                    session.surfaceMap.clear()
                    for (i in surfaceList.indices) {
                        session.surfaceMap.put(session.deferredSurfaces[i] as DeferredSurface, surfaceList[i] as Surface)
                    }
                    // The state changes before the open request is built, while the lock is still
                    // held, so a second call in this window takes another branch.
                    session.state = 4
                    OpenHelperUtil.debug("CaptureSession", "Opening capture session.")
                    val c1 = session.stateCallback
                    val d1 = config.sessionStateCallbacks
                    // The session's own state callback and the config's session callbacks, wrapped
                    // in a StateCallbackList of mode 1, are combined into one observer of mode 2
                    // that is later set on the opener.
                    val list1 = Arrays.asList<SessionStateCallback>(c1, StateCallbackList(d1, 1))
                    val captureSessionObserver = StateCallbackList(list1, 2)
                    CameraOptionsBundle.BASE_OPTIONS
                    // The repeating config's surfaces and camera callbacks are copied into new
                    // collections and its tags into a new ArrayMap before being used to build the
                    // CaptureSetup for session parameters.
                    val g  = config.repeatingConfig
                    val b1 = g.options
                    val c: OptionsWrapper = CameraOptionsBundle(b1, 7)
                    val cameraCharacteristicsCompat = HashSet<Any?>()
                    MutableOptions.create()
                    val imageCaptureConfig = ArrayList<Any?>()
                    MutableTagBundle.create()
                    cameraCharacteristicsCompat.addAll(g.surfaces)
                    val i01 = MutableOptions.from(g.options)
                    val captureConfigOptionUnpacker = g.templateType
                    imageCaptureConfig.addAll(g.cameraCallbacks)
                    val f = g.useRepeatingSurface
                    val map = ArrayMap<Any?, Any?>()
                    val g1  = g.tagBundle
                    for (s1 in g1.tags.keys as Set<String>) {
                        map.put(s1, g1.tags[s1])
                    }
                    val i03: TagBundle = MutableTagBundle(map)
                    val d2  = g.postviewEnabled
                    var map1: Map<*, *> = HashMap<Any?, Any?>()
                    // Grouped output configs are used only when sharedOutputsEnabled is set and
                    // the SDK is 35 or higher; otherwise map1 stays empty and every output config
                    // is created in the loop below.
                    if (session.sharedOutputsEnabled && Build.VERSION.SDK_INT >= 35) {
                        map1 = CaptureSessionHolder.mapOutputConfigs(
                            CaptureSessionHolder.groupOutputSpecs(config.outputConfigs as ArrayList<Any?>),
                            session.surfaceMap
                        )
                    }
                    val list3 = ArrayList<Any?>()
                    val h0 = CameraOptionsBundle.PHYSICAL_CAMERA_ID
                    // The physical camera id, or null when the option is absent, is passed to each
                    // output config created in the loop.
                    val s1 = (c.source as OptionSource).retrieveOption(h0, null) as String?
                    for (h in config.outputConfigs as List<OutputSpec>) {
                        var outputConfig: OutputConfigWrapper? = if (session.sharedOutputsEnabled && Build.VERSION.SDK_INT >= 35) {
                            map1[h] as OutputConfigWrapper?
                        } else {
                            null
                        }
                        // Outputs missing from the grouped map, and all outputs on other SDKs, are
                        // created one by one; only these created configs get a stream use case,
                        // and only when one is registered for the output's surface.
                        if (outputConfig == null) {
                            val created = session.createOutputConfig(h, session.surfaceMap, s1)
                            if (session.streamUseCases.containsKey(h.surface)) {
                                val value = session.streamUseCases.get(h.surface) as Long
                                created.outputImpl.setStreamUseCase(value)
                            }
                            outputConfig = created
                        }
                        list3.add(outputConfig)
                    }
                    val list4 = CaptureSessionHolder.unwrapOutputConfigs(list3)
                    val opener = session.opener
                    val i2 = config.sessionType
                    opener.stateCallback = captureSessionObserver
                    // The opener takes the combined observer as its state callback, and an
                    // OpenerCallback of mode 1 over the opener goes into SessionParams together
                    // with the opener's executor and the unwrapped output configs.
                    val callback = OpenerCallback(opener as SynchronizedSessionOpener, 1)
                    val d4 = opener.executor
                    val outputConfigurationCompat = SessionParams(i2, list4, d4, callback)
                    // An input configuration is set only for template type 5 and only when the
                    // config actually has one.
                    if (config.repeatingConfig.templateType == 5) {
                        val input: InputConfiguration? = config.inputConfiguration
                        if (input != null) {
                            val wrapped = InputConfigWrapper.wrap(input)
                            outputConfigurationCompat.sessionImpl.setInputConfiguration(wrapped)
                        }
                    }
                    // Session parameters come from a capture request built from the copied
                    // repeating config; a null request leaves them unset, and a
                    // CameraAccessException ends the open with a failed result instead of opening.
                    try {
                        CaptureSetup.ROTATION_OPTION
                        val list5 = ArrayList<Any?>(cameraCharacteristicsCompat)
                        val cameraCharacteristics = ImmutableOptions.from(i01)
                        val imageCaptureConfigOptionUnpacker = ArrayList<Any?>(imageCaptureConfig)
                        TagBundle.EMPTY
                        val i4 = ArrayMap<Any?, Any?>()
                        for (s2 in i03.tags.keys as Set<String>) {
                            i4.put(s2, i03.tags[s2])
                        }
                        val captureCallbackConverter = TagBundle(i4)
                        val captureConfigBuilder = CaptureSetup(
                            list5,
                            cameraCharacteristics,
                            captureConfigOptionUnpacker,
                            d2,
                            imageCaptureConfigOptionUnpacker,
                            f,
                            captureCallbackConverter,
                            null
                        )
                        val request = OpenHelperUtil.buildCaptureRequest(captureConfigBuilder, device, session.templateParams)
                        if (request != null) {
                            outputConfigurationCompat.sessionImpl.setSessionParameters(request)
                        }
                    } catch (e1: CameraAccessException) {
                        return FailedResult(e1, 1)
                    }
                    // The opener receives the device, the assembled session parameters and the
                    // deferred surfaces, and its result future is returned as is.
                    return session.opener.openSession(device, outputConfigurationCompat, session.deferredSurfaces)
                }
                if (state != 4) {
                    val s1 = "openCaptureSession() not execute in state: ".plus(DebugLog.nameOf(session.state))
                    val e1 = CancellationException(s1)
                    return FailedResult(e1, 1)
                }
            }
            val s1 = "openCaptureSession() should not be possible in state: ".plus(DebugLog.nameOf(session.state))
            val e1 = IllegalStateException(s1)
            FailedResult(e1, 1)
        }
    }

    /**
     * A response code of 0 logs the acknowledgement and notifies the purchases listener, then the
     * billing listener. Any other code logs the debug message with the code, calls updateStatus(1)
     * on the manager and reports ACKNOWLEDGE_ERROR. Listeners that are null are skipped without
     * error.
     */
    override fun onBillingResult(billingResult: BillingOutcome) {
        val productType = this.store as String
        val purchase = this.primary as Purchase
        val productDetails = this.secondary as BillingManager
        if (billingResult.responseCode == 0) {
            android.support.v4.media.session.a_2.G(
                ComposeHelpers.newStringBuilder(
                    "Purchase acknowledged ProductType = ", productType, " && Product = "
                ).append(JoinUtilsKt.firstItem(purchase.c()) as String).toString()
            )
            val subscriptionListener = BillingListeners.purchasesListener
            subscriptionListener?.onPurchasesUpdated()
            val purchaseHandler = BillingListeners.billingListener
            purchaseHandler?.onPurchaseAcknowledged(androidx.work.A_2.r(purchase))
        } else {
            android.support.v4.media.session.a_2.G(
                "Failed to acknowledge purchase: " + billingResult.debugMessage + " (code: " + billingResult.responseCode + ")"
            )
            productDetails.updateStatus(1)
            BillingListeners.billingListener?.onBillingError(ErrorType.ACKNOWLEDGE_ERROR)
        }
    }

    /**
     * Copies every field of the new transformation info, plus the request resolution and a
     * front-camera flag, into the container's transform, then refreshes the container. The flag is
     * true only when the camera's lens facing is 0.
     */
    override fun onTransformationUpdated(info: TransformationInfo) {
        val previewView = this.store as PreviewCallbacks
        OpenHelperUtil.debug("PreviewView", "Preview transformation info updated. $info")
        val requestSurface = this.primary as CameraHandle
        val z = requestSurface.cameraInfo().lensFacing() == 0
        val internalViewFactory = previewView.container as PreviewContainer
        val transform = internalViewFactory.transform
        val source = this.secondary as SurfaceRequestInfo
        val sourceOrientation = source.resolution
        OpenHelperUtil.debug("PreviewTransform", "Transformation info set: $info $sourceOrientation $z")
        transform.cropRect = info.cropRect
        transform.rotationDegrees = info.rotationDegrees
        info.targetRotation.also { transform.targetRotation = it }
        transform.resolution = sourceOrientation
        transform.frontCamera = z
        transform.hasCameraTransform = info.hasCameraTransform
        transform.sensorTransform = info.sensorTransform
        // A target rotation of -1 always selects display rotation; any other value selects it only
        // when the container's current implementation is a SurfaceViewImpl.
        if (info.targetRotation != -1) {
            val internalViewBase = internalViewFactory.implementation
            internalViewFactory.useDisplayRotation = internalViewBase is SurfaceViewImpl
        } else {
            internalViewFactory.useDisplayRotation = true
        }
        internalViewFactory.refresh()
    }

    /**
     * Detaches the observer held in primary. The container's active observer reference is cleared,
     * and the observer set to IDLE, only if the reference still holds that observer; the loop
     * retries the compare-and-set while it does and stops once another observer has replaced it.
     * In both cases a pending future is cancelled without interruption and the observer is removed
     * from the camera's state source.
     */
    fun release() {
        val internalViewBase = (this.store as PreviewCallbacks).container as PreviewContainer
        val internalViewRef  = internalViewBase.activeObserver
        var previous: StreamStateObserver
        do {
            previous = this.primary as StreamStateObserver
            if (internalViewRef.compareAndSet(previous, null)) {
                previous.updateState(StreamState.IDLE)
                break
            }
        } while (internalViewRef.get() == previous)
        previous.pendingFuture?.let { future ->
            future.cancel(false)
            previous.pendingFuture = null
        }
        val transformObserver = this.secondary as CameraHandle
        transformObserver.stateSource().removeObserver(previous)
    }

    /**
     * Wires the completer to a source chosen by tag and returns a short text label. Tag 1 forwards
     * a future, tags 6 and 7 start renderer setup on a processor through runSafely with a
     * FallbackTask, and any other tag waits for a capture result.
     */
    override fun e(completer: androidx.concurrent.futures.j_2): Any? {
        return when (this.tag) {
            1 -> {
                val future = this.store as ResultFuture
                val callback = ForwardingRunnable(future as androidx.concurrent.futures.m, 18)
                val executor = this.primary as Executor
                // A ForwardingRunnable over the future is passed to the completer first; then the
                // future gets a listener that holds the completer in a CompleterHolder whose done
                // flag starts false. Both use the executor from primary.
                completer.a(callback, executor)
                val holder = CompleterHolder()
                holder.done = false
                holder.completer = completer
                future.addListener(FutureCallbackRunnable(0, future, holder), executor)
                "surfaceList[" + (this.secondary as Collection<*>) + "]"
            }
            6 -> {
                val processorNode = this.store as SurfaceProcessorNode
                // Tags 6 and 7 differ only in the processor type and the mode given to
                // RendererInitTask (4 or 5); the range spec from primary and the map from
                // secondary go to the task along with the completer.
                processorNode.runSafely(
                    RendererInitTask(processorNode, this.primary as RangeSpec, this.secondary as Map<*, *>, completer, 4),
                    FallbackTask(0)
                )
                "Init GlRenderer"
            }
            7 -> {
                val glProcessor = this.store as GlSurfaceProcessor
                glProcessor.runSafely(
                    RendererInitTask(glProcessor, this.primary as RangeSpec, this.secondary as Map<*, *>, completer, 5),
                    FallbackTask(0)
                )
                "Init GlRenderer"
            }
            else -> {
                val source = this.primary as CaptureResultSource
                // The waiter is appended to the list in secondary before it is registered on the
                // source, using the executor from SharedExecutors.immediate.
                val converter = CaptureResultWaiter(completer, source)
                (this.secondary as MutableList<Any?>).add(converter)
                source.addCallback(SharedExecutors.immediate(), converter)
                "waitForCaptureResult"
            }
        }
    }

    /**
     * Persists one event and then schedules upload work for its target. The write runs through
     * inTransaction with a tag-4 TaskCallback whose applyCursor does the inserts; scheduling comes
     * after that call returns. Always returns null.
     */
    override fun execute(): Any? {
        val previewView = this.store as EventPersister
        val cameraInfoInternal = previewView.eventStore as EventDatabase
        val event = this.primary as TransportTarget
        val context  = event.priority
        val callback = this.secondary as StoredEvent
        val name     = callback.transportName
        val tag      = LogTags.tagFor("SQLiteEventStore")
        // The message is built and logged only when the store's log tag is loggable at level 3.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=$context, name=$name for destination ${event.backendName}")
        }
        // Argument order matters: the new instance takes the event as primary and the target as
        // secondary, which is exactly how the tag-4 branch of applyCursor casts them.
        cameraInfoInternal.inTransaction(TaskCallback(cameraInfoInternal, callback, event, 4))
        // The scheduler receives the event's target with 1 and false.
        previewView.workScheduler.schedule(event, 1, false)
        return null
    }

    /**
     * With a Runnable in store, only that runnable runs. With store null, as the tag-8 constructor
     * leaves it, the job in primary is cancelled first and the Runnable in secondary runs
     * afterwards.
     */
    override fun onCancel() {
        var callback = store as Runnable?
        if (callback == null) {
            val task = primary as CancellableJob
            task.cancel()
            callback = secondary as Runnable
        }
        callback.run()
    }

    /**
     * Forwards the handler in store, the task in primary, the subscriber in secondary and the
     * result to the handler's static method a; the result must be a ConfigContainer or the cast
     * fails.
     */
    override fun onSuccess(param: Any?) {
        val params         = secondary as RolloutsStateSubscriber
        val remoteConfig   = param as ConfigContainer
        RolloutsStateSubscriptionsHandler.a(
            this.store as RolloutsStateSubscriptionsHandler,
            this.primary as Task<*>,
            params,
            remoteConfig
        )
    }

    /**
     * Forwards the finished task with the three fields to one static method chosen by tag: 10 goes
     * to CrashlyticsTasks, 11 to FirebaseRemoteConfig, any other tag to ConfigRealtimeHttpClient.
     * The callee's return value becomes this continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        when (this.tag) {
            10 -> {
                val timeout = this.primary as AtomicBoolean
                val source  = this.secondary as CancellationTokenSource
                return CrashlyticsTasks.a(
                    this.store as TaskCompletionSource<*>,
                    timeout,
                    source,
                    task
                )
            }
            11 -> {
                val subscriber = this.primary as Task<*>
                val tasks      = this.secondary as Task<*>
                return FirebaseRemoteConfig.h(
                    this.store as FirebaseRemoteConfig,
                    subscriber,
                    tasks,
                    task
                )
            }
            else -> {
                val subscriber = this.primary as Task<*>
                val tasks      = this.secondary as Task<*>
                return ConfigRealtimeHttpClient.b(
                    this.store as ConfigRealtimeHttpClient,
                    subscriber,
                    tasks,
                    task
                )
            }
        }
    }


    /**
     * Three bodies share this entry point: tag 3 reads event rows from a cursor, tag 4 receives a
     * SQLiteDatabase and writes one event, and any other tag reads dropped-event counts and builds
     * client metrics.
     */
    override fun applyCursor(cursor: Any?): Any? {
        when (tag) {
            3 -> {
                val c = cursor as Cursor
                val store = this.store as EventDatabase
                // Columns read per row: 0 id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous
                // id, 10 and 11 experiment id blobs. Each row yields one PersistedRecord appended
                // to the list in primary, all tied to the same target from secondary.
                while (c.moveToNext()) {
                    val eventId  = c.getLong(0)
                    val isInline = c.getInt(7) != 0
                    val builder = StoredEventBuilder()
                    builder.metadata = HashMap()
                    val transportName = c.getString(1)
                    // A null transport name aborts the whole read with NullPointerException;
                    // records already appended stay in the list.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.transportName = transportName
                    builder.eventMillis = c.getLong(2)
                    builder.uptimeMillis = c.getLong(3)

                    if (isInline) {
                        val encodingStr = c.getString(4)
                        // A null encoding column falls back to EventDatabase.DEFAULT_ENCODING, in
                        // both the inline and the chunked case.
                        val encoding = if (encodingStr == null) EventDatabase.DEFAULT_ENCODING else Encoding(encodingStr)
                        val payloadBlob = c.getBlob(5)
                        builder.payload = Payload(encoding, payloadBlob)
                    } else {
                        val encodingStr = c.getString(4)
                        val encoding = if (encodingStr == null) EventDatabase.DEFAULT_ENCODING else Encoding(encodingStr)
                        // Payloads that were not stored inline are joined from their chunks in sequence order
                        val cr = store.database().query("event_payloads", arrayOf("bytes"),
                            "event_id = ?", arrayOf(eventId.toString()), null, null, "sequence_num")
                        // Chunk sizes are summed first so the output is allocated once, then each
                        // chunk is copied at the running offset: chunks of 4, 4 and 2 bytes give a
                        // 10-byte array copied at offsets 0, 4 and 8. No chunk rows give an empty
                        // payload. The chunk cursor is closed even when reading throws.
                        val joined = try {
                            val chunks = ArrayList<ByteArray>()
                            var total = 0
                            while (cr.moveToNext()) { val b=cr.getBlob(0); chunks.add(b); total+=b.size }
                            val out = ByteArray(total); var off=0
                            for (k in chunks.indices) { val b=chunks[k]; System.arraycopy(b,0,out,off,b.size); off+=b.size }
                            out
                        } finally { cr.close() }
                        builder.payload = Payload(encoding, joined)
                    }

                    // Nullable columns are set only when present; otherwise those builder fields
                    // are left untouched.
                    if (!c.isNull(6))  builder.code = c.getInt(6)
                    if (!c.isNull(8))  builder.productId = c.getInt(8)
                    if (!c.isNull(9))  builder.pseudonymousId = c.getString(9)
                    if (!c.isNull(10)) builder.experimentIdsClear = c.getBlob(10)
                    if (!c.isNull(11)) builder.experimentIdsEncrypted = c.getBlob(11)
                    val event = builder.build()

                    val target = this.secondary as TransportTarget
                    (this.primary as MutableList<Any?>).add(PersistedRecord(eventId, target, event))
                }
                return null
            }
            4 -> {
                val metadataString = cursor as SQLiteDatabase
                val store = this.store as EventDatabase
                // Database size is page_size times page_count, for example 4096-byte pages times
                // 250 pages gives 1,024,000 bytes. At or above maxStorageBytes nothing is written:
                // a CACHE_FULL drop is recorded for the event's transport and -1 is returned in
                // place of an event id.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val sizeBytes = pageSize * pageCount
                val storeConfig = store.config
                val event = this.primary as StoredEvent

                if (sizeBytes >= storeConfig.maxStorageBytes) {
                    val reason = DropReason.CACHE_FULL
                    val limitBytes = 1L
                    val transportName = event.transportName
                    store.recordDroppedEvent(limitBytes, reason, transportName)
                    return -1L
                }

                val context = this.secondary as TransportTarget
                // Look up the context id, inserting the context when it is missing
                val contextId = EventDatabase.contextIdOf(metadataString, context) ?: run {
                    val values = ContentValues().apply {
                        put("backend_name", context.backendName)
                        put("priority", PriorityMapping.toValue(context.priority))
                        put("next_request_ms", 0)
                        context.extras?.let { put("extras", Base64.encodeToString(it, 0)) }
                    }
                    metadataString.insert("transport_contexts", null, values)
                }

                // Payloads up to the row limit are stored inline
                val payloadJson = event.payload.bytes
                val maxPayload = storeConfig.maxBlobBytesPerRow
                // A payload exactly maxBlobBytesPerRow long still counts as inline. Larger
                // payloads put an empty array in the payload column and inline false, which is the
                // flag the tag-3 branch reads to rejoin chunks.
                val isSmallPayload = payloadJson.size <= maxPayload
                val eventValues = ContentValues().apply {
                    put("context_id", contextId)
                    put("transport_name", event.transportName)
                    put("timestamp_ms", event.eventMillis)
                    put("uptime_ms", event.uptimeMillis)
                    put("payload_encoding", event.payload.encoding.name)
                    put("payload", if (isSmallPayload) payloadJson else ByteArray(0))
                    put("code", event.code)
                    put("num_attempts", 0)

                    put("inline", isSmallPayload)

                    // product_id
                    put("product_id", event.productId)

                    // pseudonymous_id
                    put("pseudonymous_id", event.pseudonymousId)

                    // experiment_ids_clear_blob
                    put("experiment_ids_clear_blob", event.experimentIdsClear)

                    // experiment_ids_encrypted_blob
                    put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)

                }
                // The events row is inserted before chunks and metadata because both refer to its
                // row id.
                val eventId = metadataString.insert("events", null, eventValues)

                // If payload was not inlined, store it chunked
                if (!isSmallPayload) {
                    // Chunks are numbered from 1 and each covers up to maxPayload bytes: 10 bytes
                    // with a 4-byte limit gives ceil(2.5) = 3 chunks, [0,4), [4,8) and [8,10),
                    // numbered 1, 2 and 3, which the reader orders by sequence_num.
                    val totalBytes = payloadJson.size
                    val chunkCount = Math.ceil(totalBytes.toDouble() / maxPayload).toInt()
                    for (i in 1..chunkCount) {
                        val from = (i - 1) * maxPayload
                        val to = min(i * maxPayload, totalBytes)
                        val chunk = Arrays.copyOfRange(payloadJson, from, to)
                        val chunkValues = ContentValues().apply {
                            put("event_id", eventId)
                            put("sequence_num", i)
                            put("bytes", chunk)
                        }
                        metadataString.insert("event_payloads", null, chunkValues)
                    }
                }

                // Insert additional metadata key-value pairs
                for ((key, value) in (Collections.unmodifiableMap(event.metadata) as Map<String, String>)) {
                    val metaValues = ContentValues().apply {
                        put("event_id", eventId)
                        put("name", key)
                        put("value", value)
                    }
                    metadataString.insert("event_metadata", null, metaValues)
                }

                // Returns the row id of the inserted events row.
                return eventId
            }
            else -> {
                val cursor = cursor as Cursor
                val store = this.store as EventDatabase
                val builder = primary as MutableMap<String, MutableList<DropCount>>
                val builderComponents = secondary as MetricsAccumulator

                // Each row carries a backend name, a drop code and a count; rows are grouped by
                // backend into the map from primary, so two rows for the same backend end up in
                // one list.
                while (cursor.moveToNext()) {
                    // Map the stored code to a drop reason
                    val backendName = cursor.getString(0)
                    val dropCode = cursor.getInt(1)
                    val reason = when (dropCode) {
                        0 -> DropReason.REASON_UNKNOWN
                        1 -> DropReason.MESSAGE_TOO_OLD
                        2 -> DropReason.CACHE_FULL
                        3 -> DropReason.PAYLOAD_TOO_BIG
                        4 -> DropReason.MAX_RETRIES_REACHED
                        5 -> DropReason.INVALID_PAYLOD
                        6 -> DropReason.SERVER_ERROR
                        else -> {
                            // Unknown codes are logged and counted as REASON_UNKNOWN
                            LogTags.warnCode(
                                "SQLiteEventStore",
                                dropCode,
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            DropReason.REASON_UNKNOWN
                        }
                    }
                    // Retrieve event count to reason object.
                    val totalDropped = cursor.getLong(2)
                    if (!builder.containsKey(backendName)) {
                        builder[backendName] = ArrayList()
                    }
                    builder[backendName]!!.add(DropCount(totalDropped, reason))
                }
                // Each backend, including any already in the map before this call, becomes one
                // SourceDrops holding an unmodifiable view of its list, appended to the
                // accumulator's sources in map iteration order.
                for (entry in builder.entries) {
                    SourceDrops.DEFAULT_SIZE
                    ArrayList<Any?>()
                    val key = entry.key
                    val list = Collections.unmodifiableList(entry.value)
                    (builderComponents.sources as ArrayList<Any?>).add(SourceDrops(key, list))
                }
                // The last upload time is read in its own transaction, with the current clock time
                // handed to WindowReader. The transaction is marked successful only after the
                // window is read, and endTransaction runs in finally even when the read throws.
                val nowMs = store.clock.now()
                val db = store.database()
                db.beginTransaction()
                val counts = try {
                    val window = EventDatabase.readCursor(
                        db.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ),
                        WindowReader(nowMs)
                    ) as TimeWindow
                    db.setTransactionSuccessful()
                    window
                } finally {
                    db.endTransaction()
                }
                builderComponents.window = counts
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.database().compileStatement("PRAGMA page_size")
                    .simpleQueryForLong()
                // Storage stats pair the current size, page_size times page_count, with the limit
                // from StoreConfig.DEFAULT.
                val dbSizeBytes = pageSize * pageCount
                val limitBytes = StoreConfig.DEFAULT.maxStorageBytes
                builderComponents.storage = StorageMetrics(StorageStats(dbSizeBytes, limitBytes))
                builderComponents.appName = store.packageNameSupplier.get() as String
                // The metrics are assembled only after window, sources, storage and app name are
                // all set on the accumulator, with sources wrapped as an unmodifiable list.
                return ClientMetrics(
                    builderComponents.window as TimeWindow,
                    Collections.unmodifiableList(builderComponents.sources as ArrayList<*>),
                    builderComponents.storage as StorageMetrics,
                    builderComponents.appName as String
                )
            }
        }
    }
}
