/*
 * Asks the user to confirm restoring the default wallpaper and reports the answer through one
 * listener. Confirm dismisses the dialog and calls onConfirm. Cancel, like any other cancel of the
 * dialog, goes through the cancel listener and calls onCancel.
 */
package com.quavafen.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.quavafen.wallpaper.R;

/**
 * 恢复默认壁纸确认弹窗
 */
public class DefaultResumeDialog extends AppCompatDialog {

    private OnResumeListener listener;

    public DefaultResumeDialog(@NonNull Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_default_resume);
        // Dismiss, not cancel, is used here so the cancel listener does not also fire and report
        // onCancel after a confirm.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Cancelling routes this button through the same cancel listener as other cancels, so
        // onCancel is reported from one place.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnResumeListener(OnResumeListener listener) {
        this.listener = listener;
    }

    public interface OnResumeListener {
        void onConfirm();

        void onCancel();
    }
}
