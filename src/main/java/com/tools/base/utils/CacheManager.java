/*
 * A lazily created singleton that sums the internal and external cache directory sizes into a
 * readable string.
 */
package com.tools.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * 应用缓存统计
 */
public class CacheManager {

    private static volatile CacheManager instance;

    /**
     * Double-checked locking on a volatile field creates only one instance even when threads race.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 内部与外部缓存目录的总大小，如 "1.50MB"
     */
    public String getCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        // The external cache directory can be null when external storage is unavailable, so it is
        // added only when present.
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        // Formats with two decimals; for example, 1,572,864 bytes becomes "1.50MB".
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }
}
