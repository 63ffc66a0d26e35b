/*
 * Tests LiveWallpaperManager's wallpaper list and how it applies a wallpaper. The list it returns
 * is shared by all calls, so it is cleared before each test to keep names from carrying over. The
 * tests cover index wrapping, the refresh-interval rule, and applyToActivity in each mode. For
 * applyToActivity, the outcome depends on whether the host is a WallpaperRefreshListener and
 * whether the app's service is already the system wallpaper. A Fragment path that goes through a
 * preview page before the callback is also covered.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import com.obraren.wallpapersdk.service.WallpaperRefreshListener
import com.quavafen.wallpaper.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LiveWallpaperManager.*

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperManagerTest {

    /** no app Activity plays the wallpaper itself: this one does */
    class RefreshActivity : Activity(), WallpaperRefreshListener {
        /**
         * Counts onRefresh calls, so a test can tell whether the manager asked the current
         * Activity to refresh.
         */
        var refreshed = 0
        override fun onRefresh(refreshNow: Boolean) { refreshed++ }
    }

    private val ctx get() = RuntimeEnvironment.getApplication()
    private var applied: Activity? = null
    // Records the Activity given to onApplied; errors are ignored.
    private val callback = object : WallpaperCallback {
        override fun onApplied(activity: Activity) { applied = activity }
        override fun onError(s: String) {}
    }

    @Before
    fun startWithEmptyList() = getWallpapers().clear()

    @Test
    fun listSelectsFirstAndIndexWraps() {
        // Playing an index on an empty list leaves the name empty rather than failing.
        playWallpaperAt(1, ctx)
        assertEquals("", getCurrentName(ctx))
        setWallpapers(listOf("a", "b", "c"), ctx)
        assertEquals("a", getCurrentName(ctx))
        // Index 4 on a three-item list wraps: 4 mod 3 = 1, giving "b".
        playWallpaperAt(4, ctx)
        assertEquals("b", getCurrentName(ctx))
        assertEquals(1, getCurrentIndexOfWallpaper(ctx))
        // An empty list does not replace the current one, so all three names and "b" remain.
        setWallpapers(emptyList(), ctx)
        assertEquals(3, getWallpapers().size)
        assertEquals("b", getCurrentName(ctx))
    }

    @Test
    fun applyToActivityFollowsMode() {
        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With a plain Activity that is not a WallpaperRefreshListener, nothing is recorded and no
        // intent is started.
        applyToActivity("p", true, plain, 7, callback, MODE_FULL)
        assertEquals("", getCurrentName(ctx))
        assertNull(shadowOf(plain).nextStartedActivity)

        val a = Robolectric.buildActivity(RefreshActivity::class.java).setup().get()
        // MODE_SERVICE_ONLY with a listener refreshes it once, mutes, and turns auto switching
        // off. It stores no name and starts nothing.
        applyToActivity("s", true, a, 7, callback, MODE_SERVICE_ONLY)
        assertEquals(1, a.refreshed)
        assertTrue(WallpaperPrefs.isWallpaperMuted(a) && !isAutoSwitch(a))
        assertEquals("", getCurrentName(a))
        assertNull(shadowOf(a).nextStartedActivity)

        // not this app's wallpaper yet: the system picker is asked for
        applyToActivity("d", false, a, 7, callback, MODE_DIRECT)
        assertTrue(a.refreshed == 1 && WallpaperPrefs.isWallpaperMuted(a))
        assertEquals("d", getCurrentName(a))
        // The picker is started for a result with the request code passed in.
        assertEquals(7, shadowOf(a).nextStartedActivityForResult.requestCode)

        // MODE_FULL unmutes as well as storing the name, and starts the picker with code 8. There
        // is no further refresh, and no callback, since nothing was applied yet.
        applyToActivity("f", false, a, 8, callback, MODE_FULL)
        assertTrue(a.refreshed == 1 && !WallpaperPrefs.isWallpaperMuted(a))
        assertEquals("f", getCurrentName(a))
        assertEquals(8, shadowOf(a).nextStartedActivityForResult.requestCode)
        assertNull(applied)
    }

    @Test
    fun needsRefreshWhenListNonEmptyAndIntervalElapsed() {
        // The interval is 60 s and the last switch was 61 s ago, so the interval has elapsed. It
        // still gives false while the list is empty; with "a" added it gives true, and a switch 30
        // s ago gives false.
        setSwitchInterval(60_000, ctx)
        WallpaperPrefs.setLastSwitchTime(System.currentTimeMillis() - 61_000, ctx)
        assertFalse(needsRefresh(ctx))
        setWallpapers(listOf("a"), ctx)
        setMuted(true, ctx) // sound plays no part
        assertTrue(needsRefresh(ctx))
        WallpaperPrefs.setLastSwitchTime(System.currentTimeMillis() - 30_000, ctx)
        assertFalse(needsRefresh(ctx))
    }

    @Test
    fun ownActiveWallpaperAppliesThroughPreviewAndCallback() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertFalse(isVideoWallpaperActive(host))
        // Setting the app's VideoWallpaperService as the wallpaper component makes
        // isVideoWallpaperActive true.
        WallpaperManager.getInstance(host).setWallpaperComponent(ComponentName(host, VideoWallpaperService::class.java))
        assertTrue(isVideoWallpaperActive(host))

        // With the app's wallpaper active, a Fragment starts the preview for a result through its
        // host. Clicking apply there passes the preview to onApplied and finishes it with
        // RESULT_OK.
        applyFromFragment("w.mp4", false, fragment, 9, callback)
        val preview = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(DynamicWallpaperPreviewActivity::class.java.name, preview.component!!.className)
        val p = Robolectric.buildActivity(DynamicWallpaperPreviewActivity::class.java, preview).setup().get()
        p.findViewById<View>(R.id.btn_apply).performClick()
        assertSame(p, applied)
        assertTrue(shadowOf(p).resultCode == Activity.RESULT_OK && p.isFinishing)

        // applied straight from an Activity: no page, the callback at once
        val a = Robolectric.buildActivity(RefreshActivity::class.java).setup().get()
        // The same MODE_DIRECT call that opened the picker earlier; the only difference is that
        // the service is now active.
        applyToActivity("d", false, a, 7, callback, MODE_DIRECT)
        assertSame(a, applied)
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }
}
