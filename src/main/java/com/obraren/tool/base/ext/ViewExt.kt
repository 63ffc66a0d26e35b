/*
 * Wraps the lambda in a click listener, replacing any listener set before.
 */
package com.obraren.tool.base.ext

import android.view.View

/**
 * 点击事件
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
