package com.quavafen.wallpaper.realpage.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.ActivitySettingBinding
import com.quavafen.wallpaper.realpage.aboutus.AboutusActivity
import com.quavafen.wallpaper.realpage.dialog.DefaultResumeDialog
import com.quavafen.wallpaper.utils.MMKV
import com.xm.ark.adcore.core.AdCore
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ThreadUtils

import unnamed.AdConfigUtils
import unnamed.LiveWallpaperManager

class SettingActivity : AbstractActivity<ActivitySettingBinding>() {
    var resumeDialog: DefaultResumeDialog? = null
    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        //是否开启登出
        if (AdConfigUtils.isLogoutEnabled()) {
            findViewById<RelativeLayout>(R.id.rl_logout).visibility = View.VISIBLE
        }
        resumeDialog = DefaultResumeDialog(this)
        // 恢复默认
        resumeDialog?.setOnResumeListener(object : DefaultResumeDialog.OnResumeListener {
            override fun onConfirm() {
                clearWallpaper()
                LiveWallpaperManager.disableWallpaper(this@SettingActivity)
                MMKV.putBoolean(StringCrypto.decrypt(""), true)
            }

            override fun onCancel() {
                findViewById<CheckBox>(R.id.cb_check_default).isChecked = false
            }
        })
        findViewById<CheckBox>(R.id.cb_check_default)
            .isChecked = MMKV.getBoolean(StringCrypto.decrypt(""))

        //设定默认壁纸
        findViewById<CheckBox>(R.id.cb_check_default).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (MMKV.getBoolean(StringCrypto.decrypt(""))) {
                    MMKV.putBoolean(StringCrypto.decrypt(""), true)
                    ThreadUtils.runInBackground {
                        clearWallpaper()
                    }
                } else {
                    resumeDialog?.show()
                }
            } else {
                MMKV.putBoolean(StringCrypto.decrypt(""), false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // 壁纸声音开关
        findViewById<CheckBox>(R.id.cb_wallpaper_voice)
            .isChecked = MMKV.getBoolean(StringCrypto.decrypt(""))
        findViewById<CheckBox>(R.id.cb_wallpaper_voice)
            .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    LiveWallpaperManager.refreshWallpaper(false, this)
                    MMKV.putBoolean(StringCrypto.decrypt(""), true)
                } else {
                    LiveWallpaperManager.refreshWallpaper(true, this)
                    MMKV.putBoolean(StringCrypto.decrypt(""), false)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }


        findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener { v: View ->
            openSettingsFeedbackPage(this, v)
        }
        //用户协议
        findViewById<RelativeLayout>(R.id.rl_user_Agreement).setOnClickListener { view ->
            openAgreementPage(
                this,
                view
            )
        }

        findViewById<RelativeLayout>(R.id.rl_privacyPolicy).setOnClickListener { view ->
            openPolicyPage(
                this,
                view
            )
        }
        //关于我们
        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener { view ->
            openAboutUsPage(this, view)
        }

        findViewById<RelativeLayout>(R.id.rl_logout).setOnClickListener { view ->
            openLogoutAction(this, view)
        }

        findViewById<LinearLayout>(R.id.img_back).setOnClickListener { view ->
            closeSettingsPage(this, view)
        }
    }


    /**
     * 关闭设置界面
     */
    @SensorsDataInstrumented
    private fun closeSettingsPage(activity: SettingActivity, v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 设置界面中意见反馈的入口
     */
    @SensorsDataInstrumented
    private fun openSettingsFeedbackPage(activity: SettingActivity, v: View) {
        FunctionEntrance.launchUserFeedBackActivity(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun openAboutUsPage(activity: SettingActivity, v: View) {
        activity.startActivity(Intent(activity, AboutusActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun openLogoutAction(activity: SettingActivity, v: View) {
        AdCore.openLogoutPage(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun openAgreementPage(activity: SettingActivity, v: View) {
        FunctionEntrance.launchAgreementPage(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun openPolicyPage(activity: SettingActivity, v: View) {
        FunctionEntrance.launchPolicyPage(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
