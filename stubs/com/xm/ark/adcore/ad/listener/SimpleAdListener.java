// Stand-in for the ad SDK's SimpleAdListener (ad service, not rebuilt): ad callbacks, all empty by default.
package com.xm.ark.adcore.ad.listener;

public class SimpleAdListener {
    public void onAdLoaded() {}

    public void onAdFailed(String msg) {}

    public void onAdShowed() {}

    public void onAdShowFailed() {}

    public void onAdClosed() {}
}
