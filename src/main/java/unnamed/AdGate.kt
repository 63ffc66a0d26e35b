/*
 * A single stored flag that blocks ads; it defaults to not blocked.
 */
package unnamed

import com.obraren.tool.utils.PreferenceUtils

/**
 * 广告总闸，拦截时不展示广告
 */
object AdGate {

    fun isBlocked(): Boolean = PreferenceUtils.getBoolean("ad_gate_blocked", false)
}
