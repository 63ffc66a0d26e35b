/*
 * Displays a number and, on request, animates the text counting up from 0 to that number.
 */
package com.quavafen.wallpaper.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字滚动文本：startScroll 时从 0 滚动到设置的数字
 */
class ScrollNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** 每个数字停留的毫秒数，0 时直接显示结果 */
    private var speed = 0L

    fun setSpeeds(speed: Int) {
        this.speed = speed.toLong()
    }

    fun startScroll() {
        // Non-numeric text stops here and leaves the text unchanged.
        val target = text.toString().toIntOrNull() ?: return
        if (speed <= 0 || target <= 0) {
            text = target.toString()
            return
        }
        ValueAnimator.ofInt(0, target).apply {
            // Duration grows with the target. For example, with speed 50 and text "30", the
            // animation runs 1500 ms through 0 to 30.
            duration = speed * target
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }
}
