// Stand-in for the ad SDK's INativeAdRender (ad service, not rebuilt): a marker type; the built code calls no members.
package com.xm.ark.adcore.ad.view.style;

public interface INativeAdRender {
}
