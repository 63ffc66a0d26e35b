/*
 * Exercises the settings screens with Robolectric: the function switches and their confirmation
 * dialog, clearing the live wallpaper, the cache and logout screen, the main settings screen and
 * About. Each test opens activities with open, clicks views, and answers the latest dialog through
 * answer. It then checks both the views and the values kept in WallpaperPrefs or the user session.
 * Opening a second instance of a screen checks that its views are rebuilt from what was stored.
 */
package com.quavafen.wallpaper.realpage.setting

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.TestBackend
import com.quavafen.wallpaper.realpage.aboutus.AboutusActivity
import com.quavafen.wallpaper.realpage.dialog.DefaultResumeDialog
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.obraren.wallpapersdk.service.VideoWallpaperService
import com.xm.ark.adcore.core.AdCore
import com.xm.ark.support.functions.FunctionEntrance
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import unnamed.LiveWallpaperManager
import unnamed.UserSession
import unnamed.WallpaperPrefs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {

    /**
     * A getter, so each use reads the current test's application rather than one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs Robolectric's full setup lifecycle, so views are bound to stored values before the
     * activity is returned.
     */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

    /**
     * Makes the app's own video wallpaper the live one, both in the app's prefs and in the
     * shadowed WallpaperManager, so tests can check that clearing or the default option turns both
     * off.
     */
    private fun setOwnLiveWallpaper() {
        WallpaperPrefs.setDynamicEnabled(true, app)
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, VideoWallpaperService::class.java))
    }

    private fun Activity.check(id: Int) = findViewById<CheckBox>(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Compares with VISIBLE exactly, so INVISIBLE and GONE both count as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** clicks a button of the dialog now showing */
    private fun answer(id: Int) {
        // The latest dialog must still be showing. Idling the main looper after the click runs any
        // work the click posted, before the caller asserts.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** clicks a row and returns what it started */
    private fun Activity.row(id: Int) = findViewById<View>(id).performClick().let { shadowOf(this).nextStartedActivity }

    @Test
    fun functionSwitchesAreStoredAndShownAgain() {
        val a = open<FunctionSwitchSettingActivity>()
        // Clicking each of these four once flips it from its default.
        listOf(R.id.cb_wallpaper_voice, R.id.cb_charge_voice, R.id.cb_lockscreen_voice, R.id.cb_household)
            .forEach { a.check(it).performClick() }
        assertTrue(WallpaperPrefs.isWallpaperMuted(a) && WallpaperPrefs.isChargeMuted(a) && WallpaperPrefs.isHouseholdEnabled(a))

        val b = open<FunctionSwitchSettingActivity>()
        // The voice boxes show sound on, so the muted wallpaper and charge voices read false.
        // Lockscreen voice and household read true after their clicks, and the untouched charge
        // box reads true.
        assertEquals(listOf(false, false, true, true, true),
            listOf(R.id.cb_wallpaper_voice, R.id.cb_charge_voice, R.id.cb_lockscreen_voice, R.id.cb_household, R.id.cb_charge)
                .map { b.check(it).isChecked })

        // charge off asks first: negative button and back both turn it on again
        val charge = b.check(R.id.cb_charge)
        // Unchecking charge opens a NormalDialog instead of storing the change at once.
        charge.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is NormalDialog)
        answer(R.id.tv_negative)
        assertTrue(charge.isChecked && WallpaperPrefs.isChargeEnabled(b))
        charge.performClick()
        ShadowDialog.getLatestDialog().onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(charge.isChecked && WallpaperPrefs.isChargeEnabled(b))
        charge.performClick()
        // Only the positive button stores charge off, and a newly opened screen shows it off.
        answer(R.id.tv_positive)
        assertFalse(charge.isChecked || WallpaperPrefs.isChargeEnabled(b))
        assertFalse(open<FunctionSwitchSettingActivity>().check(R.id.cb_charge).isChecked)
    }

    @Test
    fun chargeOffAskedBeforeLeavingIsKeptOnReturn() {
        // A dialog opened before the activity goes to the background survives its return. The box
        // stays unchecked while the answer is pending.
        val controller = Robolectric.buildActivity(FunctionSwitchSettingActivity::class.java).setup()
        val charge = controller.get().check(R.id.cb_charge)
        charge.performClick()
        // Takes the same activity through the background and back without recreating it.
        controller.pause().stop().restart().start().resume()
        assertFalse(charge.isChecked)
        answer(R.id.tv_positive)
        assertFalse(charge.isChecked || WallpaperPrefs.isChargeEnabled(app))
        // getShownDialogs counts every dialog shown in this test, so one means the return did not
        // ask again.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun clearWallpaperAsksThenDisablesLiveWallpaper() {
        setOwnLiveWallpaper()
        val a = open<FunctionSwitchSettingActivity>()
        a.findViewById<View>(R.id.btn_clear_wallpaper).performClick()
        // Clicking clear alone changes nothing until the dialog is answered.
        assertTrue(WallpaperPrefs.isDynamicEnabled(a))
        answer(R.id.tv_positive)
        // Polls rather than asserting at once: the flag is expected to clear, and a single toast
        // to appear, some time after the answer.
        TestBackend.waitUntil { !WallpaperPrefs.isDynamicEnabled(a) && ShadowToast.shownToastCount() == 1 }
        assertFalse(LiveWallpaperManager.isVideoWallpaperActive(a))
    }

    @Test
    fun lazySettingCacheLogoutAndRows() {
        // A 1536-byte file in the image disk cache folder: 1536 / 1024 = 1.5, shown with two
        // decimals as "1.50KB".
        val glideCache = File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(glideCache, "x").writeBytes(ByteArray(1536))
        // A stored user id makes the screen treat the user as logged in, so the logout row is
        // shown.
        app.getSharedPreferences("account", 0).edit().putString("user_id", "u1").commit()
        val a = open<LazySettingActivity>()

        val cache = a.findViewById<TextView>(R.id.tv_cache)
        assertEquals("1.50KB", a.text(R.id.tv_cache))
        a.findViewById<View>(R.id.rl_cache).performClick()
        answer(R.id.tv_positive)
        // After confirming, the size text is expected to become empty and the file to be deleted.
        TestBackend.waitUntil { cache.text.isEmpty() }
        assertFalse(File(glideCache, "x").exists())

        assertTrue(a.shown(R.id.tv_logOut))
        a.findViewById<View>(R.id.tv_logOut).performClick()
        // Logout is confirmed with the negative button here. Afterwards the session ends and the
        // row is hidden, both on this screen and on a new one.
        answer(R.id.tv_negative)
        assertFalse(UserSession.isLoggedIn() || a.shown(R.id.tv_logOut) || open<LazySettingActivity>().shown(R.id.tv_logOut))

        // The feedback and privacy rows start intents with these FunctionEntrance actions; About
        // is started by class name.
        assertEquals(listOf(FunctionEntrance.ACTION_USER_FEEDBACK, FunctionEntrance.ACTION_SETTING),
            listOf(R.id.rl_feedback, R.id.rl_privacyPolicy).map { a.row(it).action })
        assertEquals(AboutusActivity::class.java.name, a.row(R.id.rl_about_us).component!!.className)
    }

    @Test
    fun settingScreenDefaultWallpaperVoiceAndRows() {
        setOwnLiveWallpaper()
        val a = open<SettingActivity>()
        // The logout row is hidden until logout_enabled is set in the backend settings.
        assertFalse(a.shown(R.id.rl_logout))
        val default = a.check(R.id.cb_check_default)
        // Checking default asks first through DefaultResumeDialog. Cancel leaves it unchecked;
        // confirm checks it and turns off the app's live wallpaper in both the prefs and
        // WallpaperManager.
        default.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DefaultResumeDialog)
        answer(R.id.tv_cancel)
        assertFalse(default.isChecked)
        default.performClick()
        answer(R.id.tv_confirm)
        assertTrue(default.isChecked)
        assertFalse(WallpaperPrefs.isDynamicEnabled(a) || LiveWallpaperManager.isVideoWallpaperActive(a))

        // voice shares the default's (blank) key: reopened, both show it; voice off is stored
        val b = open<SettingActivity>()
        assertTrue(b.check(R.id.cb_check_default).isChecked && b.check(R.id.cb_wallpaper_voice).isChecked)
        b.check(R.id.cb_wallpaper_voice).performClick()
        // Unchecking voice is stored, so the next screen opens with it off.
        assertFalse(open<SettingActivity>().check(R.id.cb_wallpaper_voice).isChecked)

        assertEquals(listOf(FunctionEntrance.ACTION_USER_FEEDBACK, FunctionEntrance.ACTION_AGREEMENT, FunctionEntrance.ACTION_POLICY),
            listOf(R.id.rl_feedback, R.id.rl_user_Agreement, R.id.rl_privacyPolicy).map { b.row(it).action })
        assertEquals(AboutusActivity::class.java.name, b.row(R.id.rl_about_us).component!!.className)
        b.findViewById<View>(R.id.img_back).performClick()
        assertTrue(b.isFinishing)

        // With the flag on, the reopened screen shows the row, and clicking it starts an intent
        // with AdCore.ACTION_LOGOUT.
        TestBackend.settings().edit().putBoolean("logout_enabled", true).commit()
        val c = open<SettingActivity>()
        assertTrue(c.shown(R.id.rl_logout))
        assertEquals(AdCore.ACTION_LOGOUT, c.row(R.id.rl_logout).action)
    }

    @Test
    fun aboutShowsNameVersionAndDeviceId() {
        // The value written to ANDROID_ID is expected back as the device id, next to the app name
        // and version "1.0".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val a = open<AboutusActivity>()
        assertEquals(listOf("Wallpaper", "1.0", "a1b2c3"), listOf(R.id.activity_aboutus_title,
            R.id.activity_aboutus_version, R.id.activity_aboutus_device_id).map { a.text(it) })
        a.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(a.isFinishing)
    }
}
