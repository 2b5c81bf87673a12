/*
 * Identifies the file that image data is read from.
 */
package app.image.decode

import java.io.File

data class FileImageStream(val file: File)
