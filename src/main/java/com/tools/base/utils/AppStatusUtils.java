/*
 * Reports login state from the user session and VIP, trial and overseas status from stored
 * booleans that default to false.
 */
package com.tools.base.utils;

import com.obraren.tool.utils.PreferenceUtils;

import unnamed.UserSession;

/**
 * 用户与应用状态
 */
public class AppStatusUtils {

    /**
     * Login state comes from the session object, not from preferences like the other checks.
     */
    public static boolean isLogin() {
        return UserSession.INSTANCE.isLoggedIn();
    }

    public static boolean isVip() {
        return PreferenceUtils.getBoolean("vip", false);
    }

    public static boolean isTrialUser() {
        return PreferenceUtils.getBoolean("trial_user", false);
    }

    public static boolean isOverseas() {
        return PreferenceUtils.getBoolean("overseas", false);
    }
}
