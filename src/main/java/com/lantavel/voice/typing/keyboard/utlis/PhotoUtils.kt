package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Takes one picture with the bound camera and hands it over upright on the main thread. A failed
 * capture is logged and the callback is not called.
 */
fun capturePhoto(
    context: Context,
    cameraController: LifecycleCameraController,
    onPhotoCaptured: (Bitmap) -> Unit
) {
    cameraController.takePicture(
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val rotation = image.imageInfo.rotationDegrees
                val bitmap = image.toBitmap()
                image.close()
                val upright = if (rotation == 0) bitmap else Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height,
                    Matrix().apply { postRotate(rotation.toFloat()) }, true
                )
                onPhotoCaptured(upright)
            }

            override fun onError(exception: ImageCaptureException) {
                Log.e("capturePhoto", "Photo capture failed", exception)
            }
        }
    )
}

/**
 * Scales width x height down so that the longer side is at most maxDimension, keeping the aspect
 * ratio; a smaller image keeps its size.
 */
fun calculateAdjustedDimensions(width: Int, height: Int, maxDimension: Int): Pair<Int, Int> {
    val longer = maxOf(width, height)
    if (longer <= maxDimension || longer <= 0) return width to height
    val scale = maxDimension.toFloat() / longer
    return maxOf(1, (width * scale).toInt()) to maxOf(1, (height * scale).toInt())
}

/**
 * The largest power of two by which the bounds in options can be divided while both sides stay
 * at least reqWidth x reqHeight.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    var inSampleSize = 1
    val height = options.outHeight
    val width = options.outWidth
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Reads the text in the photo with the text recognizer and hands it over; null when recognition
 * fails.
 */
fun Bitmap.translateBitmap(onResult: (String?) -> Unit) {
    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    recognizer
        .process(InputImage.fromBitmap(this, 0))
        .addOnSuccessListener { visionText -> onResult(visionText.text) }
        .addOnFailureListener { e ->
            Log.e("translateBitmap", "Text recognition failed", e)
            onResult(null)
        }
        .addOnCompleteListener { recognizer.close() }
}
