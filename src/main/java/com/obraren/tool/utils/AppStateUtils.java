/*
 * Reads the test_server flag from app settings; it is false when never set.
 */
package com.obraren.tool.utils;

/**
 * 应用运行状态
 */
public class AppStateUtils {

    /**
     * 是否连接测试服务器
     */
    public static boolean isTestServer() {
        return PreferenceUtils.getBoolean("test_server", false);
    }
}
