// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): its reader is
// Android-native code that cannot load on the JVM, so process() hands the image to Debian's
// tesseract-ocr (`tesseract <png> stdout`) on a thread of its own and completes with the text it
// read, trimmed; the task fails when tesseract cannot be run or fails.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizer()
}

class TextRecognizer internal constructor() : Closeable {
    // Each process() call runs its own tesseract process, so there is nothing to release.
    override fun close() {}

    fun process(image: InputImage): Task<Text> = Tasks.call(Executor { Thread(it).start() }, Callable {
        val png = File.createTempFile("text-recognition", ".png")
        try {
            png.outputStream().use { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val tesseract = ProcessBuilder("tesseract", png.path, "stdout")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val read = tesseract.inputStream.bufferedReader().readText()
            if (tesseract.waitFor() != 0) throw IOException("tesseract exited with ${tesseract.exitValue()}")
            Text(read.trim())
        } finally {
            png.delete()
        }
    })
}

class Text(val text: String)
