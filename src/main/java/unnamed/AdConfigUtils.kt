package unnamed

import com.obraren.tool.utils.AdController

/**
 * 渠道与功能开关配置
 */
object AdConfigUtils {

    /**
     * 当前渠道，未设置时为 null
     */
    val channel: String?
        get() = AdController.getString("channel", null)

    fun isLogoutEnabled(): Boolean = AdController.getBoolean("logout_enabled", false)

    fun isSwitchDisabled(): Boolean = AdController.getBoolean("switch_disabled", false)
}
