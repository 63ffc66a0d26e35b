package com.quavafen.wallpaper.realpage.details.control;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.DetailView;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.view.DynamicWallpaperView;
import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;

public interface PagePlayer {
    void bindDetailView(WallPaperSourceBean.RecordsBean item, DetailView view);

    void onDisplayViewBound(LazyWallpaperDisplayView view, int position);

    void onDynamicWallpaperBound(DynamicWallpaperView view, int position);

    void onLazyDynamicBound(LazyDynamicWallpaperView view, int position);

    void onVideoViewBound(VideoPlayView view);

    void pause();

    void resume();

    void release();


}
