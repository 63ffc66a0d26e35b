/*
 * Robolectric tests of EverChangingHomeFragment, run either inside MainActivity or alone in a
 * plain AppCompatActivity through host(). setUp points the app at the local backend for every
 * test, and one test then redirects it to a closed port. Timed behaviour is driven by idleFor on
 * the paused main looper, so the five-second hot-search rotation runs without real waiting.
 * EmptyStatePage subclasses LazyHomeInnerFrg with fixed layouts to count onEmptyState calls, and
 * label() reads the label TextViews out of a LinearLayout.
 */
package com.quavafen.wallpaper.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quavafen.template.module.main.MainActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.TestBackend
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * 首页：热搜轮播、页码回退与初始 tab、tab 切换样式、特定渠道只建第一页、后端不可用时的空页面
 */
@RunWith(RobolectricTestRunner::class)
class EverChangingHomeFragmentTest {

    @Before
    fun setUp() {
        TestBackend.connect()
    }

    @Test
    fun hotSearchWordsRotateEveryFiveSecondsAndWrap() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val search = controller.get().findViewById<TextView>(R.id.tv_search)
        // Waits for the first hot word before advancing time, so the rotation starts from a known
        // word.
        TestBackend.waitUntil { search.text.toString() == "风景" }

        // One 5 s period moves the text to the next word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("动漫", search.text.toString())
        // 8 个热搜词：再过 7 个周期回到第一个
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After 1 + 6 periods (5 s + 30 s) the eighth and last word shows, and the next period
        // wraps to the first.
        assertEquals("治愈", search.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("风景", search.text.toString())

        // 离开首页：视图销毁后不再轮播
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("风景", search.text.toString())
    }

    @Test
    fun pageAboveOneFallsBackToFirstPageWhichGetsTheInitialTab() {
        // The argument value 2 drives the fallback: the pager still opens on item 0 while label 1
        // gets the selected style.
        val fragment = EverChangingHomeFragment().apply { arguments = Bundle().apply { putInt("", 2) } }
        val root = host(fragment)
        TestBackend.waitUntil { root.findViewById<View?>(R.id.tv_label) != null }

        assertEquals(0, root.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val labels = root.findViewById<ViewGroupCompat>(R.id.ll_labels)
        assertEquals("推荐", labels.label(0).text.toString())
        // 初始 tab 为 2：第二个标签用选中样式
        val selected = root.context.getColor(R.color.text_on_button)
        assertEquals(selected, labels.label(1).currentTextColor)
        assertTrue(labels.label(0).currentTextColor != selected)
    }

    @Test
    fun selectingATabRestylesTabsAndShowsItsPage() {
        val root = host(EverChangingHomeFragment())
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        val first = tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv)
        val second = tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv)
        // Before any selection the first tab's text is larger, which marks it as the selected tab.
        assertTrue(first.textSize > second.textSize)

        tabs.getTabAt(1)!!.select()
        TestBackend.waitUntil { root.findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 }
        assertTrue(second.textSize > first.textSize)
        // The deselected first tab gets a bottom padding of exactly 5 px.
        assertEquals(5, first.paddingBottom)
        // Selecting the tab also loads that page's labels, checked through a view whose text
        // contains "最新".
        TestBackend.waitUntil { labelTexts(root).contains("最新") }
    }

    @Test
    fun blankChannelCreatesOnlyTheFirstPage() {
        // Writes a channel value before the fragment is created, and with that value the fragment
        // builds a single page and a single tab.
        TestBackend.settings().edit().putString("channel", "").commit()
        val root = host(EverChangingHomeFragment())
        assertEquals(1, root.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals(1, root.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun unreachableBackendLeavesThePageEmpty() {
        // The port of a just-closed socket, so requests to it are refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        TestBackend.settings().edit().putString("api_base_url", "http://127.0.0.1:$closedPort").commit()
        val page = EmptyStatePage()
        val root = host(page)
        // Exactly one onEmptyState call is expected; a second call before the check would make the
        // wait fail.
        TestBackend.waitUntil { page.emptyStates == 1 }
        // No labels are added when the backend cannot be reached.
        assertEquals(0, root.findViewById<ViewGroupCompat>(R.id.ll_labels).childCount)
    }

    private fun host(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, and the idle that follows runs the work the
        // fragment posted to the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the fragment has no view yet, which fails the test early.
        return fragment.requireView()
    }

    private fun labelTexts(root: View): List<String> {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        root.findViewsWithText(found, "最新", View.FIND_VIEWS_WITH_TEXT)
        return found.map { (it as TextView).text.toString() }
    }
}

/** HomeInnerFrg 的布局，记下 onEmptyState 的次数（FragmentManager 只收公开的具名类） */
class EmptyStatePage : LazyHomeInnerFrg() {
    /**
     * Counts the calls so a test can wait on them, instead of showing an empty view.
     */
    var emptyStates = 0
    override fun getItemLayoutRes() = R.layout.adapter_lazy_label_item_110716
    override fun getAllLabelLayoutRes() = R.layout.layout_all_label_110716
    override fun getLabelItem2LayoutRes() = R.layout.adapter_lazy_label_item_2_110716
    override fun onEmptyState() {
        emptyStates++
    }
}

/**
 * Private alias for LinearLayout, used where the tests read label rows.
 */
private typealias ViewGroupCompat = android.widget.LinearLayout

/**
 * Throws ClassCastException if the child at that index is not a TextView.
 */
private fun ViewGroupCompat.label(index: Int) = getChildAt(index) as TextView
