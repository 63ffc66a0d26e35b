/*
 * Starts MainActivity against the local backend and checks the home screen. It checks the
 * Application type, two tabs, two pager pages, a shown search bar and the text "推荐" somewhere in
 * the visible tree. describe() turns the visible view tree into an indented text dump, which is
 * asserted on and printed. The test then swaps the outer pager adapter's fragment list to check
 * that notifyDataSetChanged detaches the old fragment and makes the new one current.
 */
package com.quavafen.wallpaper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.obraren.tool.base.fragment.AbstractFragment
import com.google.android.material.tabs.TabLayout
import com.quavafen.template.WallpaperApp
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.wallpaper.home.EverChangingHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * 应用启动：Application、主界面和首页（tab 栏、搜索栏、内页标签），并打印首页内容
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsOnHomeScreen() {
        // Points the app at the backend before the Activity is built, so its first requests go
        // there.
        TestBackend.connect()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Blocks until some tv_label view exists in the Activity before any assertion runs.
        TestBackend.waitUntil { activity.findViewById<View?>(R.id.tv_label) != null }

        assertTrue(activity.application is WallpaperApp)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // The search is scoped to the tab bar's parent because the Activity also holds an outer
        // ViewPager with the same view_pager id. An Activity-wide lookup finds that ViewPager, as
        // shown below.
        val pages = (activity.findViewById<View>(R.id.tab_layout).parent as ViewGroup).findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(2, pages.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.search_layout).isShown)
        // The dump starts from the decor view, so it covers every shown view in the window.
        val screen = describe(activity.window.decorView, "")
        assertTrue(screen, screen.contains("推荐"))
        println(screen)

        // 换掉页面列表并刷新：旧页面移除，新页面显示
        val adapter = activity.findViewById<ViewPager>(R.id.view_pager).adapter as MainSectionsPagerAdapter
        // Kept so the test can check that it is detached after the swap.
        val old = adapter.fragments[0]
        adapter.fragments = mutableListOf<AbstractFragment<*>>(EverChangingHomeFragment())
        adapter.notifyDataSetChanged()
        assertFalse(old.isAdded)
        assertTrue(adapter.fragments[0].isAdded && adapter.currentFragment === adapter.fragments[0])
    }

    /** 首页上可见的视图及其文字 */
    private fun describe(view: View, indent: String): String {
        // isShown is false for a hidden view and for everything under it, so whole hidden subtrees
        // are skipped.
        if (!view.isShown) return ""
        // Ids below 0x01000000, including NO_ID (-1), get no name, and a lookup that throws also
        // falls back to no name.
        val id = if (view.id >= 0x01000000) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        // A view with neither a name nor text prints no line, but its children are still visited
        // one indent deeper.
        val line = if (id.isNotEmpty() || text.isNotEmpty()) "$indent${view.javaClass.simpleName} $id$text\n" else ""
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), "$indent  ") }
        } ?: ""
        return line + children
    }
}
