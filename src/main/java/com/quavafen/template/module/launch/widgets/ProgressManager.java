package com.quavafen.template.module.launch.widgets;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tools.base.ui.WiFiProgressBar;

public class ProgressManager {

    private static int progress;

    private static ProgressHandler handler;

    private static final int MSG_PROGRESS = 4;
    private ProgressListener listener;

    private static final int PROGRESS_STEP = 5;

    private static final int PROGRESS_MAX = 10000;

    private static ProgressManager instance;

    public static ProgressManager getInstance() {
        if (instance == null) {
            instance = new ProgressManager();
        }

        if (handler == null) {
            handler = new ProgressHandler();
        }
        return instance;
    }

    public void startProgress() {
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    public ProgressManager setListener(ProgressListener listener) {
        this.listener = listener;
        handler.setListener(listener);
        return this;
    }

    public void finishProgress(WiFiProgressBar view) {

        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if(listener != null) {
            listener.onProgress(PROGRESS_MAX);
            listener = null;
        }
        progress = 0;

        if (view != null) {
            view.setProgress(PROGRESS_MAX);
        }

    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static class ProgressHandler extends Handler {

        private ProgressListener listener;

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MSG_PROGRESS == msg.what) {
                if (progress > PROGRESS_MAX - PROGRESS_STEP) {
                    ProgressManager.getInstance().finishProgress(null);
                    return;
                }
                progress += PROGRESS_STEP;
                listener.onProgress(progress);
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_STEP);
            }

        }

        void setListener(ProgressListener listener) {
            this.listener = listener;
        }
    }
}
