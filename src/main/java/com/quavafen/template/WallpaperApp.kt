/*
 * Application startup: registers the app with the utility library, then starts ARouter. Helpers
 * such as PreferenceUtils obtain the app through Utils.getApp.
 */
package com.quavafen.template

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * 应用入口：初始化工具库和路由
 */
class WallpaperApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
    }
}
