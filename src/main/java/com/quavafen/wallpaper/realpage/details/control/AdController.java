package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kylin.room.Db;
import com.kylin.room.data.FavoriteInfo;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.utils.AdCountUtils;
import com.quavafen.wallpaper.utils.AlertShowTracker;
import com.quavafen.wallpaper.utils.MMKV;
import com.quavafen.wallpaper.utils.UrlKeyUtils;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog2;
import com.quavafen.wallpaper.view.dialog.AdConfirmDialog;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.ext.AdWorkerExt;

import java.lang.ref.WeakReference;

import unnamed.AdEvent;
import unnamed.AdResultListener;
import unnamed.DialogActionListener;
import unnamed.PermissionHelper;
import unnamed.WallpaperConfig;

public class AdController {

    public static final int CODE_3015 = 3015;

    public static final int CODE_3005 = 3005;

    public static final int CODE_3001 = 3001;

    public static final int CODE_3003 = 3003;

    public static final int CODE_3004 = 3004;

    public static final int CODE_3006 = 3006;

    public static final int CODE_3007 = 3007;

    public static final int CODE_3008 = 3008;

    public static final int CODE_2729 = 2729;

    public static final int CODE_3010 = 3010;

    private final String logTag = StringCrypto.encrypt("");

    private AdWorkerExt videoAd;
    private AdWorkerExt dialogAd;
    private AdWorkerExt bannerAd;
    private AdWorkerExt confirmAd;
    private AdWorkerExt rewardVideoAd;
    private AdWorkerExt interstitialAd;
    private AdWorkerExt listAd;
    private AdWorkerExt alertAd;
    private AdWorkerExt feedAd;
    private AdWorkerExt splashAd;
    private AdWorkerExt exitAd;
    private AdWorkerExt floatAd;
    private AdWorkerExt popupAd;
    private AdWorkerExt tipAd;
    private WeakReference<Activity> activityRef;

    public AdController(Activity activity, AdContainer container) {
        activityRef = new WeakReference<>(activity);
    }

    private void showAlertDialog(Activity activity, WallPaperSourceBean.RecordsBean bean) {
        AdAlertDialog2 dialog = new AdAlertDialog2(activity);

        if ((bannerAd != null) && (bannerAd.isReady())) {
            dialog.setAdContainer(bannerAd.getParams().getBannerContainer());
        }

        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onCancel() {
                MMKV.INSTANCE.record(StringCrypto.encrypt(""));
                showAdIfNeeded();
            }

            @Override
            public void onConfirm() {
                showAdIfNeeded();
            }

            @Override
            public void onDismiss() {

            }
        });

        if (!activity.isFinishing()) {
            AdCountUtils.dismiss();
            dialog.show();
            if (bean.getType() == 1) {
                AlertShowTracker.getInstance().onTypeOneAlertShown();
            } else {
                AlertShowTracker.getInstance().onOtherAlertShown();
            }

            if ((bannerAd != null) && (bannerAd.isReady())) {
                dialog.getAdLayout().setVisibility(View.VISIBLE);
                bannerAd.show(activity);
            }
            MMKV.INSTANCE.record(StringCrypto.encrypt(""));
        }

    }

    private void showDialogAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (dialogAd != null && dialogAd.isReady()) {
            dialogAd.show(activity);
        }
    }

    private void showInterstitial() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }
    }

    private void showRewardVideo() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.show(activity);
        }
    }

    private void showAlertAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (alertAd != null && alertAd.isReady()) {
            alertAd.show(activity);
        }
    }

    public void loadAlertAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (alertAd != null) {
            alertAd.destroy();
        }
        alertAd = AdWorkerFactory.create(activity, StringCrypto.encrypt(""), new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        alertAd.load();
    }

    public void onBeanChecked(WallPaperSourceBean.RecordsBean bean, AdResultListener listener) {
        if (!isBeanValid(bean)) return;
        notifyAdReady(listener);
    }

    public void loadDialogAd(final String dialogId, AdResultListener listener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (dialogAd != null) {
            dialogAd.destroy();
        }
        dialogAd = AdWorkerFactory.create(activity, dialogId, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
                dialogAd.show(activity);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
                if (listener != null) {
                    listener.onResult(Integer.valueOf(dialogId));
                }
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
                if (listener != null) {
                    listener.onResult(Integer.valueOf(dialogId));
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onAdClosed() {
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
                if (listener != null) {
                    listener.onResult(Integer.valueOf(dialogId));
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }
        });
        dialogAd.load();
    }

    public void dispatchAdType(WallPaperSourceBean.RecordsBean bean, int code, int position) {
        switch (code) {
            case CODE_3005:
                onRecordViewed(bean);
                break;
            case CODE_2729:
                trackAdEvent(bean, position);
                break;
        }
    }

    public void loadInterstitial() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = AdWorkerFactory.create(activity, StringCrypto.encrypt(""), new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        interstitialAd.load();
    }

    public void runAdOnUiThread(WallPaperSourceBean.RecordsBean bean) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;

        ThreadUtils.runInUIThread(() -> AdCountUtils.dismiss());

        StringCrypto.encrypt("");
    }

    public void loadBannerAd(AdResultListener listener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        bannerAd = AdWorkerFactory.createWithContainer(activity, bannerView, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                AdCountUtils.dismiss();
                super.onAdLoaded();
                StringCrypto.encrypt("");
                StringCrypto.encrypt("");
                if (listener != null) {
                    listener.onReady(CODE_2729);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        bannerAd.load();
    }

    public void checkFavoriteAndAct(WallPaperSourceBean.RecordsBean bean) {
        if (!isBeanValid(bean)) return;

        FavoriteInfo favoriteInfo = Db.INSTANCE.query(roomRepository -> roomRepository.findFavorite(UrlKeyUtils.toKey(bean.getSourceUrl())));
        if (favoriteInfo == null) {
            showExitAlert(bean);
        } else {
            runAdOnUiThread(bean);
        }
    }

    public void loadPopupAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (popupAd != null) {
            popupAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        popupAd = AdWorkerFactory.createWithContainer(activity, bannerView, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (popupAd != null && popupAd.isReady()) {
                    popupAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        popupAd.load();
    }

    public void loadTipAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (tipAd != null) {
            tipAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        tipAd = AdWorkerFactory.createWithContainer(activity, bannerView, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (tipAd != null && tipAd.isReady()) {
                    tipAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        tipAd.load();
    }

    public void showAdIfNeeded() {
        if (!WallpaperConfig.instance.isAdEnabled()) {
            return;
        }

        if (PermissionHelper.isRestricted()) {
            return;
        }

        // Alternates between the popup ad and the tip ad on each call
        boolean showPopupAd = com.obraren.tool.utils.PrefsUtils.getBoolean(StringCrypto.encrypt(""), true);

        if (showPopupAd) {
            loadPopupAd();
        } else {
            loadTipAd();
        }

        com.obraren.tool.utils.PrefsUtils.putBoolean(StringCrypto.encrypt(""), !showPopupAd);
    }

    public void loadConfirmAd(WallPaperSourceBean.RecordsBean bean) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;
        if (confirmAd != null) {
            confirmAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        confirmAd = AdWorkerFactory.createWithContainer(activity, bannerView, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                AdCountUtils.dismiss();
                super.onAdLoaded();
                if (confirmAd != null) {
                    ThreadUtils.runInUIThread(() -> showConfirmAlert(activity));
                }
            }

            private void showConfirmAlert(Activity activity) {
                AdConfirmDialog dialog = new AdConfirmDialog(activity);
                dialog.setAdContainer(confirmAd.getParams().getBannerContainer());
                dialog.setActionListener(new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        showDialogAd();
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {
                        showAlertAd();
                    }
                });

                if (!activity.isFinishing()) {
                    dialog.show();
                    confirmAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
            }
        });
        confirmAd.load();
    }

    public void showExitAlert(WallPaperSourceBean.RecordsBean bean) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;

        ThreadUtils.runInUIThread(() -> {
            AdCountUtils.dismiss();
            AdAlertDialog dialog = new AdAlertDialog(activity);
            dialog.setText(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            if (!activity.isFinishing()) {
                dialog.show();
            }
            dialog.setCallback(() -> {
            });
        });
        StringCrypto.encrypt("");
    }

    public void loadTypedAd(WallPaperSourceBean.RecordsBean bean, final int position) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        String adUnitId = bean.getType() == 1
                ? StringCrypto.encrypt("")
                : ((bean.getType() == 10) ? StringCrypto.encrypt("")
                : StringCrypto.encrypt(""));
        bannerAd = AdWorkerFactory.createWithContainer(activity, bannerView, adUnitId, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                AdCountUtils.dismiss();
                super.onAdLoaded();
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + adUnitId;
                trackAdEvent(bean, position);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + adUnitId +
                        StringCrypto.encrypt("") +
                        errorMsg;
                AdCountUtils.dismiss();
                trackAdEvent(bean, position);
            }
        });
        bannerAd.load();
    }

    public void loadListAd(ViewGroup container) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (listAd != null) {
            listAd.destroy();
        }
        listAd = AdWorkerFactory.createWithContainer(activity, container, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listAd != null && listAd.isReady()) {
                    listAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        listAd.load();
    }

    public void loadRewardAd(WallPaperSourceBean.RecordsBean bean, AdResultListener listener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;

        AdCountUtils.show(activity);

        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        String adUnitId = bean.getType() == 1
                ? StringCrypto.encrypt("")
                : ((bean.getType() == 10) ? StringCrypto.encrypt("")
                : StringCrypto.encrypt(""));
        rewardVideoAd = AdWorkerFactory.create(activity,
                adUnitId,
                new SimpleAdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                        rewardVideoAd.show(activity);
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        super.onAdFailed(errorMsg);
                        StringCrypto.encrypt("");
                        String message = StringCrypto.encrypt("") + errorMsg;
                        if (listener != null) {
                            listener.onComplete(CODE_2729);
                        }
                    }

                    @Override
                    public void onRewardFinish() {
                        super.onRewardFinish();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                        if (listener != null) {
                            listener.onComplete(CODE_2729);
                        }
                    }

                    @Override
                    public void onStimulateSuccess() {
                        super.onStimulateSuccess();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                        if (listener != null) {
                            listener.onComplete(CODE_2729);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                        StringCrypto.encrypt("");
                        StringCrypto.encrypt("");
                    }
                });
        rewardVideoAd.load();
    }

    public void handleAdResult(WallPaperSourceBean.RecordsBean bean, AdResultListener listener, AdEvent event) {
        if (!isBeanValid(bean)) return;
    }


    public void trackAdEvent(WallPaperSourceBean.RecordsBean bean, int position) {
        if (!isBeanValid(bean)) return;
        if (position == 2) {
            StringCrypto.encrypt("");
        } else if (position == 3) {
            StringCrypto.encrypt("");
        } else {
            StringCrypto.encrypt("");
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ThreadUtils.runInUIThread(() -> {
            showAlertDialog(activity, bean);
        });
    }

    public void notifyAdReady(AdResultListener listener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> {
                listener.onReady(CODE_3005);
            });
        }
    }

    public void showConfirmDialog(WallPaperSourceBean.RecordsBean bean, AdResultListener listener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(bean)) return;

        AdConfirmDialog dialog = new AdConfirmDialog(activity);
        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                loadRewardAd(bean, listener);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {

            }
        });

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void loadFloatAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (floatAd != null) {
            floatAd.destroy();
        }
        FrameLayout bannerView = new FrameLayout(activity);
        floatAd = AdWorkerFactory.createWithContainer(activity, bannerView, StringCrypto.encrypt(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (floatAd != null && floatAd.isReady()) {
                    floatAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringCrypto.encrypt("");
                String message = StringCrypto.encrypt("") + errorMsg;
            }
        });
        floatAd.load();
    }

    private boolean isBeanValid(WallPaperSourceBean.RecordsBean bean) {
        if (bean == null) return false;
        return true;
    }

    private void onRecordViewed(WallPaperSourceBean.RecordsBean bean) {
    }

    public void onIdle() {

    }
}
