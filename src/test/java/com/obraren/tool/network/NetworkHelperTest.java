/*
 * Robolectric tests that drive NetworkHelper against a local BackendServer with three requests: a
 * labels request that parses into HomeLabelsBean, a request to a closed port and a request to an
 * unknown path. setUp starts the server on a free port and writes its address into the
 * app_settings preferences, and each test sets this base URL before calling NetworkUrls.buildUrl.
 * Each test enqueues a Result callback and pumps the paused main looper until the callback reports
 * done. It then checks the outcome, and two of the tests also check that the callback ran on the
 * main thread.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.backend.BackendServer;
import com.quavafen.wallpaper.bean.HomeLabelsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** NetworkHelper 与后端替身：成功、连接被拒、HTTP 错误 */
@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Robolectric 每个测试换一个 Application，Utils 要跟上
        Utils.init(RuntimeEnvironment.getApplication());
        // Port 0 asks for any free port, and the port actually bound is read back through getPort.
        server = BackendServer.start(0);
        setBaseUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        // Stops the server after every test, because setUp starts a new one each time.
        server.stop();
    }

    @Test
    public void answerIsParsedAndDeliveredOnMainThread() {
        Result result = new Result();
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/home/labels"))
                .addParam("page", 2)
                .enqueue(result);
        // The callback is only seen after waitUntil idles the paused main looper.
        waitUntil(() -> result.done);
        // Compares the delivering thread with the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), result.thread);
        assertEquals(Arrays.asList("最新", "城市", "海边", "简约", "治愈"), result.value.getLabels());
    }

    @Test
    public void refusedConnectionFails() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a loopback port that nothing
        // listens on, so the request's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        setBaseUrl("http://127.0.0.1:" + closedPort);
        Result result = new Result();
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/home/labels")).enqueue(result);
        waitUntil(() -> result.done);
        // A failed connection reaches onFailure with code "-1" rather than an HTTP status.
        assertEquals("-1", result.code);
    }

    @Test
    public void httpErrorFails() {
        Result result = new Result();
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/no-such-path")).enqueue(result);
        waitUntil(() -> result.done);
        // An HTTP error status is passed through as its number in string form, here 404.
        assertEquals("404", result.code);
        assertSame(Looper.getMainLooper().getThread(), result.thread);
    }

    private static void setBaseUrl(String url) {
        // commit() writes synchronously, so the URL is stored before the request is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putString("api_base_url", url).commit();
    }

    // 主线程 Looper 是暂停的：一边推进一边等，最多 5 秒
    private static void waitUntil(BooleanSupplier condition) {
        // Uses a 5000 ms deadline. The condition is checked before each idle, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs every task queued on the paused main looper, including the callback delivery.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the deadline passed before the condition became true.
        assertTrue("callback not called in time", condition.getAsBoolean());
    }

    // 和应用里的回调一样直接实现 IResponse<X>，NetworkHelper 才读得到 X
    private static class Result implements IResponse<HomeLabelsBean> {
        /**
         * Declared volatile so that a write from the callback is visible to the polling loop,
         * whichever thread makes it.
         */
        volatile boolean done;
        HomeLabelsBean value;
        String code;
        Thread thread;

        @Override
        public void onSuccess(HomeLabelsBean t) {
            value = t;
            // Records the delivering thread so the tests can compare it with the main looper's
            // thread.
            thread = Thread.currentThread();
            done = true;
        }

        @Override
        public void onFailure(String code, String message) {
            this.code = code;
            thread = Thread.currentThread();
            done = true;
        }
    }
}
