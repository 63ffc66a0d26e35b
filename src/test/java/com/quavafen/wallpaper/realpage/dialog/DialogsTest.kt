/*
 * Robolectric tests of AdAskDialog and GuidePermissionOpenDialog, run on a plain
 * AppCompatActivity. setUp watches the Activity's content view and counts in fallbackAds each
 * added child whose text equals AdWorker.PLACEHOLDER_TEXT; this is how the tests see an ad shown
 * after a dialog closes. set() writes flags such as review_mode, ad_disabled and the flavour
 * switches into app_settings before a dialog is built, so build() and open() pick them up. The
 * red-packet test uses a second BackendServer with its own data file and polls the dialog's
 * private redPacketInfo field to learn when the backend answer has arrived.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.backend.BackendServer
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.TestBackend
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog.DialogState
import com.xm.ark.adcore.core.AdWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.WallpaperConfig
import unnamed.WallpaperPrefs

/** AdAskDialog and GuidePermissionOpenDialog, built and shown on a running Activity as their callers would. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private lateinit var activity: AppCompatActivity
    /** ads the dialog shows again over the Activity when it closes */
    private var fallbackAds = 0

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only direct children of android.R.id.content are seen, so an ad added deeper in the tree
        // is not counted.
        activity.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(
            object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    // The check uses exact text equality, and a child that is not a TextView is
                    // ignored.
                    if ((child as? TextView)?.text == AdWorker.PLACEHOLDER_TEXT) fallbackAds++
                }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
    }

    @Test
    fun askDialogStoresSwitchesShowsBannerAndAdAgainOnClose() {
        val d = open(DialogState.STATE_WALLPAPER)
        // show() makes this the latest dialog that Robolectric records.
        assertSame(d, ShadowDialog.getLatestDialog())
        assertTrue(d.isShowing)
        // One child in the container means the dialog added its banner while ads are on.
        assertEquals(1, d.findViewById<ViewGroup>(R.id.fl_ad_container)!!.childCount)
        // The voice box starts checked when the wallpaper is not muted, and clicking it stores
        // muted, which both getters then report.
        d.box(R.id.cb_wallpaper_voice).apply { assertTrue(isChecked) }.performClick()
        // The household box starts unchecked because the key defaults to off, and clicking it
        // enables the key.
        d.box(R.id.cb_household).apply { assertFalse(isChecked) }.performClick()
        assertTrue(WallpaperPrefs.isWallpaperMuted(activity) && WallpaperPrefs.getWallpaperVoiceState(activity))
        assertTrue(WallpaperPrefs.isHouseholdEnabled(activity) && WallpaperPrefs.getHouseholdState(activity))
        d.findViewById<View>(R.id.btn)!!.performClick()
        assertFalse(d.isShowing)
        // The count is read after idle(), so any work posted by the close has run.
        idle()
        assertEquals(1, fallbackAds)

        // A new dialog reads the saved values back: the voice box is unchecked and the household
        // box is checked.
        val again = open(DialogState.STATE_WALLPAPER)
        assertFalse(again.box(R.id.cb_wallpaper_voice).isChecked)
        assertTrue(again.box(R.id.cb_household).isChecked)
        again.findViewById<View>(R.id.iv_close)!!.performClick()
        assertFalse(again.isShowing)

        val charge = open(DialogState.STATE_CHARGE)
        // The charge voice box follows the same rule with its own key.
        charge.box(R.id.cb_charge_voice).apply { assertTrue(isChecked) }.performClick()
        assertTrue(WallpaperPrefs.isChargeMuted(activity) && WallpaperPrefs.getChargeVoiceState(activity))
        charge.findViewById<View>(R.id.iv_close1)!!.performClick()
        assertFalse(charge.isShowing)
        // A fourth dialog shows the stored charge mute as unchecked and is left open.
        assertFalse(open(DialogState.STATE_CHARGE).box(R.id.cb_charge_voice).isChecked)
        idle()
        // Three ads, one for each dialog closed so far (by btn, iv_close and iv_close1); the
        // fourth dialog is still open and adds none.
        assertEquals(3, fallbackAds)
    }

    @Test
    fun askDialogRowsFollowStateAndLayoutFollowsFlavour() {
        // For a dialog built but not shown, reports whether the wallpaper voice, charge voice and
        // household rows are VISIBLE.
        fun rows(state: Int) = build(state).let { d ->
            listOf(R.id.ll_wallpaper_voice, R.id.ll_charge_voice, R.id.ll_household)
                .map { d.findViewById<View>(it)!!.visibility == View.VISIBLE }
        }
        assertEquals(listOf(true, false, true), rows(DialogState.STATE_WALLPAPER))
        assertEquals(listOf(false, true, false), rows(DialogState.STATE_CHARGE))
        set("review_mode", true)
        // Review mode hides the household row but keeps the voice row.
        assertEquals(listOf(true, false, false), rows(DialogState.STATE_WALLPAPER))
        set("review_mode", false)
        set("household_disabled", true)
        // household_disabled hides the household row in the same way.
        assertEquals(listOf(true, false, false), rows(DialogState.STATE_WALLPAPER))

        fun background() = (build(DialogState.STATE_WALLPAPER).findViewById<View>(R.id.fl_ad_container)!!
            .background as ColorDrawable).color
        // The background colour of the ad container follows the flavour flags. Each flag is set
        // while the previous one is reset, so each colour is tested on its own.
        assertEquals(activity.getColor(R.color.dialog_bg), background())
        set("flavor_papaw", true)
        assertEquals(activity.getColor(R.color.dialog_papaw_bg), background())
        set("flavor_papaw", false)
        set("flavor_tabletop", true)
        assertEquals(activity.getColor(R.color.tabletop_bg), background())
    }

    @Test
    fun askDialogShowsNoAdWhenAdsOffAndNoFallbackInItsState() {
        set("ad_disabled", true)
        val off = open(DialogState.STATE_WALLPAPER)
        // With ads off, the container stays empty.
        assertEquals(0, off.findViewById<ViewGroup>(R.id.fl_ad_container)!!.childCount)
        off.findViewById<View>(R.id.btn)!!.performClick()
        set("ad_disabled", false)
        val noFallback = open(DialogState.STATE_NO_FALLBACK_AD)
        // STATE_NO_FALLBACK_AD still shows the banner inside the dialog.
        assertEquals(1, noFallback.findViewById<ViewGroup>(R.id.fl_ad_container)!!.childCount)
        noFallback.findViewById<View>(R.id.btn)!!.performClick()
        idle()
        assertFalse(off.isShowing || noFallback.isShowing)
        // Neither close added an ad to the Activity: the first because ads were off, the second
        // because of its state.
        assertEquals(0, fallbackAds)
    }

    @Test
    fun redPacketPopupTypePicksJumpOrAd() {
        // One commit enables the red-packet flavour and switch, stores the int 2, turns review
        // mode on and points the app at jumpServer.
        TestBackend.settings().edit().putBoolean("flavor_red_packet", true).putBoolean("red_packet_enabled", true)
            .putInt("", 2).putBoolean("review_mode", true)
            .putString("api_base_url", "http://127.0.0.1:${jumpServer.port}").commit()
        // Opened while review mode is on; review mode is switched off before the second dialog is
        // opened.
        val reviewing = open(DialogState.STATE_WALLPAPER)
        set("review_mode", false)
        val asked = open(DialogState.STATE_WALLPAPER)
        // Only the dialog opened outside review mode receives an answer, with popup type 1 from
        // jumpServer's data.
        TestBackend.waitUntil { answer(asked) == 1 }
        assertNull(answer(reviewing))
        reviewing.findViewById<View>(R.id.btn)!!.performClick()
        idle()
        // Without an answer, closing shows the fallback ad and starts no Activity.
        assertEquals(1, fallbackAds)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Popup type 1 replaces the fallback ad with a jump: no new ad, and an ACTION_VIEW intent
        // to WallpaperConfig.getJumpParam() with FLAG_ACTIVITY_NEW_TASK set.
        asked.findViewById<View>(R.id.btn)!!.performClick()
        idle()
        assertEquals(1, fallbackAds)
        val jump = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, jump.action)
        assertEquals(Uri.parse(WallpaperConfig.getJumpParam()), jump.data)
        assertTrue(jump.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // a reward-type flavour with a count above 1 asks too; popup type 0 means the ad again
        TestBackend.connect()
        // Points the app back at the default backend and swaps the red-packet flavour for the gift
        // flavour.
        TestBackend.settings().edit().putBoolean("flavor_red_packet", false).putBoolean("flavor_gift", true)
            .putInt("", 3).commit()
        val gift = open(DialogState.STATE_WALLPAPER)
        TestBackend.waitUntil { answer(gift) == 0 }
        gift.findViewById<View>(R.id.iv_close)!!.performClick()
        idle()
        // The count goes from 1 to 2 when this dialog is closed by iv_close.
        assertEquals(2, fallbackAds)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun guideDialogClosesAndConfirms() {
        var confirmed = 0
        val d = GuidePermissionOpenDialog(activity).setOnConfirmListener { confirmed++ }
        // Each pass shows the same dialog again and closes it with a different close view.
        for (close in listOf(R.id.iv_close1, R.id.iv_close2)) {
            d.show()
            assertSame(d, ShadowDialog.getLatestDialog())
            d.findViewById<View>(R.id.tv_confirm)!!.performClick()
            d.findViewById<View>(close)!!.performClick()
            assertFalse(d.isShowing)
        }
        // Confirm was clicked once in each pass, so the listener ran twice.
        assertEquals(2, confirmed)
    }

    /**
     * commit() makes the flag visible before the next dialog is built.
     */
    private fun set(key: String, value: Boolean) = TestBackend.settings().edit().putBoolean(key, value).commit()

    /**
     * Builds and configures a dialog without showing it; open() adds show() and one idle.
     */
    private fun build(state: Int) = AdAskDialog(activity, "source", "page")
        .apply { configure(state, "title", "ok", "scene", "fallback") }

    /**
     * Idles once after show(), so work posted during show has run before the assertions.
     */
    private fun open(state: Int) = build(state).also { it.show(); idle() }

    private fun AdAskDialog.box(id: Int) = findViewById<CheckBox>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** popup type of the red packet the dialog got from the backend (private field; only waited on) */
    private fun answer(d: AdAskDialog): Int? = AdAskDialog::class.java.getDeclaredField("redPacketInfo")
        .apply { isAccessible = true }.get(d)?.let { (it as com.tools.base.bean.RedPacketInfoBottom).popupType }

    companion object {
        /**
         * A second server, started lazily once for all tests, serves backend-data-jump.json
         * instead of the default data.
         */
        private val jumpServer by lazy { BackendServer.start(0, "backend-data-jump.json") }
    }
}
