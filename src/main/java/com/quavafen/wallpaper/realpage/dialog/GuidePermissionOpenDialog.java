package com.quavafen.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.tools.base.utils.EventTracker;

import org.jetbrains.annotations.NotNull;

public class GuidePermissionOpenDialog extends AppCompatDialog {

    private OnConfirmListener listener;
    private final TextView confirmView;

    public GuidePermissionOpenDialog(@NonNull @NotNull Context context) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide_permission_open);
        findViewById(R.id.iv_close1).setOnClickListener((v) -> onCloseClicked(v));
        findViewById(R.id.iv_close2).setOnClickListener(v -> onCloseSecondaryClicked(v));
        findViewById(R.id.cl_dialog).setOnClickListener((v) -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(v -> onConfirmClicked(v));
    }

    @Override
    public void show() {
        super.show();
        EventTracker.trackPageShow(StringCrypto.encrypt(""));
    }

    /**
     * 关闭点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        EventTracker.trackPageClick(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onCloseSecondaryClicked(View view) {
        EventTracker.trackPageClick(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 确定点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        if (listener != null) {
            EventTracker.trackPageClick(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public GuidePermissionOpenDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 点击确认回调
     */
    public interface OnConfirmListener {
        /**
         * 确认事件
         */
        void onConfirm();
    }
}
