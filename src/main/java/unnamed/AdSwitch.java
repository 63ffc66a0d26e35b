package unnamed;

import com.obraren.tool.utils.AdController;

/**
 * 广告开关
 */
public class AdSwitch {

    public static boolean isAdDisabled() {
        return AdController.getBoolean("ad_disabled", false);
    }
}
