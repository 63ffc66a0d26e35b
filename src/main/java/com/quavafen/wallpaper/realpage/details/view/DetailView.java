package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import unnamed.AdInfo;

public interface DetailView {
    WallPaperSourceBean.RecordsBean getData();

    int getWallpaperType();

    void onPageSelected(int positon);

    void refresh();

    void showPlaceholder();

    void setShowingAd(boolean showingAd);

    void showLoadingError();

    void setAllowDownload(boolean allow);

    void openDetail(WallPaperSourceBean.RecordsBean recordsBean, int index, String tags);


    void applyAdResult(AdInfo info, boolean manual);


    void onAdLoaded(AdInfo info, boolean manual, int type);
}
