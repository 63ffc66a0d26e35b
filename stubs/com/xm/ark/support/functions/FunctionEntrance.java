// Stand-in for the ad SDK's FunctionEntrance (ad service, not rebuilt): each launcher starts an Intent naming the page.
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.xm.ark.support.functions.setting.SettingBean;

/**
 * Each launcher goes through start, which returns at once for a null activity and swallows
 * ActivityNotFoundException, so a missing page fails silently.
 */
public final class FunctionEntrance {
    public static final String ACTION_SETTING = "com.xm.ark.action.SETTING";
    public static final String ACTION_USER_FEEDBACK = "com.xm.ark.action.USER_FEEDBACK";
    public static final String ACTION_AGREEMENT = "com.xm.ark.action.AGREEMENT";
    public static final String ACTION_POLICY = "com.xm.ark.action.POLICY";

    private FunctionEntrance() {}

    public static void launchSettingActivity(Activity activity, SettingBean settingBean) {
        start(activity, ACTION_SETTING);
    }

    public static void launchUserFeedBackActivity(Activity activity) {
        start(activity, ACTION_USER_FEEDBACK);
    }

    public static void launchAgreementPage(Activity activity) {
        start(activity, ACTION_AGREEMENT);
    }

    public static void launchPolicyPage(Activity activity) {
        start(activity, ACTION_POLICY);
    }

    private static void start(Activity activity, String action) {
        if (activity == null) return;
        try {
            activity.startActivity(new Intent(action).setPackage(activity.getPackageName()));
        } catch (ActivityNotFoundException ignored) {
            // No such page in the app.
        }
    }
}
