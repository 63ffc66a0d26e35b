package com.quavafen.wallpaper.realpage.setting

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.databinding.ActivityFunctionSwitchSettingRealBinding
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.quavafen.wallpaper.utils.MMKV
import com.quavafen.wallpaper.realpage.dialog.DefaultResumeDialog
import com.tools.base.utils.AppHolder
import com.tools.base.utils.EventTracker
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtils
import kotlinx.android.synthetic.main.activity_function_switch_setting_real.*
import unnamed.AdConfigUtils
import unnamed.DialogActionListener
import unnamed.LiveWallpaperManager
import unnamed.WallpaperPrefs

/**
 * desc：功能开关类
 */
@Route(path = "/wallpaper/FunctionSwitchSettingActivity")
class FunctionSwitchSettingActivity : AbstractActivity<ActivityFunctionSwitchSettingRealBinding>() {

    var dialog : DefaultResumeDialog?=null
    private var chargeDialog: NormalDialog? = null


    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFunctionSwitchSettingRealBinding {
        return ActivityFunctionSwitchSettingRealBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, false)


        if (AppHolder.isLimitedMode()) {
            viewBinding.layoutLimitedOption.visibility = View.GONE
        }

        // 返回
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.btnClearWallpaper.setOnClickListener {
            val dialog = NormalDialog(this, StringCrypto.encrypt(""))
            dialog.setTitle(StringCrypto.encrypt(""))
            dialog.setSingleButton(false)
            dialog.setPositiveText(StringCrypto.encrypt(""))
            dialog.setNegativeText(StringCrypto.encrypt(""))

            dialog.setListener(object : DialogActionListener {

                override fun onConfirm() {
                    ThreadUtils.runInBackground {
                        clearWallpaper()
                        // 禁用壁纸
                        LiveWallpaperManager.disableWallpaper(this@FunctionSwitchSettingActivity)

                        MMKV.putBoolean(StringCrypto.encrypt(""), true)

                        ToastUtils.showShort(StringCrypto.encrypt(""))

                        EventTracker.trackEvent(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                }

                override fun onDismiss() {
                }

                override fun onCancel() {
                }

            })
            dialog.show()
        }

        if(WallpaperPrefs.isWallpaperMuted(this)){
            cb_wallpaper_voice.isChecked = false
            tv_wallpaper_voice.text = StringCrypto.encrypt("")
        }else {
            cb_wallpaper_voice.isChecked = true
            tv_wallpaper_voice.text = StringCrypto.encrypt("")
        }

        cb_wallpaper_voice.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                LiveWallpaperManager.refreshWallpaper(false,this)
                WallpaperPrefs.setWallpaperMuted(false,this)
                tv_wallpaper_voice.text = StringCrypto.encrypt("")
            }else {
                LiveWallpaperManager.refreshWallpaper(true,this)
                WallpaperPrefs.setWallpaperMuted(true,this)
                tv_wallpaper_voice.text = StringCrypto.encrypt("")
            }
            EventTracker.trackEvent(StringCrypto.encrypt(""), if(isChecked) StringCrypto.encrypt("") else StringCrypto.encrypt(""))
        }

        // 关闭充电的确认框还开着时，保持用户的选择
        if(WallpaperPrefs.isChargeEnabled(this) && chargeDialog?.isShowing != true){
            cb_charge.isChecked = true
            tv_charge.text = StringCrypto.encrypt("")
        }else {
            cb_charge.isChecked = false
            tv_charge.text = StringCrypto.encrypt("")
        }
        cb_charge.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                tv_charge.text = StringCrypto.encrypt("")
                WallpaperPrefs.setChargeEnabled(true,this)
                EventTracker.trackEvent(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            }else {
                val dialog = NormalDialog(this, StringCrypto.encrypt(""))
                dialog.setCancelable(true)
                dialog.setTitle(StringCrypto.encrypt(""))
                dialog.setSingleButton(false)
                dialog.setPositiveText(StringCrypto.encrypt(""))
                dialog.setNegativeText(StringCrypto.encrypt(""))
                dialog.setListener(object : DialogActionListener{

                    override fun onConfirm() {
                        ThreadUtils.runOnUiThread {
                            cb_charge.isChecked = false
                            WallpaperPrefs.setChargeEnabled(false,this@FunctionSwitchSettingActivity)
                            EventTracker.trackEvent(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        }
                    }

                    override fun onDismiss() {
                        cb_charge.isChecked = true
                    }

                    override fun onCancel() {
                        cb_charge.isChecked = true
                    }

                })
                dialog.show()
                chargeDialog = dialog
                tv_charge.text = StringCrypto.encrypt("")
            }
        }

        if(!WallpaperPrefs.isChargeMuted(this)){
            cb_charge_voice.isChecked = true
            tv_charge_voice.text = StringCrypto.encrypt("")
        }else {
            cb_charge_voice.isChecked = false
            tv_charge_voice.text = StringCrypto.encrypt("")
        }
        cb_charge_voice.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                tv_charge_voice.text = StringCrypto.encrypt("")
            }else {
                tv_charge_voice.text = StringCrypto.encrypt("")
            }
            EventTracker.trackEvent(StringCrypto.encrypt(""), if(isChecked) StringCrypto.encrypt("") else StringCrypto.encrypt(""))
            WallpaperPrefs.setChargeMuted(!isChecked,this)
        }

        if (MMKV.getBoolean(StringCrypto.encrypt(""))) {
            cb_lockscreen_voice.isChecked = true } else {
            cb_lockscreen_voice.isChecked = false
        }

        cb_lockscreen_voice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                LiveWallpaperManager.setAutoPlay(false, this)
                MMKV.putBoolean(StringCrypto.encrypt(""), true) //value 等于true使其不自动播放
            } else {
                LiveWallpaperManager.setAutoPlay(true, this)
                MMKV.putBoolean(StringCrypto.encrypt(""), false) //value 等于false时自动播放
            }
        }


        // 特定品牌或开关开启时隐藏该选项
        val brand = Build.BRAND.lowercase()
        if (brand == StringCrypto.encrypt("") || AdConfigUtils.isSwitchDisabled()) {
            viewBinding.layoutBrandOption.visibility = View.GONE
        }



        if(WallpaperPrefs.isHouseholdEnabled(this)){
            cb_household.isChecked = true
            tv_household.text = StringCrypto.encrypt("")
        }else {
            cb_household.isChecked = false
            tv_household.text = StringCrypto.encrypt("")
        }
        cb_household.setOnClickListener { view ->
            val checked = cb_household.isChecked
            WallpaperPrefs.setHouseholdEnabled(checked,this)
            tv_household.text = StringCrypto.encrypt(if (checked) "" else "")
        }


    }

    fun release() {
    }

}
