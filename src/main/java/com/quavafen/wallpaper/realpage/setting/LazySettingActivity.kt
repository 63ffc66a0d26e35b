package com.quavafen.wallpaper.realpage.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.ActivitySettingRealBinding
import com.quavafen.wallpaper.realpage.aboutus.AboutusActivity
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.tools.base.utils.AppStatusUtils
import com.tools.base.utils.CacheManager
import com.tools.base.utils.EventTracker
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.ark.support.functions.setting.SettingBean
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtils

import unnamed.AccountStore
import unnamed.AdConfigUtils
import unnamed.DialogActionListener
import unnamed.UserSession

@Route(path = "/wallpaper/setting")
class LazySettingActivity : AbstractActivity<ActivitySettingRealBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingRealBinding {
        return ActivitySettingRealBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView() {
        // 设置状态栏为浅色模式
        StatusBarUtils.setLightStatusBar(this, false)
        // 设置统计
        EventTracker.trackEvent(StringCrypto.decrypt(""))

        viewBinding.ivBack.setOnClickListener { view: View ->
            // 关闭
            closeSettingPage(this, view)
        }


        if (AppStatusUtils.isTrialUser() && AccountStore.getUserId(this) == StringCrypto.decrypt("")) {
            viewBinding.tvTitle.text =
                StringCrypto.decrypt("")
        }
        if (AppStatusUtils.isOverseas()) {
            viewBinding.tvTitle.text =
                StringCrypto.decrypt("")
        }


        if (AdConfigUtils.channel == StringCrypto.decrypt("")) {
            viewBinding.channelView.visibility = View.VISIBLE

        }


        if (AppStatusUtils.isOverseas()) {
            viewBinding.ivBack.setImageResource(R.drawable.icon_sys_tabletop_back_black)
        }

        findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener { v ->
            openFeedbackPage(
                this,
                v
            )
        }
        findViewById<RelativeLayout>(R.id.rl_privacyPolicy).setOnClickListener { v ->
            openSettingPage(
                this,
                v
            )
        }
        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener { v -> openAboutUsPage(this, v) }

        //获取总的缓存大小
        findViewById<TextView>(R.id.tv_cache).text = CacheManager.getInstance().getCacheSize(this)
        findViewById<RelativeLayout>(R.id.rl_cache).setOnClickListener { v: View ->
            showClearCacheDialog(
                this,
                v
            )
        }

        if (UserSession.isLoggedIn()) {
            findViewById<TextView>(R.id.tv_logOut).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_logOut).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_logOut).setOnClickListener { v: View ->
            showLogoutDialog(
                this,
                v
            )
        }
    }

    @SensorsDataInstrumented
    private fun showClearCacheDialog(activity: LazySettingActivity, v: View) {
        val dialog = NormalDialog(
            activity,
            StringCrypto.decrypt("")
        )
        dialog.setTitle(
            StringCrypto.decrypt("")
        )
        if (!AppStatusUtils.isLogin() && !AppStatusUtils.isVip()) {
            dialog.setIconRes(R.drawable.bg_dialog_clean)
            dialog.setIconVisible(true)
        } else {
            dialog.setIconVisible(false)
        }
        dialog.setPositiveText(StringCrypto.decrypt(""))
        dialog.setNegativeText(StringCrypto.decrypt(""))
        //清除缓存
        dialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                ThreadUtils.runInBackground {
                    clearDiskCache(
                        activity
                    )
                }
            }

            override fun onCancel() {
            }

            override fun onDismiss() {
            }
        })
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun clearDiskCache(activity: LazySettingActivity) {
        //清除缓存
        Glide.get(activity).clearDiskCache()
        ThreadUtils.runOnUiThread {
            clearCache(
                activity
            )
        }
    }

    private fun clearCache(activity: LazySettingActivity) {
        activity.findViewById<TextView>(R.id.tv_cache).text = StringCrypto.decrypt("")
    }

    @SensorsDataInstrumented
    private fun showLogoutDialog(activity: LazySettingActivity, v: View) {
        val dialog = NormalDialog(
            activity,
            StringCrypto.decrypt("")
        )
        dialog.setTitle(
            StringCrypto.decrypt("")
        )
        if (!AppStatusUtils.isLogin() && !AppStatusUtils.isVip()) {
            dialog.setIconVisible(true)
            dialog.setIconRes(R.drawable.bg_dialog_logout)
        } else {
            dialog.setIconVisible(false)
        }

        dialog.setPositiveText(StringCrypto.decrypt(""))
        dialog.setNegativeText(StringCrypto.decrypt(""))
        dialog.setListener(object : DialogActionListener {
            override fun onCancel() {
                activity.findViewById<TextView>(R.id.tv_logOut).visibility = View.GONE
                UserSession.logout()
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }

            override fun onDismiss() {
            }

            override fun onConfirm() {
            }
        })
        dialog.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 跳转设置界面
     */
    @SensorsDataInstrumented
    private fun openSettingPage(activity: LazySettingActivity, v: View) {
        //设置
        FunctionEntrance.launchSettingActivity(activity, SettingBean())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    @SensorsDataInstrumented
    private fun openAboutUsPage(activity: LazySettingActivity, v: View) {
        activity.startActivity(Intent(activity, AboutusActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun openFeedbackPage(activity: LazySettingActivity, v: View) {
        // 意见反馈
        FunctionEntrance.launchUserFeedBackActivity(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 关闭设置界面
     */
    @SensorsDataInstrumented
    private fun closeSettingPage(activity: LazySettingActivity, v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
