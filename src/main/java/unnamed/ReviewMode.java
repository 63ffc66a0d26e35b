/*
 * Review mode is a PreferenceUtils flag, off unless stored true.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceUtils;

/**
 * 审核模式
 */
public class ReviewMode {

    public static boolean isActive() {
        return PreferenceUtils.getBoolean("review_mode", false);
    }
}
