package unnamed;

import com.obraren.tool.utils.AdController;

/**
 * 审核模式
 */
public class ReviewMode {

    public static boolean isActive() {
        return AdController.getBoolean("review_mode", false);
    }
}
