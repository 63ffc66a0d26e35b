package com.obraren.wallpapersdk.service;

/**
 * 播放动态壁纸的界面实现此接口，壁纸设置变化时被通知刷新
 */
public interface WallpaperRefreshListener {

    /**
     * @param refreshNow 是否立即刷新
     */
    void onRefresh(boolean refreshNow);
}
