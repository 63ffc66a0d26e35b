package unnamed;

import com.obraren.tool.utils.AdController;

/**
 * 红包配置
 */
public class RedPacketConfig {

    public static boolean isEnabled() {
        return AdController.getBoolean("red_packet_enabled", false);
    }

    /**
     * 查询红包时带上的参数值
     */
    public static String getQueryValue() {
        return AdController.getString("red_packet_query", "");
    }
}
