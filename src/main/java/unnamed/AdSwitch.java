/*
 * A single stored flag that disables ads; it defaults to false.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceUtils;

/**
 * 广告开关
 */
public class AdSwitch {

    public static boolean isAdDisabled() {
        return PreferenceUtils.getBoolean("ad_disabled", false);
    }
}
