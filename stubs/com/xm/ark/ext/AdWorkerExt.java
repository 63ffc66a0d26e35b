// Stand-in for the ad SDK's AdWorkerExt (ad service, not rebuilt): an AdWorker built with its listener already set.
package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorkerExt extends AdWorker {
    public AdWorkerExt(Context context, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        super(context, request, params);
        setAdListener(listener);
    }
}
