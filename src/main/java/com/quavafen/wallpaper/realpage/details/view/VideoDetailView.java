package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

public interface VideoDetailView {
    void bindData(WallPaperSourceBean.RecordsBean view);

    WallPaperSourceBean.RecordsBean getData();

    void setPlaybackPosition(int ms);

    void pause();

    void resume();


    VideoPlayView getVideoPlayView();

    void refresh();

    void attachVideoPlayView(VideoPlayView videoView, int videoPosition);

    int getWallpaperType();


}
