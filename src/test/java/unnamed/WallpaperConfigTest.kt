/*
 * Checks WallpaperConfig's ad switch and share links against values written into TestBackend
 * settings. Ads need the flag under the encoded key stored as false and "ad_gate_blocked" not set.
 * The link test first checks the links built from api_base_url, the app name, the tag and the
 * bean. It then turns on the fixed-link switches one at a time, leaving earlier ones on, so each
 * new result shows which switch outranks the ones already set.
 */
package unnamed

import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.TestBackend
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 广告开关与总闸；分享链接：固定链接变体按顺序优先，否则按基础地址拼接（编码值原样保留） */
@RunWith(RobolectricTestRunner::class)
class WallpaperConfigTest {

    /**
     * Writes a boolean setting, true by default, and commits synchronously so the next
     * WallpaperConfig call sees it.
     */
    private fun set(key: String, on: Boolean = true) = TestBackend.settings().edit().putBoolean(key, on).commit()

    @Test
    fun adsNeedTheStoredFlagClearedAndTheGateOpen() {
        // With nothing stored, ads are off.
        assertFalse(WallpaperConfig.isAdEnabled())
        set("zO8PUgUyTw11ifHKBjmZYQ==", false)
        assertTrue(WallpaperConfig.isAdEnabled())
        set("ad_gate_blocked")
        assertFalse(WallpaperConfig.isAdEnabled())
    }

    @Test
    fun fixedLinkVariantsWinInOrderElseTheLinkIsAssembled() {
        // The base URL has no trailing slash, and the expected links join it straight to the next
        // segment.
        TestBackend.settings().edit().putString("api_base_url", "http://h:1").commit()
        val app = RuntimeEnvironment.getApplication().getString(R.string.app_name)
        // The id and title appear as plain "42" and "Sea" after their encoded segments, which are
        // compared as they stand.
        val bean = WallPaperSourceBean.RecordsBean().apply { id = "42"; title = "Sea" }
        val tail = "My2uzSKXQy+VTgONg13Y+w==tagMOcWLdTNVhIup2jj94D4FA=="
        val shared = "http://h:1fxiJLMLP4FpQTqumiPLxXiZqZ6ci4u972Y2wDJyELsMLUs9gzwGw1tvDkMux4qdCP5fGo/3zy0K1bWENbYPjgg==" +
            app + tail + "42qwBSkk79IEMxyTpXvJ74Hw==Sea"
        assertEquals(shared, WallpaperConfig.buildShareLink("tag", bean))
        // With a null bean, the id and title become the text "null".
        assertEquals("http://h:1fxiJLMLP4FpQTqumiPLxXiZqZ6ci4u972Y2wDJyELsPYUavAgXbDMJjz2caQSLHB" +
            app + tail + "nullqwBSkk79IEMxyTpXvJ74Hw==null", WallpaperConfig.buildShareLinkByTier("tag", null))
        // The jump parameter is the base URL plus "/api/redpacket/info".
        assertEquals("http://h:1/api/redpacket/info", WallpaperConfig.getJumpParam())

        set("variant_fixed_link_3")
        assertEquals("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dTWjw2aMq7NV+4aPeoD6ZCgglPNOBskvyOB1toCbnatM=",
            WallpaperConfig.buildShareLinkByTier("tag", bean))
        set("variant_fixed_link_2")
        assertEquals("/k+yh/6LgZJZ5FXcAXh1EEQvRolar9TbDirxl4SH3blnBquTsx7ikfnAgyZfhC1dlBuFkcxd/18MU3PxObP5760VnBXAnfbnVfEy435pKsU=",
            WallpaperConfig.buildShareLinkByTier("tag", bean))
        assertEquals(shared, WallpaperConfig.buildShareLink("tag", bean))
        set("test_server")
        assertEquals("OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8Caz2BHpSGbG27bkSD/LzSA=",
            WallpaperConfig.buildShareLinkByTier("tag", bean))
        set("variant_fixed_link")
        val first = "OdW9eDw4fck7zYDFXPk/KoOTisJRR0s4S9j2nm4FP1s7yg60E6UghNASDf87caVHCmNsUwVqd1DClw7ZJYu+8IAPDJzbsB3mF/dOd6j19pU="
        assertEquals(first, WallpaperConfig.buildShareLinkByTier("tag", bean))
        assertEquals(first, WallpaperConfig.buildShareLink("tag", bean))
    }
}
