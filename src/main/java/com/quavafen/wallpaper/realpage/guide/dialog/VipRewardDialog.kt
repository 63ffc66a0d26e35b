package com.quavafen.wallpaper.realpage.guide.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat

import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.ActivityDialogVipRewardBinding
import com.quavafen.wallpaper.realpage.details.control.AdHelper
import com.quavafen.wallpaper.realpage.guide.vm.VipRewardViewModel
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.AdCountUtils
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.ext.AdWorkerExt
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.utils.PreferenceUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtils

import unnamed.PermissionHelper
import unnamed.WallpaperConfig

//奖励页面
class VipRewardDialog : AbstractActivity<ActivityDialogVipRewardBinding>() {
    var messages = arrayOf(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt("")
    )

    var scaleAnimation: Animation? = null
    var switchCount = 0
    var loopStarted = false
    val vipViewModel = VipRewardViewModel()
    val mineViewModel = MineViewModel()
    var rewardStage = 1 // 1=初始, 2=第一次领取, 3=第二次领取
    var source = ""
    private var adWorker: AdWorkerExt? = null

    companion object {
        fun start(context: Activity,source:String) {
            val intent = Intent(context, VipRewardDialog::class.java)
            intent.putExtra(StringCrypto.encrypt(""), source)
            context.startActivity(intent)
            PreferenceUtils.putBoolean(StringCrypto.encrypt(""),true)
        }
    }

    override fun onDialogDismiss() {

    }

    override fun initView() {
        StatusBarUtils.setStatusBar(
            this,
            true,
        )

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_up)

        // 初始化弹幕视图工厂
        viewBinding.layoutGuide.switcherFirst.setFactory {
            TextView(this).apply {
                textSize = 70f
                runCatching { setTextColor(Color.parseColor(StringCrypto.encrypt(""))) } // 颜色串为空时保留默认颜色
                includeFontPadding = false
                // 设置数字字体
                typeface = ResourcesCompat.getFont(this@VipRewardDialog, R.font.din_alternate_bold)
                gravity = Gravity.CENTER
            }
        }

        viewBinding.layoutGuide.switcherSecond.setFactory {
            TextView(this).apply {
                textSize = 70f
                runCatching { setTextColor(Color.parseColor(StringCrypto.encrypt(""))) } // 颜色串为空时保留默认颜色
                includeFontPadding = false
                // 设置数字字体
                typeface = ResourcesCompat.getFont(this@VipRewardDialog, R.font.din_alternate_bold)
                gravity = Gravity.CENTER
            }
        }


        startTextLoop()
        ThreadUtils.runOnUiThreadDelay({
            showRewardGuide()
        },1500)
    }

    override fun onBackPressed() {

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        source = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        vipViewModel.setSource(source)
        vipViewModel.getReceiveResult().observe(this){
            if(it) {
                mineViewModel.requestVipMsg()
            }else{
                AdCountUtils.hideLoading()
            }
        }
        mineViewModel.getVipMsgLiveData().observe(this){
            AdCountUtils.hideLoading()
            it?.let {
                val day = it.commodityDeadline?.replace(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    ?.replace(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                if(rewardStage==1){
                    showRewardDays()
                    viewBinding.layoutDays.tvDeadline.text= StringCrypto.encrypt("")+day+"日"
                }else{
                    showDoubleReward()
                    viewBinding.layoutDouble.tvDeadline.text= StringCrypto.encrypt("")+day+"日"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resetLoopFlag()
    }

    private fun loadInterstitialAd(context: Activity?){
        if(context?.isDestroyed==true||context?.isFinishing==true){
            return
        }

        if(WallpaperConfig.isAdEnabled()) {
            val codeId = StringCrypto.encrypt("")
            adWorker = AdHelper.createAdWorker(
                context,
                codeId,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adWorker?.apply {
                            show(context)
                        }
                    }
                })

            adWorker?.load()
        }
    }

    private fun loadRewardAd(){
        val codeId = StringCrypto.encrypt("")
        AdCountUtils.showLoading(this)
        adWorker = AdHelper.createAdWorker(
            this,
            codeId,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    AdCountUtils.hideLoading()
                    adWorker?.apply {
                        show(this@VipRewardDialog)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                @RequiresApi(24)
                override fun onAdClosed() {
                    super.onAdClosed()
                    vipViewModel.receiveDoubleReward()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    AdCountUtils.hideLoading()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    AdCountUtils.hideLoading()
                }
            })

        adWorker?.load()
    }

    private fun loadAdAndHide(){
        val codeId = StringCrypto.encrypt("")
        AdCountUtils.showLoading(this)
        adWorker = AdHelper.createAdWorker(
            this,
            codeId,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    AdCountUtils.hideLoading()
                    adWorker?.apply {
                        show(this@VipRewardDialog)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                @RequiresApi(24)
                override fun onAdClosed() {
                    super.onAdClosed()
                    viewBinding.layoutGuide.root.visibility = View.GONE
                    vipViewModel.receiveReward()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    AdCountUtils.hideLoading()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    AdCountUtils.hideLoading()
                }
            })

        adWorker?.load()
    }

    private fun startTextLoop() {
        if (loopStarted) return
        loopStarted = true

        ThreadUtils.runInBackground {  runTextSwitchLoop(this) }
    }

    private fun runTextSwitchLoop(context: VipRewardDialog) {
        while (context.loopStarted) {
            Thread.sleep(150)
            ThreadUtils.runOnUiThread { context.switchMessages() }
        }
    }

    private fun switchMessages() {
        try {
            // 第一个弹幕
            viewBinding.layoutGuide.switcherFirst.setText(messages[switchCount++ % messages.size])

            // 第二个弹幕
            viewBinding.layoutGuide.switcherSecond.setText(messages[switchCount++ % messages.size])
        } catch (e: Exception) {
            // 切换失败时忽略
        }
    }

    // 第一阶段
    private fun showRewardGuide() {
        rewardStage = 1
        viewBinding.layoutGuide.root.visibility = View.VISIBLE
        viewBinding.layoutGuide.root.startAnimation(scaleAnimation)

        // 关闭按钮
        viewBinding.layoutGuide.btnClose.onClick {
            if(PermissionHelper.enabled) {
                loadInterstitialAd(this)
            }
            finish()
        }
        // 观看广告按钮
        viewBinding.layoutGuide.btnWatchAd.onClick {
            loadAdAndHide()
        }
    }

    // 第二阶段
    private fun showRewardDays() {
        rewardStage = 2

        resetLoopFlag()

        // 隐藏第一阶段
        viewBinding.lottieDouble.visibility = View.GONE
        viewBinding.layoutGuide.root.visibility = View.GONE

        // 显示第二阶段
        viewBinding.layoutDays.root.visibility = View.VISIBLE
        viewBinding.layoutDays.root.startAnimation(scaleAnimation)

        // 从0到1的滚动动画
        showRewardNumbers(0, 1)

        // 启动动画
        ThreadUtils.runOnUiThreadDelay({
            startRewardAnimation()
        }, 1500)

        // 取消按钮
        viewBinding.layoutDays.btnCancel.onClick {
            finish()
        }

        // 观看激励广告按钮
        viewBinding.layoutDays.btnReceive.onClick {
            loadRewardAd()
        }
    }

    // 第三阶段：双倍奖励
    private fun showDoubleReward() {
        rewardStage = 3

        // 播放Lottie动画
        viewBinding.lottieDouble.apply {
            setAnimation(R.raw.vip_double)
            visibility = View.VISIBLE
            playAnimation()
        }

        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_down)
        animation.fillAfter = true // 保持最终状态
        viewBinding.layoutDays.root.startAnimation(animation)
        // 2秒后显示最终结果
        ThreadUtils.runOnUiThreadDelay({
            showStageThree()
        }, 2000)

        // 完成按钮
        viewBinding.layoutDouble.btnClose.onClick {
            finish()
        }
    }

    private fun showStageThree() {
        showRewardNumbers(0,3)
        viewBinding.layoutDouble.root.visibility = View.VISIBLE
        viewBinding.layoutDouble.root.startAnimation(scaleAnimation)
    }

    // 提取数字动画设置
    private fun showRewardNumbers(startNum: Int, endNum: Int) {
        val typeface =
            ResourcesCompat.getFont(this@VipRewardDialog, R.font.din_alternate_bold) // 设置字体
        if(rewardStage==2){
            viewBinding.layoutDays.tvNumberStart.apply {
                setTypeface(typeface)
                setText(startNum.toString())
                setSpeeds(0)
                startScroll()
            }

            viewBinding.layoutDays.tvNumberEnd.apply {
                setTypeface(typeface)
                setText(endNum.toString())
                setSpeeds(0)
                startScroll()
            }
        }else{
            viewBinding.layoutDouble.tvNumberStart.apply {
                setTypeface(typeface)
                setText(startNum.toString())
                setSpeeds(0)
                startScroll()
            }

            viewBinding.layoutDouble.tvNumberEnd.apply {
                setTypeface(typeface)
                setText(endNum.toString())
                setSpeeds(0)
                startScroll()
            }
        }
    }

    private fun startRewardAnimation() {
        viewBinding.layoutDays.lottieReward.playAnimation()
    }

    private fun resetLoopFlag() {
        loopStarted = false // 重置循环标记
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDialogVipRewardBinding {
        return ActivityDialogVipRewardBinding.inflate(inflater)
    }


}
