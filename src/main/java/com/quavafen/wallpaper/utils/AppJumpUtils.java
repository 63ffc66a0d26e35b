/*
 * Opens whatever handles a URI string through an ACTION_VIEW intent.
 */
package com.quavafen.wallpaper.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 按跳转参数打开页面
 */
public class AppJumpUtils {

    /**
     * @param param   跳转地址
     * @param newTask 是否在新任务中打开
     */
    public static void jump(Context context, String param, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
        if (newTask) {
            // This flag is needed when the context is not an Activity, for example the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
