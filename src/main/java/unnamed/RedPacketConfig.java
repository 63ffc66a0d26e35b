/*
 * Reads the red packet switch, which is off when unset, and its query value from PreferenceUtils.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceUtils;

/**
 * 红包配置
 */
public class RedPacketConfig {

    public static boolean isEnabled() {
        return PreferenceUtils.getBoolean("red_packet_enabled", false);
    }

    /**
     * 查询红包时带上的参数值
     */
    public static String getQueryValue() {
        return PreferenceUtils.getString("red_packet_query", "");
    }
}
