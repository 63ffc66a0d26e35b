/*
 * Answers which app variant is active, using one stored boolean flag per variant. Each public
 * method reads its own preference key through a shared helper. Every flag defaults to false when
 * the key is absent, so a fresh install reports no variant active. The flags are read
 * independently, so nothing here stops several from being true at once. Values are read on every
 * call and are not cached.
 */
package com.tools.base.utils;

import com.obraren.tool.utils.PreferenceUtils;

/**
 * 应用版本（马甲包/变体）判断。每个版本标记都是一项设置，默认关闭。
 */
public class AppHolder {

    /**
     * A central read with a false default, used by every method below.
     */
    private static boolean is(String flag) {
        return PreferenceUtils.getBoolean(flag, false);
    }

    public static boolean isPapawFlavor() {
        return is("flavor_papaw");
    }

    public static boolean isTabletopFlavor() {
        return is("flavor_tabletop");
    }

    public static boolean isSysTabletopFlavor() {
        return is("flavor_sys_tabletop");
    }

    public static boolean isNoIpIconFlavor() {
        return is("flavor_no_ip_icon");
    }

    public static boolean isRedPacketFlavor() {
        return is("flavor_red_packet");
    }

    public static boolean isRewardFlavor() {
        return is("flavor_reward");
    }

    public static boolean isBonusFlavor() {
        return is("flavor_bonus");
    }

    public static boolean isGiftFlavor() {
        return is("flavor_gift");
    }

    public static boolean isHouseholdDisabled() {
        return is("household_disabled");
    }

    public static boolean isLimitedMode() {
        return is("limited_mode");
    }

    public static boolean isAltHostVariant() {
        return is("variant_alt_host");
    }

    public static boolean isSecondAltHostVariant() {
        return is("variant_alt_host_2");
    }

    public static boolean isThirdAltHostVariant() {
        return is("variant_alt_host_3");
    }

    public static boolean isFixedLinkVariant() {
        return is("variant_fixed_link");
    }

    public static boolean isSecondFixedLinkVariant() {
        return is("variant_fixed_link_2");
    }

    public static boolean isThirdFixedLinkVariant() {
        return is("variant_fixed_link_3");
    }
}
