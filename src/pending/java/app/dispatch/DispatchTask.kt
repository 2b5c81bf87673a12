/*
 * Runs one of many small actions chosen by the integer kind, casting target and argument to the
 * types that action needs. Most branches are single calls: forwarding a value or surface to a
 * consumer, removing an item from a session's collections, or posting a task to an executor. The
 * longer branches wire a camera frame into a recording session through a SurfaceTexture, attach an
 * output surface to the renderer, and route codec errors and format changes by codec state. Kind
 * 26 re-posts itself as kind 27 on the sink's executor, and the secondary constructor builds kind
 * 2.
 */
package app.dispatch

import app.callbacks.DebugLog
import app.core.Store
import app.listeners.Listener
import app.logging.OpenHelperUtil
import app.registry.Key
import app.registry.Registry
import app.presentation.Dispatchable
import app.presentation.Presenter
import app.presentation.Registration
import app.tasks.Controller
import app.tasks.Token
import androidx.room.H_2
import androidx.concurrent.futures.j_2
import app.handlers.Handler
import app.back.BackCallbackDispatcher
import app.back.BackDispatcher
import app.codec.CodecCallback
import app.codec.CodecSession
import app.codec.RequestTracker
import app.codec.Sink
import app.codec.SurfaceConsumer
import app.codec.Entry
import app.codec.OutputData
import app.model.Value
import app.frames.FrameSource
import app.frames.ValueEvent
import app.processing.FrameListener
import app.processing.RecorderSession
import app.threads.ThreadHelpers
import app.results.ResultCallback
import app.subscribers.Subscriber
import app.tracking.ListenerSet
import app.futures.CancelledState
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpers
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable whose behaviour is selected by [kind], acting on [target] with [argument].
 */
class DispatchTask(
    val kind:Int,
    val target:Any?,
    val argument:Any?
):Runnable{

    /**
     * Casts are unchecked, so a target or argument of the wrong type for its kind throws
     * ClassCastException when the task runs, not when it is built.
     */
    override fun run(){

        when(kind){

            0->{
                val source=target as ValueSource

                // The listener is read from the AtomicReference at run time, so one swapped in
                // after this task was created is the one notified.
                @Suppress("UNCHECKED_CAST")
                val listener=
                    (argument as AtomicReference<Listener>).get()

                listener.accept(
                    ValueEvent(source)
                )
            }

            1->{
                val session=target as RecorderSession

                // The count rises before the renderer checks below run.
                session.requestCount++

                val frame=argument as FrameSource

                val front=frame.front

                val lock=session.renderer

                ThreadHelpers.checkFlag(lock.initialized, true)

                ThreadHelpers.checkThread(lock.glThread)

                // The frame's front flag picks which of the renderer's two texture ids backs the
                // new SurfaceTexture; the same flag later chooses the session field that stores
                // it.
                val tex=
                    if(front) lock.frontTextureId
                    else lock.backTextureId

                val texture=SurfaceTexture(tex)

                val size:Size=frame.size

                // The buffer size is set before the Surface wraps the texture, so a 1920x1080
                // frame size gives 1920x1080 default buffers.
                texture.setDefaultBufferSize(
                    size.width,
                    size.height
                )

                val surface=Surface(texture)

                val listener=
                    FrameListener(
                        session,
                        texture,
                        surface
                    )

                // The frame gets the surface along with the session's executor and a FrameListener
                // holding both the texture and the surface.
                frame.provideSurface(
                    surface,
                    session.executor,
                    listener
                )

                // Only the back texture registers the session as its frame-available listener on
                // the session handler; the front texture is stored without one.
                if(frame.front){
                    session.frontSurfaceTexture=texture
                }else{
                    session.backSurfaceTexture=texture

                    texture.setOnFrameAvailableListener(
                        session,
                        session.handler
                    )
                }
            }

            2->{
                // Built by the secondary constructor, which places the session in argument and the
                // source in target.
                val session=argument as RecorderSession

                val executor=session.executor

                val source=target as ValueSource

                val callback=
                    ResultCallback(
                        2,
                        session,
                        source
                    )

                val surface=
                    source.getSurface(
                        executor,
                        callback
                    )

                // The surface is attached to the renderer and recorded in outputSurfaces keyed by
                // its source, so later lookups by source find it.
                session.renderer.attachSurface(surface)

                session.outputSurfaces[source]=surface
            }

            3->{
                val executor=target as Executor

                val task=argument as Runnable

                // A rejecting executor's exception propagates out of run.
                executor.execute(task)
            }

            4->{
                val presenter=target as Presenter

                val owner=presenter.owner

                // Identity comparison: update runs only when the argument is the very object held
                // as owner, not merely an equal one.
                if(argument === owner){
                    presenter.update()
                }
            }

            5->{
                val registration=target as Registration

                val registry=argument as Registry

                // Removed from both the group's members and the registry's entries, so neither
                // keeps the registration.
                registry.group.members.remove(registration)

                registry.entries.remove(registration)
            }

            6->{
                val feature=
                    target as SurfaceHost

                // The consumer is read from the host when the task runs, not when it was created.
                val consumer=
                    feature.surfaceConsumer as SurfaceConsumer

                consumer.onSurface(argument as Surface)
            }

            7->{
                val controller=
                    target as Controller

                val future=
                    argument as Future<*>

                // The given future is cancelled, with interruption allowed, only when the
                // controller's result future holds a CancelledState; otherwise nothing happens.
                if(controller.resultFuture.value is CancelledState){
                    future.cancel(true)
                }
            }

            8->{
                val runnable =
                    target as Runnable

                val closeable =
                    argument as H_2

                // The finally block calls a() on the argument even if the runnable throws, and the
                // exception still propagates.
                try {
                    runnable.run()
                } finally {
                    closeable.a()
                }
            }

            9->{
                val handler =
                    target as Handler

                val token =
                    argument as Token

                // The store is taken from the handler at run time and must be a Store.
                val store =
                    handler.store as Store

                store.stop(
                    token,
                    3
                )
            }

            // Kinds 10 through 15 each pass target and argument to a static method on the target's
            // class, so the real work happens there.
            10->{
                UserMetadata.b(
                    (target as UserMetadata),
                    (argument as List<*>)
                )
            }

            11->{
                AndroidAppCheckTokenProvider.f(
                    (target as TokenProvider.TokenChangeListener),
                    (argument as AppCheckTokenResult)
                )
            }

            12->{
                AndroidAuthTokenProvider.c(
                    (target as TokenProvider.TokenChangeListener),
                    (argument as InternalTokenResult)
                )
            }

            13->{
                DeviceCacheManager.a(
                    (target as DeviceCacheManager),
                    (argument as Context)
                )
            }

            14->{
                AppStartTrace.a(
                    (target as AppStartTrace),
                    (argument as TraceMetric.Builder)
                )
            }

            15->{
                RewardedAdsImplementation.runInterstitialShow(
                    (target as RewardedAdsImplementation),
                    (argument as Context)
                )
            }

            16 -> {
                val backDispatcher =
                    target as BackDispatcher

                val backCallbackDispatcher =
                    argument as BackCallbackDispatcher

                backDispatcher.addObserverForBackInvoker(backCallbackDispatcher)
            }

            17->{
                // The callback is not invoked here; it is wrapped in a Dispatchable with code 12
                // and posted to the executor.
                val codecCallback=
                    argument as CodecCallback

                (target as Executor)
                    .execute(
                        Dispatchable(codecCallback, 12)
                    )
            }

            18->{
                val codecSession=target as CodecSession

                // Kinds 18 and 19 drop one item from a codec session's collections; removing an
                // absent item leaves them unchanged.
                codecSession.activeEntries.remove(
                    argument as Entry
                )
            }

            19->{
                val codecSession=target as CodecSession

                codecSession.completers.remove(
                    argument as j_2
                )
            }

            20->{
                @Suppress("UNCHECKED_CAST")
                val entry=
                    target as Map.Entry<Key,Value>

                // Only the entry's key is notified, with the given value; the entry's own value is
                // not used.
                entry.key.onChanged(
                    argument as Value
                )
            }

            21->{
                val requestTracker=
                    target as RequestTracker

                requestTracker.observers.remove(
                    argument as Key
                )
            }

            22->{
                val requestTracker=
                    target as RequestTracker

                // The current value is read when the task runs and handed to b() on the argument,
                // so it reflects the tracker's state at that moment.
                val value=
                    requestTracker.currentValue

                (argument as j_2)
                    .b(value)
            }

            23->{
                val key=
                    target as Key

                key.onChanged(
                    argument as Value
                )
            }

            24->{
                val sink=
                    target as Sink

                sink.onData(
                    argument as OutputData
                )
            }

            25->{
                val codecCallback=
                    target as CodecCallback

                val codec=
                    codecCallback.session

                // The codec state's ordinal picks the action: 0, 7 and 8 ignore the error, 1
                // through 6 report it through handleError with code 1 and the exception message,
                // and any other ordinal throws; for example ordinal 3 reports, while ordinal 7
                // drops it.
                when(
                    DebugLog.ordinal(
                        codec.state
                    )
                ){

                    7,8,0 -> {}

                    1,2,3,4,5,6 -> {

                        codec.handleError(
                            1,
                            (argument as MediaCodec.CodecException).message,
                            (argument as MediaCodec.CodecException)
                        )
                    }

                    else -> {
                        throw IllegalStateException(
                            "Unknown state: " +
                                    ComposeHelpers.describeState(
                                        codec.state
                                    )
                        )
                    }
                }
            }

            26-> {
                val mediaCodec1=(target as CodecCallback)

                val mediaFormat1= argument as MediaFormat

                // After a reset the late format change is only logged and never reaches the sink.
                if (mediaCodec1.isReset) {
                    OpenHelperUtil.logMessage(
                        mediaCodec1.session.tag,
                        "Receives onOutputFormatChanged after codec is reset."
                    )
                } else {
                    when (DebugLog.ordinal(
                        mediaCodec1.session.state
                    )
                    ) {
                        0, 7, 8 -> {}
                        1, 2, 3, 4, 5, 6 -> try {
                            val sink: Sink
                            val executor: Executor
                            // Sink and executor are read together under the session lock so they
                            // form a matching pair, and the post itself happens outside the lock.
                            synchronized(
                                mediaCodec1.session.lock
                            ) {
                                sink = mediaCodec1.session.sink
                                executor = mediaCodec1.session.sinkExecutor
                            }

                            // Re-posts as kind 27 so the sink handles the format on its own
                            // executor rather than on the thread running this task.
                            executor.execute(
                                DispatchTask(
                                    27,
                                    sink,
                                    mediaFormat1
                                )
                            )
                        } catch (e: RejectedExecutionException) {
                            // A rejected post is logged, not rethrown, so this format change is
                            // dropped.
                            OpenHelperUtil.logFailure(
                                mediaCodec1.session.tag,
                                "Unable to post to the supplied executor.",
                                e
                            )
                        }
                        else -> throw IllegalStateException("Unknown state: " +
                                ComposeHelpers
                                    .describeState(mediaCodec1.session.state)
                        )
                    }
                }
            }

            27->{
                val sink=
                    target as Sink

                // The raw MediaFormat is wrapped before it reaches the sink.
                sink.onFormatChanged(
                    com.google.firebase.inappmessaging.internal.g_2(
                        (argument as MediaFormat)
                    )
                )
            }

            // Unlike kind 6, the consumer is the target itself rather than read from a host.
            28 -> {
                (target as SurfaceConsumer).onSurface((argument as Surface))
            }

            else->{

                // Any kind not matched above, such as 29, casts target to a subscriber list; each
                // subscriber gets the set's state, read afresh per subscriber, in list order.
                @Suppress("UNCHECKED_CAST")
                val list=
                    target as List<Subscriber>

                val set=
                    argument as ListenerSet

                for(subscriber in list){
                    subscriber.onStateChanged(set.state)
                }
            }
        }
    }

    /**
     * Builds kind 2, storing the texture source as target and the session as argument, the reverse
     * of the parameter order.
     */
    constructor(session: RecorderSession,texture: ValueSource):this(2,texture,session)
}
