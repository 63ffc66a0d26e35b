package com.quavafen.template.module.launch.widgets;

public interface ProgressCallback {
    /**
     * 进度结束
     */
    void onComplete();
}
