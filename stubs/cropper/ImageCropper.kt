// Stand-in for the Compose image-cropper library whose packages (cropper, cropperview,
// croptransform, cropstyle) are not in the sources and not served (com.attafitamim.krop:ui 0.2.0
// is, but only as Kotlin metadata without Android classes). It holds what the cropper screen calls:
// rememberImageCropper, crop(maxSize, file) that shows the image as the current item and suspends
// until the item is accepted, the item with its crop region and quarter-turn rotation, the loading
// state, and the results (success with the cropped bitmap, cancelled, error).
package cropper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToInt

/** The largest result crop() gives by default; a larger crop is scaled down to fit. */
val DefaultOutputSize = IntSize(2048, 2048)

sealed interface CropResult

/** The crop was given up. (Leaving the screen here cancels the waiting crop() instead.) */
data object CropCancelled : CropResult

/** The image could not be read, or the cropped bitmap could not be made. */
enum class CropError : CropResult { LoadingError, SavingError }

class CropSuccess(val bitmap: ImageBitmap) : CropResult

/** What the cropper is busy with while no item can be shown. */
enum class CropperLoading { PreparingImage, SavingResult }

/** An image being cropped: the source, its rotation in quarter turns and the region to keep. */
interface CropItem {
    val image: ImageBitmap

    /** Clockwise rotation in degrees: 0, 90, 180 or 270. A new rotation selects the whole image. */
    var rotation: Int

    /** The region to keep, in pixels of the rotated image. */
    var region: Rect

    /** Accepts the item: crop() goes on with the current region and rotation. */
    fun onRotateCallback()
}

class CropItemImpl(override val image: ImageBitmap) : CropItem {
    /** Set while the accepted crop is being made. */
    val processingState: MutableState<Boolean> = mutableStateOf(false)
    internal val decision = CompletableDeferred<Unit>()

    private var rotationState by mutableIntStateOf(0)
    private var regionState by mutableStateOf(fullRegion(0))

    override var rotation: Int
        get() = rotationState
        set(value) {
            rotationState = ((value % 360) + 360) % 360
            regionState = fullRegion(rotationState)
        }

    override var region: Rect
        get() = regionState
        set(value) {
            regionState = value.intersect(fullRegion(rotationState))
        }

    override fun onRotateCallback() {
        decision.complete(Unit)
    }

    private fun fullRegion(rotation: Int): Rect {
        val turned = rotation % 180 != 0
        val w = if (turned) image.height else image.width
        val h = if (turned) image.width else image.height
        return Rect(0f, 0f, w.toFloat(), h.toFloat())
    }

    /** The rotated image cut to the region, scaled down to fit [maxSize]. */
    internal fun render(maxSize: IntSize): Bitmap {
        val source = image.asAndroidBitmap()
        val rotated = if (rotation == 0) source else Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, Matrix().apply { postRotate(rotation.toFloat()) }, true
        )
        val r = region
        val cut = Bitmap.createBitmap(
            rotated, r.left.roundToInt(), r.top.roundToInt(),
            r.width.roundToInt().coerceAtLeast(1), r.height.roundToInt().coerceAtLeast(1)
        )
        val scale = minOf(1f, maxSize.width.toFloat() / cut.width, maxSize.height.toFloat() / cut.height)
        return if (scale >= 1f) cut else Bitmap.createScaledBitmap(
            cut, (cut.width * scale).roundToInt().coerceAtLeast(1), (cut.height * scale).roundToInt().coerceAtLeast(1), true
        )
    }
}

class ImageCropper {
    private val current = mutableStateOf<CropItem?>(null)
    private val loading = mutableStateOf<CropperLoading?>(null)

    /** What the cropper is busy with, or null. */
    val loadingState: State<CropperLoading?> get() = loading

    /** The item on show, or null while none is. */
    fun currentItem(): CropItem? = current.value

    internal fun show(item: CropItem?) {
        current.value = item
    }

    internal fun busy(state: CropperLoading?) {
        loading.value = state
    }
}

@Composable
fun rememberImageCropper(): ImageCropper = remember { ImageCropper() }

/**
 * Opens [file] as the current item and waits until it is accepted; then returns the cropped
 * image, no larger than [maxResultSize].
 */
suspend fun ImageCropper.crop(maxResultSize: IntSize, file: File): CropResult {
    busy(CropperLoading.PreparingImage)
    val bitmap = withContext(Dispatchers.IO) { file.inputStream().use { BitmapFactory.decodeStream(it) } }
    busy(null)
    if (bitmap == null) return CropError.LoadingError
    val item = CropItemImpl(bitmap.asImageBitmap())
    show(item)
    try {
        item.decision.await()
    } finally {
        show(null)
    }
    busy(CropperLoading.SavingResult)
    return try {
        CropSuccess(withContext(Dispatchers.Default) { item.render(maxResultSize) }.asImageBitmap())
    } catch (e: RuntimeException) {
        CropError.SavingError
    } finally {
        busy(null)
    }
}
