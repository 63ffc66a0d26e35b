/*
 * Previews the stored wallpaper video in a looping VideoView, muted or not according to the sound
 * setting. Tapping apply makes running wallpaper engines reload, returns RESULT_OK, and fires the
 * callback given to startForResult once before the screen closes.
 */
package com.obraren.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.R;

import unnamed.LiveWallpaperManager;
import unnamed.WallpaperPrefs;

/**
 * 动态壁纸预览：播放当前设置的壁纸，点击设置后重新加载壁纸服务并通过回调告知结果
 */
public class DynamicWallpaperPreviewActivity extends AppCompatActivity {

    /**
     * Static so the callback survives the hop into the new activity. apply uses it once and then
     * clears it.
     */
    private static LiveWallpaperManager.WallpaperCallback pendingCallback;

    public static void startForResult(Fragment fragment, int requestCode, LiveWallpaperManager.WallpaperCallback callback) {
        pendingCallback = callback;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(mp -> {
            // The volume is chosen once the media is prepared: 1 with sound on, 0 otherwise, on
            // both channels.
            float volume = WallpaperPrefs.isSoundOn(this) ? 1f : 0f;
            mp.setVolume(volume, volume);
            mp.setLooping(true);
        });
        videoView.setVideoPath(WallpaperPrefs.getWallpaperPath(this));
        videoView.start();
        findViewById(R.id.btn_apply).setOnClickListener(v -> apply());
    }

    private void apply() {
        // reload only posts to the main thread, so the engines restart after this method and
        // finish have returned.
        VideoWallpaperService.reload(this);
        setResult(Activity.RESULT_OK);
        if (pendingCallback != null) {
            pendingCallback.onApplied(this);
            pendingCallback = null;
        }
        finish();
    }
}
