package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.utils.AppJumpUtils;
import com.tools.base.bean.RedPacketInfoBottom;
import com.tools.base.utils.AppHolder;
import com.tools.base.utils.EventTracker;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.utils.PxUtils;
import com.obraren.tool.network.NetworkHelper;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.PreferenceUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.AdSwitch;
import unnamed.ApiPaths;
import unnamed.NativeAdStyleRender;
import unnamed.RedPacketConfig;
import unnamed.ReviewMode;
import unnamed.WallpaperConfig;
import unnamed.WallpaperPrefs;
import unnamed.WallpaperSoundHelper;

public class AdAskDialog extends AppCompatDialog {
    public interface DialogState {
        int STATE_WALLPAPER = 1;
        int STATE_GENERAL = 2;
        int STATE_CHARGE = 3;
        int STATE_SIMPLE = 4;
        int STATE_NO_FALLBACK_AD = 5;
    }

    private LinearLayout wallpaperVoiceLayout;

    private LinearLayout chargeVoiceLayout;

    private ConstraintLayout contentLayout;
    private TextView titleView;
    private TextView confirmButton;

    private ImageView secondaryCloseButton;
    private ImageView closeButton;

    private String pageSource;
    private String pageId;

    private CheckBox wallpaperVoiceCheckBox;
    private CheckBox chargeVoiceCheckBox;
    private CheckBox householdCheckBox;

    private RedPacketInfoBottom redPacketInfo;

    private int dialogType = DialogState.STATE_WALLPAPER;

    private String adSceneId = "";

    /**
     * 广告加载对象
     */
    private AdWorker adWorker = null;

    /**
     * 备份场景广告
     */
    private String fallbackSceneId;

    /**
     * 上下文
     */
    private Activity activity;

    public AdAskDialog(@NonNull @NotNull Context context, String pageSource, String pageId) {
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
        if (AppHolder.isPapawFlavor()) {
            setContentView(R.layout.dialog_ask_papaw);
        } else if (AppHolder.isTabletopFlavor()) {
            setContentView(R.layout.dialog_ask_tabletop);
        } else {
            setContentView(R.layout.dialog_ask);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        activity = (Activity) context;

        wallpaperVoiceLayout = findViewById(R.id.ll_wallpaper_voice);
        wallpaperVoiceCheckBox = findViewById(R.id.cb_wallpaper_voice);
        chargeVoiceLayout = findViewById(R.id.ll_charge_voice);
        chargeVoiceCheckBox = findViewById(R.id.cb_charge_voice);
        householdCheckBox = findViewById(R.id.cb_household);
        contentLayout = findViewById(R.id.cl_content);
        if (AppHolder.isNoIpIconFlavor()) findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        if (AppHolder.isPapawFlavor()) findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        if (AppHolder.isTabletopFlavor()) findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        if (AppHolder.isSysTabletopFlavor()) findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        //桌面定制版样式
        if (AppHolder.isTabletopFlavor()) {
            contentLayout.setBackgroundResource(R.drawable.shape_efedee);
            wallpaperVoiceCheckBox.setButtonDrawable(R.drawable.common_tabletop_checkbox_selector);
            chargeVoiceCheckBox.setButtonDrawable(R.drawable.common_tabletop_checkbox_selector);
        }
        this.pageSource = pageSource;
        this.pageId = pageId;

        titleView = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.btn);
        closeButton = findViewById(R.id.iv_close);
        secondaryCloseButton = findViewById(R.id.iv_close1);
        if (AppHolder.isSysTabletopFlavor()) {
            closeButton.setImageResource(R.drawable.ic_sys_close_tabletop);
            confirmButton.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(PxUtils.dip2px(16))
                    .setSolidColor(Color.parseColor(StringCrypto.encrypt("")))
                    .build());
            confirmButton.setTextColor(Color.parseColor(StringCrypto.encrypt("")));
        }
        closeButton.setOnClickListener(v -> onCloseClicked(pageSource, pageId, v));
        secondaryCloseButton.setOnClickListener(v -> onCloseSecondaryClicked(pageSource, pageId, v));
        confirmButton.setOnClickListener(v -> onConfirmClicked(pageSource, pageId, v));

        wallpaperVoiceCheckBox.setChecked(WallpaperPrefs.getWallpaperVoiceState(getContext()));
        wallpaperVoiceCheckBox.setOnClickListener(v -> onWallpaperVoiceClicked(pageSource, pageId, v));

        chargeVoiceCheckBox.setChecked(!WallpaperPrefs.getChargeVoiceState(getContext()));
        chargeVoiceCheckBox.setOnClickListener(v -> onChargeVoiceClicked(pageSource, pageId, v));

        householdCheckBox.setChecked(WallpaperPrefs.getHouseholdState(getContext()));
        householdCheckBox.setOnClickListener(this::onHouseholdChecked);
    }

    public void updateContent(String title, String buttonText) {
        wallpaperVoiceLayout.setVisibility(View.GONE);
        chargeVoiceLayout.setVisibility(View.GONE);
        titleView.setText(title);
        confirmButton.setText(buttonText);
    }

    public void configure(int dialogType, String title, String buttonText,String adSceneId,String fallbackSceneId) {
        this.dialogType = dialogType;
        switch (dialogType) {
            case DialogState.STATE_WALLPAPER:
                wallpaperVoiceLayout.setVisibility(View.VISIBLE);
                wallpaperVoiceCheckBox.setChecked(!WallpaperPrefs.getWallpaperVoiceState(getContext()));
                if (!ReviewMode.isActive() && !AppHolder.isHouseholdDisabled()) {
                    findViewById(R.id.ll_household).setVisibility(View.VISIBLE);
                }
                break;
            case DialogState.STATE_CHARGE:
                chargeVoiceLayout.setVisibility(View.VISIBLE);
                chargeVoiceCheckBox.setChecked(!WallpaperPrefs.getChargeVoiceState(getContext()));
                break;
        }
        titleView.setText(title);
        confirmButton.setText(buttonText);
        this.adSceneId = adSceneId;
        this.fallbackSceneId = fallbackSceneId;
    }

    @Override
    public void show() {
        try {
            if (activity == null ||
                    activity.isFinishing() ||
                    activity.isDestroyed()) {
                dismiss();
                return;
            }
            if (ActivityUtils.getTopActivity() == activity &&
                    activity instanceof AppCompatActivity) {
                super.show();
                loadBannerAd();
                EventTracker.trackShow(pageSource, pageId);
                if (AppHolder.isRedPacketFlavor() && PreferenceUtils.getInt(StringCrypto.encrypt(""), 0) == 2
                        && !AdSwitch.isAdDisabled() && RedPacketConfig.isEnabled() && !ReviewMode.isActive()) {
                    requestRedPacket();
                } else if ((AppHolder.isRewardFlavor() || AppHolder.isBonusFlavor() || AppHolder.isGiftFlavor())
                        && PreferenceUtils.getInt(StringCrypto.encrypt(""), 0) > 1
                        && !AdSwitch.isAdDisabled() && !ReviewMode.isActive()) {
                    requestRedPacket();
                }
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //广告再弹一次
        if (!AdSwitch.isAdDisabled() && dialogType != DialogState.STATE_NO_FALLBACK_AD) {
            if ((AppHolder.isRedPacketFlavor() && PreferenceUtils.getInt(StringCrypto.encrypt(""), 0) == 2) ||
                    ((AppHolder.isRewardFlavor() || AppHolder.isBonusFlavor() || AppHolder.isGiftFlavor())
                            && PreferenceUtils.getInt(StringCrypto.encrypt(""), 0) > 1)) {
                if (redPacketInfo == null) {
                    showFallbackAd();
                } else if (redPacketInfo.getPopupType() == 1) {
                    AppJumpUtils.jump(getContext(), WallpaperConfig.getJumpParam(), true);
                } else {
                    showFallbackAd();
                }
            } else {
                showFallbackAd();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    /**
     * 加载广告
     */
    private void loadBannerAd() {
        if (AdSwitch.isAdDisabled()){
            return;
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
        AdWorkerParams params = new AdWorkerParams();
        ViewGroup container = findViewById(R.id.fl_ad_container);
        params.setBannerContainer(container);
        //设置一个自定义的样式渲染工厂，不设置即为默认
        params.setCusStyleRenderFactory(new INativeAdRenderFactory() {
            @Override
            public INativeAdRender getNativeAdRender(int rendType, Context context, ViewGroup parentView, NativeAd<?> nativeAd) {
                if (rendType == 51) {
                    //以下是自定义的样式view
                    return new NativeAdStyleRender(context, parentView);
                } else {
                    return null;
                }
            }

        });
        adWorker = new AdWorker(getContext(), new SceneAdRequest(adSceneId), params);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                findViewById(R.id.fl_ad_container).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                findViewById(R.id.fl_ad_container).setVisibility(View.VISIBLE);
                super.onAdLoaded();
                if (adWorker != null) {
                    adWorker.show(activity);
                }
            }
        });
        adWorker.load();
    }


    /**
     * 显示全屏广告
     */
    private void showFallbackAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(activity.findViewById(android.R.id.content));
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(fallbackSceneId), params);
        worker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (activity != null && worker != null) {
                    worker.destroy();
                }
            }

            @Override
            public void onAdLoaded() {
                if (activity != null && !activity.isDestroyed()) {
                    worker.show(activity);
                }
            }
        });
        worker.load();
    }

    /**
     * 关闭点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onCloseClicked(String pageSource, String pageId, View view) {
        EventTracker.trackClick(pageSource, StringCrypto.encrypt(""), pageId);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onCloseSecondaryClicked(String pageSource, String pageId, View view) {
        EventTracker.trackClick(pageSource, StringCrypto.encrypt(""), pageId);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 确定点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onConfirmClicked(String pageSource, String pageId, View view) {
        if (pageSource.equals(StringCrypto.encrypt(""))) {
            EventTracker.trackClick(pageSource, StringCrypto.encrypt(""), pageId);
        } else {
            EventTracker.trackClick(pageSource, StringCrypto.encrypt(""), pageId);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 壁纸动态声音点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onWallpaperVoiceClicked(String pageSource, String pageId, View view) {
        EventTracker.trackClick(pageSource, StringCrypto.encrypt(wallpaperVoiceCheckBox.isChecked() ? "" : ""), pageId);
        WallpaperSoundHelper.setSoundState(!wallpaperVoiceCheckBox.isChecked(), getContext());
        WallpaperPrefs.setWallpaperVoiceState(!wallpaperVoiceCheckBox.isChecked(), getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 充电声音开关点击事件
     *
     * @param view 点击的view
     */
    @SensorsDataInstrumented
    private void onChargeVoiceClicked(String pageSource, String pageId, View view) {
        EventTracker.trackClick(pageSource, StringCrypto.encrypt(chargeVoiceCheckBox.isChecked() ? "" : ""), pageId);
        WallpaperPrefs.setChargeVoiceState(!chargeVoiceCheckBox.isChecked(), getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHouseholdChecked(View view) {
        boolean checked = householdCheckBox.isChecked();
        WallpaperPrefs.setHouseholdState(checked, getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestRedPacket() {
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl(ApiPaths.getRedPacketPath()))
                .addParam(StringCrypto.encrypt(""), 1)
                .addParam(StringCrypto.encrypt(""), RedPacketConfig.getQueryValue())
                .enqueue(new IResponse<RedPacketInfoBottom>() {
                    @Override
                    public void onSuccess(RedPacketInfoBottom redPacketInfoBottom) {
                        redPacketInfo = redPacketInfoBottom;
                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }
                });
    }
}
