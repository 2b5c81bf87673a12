/*
 * Runnable that, when run, delivers a stored id and argument to one of several callbacks on
 * target: capture completion or failure, an aborted capture sequence, a camera device error, a
 * state change or an activity result, as selected by kind. It keeps no state beyond its
 * constructor values.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import app.activity.ActivityResultRegistryImpl
import app.camera.impl.CallbackHolder
import app.camera.impl.CaptureFailure
import app.capture.CaptureResultInfo
import app.result.ResultHolder
import app.state.StateOwner
import java.io.Serializable

/**
 * Runnable that forwards [id] and [arg] to [target]; [kind] selects which callback is invoked.
 */
class TaskRunnable(
    val target: Any?,
    val id: Int,
    val arg: Any?,
    val kind: Int
) : Runnable {

    /**
     * The closeable is moved into the arg position, so callers can pass it before the id.
     */
    constructor(target: Any?, closeable: AutoCloseable?, id: Int, kind: Int) : this(target, id, closeable, kind)

    override fun run() {
        when (kind) {
            0 -> (target as CallbackHolder).onCaptureCompleted(id, arg as CaptureResultInfo?)
            1 -> (target as CallbackHolder).onCaptureFailed(id, arg as CaptureFailure?)
            // Kinds 2 and 3 call the framework callback wrapped by the adapter, with arg as the
            // session or device and id as the sequence id or error code.
            2 -> ((target as CaptureCallbackAdapter).wrapped as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(
                arg as CameraCaptureSession, id
            )

            3 -> ((target as StateCallbackAdapter).wrapped as CameraDevice.StateCallback).onError(arg as CameraDevice, id)
            4 -> (target as StateOwner).listener.onStateChanged(id, arg as Serializable?)
            5 -> (target as ActivityResultRegistryImpl).dispatchResult(id, (arg as ResultHolder).value)
            else -> {
                // The send failure is delivered as result code 0 with an intent carrying the
                // intent-sender action and the exception as an extra.
                val exception = arg as IntentSender.SendIntentException
                (target as ActivityResultRegistryImpl).dispatchResult(
                    id, 0, Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
        }
    }
}
