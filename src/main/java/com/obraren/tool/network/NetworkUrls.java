/*
 * Builds request URLs by prefixing a path with the api_base_url setting from the app_settings
 * preferences. When that setting is absent, it uses a local loopback address.
 */
package com.obraren.tool.network;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 接口地址：基础地址是一项设置，默认本机回环
 */
public final class NetworkUrls {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8787";

    private NetworkUrls() {
    }

    public static String buildUrl(String path) {
        String base = Utils.getApp()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getString("api_base_url", DEFAULT_BASE_URL);
        return base + path;
    }
}
