/*
 * Builds an ad worker for a given code id and listener, tied to an activity.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.app.Activity
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.ext.AdWorkerExt

/**
 * 广告加载入口
 */
object AdHelper {

    /**
     * Returns null instead of a worker when there is no activity, so callers must check the result
     * before loading an ad. Each call builds a new worker with default params.
     */
    fun createAdWorker(activity: Activity?, codeId: String, listener: SimpleAdListener): AdWorkerExt? {
        if (activity == null) {
            return null
        }
        return AdWorkerExt(activity, SceneAdRequest(codeId), AdWorkerParams(), listener)
    }
}
