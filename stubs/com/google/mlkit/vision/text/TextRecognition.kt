// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): no served package
// reads text from an image without a model, so this recognizer reads none. process() always
// succeeds with an empty Text and logs that no text was read.
package com.google.mlkit.vision.text

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizer()
}

class TextRecognizer internal constructor() {
    fun process(image: InputImage): Task<Text> {
        Log.i("TextRecognition", "No text recognizer in this build: no text read from the ${image.width}x${image.height} image")
        return Tasks.forResult(Text(""))
    }
}

class Text(val text: String)
