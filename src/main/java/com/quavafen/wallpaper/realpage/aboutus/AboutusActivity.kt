/*
 * Shows the app name, version name and Android ID in an about page, each read from the utility
 * library. The back button finishes the activity. The binding is created by inflateBinding, and
 * the view and data setup are split between initView and initData.
 */
package com.quavafen.wallpaper.realpage.aboutus

import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.wallpaper.databinding.ActivityAboutusBinding

/**
 * 关于我们：应用名称、版本号和设备号
 */
class AboutusActivity : AbstractActivity<ActivityAboutusBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutusBinding {
        return ActivityAboutusBinding.inflate(inflater)
    }

    override fun initView() {
        viewBinding.backButton.setOnClickListener { finish() }
    }

    override fun initData() {
        viewBinding.title.text = AppUtils.getAppName()
        viewBinding.version.text = AppUtils.getAppVersionName()
        // The Android ID is shown as the device number, read fresh each time initData runs.
        viewBinding.deviceId.text = DeviceUtils.getAndroidID()
    }
}
