/*
 * Drives the VIP reward page under Robolectric against a local test backend. Each test opens the
 * page through VipRewardDialog.start from MainActivity and waits out the guide's delayed
 * appearance. It then clicks through the stages and checks which layout is shown, whether the
 * loading dialog is up, and the deadline and day-count texts. setUp stores a fresh random user id,
 * so each test starts as a new user. tearDown resets the static ad-failure and permission switches
 * and destroys every page opened, so later tests start clean.
 */
package com.quavafen.wallpaper.realpage.guide.dialog

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import com.quavafen.template.module.main.MainActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.TestBackend
import com.xm.ark.adcore.core.AdWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.PermissionHelper
import java.time.Duration
import java.time.LocalDate
import java.util.UUID

/**
 * VIP 奖励页：引导、看广告领 1 天、再看一次翻倍到 3 天；广告加载失败；关闭引导时的插屏
 */
@RunWith(RobolectricTestRunner::class)
class VipRewardDialogTest {

    /**
     * Controllers of every page openGuide built, kept so tearDown can take each one through pause,
     * stop and destroy.
     */
    private val opened = mutableListOf<ActivityController<VipRewardDialog>>()

    @Before
    fun setUp() {
        TestBackend.connect()
        // commit() writes synchronously, so the id is stored before any page created afterwards
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
            .putString("user_id", "vip-" + UUID.randomUUID()).commit()
    }

    @After
    fun tearDown() {
        AdWorker.failLoads = false
        PermissionHelper.enabled = false
        opened.forEach { it.pause().stop().destroy() }
    }

    /**
     * Starts the page the way the app does and returns it once the guide is visible. It asserts
     * the guide is hidden right after setup and shown after 1.5 s of main-looper time, so a change
     * to that delay breaks every test here.
     */
    private fun openGuide(): VipRewardDialog {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        VipRewardDialog.start(main, "test")
        val started = shadowOf(main).nextStartedActivity
        // The Intent captured from MainActivity is replayed to build the page, so the page gets
        // the same extras start put in it.
        val controller = Robolectric.buildActivity(VipRewardDialog::class.java, started).setup()
        opened += controller
        val page = controller.get()
        assertFalse(page.part(R.id.layout_guide).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(page.part(R.id.layout_guide).isShown)
        return page
    }

    private fun VipRewardDialog.part(id: Int): View = findViewById(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * True only while the most recently created dialog is showing; with no dialog created yet, the
     * safe call gives null and the result is false.
     */
    private fun loadingShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun watchAdGivesOneDayThenReceiveAgainDoublesToThree() {
        val page = openGuide()
        val switcher = page.findViewById<TextSwitcher>(R.id.switcher_first)
        // Two children and a TextView as the current view show the switcher was filled before the
        // guide appeared; switchCount > 0 then shows it has switched at least once.
        assertEquals(2, switcher.childCount)
        assertTrue(switcher.currentView is TextView)
        TestBackend.waitUntil { page.switchCount > 0 }

        page.part(R.id.layout_guide).findViewById<View>(R.id.btn_watch_ad).performClick()
        assertTrue(loadingShown())
        // The loading dialog's content is a bare ProgressBar.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar)
        val days = page.part(R.id.layout_days)
        TestBackend.waitUntil { days.isShown }
        assertFalse(loadingShown())
        assertFalse(page.part(R.id.layout_guide).isShown)
        // The first watched ad moves the deadline to today plus one, shown with the "日" suffix,
        // and the counter runs from 0 to 1.
        assertEquals(LocalDate.now().plusDays(1).toString() + "日", days.text(R.id.tv_deadline))
        assertEquals("0", days.text(R.id.tv_number_start))
        assertEquals("1", days.text(R.id.tv_number_end))

        days.findViewById<View>(R.id.btn_receive).performClick()
        assertTrue(loadingShown())
        TestBackend.waitUntil { page.part(R.id.lottie_double).isShown }
        assertFalse(loadingShown())
        val double = page.part(R.id.layout_double)
        assertFalse(double.isShown)
        // The doubled layout is expected only after the double animation, 2 s of looper time
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(double.isShown)
        // Doubling adds two days to the one already given, so the deadline is today plus three and
        // the counter runs from 0 to 3.
        assertEquals(LocalDate.now().plusDays(3).toString() + "日", double.text(R.id.tv_deadline))
        assertEquals("0", double.text(R.id.tv_number_start))
        assertEquals("3", double.text(R.id.tv_number_end))

        double.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun failedAdHidesLoadingAndKeepsStage() {
        val page = openGuide()
        // Set after openGuide so the page opens normally and only the ad load started by the click
        // fails.
        AdWorker.failLoads = true
        page.part(R.id.layout_guide).findViewById<View>(R.id.btn_watch_ad).performClick()
        assertTrue(loadingShown())
        // 500 ms of looper time is expected to be enough for the failed load to dismiss the
        // loading dialog with no stage change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(loadingShown())
        assertTrue(page.part(R.id.layout_guide).isShown)
        assertFalse(page.part(R.id.layout_days).isShown)
        assertFalse(page.part(R.id.layout_double).isShown)
    }

    /** 关闭引导即结束；仅当 PermissionHelper.enabled 且广告可用时加载插屏 */
    @Test
    fun closingGuideFinishesAndLoadsInterstitialOnlyWhenAllowed() {
        // adWorker is private and is read by reflection; null means no interstitial was loaded.
        val worker = VipRewardDialog::class.java.getDeclaredField("adWorker").apply { isAccessible = true }
        // Each triple is (PermissionHelper.enabled, stored ads-off flag, interstitial expected).
        // Only the enabled case with ads left on expects a worker.
        for ((enabled, adsOff, expected) in listOf(
            Triple(true, false, true), Triple(false, false, false), Triple(true, true, false))) {
            PermissionHelper.enabled = enabled
            // The same encoded key WallpaperConfigTest uses for its ad flag; storing true keeps
            // ads off.
            TestBackend.settings().edit().putBoolean("zO8PUgUyTw11ifHKBjmZYQ==", adsOff).commit()
            val page = openGuide()
            page.part(R.id.layout_guide).findViewById<View>(R.id.btn_close).performClick()
            assertTrue(page.isFinishing)
            if (expected) assertNotNull(worker.get(page)) else assertNull(worker.get(page))
        }
    }
}
