// Stand-in for the ad SDK's SceneAdRequest (ad service, not rebuilt): takes the ad position asked for.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    public SceneAdRequest(String adPosition) {
    }
}
