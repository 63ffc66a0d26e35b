package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quavafen.template.StringCrypto;
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态壁纸管理类.见{@link VideoWallpaperService}
 */
public class LiveWallpaperManager {

    public static final int REQUEST_CODE = 2048;
    private static List<String> wallpapers = new ArrayList<>();

    public interface WallpaperCallback {
        void onApplied(Activity activity);

        void onError(String s);
    }

    /**
     * 直接应用为系统动态壁纸
     */
    public static final int MODE_DIRECT = 1;

    /**
     * 只通知动态壁纸Activity刷新
     */
    public static final int MODE_SERVICE_ONLY = 2;

    /**
     * 保存Activity壁纸设置并应用为系统动态壁纸
     */
    public static final int MODE_FULL = 3;

    public static void setMuted(boolean isMuted, Context context) {
        WallpaperPrefs.setMuted(isMuted, context);
    }

    /**
     * 判断 VideoWallpaperService 是否是当前设置的动态壁纸
     */
    public static boolean isVideoWallpaperActive(Context context) {
        WallpaperManager wpm = WallpaperManager.getInstance(context);
        if (wpm != null) {
            WallpaperInfo wpi = wpm.getWallpaperInfo();
            if(wpi != null && context != null) {
                return VideoWallpaperService.class.getName().equalsIgnoreCase(wpi.getServiceName()) &&
                        context.getPackageName().equalsIgnoreCase(wpi.getPackageName());
            }
        }
        return false;
    }

    /**
     * 按模式将动态壁纸应用到Activity
     */
    public static void applyToActivity(String name, boolean autoMute, Activity activity, int requestCode, WallpaperCallback callback, int mode) {
        if (activity instanceof WallpaperRefreshListener) {
            if (mode == MODE_DIRECT) {
                applyFromActivity(name, autoMute, activity, requestCode, callback);
            } else if (mode == MODE_SERVICE_ONLY) {
                notifyActivity(name, autoMute, activity, true);
            } else {
                notifyActivity(name, autoMute, activity, false);
                applyFromActivity(name, autoMute, activity, requestCode, callback);
            }
        }
    }

    public static void clearWallpaper(Context context) {
        WallpaperManager wpm = WallpaperManager.getInstance(context);
        if (wpm != null) {
            try {
                wpm.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void refreshWallpaper(boolean isRefreshPending, Context context) {
        WallpaperPrefs.setRefreshPending(isRefreshPending, context);
        if (isVideoWallpaperActive(context)) {
            VideoWallpaperService.notifyChanged(context);
        }
    }

    public static void restartService(Context context) {
        if (context != null && isVideoWallpaperActive(context))
            VideoWallpaperService.reload(context);
    }

    /**
     * 应用动态壁纸；已是本应用的动态壁纸时打开预览界面，否则跳转系统动态壁纸设置界面
     *
     * @param name        壁纸名称
     * @param fragment    跳转Fragment
     * @param requestCode 跳转系统界面的requestCode
     */
    public static void applyFromFragment(String name, boolean autoMute, Fragment fragment, int requestCode, WallpaperCallback callback) {
        WallpaperPrefs.setWallpaperName(name, fragment.getActivity());
        WallpaperPrefs.setRefreshPending(autoMute, fragment.getActivity());
        if (isVideoWallpaperActive(fragment.getActivity())) {
            DynamicWallpaperPreviewActivity.startForResult(fragment, REQUEST_CODE, callback);
        } else {
            Intent intent = new Intent(StringCrypto.decrypt(""));
            intent.putExtra(StringCrypto.decrypt(""), new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                //有些设备不支持该Action
                e.printStackTrace();
                fragment.getActivity().setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError(StringCrypto.decrypt(""));
                }
            }
        }
    }

    private static void notifyActivity(String name, boolean autoMute, Activity activity, boolean refreshImmediately) {
        WallpaperPrefs.setActivityWallpaperName(name, activity);
        WallpaperPrefs.setMuted(autoMute, activity);
        if (refreshImmediately) {
            try {
                ((WallpaperRefreshListener) activity).onRefresh(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void applyFromActivity(String name, boolean autoMute, Activity activity, int requestCode, WallpaperCallback callback) {
        WallpaperPrefs.setWallpaperName(name, activity);
        WallpaperPrefs.setRefreshPending(autoMute, activity);
        if (isVideoWallpaperActive(activity)) {
            try {
                VideoWallpaperService.reload(activity);
                callback.onApplied(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(StringCrypto.decrypt(""));
            intent.putExtra(StringCrypto.decrypt(""), new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                //有些设备不支持该Action
                e.printStackTrace();
                activity.setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError(StringCrypto.decrypt(""));
                }
            }
        }
    }

    public static void playWallpaperAt(int index, Context context) {
        if(wallpapers != null && !wallpapers.isEmpty()) {
            int newIndex = index % wallpapers.size();
            WallpaperPrefs.setWallpaperName(wallpapers.get(newIndex), context);
            WallpaperPrefs.setCurrentIndex(newIndex, context);
        }
    }

    /**
     * 设置动态壁纸列表，并切换到列表中的第一个壁纸
     *
     * @param wallpapers 壁纸列表
     */
    public static void setWallpapers(List<String> wallpapers, Context context) {
        if (wallpapers != null && !wallpapers.isEmpty()) {
            LiveWallpaperManager.wallpapers.clear();
            LiveWallpaperManager.wallpapers.addAll(wallpapers);
            playWallpaperAt(0, context);
        }
    }

    /**
     * 查询动态壁纸列表
     * @return 壁纸列表
     */
    public static List<String> getWallpapers() {
        if (wallpapers == null) {
            return new ArrayList<>();
        }
        return wallpapers;
    }

    /**
     * 设置壁纸名称并重新加载，仅在本应用的动态壁纸已生效时执行
     *
     * @param name 壁纸名称
     */
    public static void applyWallpaper(String name, Context context) {
        if (context != null && !TextUtils.isEmpty(name) && isVideoWallpaperActive(context)) {
            WallpaperPrefs.setWallpaperName(name, context);
            VideoWallpaperService.reload(context);
        }
    }

    /**
     * 取消应用动态壁纸
     */
    public static void disableWallpaper(Context context) {
        WallpaperPrefs.setDynamicEnabled(false, context);
    }

    /**
     * 设置自动切换
     */
    public static void setAutoPlay(boolean isSwitch, Context context) {
        WallpaperPrefs.setAutoPlay(isSwitch, context);
    }

    /**
     * 设置切换间隔
     */
    public static void setSwitchInterval(long time, Context context) {
        WallpaperPrefs.setSwitchInterval(time, context);
    }

    /**
     * 查询当前播放顺序
     *
     * @return 当前播放顺序
     */
    public static int getCurrentIndexOfWallpaper(Context context) {
        return WallpaperPrefs.getCurrentIndex(context);
    }

    /**
     * 查询当前播放名称
     * @return 当前播放名称
     */
    public static String getCurrentName(Context context) {
        return WallpaperPrefs.getCurrentName(context);
    }

    /**
     * 判断是否开启自动切换功能
     */
    public static boolean isAutoSwitch(Context context) {
        return WallpaperPrefs.isAutoSwitch(context);
    }

    /**
     * 查询切换时间间隔
     *
     * @return 切换间隔时间
     */
    public static long getSwitchInterval(Context context) {
        return WallpaperPrefs.getSwitchInterval(context);
    }

    /**
     * 判断暂停播放
     *
     * @return 是否暂停播放
     */
    public static boolean isPaused(Context context) {
        return WallpaperPrefs.isPaused(context);
    }

    /**
     * 查询是否开启声音
     *
     * @return 是否开启声音
     */
    public static boolean isSoundOn(Context context) {
        return WallpaperPrefs.isSoundOn(context);
    }

    /**
     * 返回壁纸路径
     *
     * @return 壁纸的路径
     */
    public static String getWallpaperPath(Context context) {
        return WallpaperPrefs.getWallpaperPath(context);
    }

    /**
     * 返回动态壁纸开启状态
     *
     * @return 是否开启了动态壁纸
     */
    public static boolean isDynamicEnabled(Context context) {
        return WallpaperPrefs.isDynamicEnabled(context);
    }

    /**
     * 是否需要刷新：列表非空且距上次切换已超过切换间隔
     */
    public static boolean needsRefresh(Context context) {
        return !wallpapers.isEmpty() && (System.currentTimeMillis() - WallpaperPrefs.getLastSwitchTime(context) >= WallpaperPrefs.getSwitchInterval(context));
    }
}
