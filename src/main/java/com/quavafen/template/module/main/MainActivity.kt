/*
 * Hosts a ViewPager whose adapter holds a single page, EverChangingHomeFragment. The current page
 * gets the first chance to handle the back action.
 */
package com.quavafen.template.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.home.EverChangingHomeFragment

/**
 * 主界面：ViewPager 承载首页
 */
class MainActivity : AppCompatActivity() {

    private lateinit var adapter: MainSectionsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adapter = MainSectionsPagerAdapter(supportFragmentManager)
        // The list gives the adapter its pages. Here it holds one, so only the home fragment can
        // ever be current.
        adapter.fragments = mutableListOf<AbstractFragment<*>>(EverChangingHomeFragment())
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
    }

    override fun onBackPressed() {
        // The system back action runs unless the current page returns true. With no current page
        // the expression is null, which is not true, so it also falls through.
        if (adapter.currentFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
