/*
 * Shows a single non-cancelable spinner dialog while an ad loads and hides it on request.
 */
package com.quavafen.wallpaper.utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * 广告加载中的等待框
 */
object AdCountUtils {

    private var loadingDialog: Dialog? = null

    fun showLoading(activity: Activity) {
        // Any previous dialog is dismissed first so only one spinner is ever held.
        hideLoading()
        loadingDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    /**
     * Safe to call when nothing is showing; the field is cleared either way.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
