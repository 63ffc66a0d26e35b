/*
 * Stores the live-wallpaper, charging and household switches in one private SharedPreferences
 * file, with one key per setting. Every accessor opens the file through prefs(context) and reads
 * or writes a single key. Several methods are alternate names that delegate to another accessor,
 * so each pair shares one key and one value. The class itself holds no state, so all reads go back
 * to the preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 动态壁纸相关设置的存储。每个设置只存一个值，部分设置有两种读写名称。
 */
public class WallpaperPrefs {

    /**
     * Name of the preferences file that every accessor shares; renaming it leaves values already
     * saved under the old name unread.
     */
    private static final String PREFS = "wallpaper_prefs";
    private static final String KEY_WALLPAPER_MUTED = "wallpaper_muted";
    private static final String KEY_CHARGE_ENABLED = "charge_enabled";
    private static final String KEY_CHARGE_MUTED = "charge_muted";
    private static final String KEY_HOUSEHOLD = "household_enabled";
    private static final String KEY_REFRESH_PENDING = "refresh_pending";
    private static final String KEY_WALLPAPER_NAME = "wallpaper_name";
    private static final String KEY_ACTIVITY_WALLPAPER_NAME = "activity_wallpaper_name";
    private static final String KEY_AUTO_SWITCH = "auto_switch";
    private static final String KEY_CURRENT_INDEX = "current_index";
    private static final String KEY_DYNAMIC_ENABLED = "dynamic_enabled";
    private static final String KEY_SWITCH_INTERVAL = "switch_interval";
    private static final String KEY_LAST_SWITCH_TIME = "last_switch_time";
    private static final String KEY_PAUSED = "paused";

    /**
     * The platform keeps one SharedPreferences instance per file name, so calling this on every
     * access does not reload the file each time.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ──────────────────── 壁纸声音 ────────────────────

    public static void setMuted(boolean isMuted, Context context) {
        // Alias of setWallpaperMuted, where true means muted.
        setWallpaperMuted(isMuted, context);
    }

    public static void setWallpaperMuted(boolean isMuted, Context context) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after the write sees the new value.
        prefs(context).edit().putBoolean(KEY_WALLPAPER_MUTED, isMuted).apply();
    }

    public static boolean isWallpaperMuted(Context context) {
        // An unset key reads as not muted, so wallpaper sound is on by default.
        return prefs(context).getBoolean(KEY_WALLPAPER_MUTED, false);
    }

    public static void setWallpaperVoiceState(boolean state, Context context) {
        // Writes the same muted key, so a state of true here means the wallpaper is muted.
        setWallpaperMuted(state, context);
    }

    public static boolean getWallpaperVoiceState(Context context) {
        // Returns the muted flag, so true means sound off; isSoundOn gives the inverse.
        return isWallpaperMuted(context);
    }

    public static boolean isSoundOn(Context context) {
        // Negates the muted flag, so an unset key gives true, meaning sound on.
        return !isWallpaperMuted(context);
    }

    // ──────────────────── 充电 ────────────────────

    public static void setChargeEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_CHARGE_ENABLED, enabled).apply();
    }

    public static boolean isChargeEnabled(Context context) {
        // The charging switch defaults to enabled when never set, while every other boolean here
        // defaults to false.
        return prefs(context).getBoolean(KEY_CHARGE_ENABLED, true);
    }

    public static void setChargeMuted(boolean isMuted, Context context) {
        prefs(context).edit().putBoolean(KEY_CHARGE_MUTED, isMuted).apply();
    }

    public static boolean isChargeMuted(Context context) {
        return prefs(context).getBoolean(KEY_CHARGE_MUTED, false);
    }

    public static void setChargeVoiceState(boolean state, Context context) {
        // Shares the charge-muted key, so true means charging sound muted.
        setChargeMuted(state, context);
    }

    public static boolean getChargeVoiceState(Context context) {
        return isChargeMuted(context);
    }

    // ──────────────────── 家居 ────────────────────

    public static void setHouseholdEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_HOUSEHOLD, enabled).apply();
    }

    public static boolean isHouseholdEnabled(Context context) {
        return prefs(context).getBoolean(KEY_HOUSEHOLD, false);
    }

    public static void setHouseholdState(boolean state, Context context) {
        // This pair and setHouseholdEnabled/isHouseholdEnabled read and write one key, which
        // defaults to off.
        setHouseholdEnabled(state, context);
    }

    public static boolean getHouseholdState(Context context) {
        return isHouseholdEnabled(context);
    }

    // ──────────────────── 动态壁纸 ────────────────────

    public static void setRefreshPending(boolean pending, Context context) {
        prefs(context).edit().putBoolean(KEY_REFRESH_PENDING, pending).apply();
    }

    public static void setWallpaperName(String name, Context context) {
        prefs(context).edit().putString(KEY_WALLPAPER_NAME, name).apply();
    }

    public static String getCurrentName(Context context) {
        return prefs(context).getString(KEY_WALLPAPER_NAME, "");
    }

    /**
     * 壁纸名称即其文件路径
     */
    public static String getWallpaperPath(Context context) {
        // Reads the same key as getCurrentName and returns the value unchanged.
        return getCurrentName(context);
    }

    public static void setActivityWallpaperName(String name, Context context) {
        prefs(context).edit().putString(KEY_ACTIVITY_WALLPAPER_NAME, name).apply();
    }

    public static void setAutoPlay(boolean autoSwitch, Context context) {
        // Stores under the auto-switch key, which isAutoSwitch reads back.
        prefs(context).edit().putBoolean(KEY_AUTO_SWITCH, autoSwitch).apply();
    }

    public static boolean isAutoSwitch(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_SWITCH, false);
    }

    public static void setCurrentIndex(int index, Context context) {
        prefs(context).edit().putInt(KEY_CURRENT_INDEX, index).apply();
    }

    public static int getCurrentIndex(Context context) {
        // Returns the int exactly as setCurrentIndex stored it, or 0 when it was never set.
        return prefs(context).getInt(KEY_CURRENT_INDEX, 0);
    }

    public static void setDynamicEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_DYNAMIC_ENABLED, enabled).apply();
    }

    public static boolean isDynamicEnabled(Context context) {
        return prefs(context).getBoolean(KEY_DYNAMIC_ENABLED, false);
    }

    public static void setSwitchInterval(long interval, Context context) {
        prefs(context).edit().putLong(KEY_SWITCH_INTERVAL, interval).apply();
    }

    public static long getSwitchInterval(Context context) {
        // Stored as a long; an unset key reads back as 0, and the same holds for
        // getLastSwitchTime.
        return prefs(context).getLong(KEY_SWITCH_INTERVAL, 0L);
    }

    public static void setLastSwitchTime(long time, Context context) {
        prefs(context).edit().putLong(KEY_LAST_SWITCH_TIME, time).apply();
    }

    public static long getLastSwitchTime(Context context) {
        return prefs(context).getLong(KEY_LAST_SWITCH_TIME, 0L);
    }

    public static boolean isPaused(Context context) {
        // Reports the paused key, which is false when unset.
        return prefs(context).getBoolean(KEY_PAUSED, false);
    }
}
