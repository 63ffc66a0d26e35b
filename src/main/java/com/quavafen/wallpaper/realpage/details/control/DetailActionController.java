package com.quavafen.wallpaper.realpage.details.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.IntentUtils;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.dialog.NormalDialog;
import com.quavafen.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.quavafen.wallpaper.utils.AdCountUtils;
import com.quavafen.wallpaper.utils.WallpaperStatsUtils;
import com.quavafen.wallpaper.utils.AppJumpUtils;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.quavafen.wallpaper.view.dialog.BottomAdTimesCheckDialog;
import com.quavafen.wallpaper.view.dialog.BottomSupportAuthorVipDialog;
import com.tools.base.utils.AppHolder;

import unnamed.AdResultListener;
import unnamed.DialogActionListener;
import unnamed.PermissionHelper;
import unnamed.WallpaperConfig;

/**
 * description ：详情页操作控制器
 * 说明：封装详情页中各类弹窗的展示与 listener 组装逻辑
 */
public class DetailActionController {

    private AppCompatActivity activity;
    private int pageIndex;

    public DetailActionController(AppCompatActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    public void showSupportAuthorDialog(final WallpaperController wallpaperController, final WallPaperSourceBean.RecordsBean item) {
        BottomSupportAuthorVipDialog supportAuthorVipDialog = new BottomSupportAuthorVipDialog(activity);
        supportAuthorVipDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                String url = WallpaperConfig.instance.buildShareLinkByTier(StringCrypto.encrypt(""), item);
                AppJumpUtils.openUrl(activity, url, true);
                wallpaperController.setShouldRefresh(true);
            }

            @Override
            public void onSecondaryClick() {
            }
        });
        supportAuthorVipDialog.show();
    }

    public void showVipOrAdDialog(final WallpaperController wallpaperController, final AdController adController, final WallPaperSourceBean.RecordsBean item) {
        VipOrAdBottomDialog vipOrAdBottomDialog = new VipOrAdBottomDialog(activity, StringCrypto.encrypt(""));
        vipOrAdBottomDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                if (item != null) {
                    WallpaperStatsUtils.updateType(item.getType());
                    WallpaperStatsUtils.updateType(0);
                }
                AdCountUtils.showLoading(activity);
                adController.showUnlockAd(item, new AdResultListener() {
                    @Override
                    public void onSuccess(int code) {
                        wallpaperController.applyRecord(item);
                    }

                    @Override
                    public void onFinished(int code) {
                        wallpaperController.applyRecord(item);
                    }

                    @Override
                    public void onFailure(int code) {
                    }
                });
            }

            @Override
            public void onSecondaryClick() {
                String url = WallpaperConfig.instance.buildShareLinkByTier(StringCrypto.encrypt(""), item);
                AppJumpUtils.openUrl(activity, url, true);
                wallpaperController.setShouldRefresh(true);
                wallpaperController.setAdShown(true);
            }
        });
        vipOrAdBottomDialog.show();
    }

    public void openDetail(AppCompatActivity activity, WallPaperSourceBean.RecordsBean model, String tags, int currentIndex, int category) {
        navigateToDetail(activity, model, tags, currentIndex, category);
    }

    public void handleWallpaperChange(WallpaperController wallpaperController, WallPaperSourceBean.RecordsBean currentRecord) {
    }

    public void release() {
        activity = null;
    }

    public void showPermissionDialog() {
        NormalDialog normalDialog = new NormalDialog(activity, StringCrypto.encrypt(""));
        if (!AppHolder.isReviewMode() && !AppHolder.isReviewChannel()) {
            normalDialog.setBackgroundRes(R.drawable.bg_dialog_no_permission);
        }
        normalDialog.setMessage(StringCrypto.encrypt(""));
        normalDialog.setTitle(StringCrypto.encrypt(""));
        normalDialog.setButtonText(StringCrypto.encrypt(""));

        normalDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                //跳到系统应用详情页
                Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName());
                activity.startActivityForResult(intent, 666);
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        normalDialog.show();
    }

    public void showAdTimesCheckDialog(WallPaperSourceBean.RecordsBean item, BottomAdTimesCheckDialog.OnAdTimesCheckListener adTimesCheckListener) {
        if (activity == null) {
            return;
        }
        BottomAdTimesCheckDialog dialog = new BottomAdTimesCheckDialog(activity, item);
        dialog.setOnCheckListener(adTimesCheckListener);
        dialog.show();
    }

    public void showVipOrAdDownloadDialog(final WallpaperController wallpaperController, final AdController adController, final WallPaperSourceBean.RecordsBean item) {
        VipOrAdBottomDialog vipOrAdBottomDialog = new VipOrAdBottomDialog(activity, StringCrypto.encrypt(""));
        vipOrAdBottomDialog.setDescription(StringCrypto.encrypt(""));
        vipOrAdBottomDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                AdCountUtils.showLoading(activity);
                adController.showVideoAd(item.getType() == 2 ? StringCrypto.encrypt("") : StringCrypto.encrypt(""), new AdResultListener() {
                    @Override
                    public void onSuccess(int code) {
                        AdCountUtils.dismissLoading();
                        wallpaperController.checkStoragePermission();
                    }

                    @Override
                    public void onFinished(int code) {
                        AdCountUtils.dismissLoading();
                        wallpaperController.checkStoragePermission();
                    }

                    @Override
                    public void onFailure(int code) {
                        AdCountUtils.dismissLoading();
                        wallpaperController.checkStoragePermission();
                    }
                });
            }

            @Override
            public void onSecondaryClick() {
                String url = WallpaperConfig.instance.buildShareLinkByTier(StringCrypto.encrypt(""), item);
                AppJumpUtils.openUrl(activity, url, true);
                wallpaperController.setShouldRefresh(true);
            }
        });
        vipOrAdBottomDialog.show();
    }

    public void showAdAlertDialog(WallPaperSourceBean.RecordsBean item) {
        AdAlertDialog adAlertDialog = new AdAlertDialog(activity);
        adAlertDialog.setContent(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        adAlertDialog.setOnConfirmListener(() -> {
        });
        adAlertDialog.show();
    }

    public void navigateToDetail(AppCompatActivity activity, WallPaperSourceBean.RecordsBean model, String tags, int currentIndex, int category) {
        if (!com.obraren.tool.utils.PrefsUtils.getBoolean(StringCrypto.encrypt(""))) {
            PermissionHelper.onFirstOpen();
        }
        com.obraren.tool.utils.PrefsUtils.putBoolean(StringCrypto.encrypt(""), true);
        ARouter.getInstance()
                .build(StringCrypto.encrypt(""))
                .withString(StringCrypto.encrypt(""), tags)
                .withInt(StringCrypto.encrypt(""), currentIndex)
                .withInt(StringCrypto.encrypt(""), model.getType())
                .withLong(StringCrypto.encrypt(""), model.getId())
                .withInt(StringCrypto.encrypt(""), category)
                .withInt(StringCrypto.encrypt(""), pageIndex)
                .navigation();
    }
}
