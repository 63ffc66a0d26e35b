/*
 * Tracks four red-packet dialogs in one process-wide object so the same kind isn't opened twice on
 * top of itself. Each show method builds and shows a dialog only when its slot is empty, stores it
 * there, and attaches a dismiss listener that empties the slot again. Getters let callers check
 * whether a dialog is currently held. Setters overwrite a slot directly.
 */
package com.quavafen.wallpaper.realpage.packet

import android.app.Activity
import com.quavafen.wallpaper.realpage.packet.bean.RedPacketRewardBean

object RedPacketDialogManager {
    
    /**
     * Set while a RedPacketDialog from showRedPacketDialog is undismissed. Because this object is
     * static, the Activity-bound dialog stays referenced until the slot is cleared.
     */
    private var redPacketDialog: RedPacketDialog? = null
    private var redPacketResultDialog: RedPacketResultDialog? = null
    private var redPacketDoubleResultDialog:RedPacketDoubleResultDialog? = null
    private var redPacketExperienceDialog: RedPacketExperienceDialog? = null

    fun setRedPacketDialog(redPacketDialog: RedPacketDialog?) {
        this.redPacketDialog = redPacketDialog
    }


    fun setRedPacketResultDialog(redPacketResultDialog: RedPacketResultDialog?) {
        this.redPacketResultDialog = redPacketResultDialog
    }
    
    fun showDoubleResultDialog(activity: Activity, bean: RedPacketRewardBean) {
        // A call made while a dialog is still stored is ignored, so its bean is never shown.
        if (redPacketDoubleResultDialog == null) {
            val dialog = RedPacketDoubleResultDialog(activity, bean)
            redPacketDoubleResultDialog = dialog
            // Emptying the slot on dismiss is what lets the next call create a dialog. A dialog
            // stored through the setter without this listener keeps blocking later calls.
            dialog.setOnDismissListener { setRedPacketDoubleResultDialog(null) }
            redPacketDoubleResultDialog?.show()
        }
    }

    fun setRedPacketDoubleResultDialog(redPacketDoubleResultDialog: RedPacketDoubleResultDialog?) {
        this.redPacketDoubleResultDialog = redPacketDoubleResultDialog
    }

    fun getRedPacketDoubleResultDialog() = redPacketDoubleResultDialog
    
    fun getRedPacketExperienceDialog() = redPacketExperienceDialog
    
    fun getRedPacketResultDialog() = redPacketResultDialog
    
    fun showResultDialog(activity: Activity, bean: RedPacketRewardBean) {
        if (redPacketResultDialog == null) {
            val dialog = RedPacketResultDialog(activity, bean)
            redPacketResultDialog = dialog
            dialog.setOnDismissListener { setRedPacketResultDialog(null) }
            redPacketResultDialog?.show()
        }
    }
    
    fun getRedPacketDialog() = redPacketDialog
    
    /**
     * Same guard as the result dialogs, but no reward data is passed in.
     */
    fun showRedPacketDialog(activity: Activity) {
        if (redPacketDialog == null) {
            val dialog = RedPacketDialog(activity)
            redPacketDialog = dialog
            dialog.setOnDismissListener { setRedPacketDialog(null) }
            redPacketDialog?.show()
        }
    }
    
    fun showExperienceDialog(activity: Activity) {
        if (redPacketExperienceDialog == null) {
            val dialog = RedPacketExperienceDialog(activity)
            redPacketExperienceDialog = dialog
            dialog.setOnDismissListener { setRedPacketExperienceDialog(null) }
            redPacketExperienceDialog?.show()
        }
    }

    /**
     * Passing null makes the next showExperienceDialog build a new dialog, even if the old one is
     * still on screen.
     */
    fun setRedPacketExperienceDialog(redPacketExperienceDialog: RedPacketExperienceDialog?) {
        this.redPacketExperienceDialog = redPacketExperienceDialog
    }
}
