/*
 * Runs HTTP GET requests on background threads and hands the parsed results back on the main
 * thread. A caller builds a URL, adds query parameters through RequestBuilder, and calls enqueue
 * with an IResponse. enqueue reads the target type from the callback's class and submits execute
 * to a shared pool. execute fetches the body, parses it with fastjson into that type, and posts
 * onSuccess or onFailure to the main looper, so callbacks never run on a network thread.
 */
package com.obraren.tool.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：HttpURLConnection GET 在后台线程执行，fastjson 解析，结果回到主线程
 */
public final class NetworkHelper {

    /**
     * A cached pool reuses idle threads and creates new ones when requests overlap. The threads
     * are daemon threads named network.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "network");
        t.setDaemon(true);
        return t;
    });

    private NetworkHelper() {
    }

    public static String buildUrl(String path) {
        return NetworkUrls.buildUrl(path);
    }

    public static RequestBuilder requestBuilder(String url) {
        return new RequestBuilder(url);
    }

    public static final class RequestBuilder {
        private final String url;
        private final StringBuilder query = new StringBuilder();

        private RequestBuilder(String url) {
            this.url = url;
        }

        /**
         * Keys and values are URL-encoded as UTF-8, and a null value becomes empty. For example,
         * addParam("q", "a b") then addParam("p", null) gives q=a+b&p=.
         */
        public RequestBuilder addParam(String key, Object value) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(key)).append('=').append(encode(value == null ? "" : String.valueOf(value)));
            return this;
        }

        public <T> void enqueue(IResponse<T> callback) {
            String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
            Type type = responseType(callback);
            EXECUTOR.execute(() -> execute(fullUrl, type, callback));
        }
    }

    private static <T> void execute(String url, Type type, IResponse<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            // Any status outside 200 to 299 reports the numeric code as a string together with the
            // status message, and the body is never read.
            if (code < 200 || code >= 300) {
                String message = conn.getResponseMessage();
                main.post(() -> callback.onFailure(String.valueOf(code), message));
                return;
            }
            String body;
            try (InputStream in = conn.getInputStream()) {
                body = read(in);
            }
            // The body is decoded as UTF-8 whatever the response headers say. A parse error is
            // caught below like any other failure.
            T result = JSON.parseObject(body, type);
            main.post(() -> callback.onSuccess(result));
        } catch (Exception e) {
            // Connection, I/O and parse errors all report code "-1" with the exception message,
            // which may be null.
            main.post(() -> callback.onFailure("-1", e.getMessage()));
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return for a bad status.
                conn.disconnect();
            }
        }
    }

    // 回调直接实现的 IResponse<T> 里的 T（匿名类、Kotlin object）
    private static Type responseType(Object callback) {
        // Only interfaces declared directly on the callback's own class are examined. A callback
        // whose IResponse comes from a superclass therefore falls back to Object.class.
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies the stream in 4096-byte chunks until end of stream, so the whole body is held in
        // memory before it is decoded.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        try {
            // URLEncoder turns spaces into + and escapes reserved characters as %XX.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
