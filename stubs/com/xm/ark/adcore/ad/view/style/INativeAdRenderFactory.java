// Stand-in for the ad SDK's INativeAdRenderFactory (ad service, not rebuilt): makes a custom native-ad render.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int rendType, Context context, ViewGroup parentView, NativeAd<?> nativeAd);
}
