/*
 * Shared helper for app tests. It lazily starts one BackendServer on a free port, reused by every
 * later test in the process, and writes that server's address into api_base_url in app_settings.
 * waitUntil pumps the paused main looper until a condition holds.
 */
package com.quavafen.wallpaper

import android.content.Context
import android.os.Looper
import com.quavafen.backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 测试用：启动后端替身并把应用的接口地址指向它；推进主线程直到条件成立
 */
object TestBackend {

    /**
     * Started on first use and kept for every later test in the same process.
     */
    private val server: BackendServer by lazy { BackendServer.start(0) }

    fun connect() {
        // commit() stores the address synchronously, before the caller starts any screen.
        settings().edit().putString("api_base_url", "http://127.0.0.1:${server.port}").commit()
    }

    /**
     * Fetches the current test's Application on each call, because Robolectric replaces it for
     * every test.
     */
    fun settings() = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** 主线程 Looper 是暂停的：一边推进一边等，最多 5 秒 */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }
}
