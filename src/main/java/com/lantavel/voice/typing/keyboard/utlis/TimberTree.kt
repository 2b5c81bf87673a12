/*
 * A Timber tree that turns every log with a tag into a Firebase Analytics event named by that tag,
 * and drops untagged logs. Error-priority logs carry the tag, the message and a failure category
 * from priorityToString, while all other priorities send only the message.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class TimberTree (
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics
):Timber.Tree(){

    /**
     * Despite its parameter name, this receives the tag. Checks run in order and are
     * case-sensitive, so longer suffixes win: "x_inter_failed_show" gives Inter_Show_Failed, not
     * Inter_Load_Failed.
     */
    private fun priorityToString(priority: String): String {
        return when {
            priority.contains("_inter_failed_show", false)->"Inter_Show_Failed"
            priority.contains("_inter_failed", false)->"Inter_Load_Failed"
            priority.contains("_native_failed_preload", false)-> "Native_PreLoad_Failed"
            priority.contains("_native_failed", false) -> "Native_Failed"
            else -> "UN_Known"
        }
    }
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only Log.ERROR counts, so WARN and lower priorities go to the plain branch.
        val isErrorLog = (priority == Log.ERROR)

        when(tag){
            null -> return
            else -> {
                when(isErrorLog){
                    false -> {
                        firebaseAnalytics.logEvent(tag, Bundle().apply {
                            putString("item_name", message)
                        })
                    }
                    true -> {
                        val error_content = priorityToString(tag)
                        Log.d("content_type", "log: $error_content")
                        Log.d("content_type", "log: $tag")

                        // The tag is used both as the event name and as item_id.
                        firebaseAnalytics.logEvent(tag, Bundle().apply {
                            putString("item_id", tag)
                            putString("term", message)
                            putString("content_type", error_content)
                        })
                    }
                }
            }
        }
    }
}
