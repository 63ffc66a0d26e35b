/*
 * Stores the mute state through LiveWallpaperManager first, then asks it to refresh with the same
 * flag.
 */
package unnamed;

import android.content.Context;

/**
 * 壁纸声音
 */
public class WallpaperSoundHelper {

    /**
     * 设置壁纸声音状态并通知壁纸服务刷新
     *
     * @param isMuted 是否静音
     */
    public static void setSoundState(boolean isMuted, Context context) {
        LiveWallpaperManager.setMuted(isMuted, context);
        LiveWallpaperManager.refreshWallpaper(isMuted, context);
    }
}
