package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The images already downloaded into filesDir/images/[folder] (the folder the background screens
 * save to), oldest first. A missing folder gives an empty list.
 */
fun fetchBackgroundImages(context: Context, folder: String): List<File> =
    File(context.filesDir, "images/$folder").listFiles()
        ?.filter { it.isFile }
        ?.sortedBy { it.lastModified() }
        ?: emptyList()

/**
 * Downloads [url] into [file], reporting the percentage read to [onProgress] (100 once the whole
 * image is stored). The bytes go to a file in the cache first and are moved into place only when
 * complete, so [fetchBackgroundImages] never lists half an image. Returns whether it succeeded.
 */
suspend fun downloadImage(context: Context, url: String, file: File, onProgress: (Int) -> Unit): Boolean =
    withContext(Dispatchers.IO) {
        val partial = File(context.cacheDir, "download_${UUID.randomUUID()}")
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 15_000
                connection.readTimeout = 15_000
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return@withContext false
                val total = connection.contentLengthLong
                var read = 0L
                connection.inputStream.use { input ->
                    FileOutputStream(partial).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            read += count
                            if (total > 0) onProgress((read * 99 / total).toInt())
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            file.parentFile?.mkdirs()
            if (!partial.renameTo(file)) {
                partial.copyTo(file, overwrite = true)
            }
            onProgress(100)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            partial.delete()
        }
    }

/**
 * Downloads [url] into filesDir/images/[folder], named after the last segment of the URL (the
 * name the screens look for), in [scope]. [onProgress] gets the percentage, then [onComplete]
 * whether the image is stored.
 */
fun downloadAndSaveImagesSingle(
    context: Context,
    url: String,
    folder: String,
    scope: CoroutineScope,
    onComplete: (Boolean) -> Unit,
    onProgress: (Int) -> Unit
) {
    scope.launch {
        val file = File(File(context.filesDir, "images/$folder"), url.substringAfterLast("/"))
        onComplete(downloadImage(context, url, file, onProgress))
    }
}

/**
 * Stores a camera photo as a JPEG under filesDir/images and returns its FileProvider uri (the
 * authority "<package>.provider" of the manifest), for the cropper to open.
 */
fun bitmapToUri(context: Context, bitmap: Bitmap): Uri {
    val imagesDir = File(context.filesDir, "images").apply { mkdirs() }
    val imageFile = File(imagesDir, "camera_${UUID.randomUUID()}.jpg")
    FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", imageFile)
}
