/*
 * Reads the channel and two feature switches from stored preferences; both switches default to
 * false.
 */
package unnamed

import com.obraren.tool.utils.PreferenceUtils

/**
 * 渠道与功能开关配置
 */
object AdConfigUtils {

    /**
     * 当前渠道，未设置时为 null
     */
    val channel: String?
        get() = PreferenceUtils.getString("channel", null)

    fun isLogoutEnabled(): Boolean = PreferenceUtils.getBoolean("logout_enabled", false)

    fun isSwitchDisabled(): Boolean = PreferenceUtils.getBoolean("switch_disabled", false)
}
