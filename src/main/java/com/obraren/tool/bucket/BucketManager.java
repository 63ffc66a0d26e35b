/*
 * Lazily created singleton that holds no state of its own. getParamValue reads the bucket_param
 * setting fresh on each call and returns an empty string when nothing was stored.
 */
package com.obraren.tool.bucket;

import com.obraren.tool.utils.PreferenceUtils;

/**
 * 分桶实验参数
 */
public class BucketManager {

    private static volatile BucketManager instance;

    public static BucketManager getInstance() {
        if (instance == null) {
            synchronized (BucketManager.class) {
                // The second check inside the lock keeps two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new BucketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前分桶参数值，未分桶时为空
     */
    public String getParamValue() {
        return PreferenceUtils.getString("bucket_param", "");
    }
}
