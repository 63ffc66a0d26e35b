// Stand-in for the ad SDK's AdCore (ad service, not rebuilt): openLogoutPage starts an Intent naming the logout page.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class AdCore {
    public static final String ACTION_LOGOUT = "com.xm.ark.action.LOGOUT";

    private AdCore() {}

    public static void openLogoutPage(Activity activity) {
        if (activity == null) return;
        try {
            activity.startActivity(new Intent(ACTION_LOGOUT).setPackage(activity.getPackageName()));
        } catch (ActivityNotFoundException ignored) {
            // No such page in the app.
        }
    }
}
