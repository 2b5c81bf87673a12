/*
 * Shows one app-wide Dialog through a singleton whose Activity, Dialog and instance all live in
 * the companion object, so every caller shares them. getInstance must be called first to set the
 * Activity; one of the two content-view methods then builds the dialog and stores it in the shared
 * field, and showDialog displays it. Building and showing do nothing while the Activity is null,
 * and showing and dismissing also do nothing while it is finishing or destroyed. Each build
 * replaces the stored dialog.
 */
package com.lantavel.voice.typing.keyboard.ads.cutomView

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window

class CustomDialogHelper private constructor() {

    /**
     * Builds a full-screen dialog with no title; returns the shared instance, or null with no
     * dialog built when no Activity is set.
     */
    fun setContentViewFullScreen(view: View?, cancelable: Boolean): CustomDialogHelper? {
        if (context != null) {
            dialog = Dialog(context!!)
            dialog!!.requestWindowFeature(WINDOW_FEATURE_NO_TITLE)
            // A null view throws here.
            dialog!!.setContentView(view!!)
            dialog!!.window?.setLayout(WRAP_TO_PARENT, WRAP_CONTENT)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog!!.setCancelable(cancelable)
            val metrics = DisplayMetrics()
            context!!.windowManager.defaultDisplay.getMetrics(metrics)
            if (dialog != null && dialog!!.window != null) {
                // This replaces the height set earlier, so the final layout is match-parent in
                // both directions.
                dialog!!.window!!.setLayout(WRAP_TO_PARENT, WRAP_TO_PARENT)
            }
            if (dialog != null && dialog!!.window != null) dialog!!.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
            return dialogUtility
        }
        return null
    }

    /**
     * Builds into a local dialog and stores it in the shared field only after every window setting
     * is applied.
     */
    fun setContentView(
        view: View?,
        cancelable: Boolean,
        widthPercentage: Float = 0.85f
    ): CustomDialogHelper? {
        if (context != null) {
            val newDialog = Dialog(context!!)
            newDialog.requestWindowFeature(WINDOW_FEATURE_NO_TITLE)
            newDialog.setContentView(view!!)
            if (newDialog.window != null) newDialog.window!!.setLayout(
                WRAP_TO_PARENT,
                WRAP_CONTENT
            )
            if (newDialog.window != null) newDialog.window!!.setBackgroundDrawable(
                ColorDrawable(0)
            )
            // Set dialog width to the given fraction of the screen width
            val displayMetrics = context!!.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // The product is truncated, e.g. 1080 px times 0.85 gives 918 and 1079 px gives 917.
            val dialogWidth = (screenWidth * widthPercentage).toInt()
            if (newDialog.window != null) newDialog.window!!.setLayout(
                dialogWidth,
                WRAP_CONTENT
            )
            // This transparent resource replaces the ColorDrawable set above.
            if (newDialog.window != null) newDialog.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
            newDialog.setCancelable(cancelable)
            dialog = newDialog
            return dialogUtility
        }
        return null
    }

    /**
     * Returns the stored dialog even when nothing was shown.
     */
    fun showDialog(): Dialog? {
        if (dialog != null) {
            if (context != null && !context!!.isFinishing) {
                if (context != null && !context!!.isDestroyed) {
                    // Dismissing first means a second showDialog call shows the same dialog again
                    // instead of acting on it while it is still showing.
                    dismissDialog()
                    dialog?.show()
                }
            }
        }
        return dialog
    }

    /**
     * Does nothing unless the dialog is showing and the Activity is still alive.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            if (context != null && !context!!.isFinishing) {
                if (context != null && !context!!.isDestroyed) {
                    dialog!!.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Despite its name this holds MATCH_PARENT.
         */
        private val WRAP_TO_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        private val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        private val WINDOW_FEATURE_NO_TITLE = Window.FEATURE_NO_TITLE
        /**
         * Replaced on every getInstance call; passing null makes later build, show and dismiss
         * calls do nothing.
         */
        private var context: Activity? = null
        /**
         * Readable anywhere but set only by the two content-view methods.
         */
        var dialog: Dialog? = null
            private set
        private var dialogUtility: CustomDialogHelper? = null

        /**
         * Creates the instance once and updates the Activity on every call, so the most recent
         * caller's Activity is the one used.
         */
        fun getInstance(activity: Activity?): CustomDialogHelper? {
            context = activity
            if (dialogUtility == null) {
                dialogUtility = CustomDialogHelper()
            }
            return dialogUtility
        }
    }
}
