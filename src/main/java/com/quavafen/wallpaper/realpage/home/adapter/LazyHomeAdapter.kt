/*
 * Supplies pre-built fragments to a ViewPager2, one per page, in the order they were added.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页内页适配器
 */
class LazyHomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance for the position rather than a new fragment, so each position
     * always maps to the same object.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
