/*
 * Live wallpaper service whose engines each play the stored video path in a loop on their own
 * surface. Every engine joins a static set when created and leaves it when destroyed. This lets
 * the static notifyChanged and reload calls reach all running engines on the main thread. An
 * engine builds a MediaPlayer when its surface appears, pauses and resumes it as visibility
 * changes, and frees it when the surface or the engine goes away.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.WallpaperPrefs;

/**
 * 视频动态壁纸服务：循环播放 WallpaperPrefs 中设置的壁纸，按设置静音
 */
public class VideoWallpaperService extends WallpaperService {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the loops in notifyChanged and reload can iterate safely while an engine
     * is added or removed.
     */
    private static final Set<VideoEngine> ENGINES = new CopyOnWriteArraySet<>();

    /**
     * 壁纸设置（如声音）已变化，正在运行的壁纸重新读取设置
     */
    public static void notifyChanged(Context context) {
        // Posting to the main looper means a call from any thread reaches the engines on the main
        // thread.
        MAIN_HANDLER.post(() -> {
            for (VideoEngine engine : ENGINES) {
                engine.applyVolume();
            }
        });
    }

    /**
     * 壁纸已更换，正在运行的壁纸重新加载
     */
    public static void reload(Context context) {
        MAIN_HANDLER.post(() -> {
            for (VideoEngine engine : ENGINES) {
                engine.play();
            }
        });
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private MediaPlayer player;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Registered here and removed in onDestroy, so reload and notifyChanged only reach
            // engines that have not been destroyed.
            ENGINES.add(this);
            // The dynamic flag is stored before onSurfaceCreated calls play, and play's early
            // return checks that flag.
            WallpaperPrefs.setDynamicEnabled(true, VideoWallpaperService.this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            play();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // No player exists before the first surface, after a failed play, or when play found
            // no path, so there is nothing to toggle then.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            ENGINES.remove(this);
            release();
        }

        void play() {
            // Releasing first keeps at most one player per engine when reload calls this on an
            // engine that is already playing.
            release();
            String path = WallpaperPrefs.getWallpaperPath(VideoWallpaperService.this);
            // An empty path or a cleared dynamic flag leaves the engine with no player.
            if (TextUtils.isEmpty(path) || !WallpaperPrefs.isDynamicEnabled(VideoWallpaperService.this)) {
                return;
            }
            try {
                player = new MediaPlayer();
                player.setSurface(getSurfaceHolder().getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                // prepare is synchronous, so the volume can be set and start called right after
                // it.
                player.prepare();
                applyVolume();
                player.start();
                // Recorded only after playback has started.
                WallpaperPrefs.setLastSwitchTime(System.currentTimeMillis(), VideoWallpaperService.this);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the half-built player is freed, leaving player null.
                release();
            }
        }

        void applyVolume() {
            if (player != null) {
                // With sound on, both channels play at full volume; with sound off, both are
                // silent.
                float volume = WallpaperPrefs.isSoundOn(VideoWallpaperService.this) ? 1f : 0f;
                player.setVolume(volume, volume);
            }
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
