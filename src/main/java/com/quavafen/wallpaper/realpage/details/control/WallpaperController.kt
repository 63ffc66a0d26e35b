package com.quavafen.wallpaper.realpage.details.control

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rn.io.utils.PermissionRecorder
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.model.WallpaperOperateModel
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.AdCountUtils
import com.quavafen.wallpaper.utils.PermissionHelper
import com.quavafen.wallpaper.utils.WallpaperActionHelper
import com.quavafen.wallpaper.view.ToastUtil
import com.tools.base.utils.EventTracker
import java.io.File
import unnamed.AdInfo
import unnamed.BooleanCallback
import unnamed.UserSession
import unnamed.WallpaperPrefs

class WallpaperController(
    private val activity: AppCompatActivity
) : LifecycleObserver {

    private var viewModel: WallpaperViewModel? = null
    private var currentRecord: RecordsBean? = null

    private val dialogHandler by lazy {
        DialogShowHandler(activity, currentPosition)
    }

    private val adController by lazy {
        AdController(activity, null)
    }

    // ---- VIP ViewModel ----
    private val mineViewModel = MineViewModel()

    fun init(sourceId: Long, displayMode: Int, position: Int, currentPosition: Int) {
        activity.lifecycle.addObserver(this)
        viewModel = WallpaperViewModel(activity, 0)
        this.sourceId = sourceId
        this.displayMode = displayMode
        this.position = position
        this.currentPosition = currentPosition
        mineViewModel.getVipMsgLiveData()
            .observe(activity) {
                if (it != null) {
                    setShouldRefresh(false)
                    if (isShowingDialog()) {
                        dialogHandler.showAdTimesCheckDialog(getCurrentRecord()){
                            handleRecordByType()
                        }
                        setShowingDialog(false)
                    } else {
                        if (!adShown && adAllowed) {
                            handleRecordByType()
                            setAdAllowed(false)
                        }
                    }
                }
            }
    }
    /* ======================
     *  生命周期
     * ====================== */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (shouldRefresh) {
            mineViewModel.requestVipMsg()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }
    fun requestWallpaper(record: RecordsBean, isSelected:Boolean, callback: BooleanCallback) {
        this.currentRecord = record
        WallpaperOperateModel.requestOperate(record.id, record.type, UserSession.getUserId(), isSelected, BooleanResponseCallback(callback, record))
    }

    fun handleRecordByType() {
        AdCountUtils.update()
        when (currentRecord?.type) {
            1 -> WallpaperActionHelper.getInstance().setWallpaper(
                activity,
                currentRecord,
                WallpaperPrefs.getSetOption(activity),
                displayMode,
                null,
                false,
                1,
                if (WallpaperPrefs.isOptionChecked(activity)) 1 else 0
            )

            2 -> WallpaperActionHelper.getInstance()
                .setDynamicWallpaper(activity, currentRecord, displayMode, null, false, 3)

            else -> {}
        }
    }

    fun applyRecord(record: RecordsBean) {
        this.currentRecord = record
        handleRecordByType()
    }

    fun downloadWallpaper(record: RecordsBean) {
        this.currentRecord = record
        if (activity.isDestroyed || activity.isFinishing) return
        WallpaperActionHelper.getInstance().downloadWallpaper(activity, record, WallpaperPrefs.getDownloadOption(activity), null)
    }
    private var sourceId = -100L
    private var displayMode = 1
    private var position = -1
    private var currentPosition = -1

    fun isAdAllowed() = adAllowed
    fun setAdAllowed(boolean: Boolean) {
        adAllowed = boolean
    }


    fun getActivity() = activity

    fun getShouldRefresh() = shouldRefresh
    fun setShouldRefresh(boolean: Boolean) {
        shouldRefresh = boolean
    }

    private var shouldRefresh = false
    private var lastLoadTime = 0L
    private var adAllowed = false

    fun getCurrentRecord() = currentRecord
    fun setCurrentRecord(record: RecordsBean?) {
        this.currentRecord = record
    }

    private var adShown = false
    fun getAdShown() = adShown
    fun setAdShown(boolean: Boolean) {
        this.adShown = boolean
    }

    private var showingDialog = false
    fun isShowingDialog() = showingDialog
    fun setShowingDialog(boolean: Boolean) {
        this.showingDialog = boolean
    }


    fun openRecord(record: RecordsBean) {
        currentRecord = record
        checkStoragePermission()
    }

    fun checkStoragePermission() {

        if (ContextCompat.checkSelfPermission(activity, StringCrypto.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            fetchWallpaperAd()
        } else {
            if (PermissionRecorder.getRecordTime(StringCrypto.decrypt("")) > 0L) {
                dialogHandler.showPermissionDialog()
            } else {
                EventTracker.track(StringCrypto.decrypt(""),  StringCrypto.decrypt(""))
                PermissionHelper.requestPermission(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        PermissionRecorder.record(StringCrypto.decrypt(""))
                        fetchWallpaperAd()
                        EventTracker.track(StringCrypto.decrypt(""),  StringCrypto.decrypt(""))

                    }

                    override fun onDenied() {
                        PermissionRecorder.record(StringCrypto.decrypt(""))
                        dialogHandler.showPermissionDialog()
                        EventTracker.track(StringCrypto.decrypt(""),  StringCrypto.decrypt(""))

                    }
                })
            }
        }
    }

    private fun fetchWallpaperAd() {
        val currentRecord = currentRecord
        WallpaperActionHelper.getInstance().loadWallpaper(
            currentRecord,
            object : AdInfo {
                override fun fail() {
                    AdCountUtils.update()
                    ToastUtil.show(StringCrypto.decrypt(""))
                }
                override fun onLoaded(bean: RecordsBean?, file: File?) {
                    AdCountUtils.update()
                    val activity =  ActivityUtils.getTopActivity()
                     if (activity != null && !activity.isDestroyed && !activity.isFinishing && activity is AppCompatActivity) {
                        val adAskDialog = AdAskDialog(
                            activity,
                            StringCrypto.decrypt(""),
                            ""
                        )
                        adAskDialog.setContent(
                            5,
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(
                           if (getCurrentRecord()?.type ==2) ""
                            else
                                ""),
                            "",
                        )
                        adAskDialog.show()
                    }
                    getCurrentRecord()?.let {
                        WallpaperOperateModel.reportOperate(
                            it.id,
                            it.type,
                            UserSession.getUserId(),
                            null
                        )
                    }
                }
            },
            false,
            WallpaperActionHelper.pageIndex.toInt()
        )
    }
}
