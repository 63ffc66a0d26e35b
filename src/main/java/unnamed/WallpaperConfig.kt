/*
 * Supplies the wallpaper module's endpoint and key strings. Each one is produced by passing a
 * fixed literal through StringCrypto.encrypt. The key properties are computed once, when the
 * object is first touched, while the URL functions compute their string on every call. Those
 * functions choose among literals using AppStateUtils.isTestServer and the AppHolder variant
 * flags. Some of them pass the chosen path to NetworkHelper.buildUrl. The share-link builders add
 * the app name, a caller tag and fields of a wallpaper record to a fixed prefix.
 */
package unnamed

import com.blankj.utilcode.util.AppUtils
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.AppHolder
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.utils.AppStateUtils
import com.obraren.tool.utils.PreferenceUtils

/**
 * 壁纸模块的接口地址与配置值集中存放处, 各值以编码字符串保存, 读取时解码.
 */
object WallpaperConfig {

    /**
     * Like every key property below, this is computed once during object initialization and is a
     * var, so any later assignment replaces it for all readers.
     */
    var primaryKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/p9nZyw02mwGv2RmVGJbt7a"
    )

    var secondaryKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rkvQvxa8p+/AkqzlQ1hsfi"
    )

    var tokenSeed: String = StringCrypto.encrypt(
        "EFhqCRc5a5Gmm1zFN5g+8ewa1AaTSgpW9zXgd6yyRbr35r58pK2hAO3tAFAhQdn8+f5HkTgRo9WM6cvz92/Qfw=="
    )

    var thirdKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rS7fUrpx5JvPob1pURoszsbVw8HdFebDYJKr+nSpBn+Q=="
    )

    var fourthKey: String = StringCrypto.encrypt(
        "EFhqCRc5a5Gmm1zFN5g+8ewa1AaTSgpW9zXgd6yyRboA8M4TiK0VKxAQx8azrORHBSCQPwCRnCww1Z+S6Zq7kA=="
    )

    var fifthKey: String = StringCrypto.encrypt(
        "EFhqCRc5a5Gmm1zFN5g+8ewa1AaTSgpW9zXgd6yyRbo8jGK04VGeuZGWLKVgsV3Auwh+sbYSF7pSezYVInlHoA=="
    )

    var sixthKey: String = StringCrypto.encrypt(
        "EFhqCRc5a5Gmm1zFN5g+8ewa1AaTSgpW9zXgd6yyRbpzbBuQfs+a/i9s5rESfoQDvcTq/PJSyzwg0hk1eI73Aw=="
    )

    var seventhKey: String = StringCrypto.encrypt(
        "EFhqCRc5a5Gmm1zFN5g+8ewa1AaTSgpW9zXgd6yyRbp+7rGvDARyIGuJP76zHL2FduJqQKrjLpk0mCjmxCZulw=="
    )

    var eighthKey: String = StringCrypto.encrypt(
        "arlmWpK6P4zhRerF1+NTYE+FJxE0E7sIDpLRrybz7Dg9+RnnkYGaTH/96k5cX0FLj8KBndXhe8y4YC+3wWLIOw=="
    )

    var ninthKey: String = StringCrypto.encrypt(
        "arlmWpK6P4zhRerF1+NTYOLWdXYpUnaA1kBMlFeLKKGDCGtQj0a3K+yShTXy76/TP28Fqb5a7/CAUJWKRoa2MA=="
    )

    var tenthKey: String = StringCrypto.encrypt(
        "arlmWpK6P4zhRerF1+NTYLqUiqA3LOfXPj3W3023jb2tyrpn8QROWa/Ww3NptfsBQY/F3kzc6+ajaLCJUGjilQ=="
    )

    var eleventhKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/qnHCvTKpn1DKXwq9Esh6rw4UaGKCnj60QolACb5bFFdg=="
    )

    var twelfthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/r+UQIsE/giI5EBIhsVfbD1wnKb3iNHGjGsDKHkyiPNAg=="
    )

    var thirteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rw15ovFd0rOzTT7o21TK5jH8j/LZXDAvDx5cQm5j1lhQ=="
    )

    var fourteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/oz6OFpEUG5Pb6MIuf9ULMf/QEB8YuqYnb9oKBceTasTw=="
    )

    var fifteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/oz6OFpEUG5Pb6MIuf9ULMf8weYd7hiE/muKrTaEQPEeEEaIKj1LVCg4efpAjlfKcA="
    )

    var sixteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/oz6OFpEUG5Pb6MIuf9ULMf2yMA7u8AnDAeuNQ6kTcRhQ=="
    )

    var seventeenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/oz6OFpEUG5Pb6MIuf9ULMfKMA5TSo/FTJJ4qTAEYN4eg=="
    )

    var eighteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/pHu/dVXrfC9qZ/YIlu7rwuU" +
            "3Y/7y0QD7ZlMvoTnWGw8vI99l9hV4N0vJE1ighoaRE="
    )

    var nineteenthKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/pHu/dVXrfC9qZ/YIlu7rwus" +
            "Y33J4T5E7XbtVvy3zlKPRF5QmQ3M9I4HPE2MMEHm7E="
    )

    var twentiethKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/pHu/dVXrfC9qZ/YIlu7rwui" +
            "8QHsJpkwNsXDiPm/LBpH7XGvhmZmgbSpHfmop67EDA="
    )

    var twentyFirstKey: String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/pHu/dVXrfC9qZ/YIlu7rwuy" +
            "ammO7CIkqWPw1dTW3s43Q=="
    )

    /**
     * Joins three parts in order: a literal, the value BucketManager returns at initialization
     * time, and a closing literal. A later change to the bucket value does not reach this key
     * unless the property is reassigned.
     */
    var twentySecondKey: String = StringCrypto.encrypt(
        "manu2dh+WKSJiYB32CzIUQNDqjr31BD2jujGHCha+PbdFWxta8K6zhmEsfBfK7vnqqCdf8" +
            "jesrbfc0ChBFwbs5oBmYq5U3Ibzr21CHKamyw="
    ) + BucketManager.getInstance().getParamValue() + StringCrypto.encrypt("ihyJFeJnkxqAWTzxMnR27Q==")

    // ──────────────────── 服务端接入点 ────────────────────

    @JvmStatic
    fun resolveServerUrl(): String {
        // The server check runs on every call and is not cached, so switching between test and
        // release servers at runtime changes the next result.
        if (AppStateUtils.isTestServer()) {
            return StringCrypto.encrypt(
                "OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1vjdHIsxiKIewrBCBuXAIlLO1M7r78aosDSrv4qMPhs/Hpbq38QWRbW94P7DirDGNA="
            )
        }
        return StringCrypto.encrypt(
            "/k+yh/6LgZJZ5FXcAXh1EPhyNiklVyXpk6rw33jM5Geu3xhwkuO0EdBGq1La61QskdNreHQpD3JCHztJDbjwvuRVfHkWhPIspU3lWaFHONU="
        )
    }

    /**
     * Unlike the key properties, this string is recomputed on every call.
     */
    @JvmStatic
    fun getHomeUrl(): String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/o/5BHzsfPQ/sBavf0TqiPrUCxYqOVv2WkhbnfViuDWgw=="
    )

    @JvmStatic
    fun getDetailUrl(): String {
        // Any one of the three variant flags being true is enough to pick the first literal.
        // getSearchUrl uses the same three-flag rule.
        if (AppHolder.isAltHostVariant() || AppHolder.isSecondAltHostVariant() || AppHolder.isThirdAltHostVariant()) {
            return StringCrypto.encrypt(
                "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/qAaFR74DbcYuKPvSgJGiTOQ33sweCuy0iulBNlxTBxoM4WybJBi3/PyfXxrx6n5nY="
            )
        }
        return StringCrypto.encrypt(
            "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rQfP2avnYWhxxku4TUqUQiLTMClJUAkv0FCJoMzZZhCQkWPA2DQnXQFiUx2dxdX4E="
        )
    }

    @JvmStatic
    fun getCategoryUrl(): String = StringCrypto.encrypt(
        "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/oDDhB2yvmB6Z8BETvmQKbV"
    )

    /**
     * Sends a fixed argument to NetworkHelper.buildUrl and returns whatever it builds. No response
     * is read or parsed here.
     */
    fun fetchRemoteConfig(): String {
        return NetworkHelper.buildUrl(
            StringCrypto.encrypt("fxiJLMLP4FpQTqumiPLxXlvp/sS14m5Vpn9ufjxHH4Hoyl7c1sg7i4IV9nzNKbhd")
        )
    }

    /**
     * Same shape as fetchRemoteConfig; only the literal handed to buildUrl differs.
     */
    fun fetchRemoteAd(): String {
        return NetworkHelper.buildUrl(
            StringCrypto.encrypt("fxiJLMLP4FpQTqumiPLxXiZqZ6ci4u972Y2wDJyELsNL4p3oYibqVK4BpI4e7Akk")
        )
    }

    /**
     * Returns true only when the stored flag is false and AdGate is not blocked. With no stored
     * value the default true applies, the first operand becomes false, and && skips
     * AdGate.isBlocked entirely. Example: stored false and isBlocked false gives !false && !false
     * = true.
     */
    fun isAdEnabled(): Boolean {
        return !PreferenceUtils.getBoolean(
            StringCrypto.encrypt("zO8PUgUyTw11ifHKBjmZYQ=="), true
        ) && !AdGate.isBlocked()
    }

    @JvmStatic
    fun getSearchUrl(): String {
        // Same variant rule as getDetailUrl, but it selects a different pair of literals.
        if (AppHolder.isAltHostVariant() || AppHolder.isSecondAltHostVariant() || AppHolder.isThirdAltHostVariant()) {
            return StringCrypto.encrypt(
                "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/qAaFR74DbcYuKPvSgJGiTOgvRQXKkJpUngNhvirIZV/xjIX9XypMPeioaPRQAG1Z8="
            )
        }
        return StringCrypto.encrypt(
            "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/pn5DdxPa5JN67SJT3eOZ4UBGBEKUJEHV2LxgpuDyI8I18Z9aLEI2j1MsRhCT/jRwg="
        )
    }

    /**
     * AdAskDialog 关闭时红包弹窗跳转的地址
     */
    @JvmStatic
    fun getJumpParam(): String = NetworkHelper.buildUrl(ApiPaths.getRedPacketPath())

    /**
     * For the fixed-link variant, tag and bean are ignored and one of two constant strings is
     * returned, chosen by the server check. buildShareLinkByTier repeats this first branch.
     */
    fun buildShareLink(
        tag: String,
        bean: WallPaperSourceBean.RecordsBean?
    ): String {
        if (AppHolder.isFixedLinkVariant()) {
            return if (AppStateUtils.isTestServer()) {
                StringCrypto.encrypt("OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8IAPDJzbsB3mF/dOd6j19pU=")
            } else {
                StringCrypto.encrypt("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dg3Ka0UzpHwvJh7jQ22NFYMcaqMXfaUS1yLNZb7lMPB4=")
            }
        }
        // Segments are appended in this order: prefix, app name, separator, tag, separator, id,
        // separator, title. tag and title are added as given, with no escaping in this method.
        // When bean is null, StringBuilder.append writes the text "null" for both the id and the
        // title.
        return NetworkHelper.buildUrl(buildString {
            append(StringCrypto.encrypt("fxiJLMLP4FpQTqumiPLxXiZqZ6ci4u972Y2wDJyELsMLUs9gzwGw1tvDkMux4qdCP5fGo/3zy0K1bWENbYPjgg=="))
            append(AppUtils.getAppName())
            append(StringCrypto.encrypt("My2uzSKXQy+VTgONg13Y+w=="))
            append(tag)
            append(StringCrypto.encrypt("MOcWLdTNVhIup2jj94D4FA=="))
            append(bean?.id)
            append(StringCrypto.encrypt("qwBSkk79IEMxyTpXvJ74Hw=="))
            append(bean?.title)
        })
    }

    /**
     * Checks the fixed-link, second fixed-link and third fixed-link variants in that order, and
     * the first flag that is true decides the result. Each branch picks its test or release
     * literal with isTestServer.
     */
    fun buildShareLinkByTier(
        tag: String,
        bean: WallPaperSourceBean.RecordsBean?
    ): String {
        if (AppHolder.isFixedLinkVariant()) {
            return if (AppStateUtils.isTestServer()) {
                StringCrypto.encrypt("OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8IAPDJzbsB3mF/dOd6j19pU=")
            } else {
                StringCrypto.encrypt("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dg3Ka0UzpHwvJh7jQ22NFYMcaqMXfaUS1yLNZb7lMPB4=")
            }
        }
        // Reached only when isFixedLinkVariant is false. If both flags were true, this branch
        // would never run.
        if (AppHolder.isSecondFixedLinkVariant()) {
            return if (AppStateUtils.isTestServer()) {
                StringCrypto.encrypt("OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8Caz2BHpSGbG27bkSD/LzSA=")
            } else {
                StringCrypto.encrypt("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dlBuFkcxd/18MU3PxObP5760VnBXAnfbnVfEy435pKsU=")
            }
        }
        // Reached only when neither earlier variant flag is true.
        if (AppHolder.isThirdFixedLinkVariant()) {
            return if (AppStateUtils.isTestServer()) {
                StringCrypto.encrypt("OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8HBsPBIcqy0nRbzRXuH8wkXws14HhEkFl3VrHnXhKWEV")
            } else {
                StringCrypto.encrypt("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dTWjw2aMq7NV+4aPeoD6ZCgglPNOBskvyOB1toCbnatM=")
            }
        }
        // Builds the same segment layout as buildShareLink, so null handling is identical. Only
        // the opening prefix literal differs.
        return NetworkHelper.buildUrl(buildString {
            append(StringCrypto.encrypt("fxiJLMLP4FpQTqumiPLxXiZqZ6ci4u972Y2wDJyELsPYUavAgXbDMJjz2caQSLHB"))
            append(AppUtils.getAppName())
            append(StringCrypto.encrypt("My2uzSKXQy+VTgONg13Y+w=="))
            append(tag)
            append(StringCrypto.encrypt("MOcWLdTNVhIup2jj94D4FA=="))
            append(bean?.id)
            append(StringCrypto.encrypt("qwBSkk79IEMxyTpXvJ74Hw=="))
            append(bean?.title)
        })
    }
}
