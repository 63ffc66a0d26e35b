/*
 * Sets status bar appearance through the decor view's system UI flags. setStatusBar makes the bar
 * transparent and lays content out beneath it, then applies the text colour.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * 状态栏样式
 */
public class StatusBarUtils {

    /**
     * 设置状态栏文字颜色，dark 为 true 时使用深色文字
     */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light-status-bar bit, so other flags set
        // earlier are kept.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 浅色模式状态栏，即深色文字
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // A light status bar and dark text use the same flag, so the argument passes through
        // unchanged.
        setStatusBarStyle(activity, light);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    public static void setStatusBar(Activity activity, boolean dark) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // This call replaces all existing flags, which is why the text colour is applied after it
        // rather than before.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarStyle(activity, dark);
    }
}
