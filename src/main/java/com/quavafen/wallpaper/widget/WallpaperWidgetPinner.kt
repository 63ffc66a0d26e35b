package com.quavafen.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.StringCrypto
import com.tools.base.utils.AppHolder
import com.tools.base.utils.EventTracker
import com.obraren.tool.utils.PreferenceUtils
import com.obraren.tool.utils.TimeUtils

/**
 * 桌面壁纸小组件固定请求工具类
 *
 * 集中处理 widget pin 的时机控制与请求逻辑。
 */
object WallpaperWidgetPinner {

    /**
     * 尝试请求固定桌面壁纸小组件（具有时间限制逻辑）
     * @param context 上下文
     * @return 是否调起了固定请求
     */
    fun tryRequestPinWidget(context: Context): Boolean {
        val lastEnableTime =
            PreferenceUtils.getLong(
                StringCrypto.encrypt(""),
                0L
            )
        if (TimeUtils.isSameDay(lastEnableTime, System.currentTimeMillis())) {
            // 冷却期内
            return false
        }
        if (WallpaperIdRegistry.loadIds().isNotEmpty()) {
            // 已有记录的 ID 时不处理
            return false
        }
        if (AppHolder.isReviewMode()) {
            return false
        }
        if (AppHolder.isRestrictedChannel()) {
            return false
        }
        if (AppHolder.isRestrictedDevice()) {
            return false
        }
        return requestPinWidget(context)
    }

    private fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            (RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.isHuawei()) &&
            AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported
        ) {
            // 固定结果通过广播回调到小组件
            val callbackIntent =
                Intent(context, DailyWallpaperWidget::class.java).apply {
                    action = StringCrypto.encrypt("")
                }
            PushAutoTrackHelper.hookIntentGetBroadcast(
                context,
                0,
                callbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                callbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent,
                context,
                0,
                callbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            try {
                val extras = Bundle()
                AppWidgetManager.getInstance(context).requestPinAppWidget(
                    ComponentName(context, DailyWallpaperWidget::class.java),
                    extras,
                    pendingIntent
                )
                EventTracker.trackEvent(
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
                )
            } catch (e: Exception) {
                StringCrypto.encrypt("") + e.message
            }
            PreferenceUtils.putLong(
                StringCrypto.encrypt(""),
                System.currentTimeMillis()
            )
            return true
        }
        return false
    }

    /**
     * 仅检查冷却时间与已记录的 ID 后请求固定（不进行 AppHolder 判定）
     * @param context 上下文
     * @return 是否调起了固定请求
     */
    fun tryRequestPinWidgetOnStart(context: Context): Boolean {
        val lastEnableTime =
            PreferenceUtils.getLong(
                StringCrypto.encrypt(""),
                0L
            )
        if (TimeUtils.isSameDay(lastEnableTime, System.currentTimeMillis())) {
            return false
        }
        if (WallpaperIdRegistry.loadIds().isNotEmpty()) {
            return false
        }
        return requestPinWidget(context)
    }
}
