/*
 * Implements the ad library's native-ad render interface and is constructed from a context and a
 * parent view group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * 自定义信息流广告样式
 */
public class NativeAdStyleRender implements INativeAdRender {

    public NativeAdStyleRender(Context context, ViewGroup parentView) {
    }
}
