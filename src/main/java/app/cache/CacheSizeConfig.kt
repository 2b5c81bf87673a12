/*
 * Holds fixed cache switches plus a memory fraction chosen from the device's low-RAM flag.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.getSystemService

class CacheSizeConfig(context: Context) {

    /**
     * The fraction is 0.15 on low-RAM devices and 0.2 otherwise, including when the lookup throws.
     */
    val sizeFraction = try {
        if (context.getSystemService<ActivityManager>()!!.isLowRamDevice) 0.15 else 0.2
    } catch (e: Exception) {
        0.2
    }

    val enableReuse = true

    val enableCache = true
}
