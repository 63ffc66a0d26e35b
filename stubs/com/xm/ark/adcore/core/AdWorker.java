// Stand-in for the ad SDK's AdWorker (ad service, not rebuilt): load() reports onAdLoaded (or onAdFailed when a test
// sets failLoads), posted to the main thread; show() puts a placeholder view into the banner container (if any) and
// reports onAdShowed, then onAdClosed, synchronously; destroy() drops the listener and placeholder.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    /** Set only by tests: when true, load() reports onAdFailed(FAIL_MESSAGE) instead of onAdLoaded(). */
    public static volatile boolean failLoads = false;
    public static final String FAIL_MESSAGE = "stand-in ad load failed";
    public static final String PLACEHOLDER_TEXT = "广告";

    private final AdWorkerParams params;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SimpleAdListener listener;
    private TextView placeholder;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this.params = params;
    }

    public void setAdListener(SimpleAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fail = failLoads;
        mainHandler.post(() -> {
            SimpleAdListener l = listener;
            if (l == null) return;
            if (fail) l.onAdFailed(FAIL_MESSAGE);
            else l.onAdLoaded();
        });
    }

    public void show(Activity activity) {
        ViewGroup container = params.getBannerContainer();
        if (container != null) {
            removePlaceholder();
            placeholder = new TextView(container.getContext());
            placeholder.setText(PLACEHOLDER_TEXT);
            container.addView(placeholder);
        }
        // Re-read the listener before each callback: a callback may call destroy().
        if (listener != null) listener.onAdShowed();
        if (listener != null) listener.onAdClosed();
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removePlaceholder();
    }

    private void removePlaceholder() {
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
    }
}
