/*
 * A reusable confirm dialog with a title, an optional icon, and positive and negative buttons.
 * Setters adjust these views after construction. Button taps and cancels are reported through a
 * DialogActionListener. Each show also records a page-show event under the page source given to
 * the constructor.
 */
package com.quavafen.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.quavafen.wallpaper.R;
import com.tools.base.utils.EventTracker;

import unnamed.DialogActionListener;

/**
 * 通用确认弹窗：标题、可选图标、确定与取消按钮
 */
public class NormalDialog extends AppCompatDialog {

    private final String pageSource;
    private final TextView titleView;
    private final ImageView iconView;
    private final TextView positiveView;
    private final TextView negativeView;
    private DialogActionListener listener;

    public NormalDialog(@NonNull Context context, String pageSource) {
        super(context);
        this.pageSource = pageSource;
        // The no-title feature must be requested before setContentView adds content to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal);
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.iv_icon);
        positiveView = findViewById(R.id.tv_positive);
        negativeView = findViewById(R.id.tv_negative);
        // Both buttons dismiss rather than cancel, so the cancel listener below never fires for a
        // button tap. A tap yields only onConfirm or onCancel.
        positiveView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        negativeView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // onDismiss is reported only when the dialog is cancelled, for example by the back key.
        // Dismissals caused by the buttons do not report it.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Overridden so the text goes to the layout's title view. The window title bar is removed by
     * the no-title feature.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Single-button mode hides the negative button with GONE, so it takes no space in the layout.
     */
    public void setSingleButton(boolean single) {
        negativeView.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    public void setPositiveText(String text) {
        positiveView.setText(text);
    }

    public void setNegativeText(String text) {
        negativeView.setText(text);
    }

    public void setIconRes(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * The page-show event is sent after the dialog is shown, once for every call to show.
     */
    @Override
    public void show() {
        super.show();
        EventTracker.trackPageShow(pageSource);
    }
}
