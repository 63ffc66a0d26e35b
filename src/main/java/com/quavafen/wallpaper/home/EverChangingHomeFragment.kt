package com.quavafen.wallpaper.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.R
import com.beckonandroid.server.ctseligib.databinding.FragmentHomeEverChangingBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.realpage.search.vm.SearchViewModel
import com.tools.base.utils.EventTracker
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.AdConfigUtils
import com.obraren.tool.router.RouterServices
import io.reactivex.disposables.Disposable

/**
 * 首页 Fragment：tab 栏、内页 ViewPager 和轮播热搜的搜索栏。
 */
@Route(path = "/fake/homeFragment")
class EverChangingHomeFragment : AbstractFragment<FragmentHomeEverChangingBinding>() {

    private var currentPage = 0  // 当前显示的页面索引
    private var initialTab = 1  // 传给当前页面的初始tab

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val args = arguments
        if (args != null) {
            currentPage = args.getInt(StringCrypto.encrypt(""), 0)
            // 从外部传入的设置，如果指定了，优先使用外部传入的参数
            initialTab = args.getInt(StringCrypto.encrypt(""), 1)
        }
    }

    private var tabTitles = arrayOf(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt("")
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeEverChangingBinding {
        return FragmentHomeEverChangingBinding.inflate(inflater)
    }

    override fun initView() {
        setupViewPager()
        setupTabLayout()
        initSearch()
    }

    private var firstVisibleHint = true

    private fun setupViewPager() {
        // 超出范围的页码回到第一个页面
        if (currentPage > 1) {
            currentPage = 0
        }
        mBinding.viewPager.adapter = LazyHomeAdapter(this)
            .apply {
                // 第一个页面始终创建
                addFragment(HomeInnerFrg.createFragment(1, if (currentPage == 0) initialTab else 1))

            // 特定渠道下不创建第二个页面
            val isSpecialChannel = AdConfigUtils.channel ==StringCrypto.encrypt("")
            if (!isSpecialChannel){
                addFragment(HomeInnerFrg.createFragment(2, if (currentPage == 1) initialTab else 1))
            }

        }
        // 禁用滑动切换
        mBinding.viewPager.setUserInputEnabled(false)

        // 设置当前页面
        mBinding.viewPager.post {
            applyCurrentPage()
        }
    }

    private fun applyCurrentPage() {
        mBinding.viewPager.setCurrentItem(currentPage)
    }

    override fun initData() {
    }

    private var textIndex = 0
    private val searchViewModel = SearchViewModel()
    private var hotSearchDisposable: Disposable? = null


    private fun initSearch() {

        hotSearchDisposable = searchViewModel.getHotSearchList().subscribe { hotSearches ->

            handler.post(scrollRunnable)
        }
        searchViewModel.loadHotSearchList()
        mBinding.searchLayout.setOnClickListener(clickListener)
        mBinding.tvSearch.setOnClickListener(clickListener)
        mBinding.searchIcon.setOnClickListener(clickListener)
    }

    private fun setupTabLayout() {
        mBinding.tabLayout.let {
            TabLayoutMediator(it, mBinding.viewPager) { tab, position ->
                tab.setCustomView(R.layout.item_rank_tab)
                val tabTxt =
                    tab.customView?.findViewById<TextView>(R.id.tv)
                        ?: throw NullPointerException(StringCrypto.encrypt(""))

                val ivSelect =
                    tab.customView?.findViewById<ImageView>(R.id.iv)
                        ?: throw NullPointerException(StringCrypto.encrypt(""))
                val tvTag =
                    tab.customView?.findViewById<TextView>(R.id.tv_tag)
                        ?: throw NullPointerException(StringCrypto.encrypt(""))

                val ivTextRound = tab.customView?.findViewById<ImageView>(R.id.iv_text_round)
                    ?: throw NullPointerException(StringCrypto.encrypt(""))

                tabTxt.text = tabTitles[position]
                ivSelect.visibility = View.GONE
                tvTag.visibility = View.GONE
                tabTxt.visibility = View.VISIBLE

                if(position == 0) {
                    tabTxt.setTextAppearance(
                        requireContext(),
                        R.style.HomeTabSelectTextStyle
                    )
                    RouterServices.getInstance().getModuleProvider()?.styleSelectedTab(tabTxt,ivSelect,tvTag,ivTextRound,position)
                }else{
                    tabTxt.setTextAppearance(
                        requireContext(),
                        R.style.HomeTabTextStyle
                    )
                    tabTxt.setPadding(0,0,0, 5)
                    RouterServices.getInstance().getModuleProvider()?.styleUnselectedTab(tabTxt,ivSelect,tvTag,ivTextRound,position)
                }
            }.attach()
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabTxt =
                        tab.customView?.findViewById<TextView>(R.id.tv)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val ivSelect =
                        tab.customView?.findViewById<ImageView>(R.id.iv) ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val tvTag =
                        tab.customView?.findViewById<TextView>(R.id.tv_tag)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val ivTextRound =
                        tab.customView?.findViewById<ImageView>(R.id.iv_text_round)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    // 更新选中状态
                    ivSelect.visibility = View.GONE

                    tabTxt.visibility = View.VISIBLE
                    tabTxt.setTextAppearance(
                        requireContext(),
                        R.style.HomeTabSelectTextStyle
                    )
                    RouterServices.getInstance().getModuleProvider()?.styleSelectedTab(tabTxt,ivSelect,tvTag,ivTextRound,tab.position)
                    EventTracker.track(StringCrypto.encrypt(""), tabTitles[tab.position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabTxt =
                        tab.customView?.findViewById<TextView>(R.id.tv)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val ivSelect =
                        tab.customView?.findViewById<ImageView>(R.id.iv) ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val tvTag =
                        tab.customView?.findViewById<TextView>(R.id.tv_tag)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    val ivTextRound =
                        tab.customView?.findViewById<ImageView>(R.id.iv_text_round)
                            ?: throw NullPointerException(StringCrypto.encrypt(""))

                    // 更新选中状态
                    ivSelect.visibility = View.GONE

                    tabTxt.visibility = View.VISIBLE
                    tabTxt.setTextAppearance(
                        requireContext(),
                        R.style.HomeTabTextStyle
                    )
                    tabTxt.setPadding(0,0,0, 5)
                    RouterServices.getInstance().getModuleProvider()?.styleUnselectedTab(tabTxt,ivSelect,tvTag,ivTextRound,tab.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    fun reset() {
    }

    fun setFirstVisibleHint(firstVisibleHint: Boolean) {
        this.firstVisibleHint = firstVisibleHint
    }

    fun isFirstVisibleHint(): Boolean {
        return firstVisibleHint
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && firstVisibleHint) {
            firstVisibleHint = false
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hotSearchDisposable?.dispose()
        handler.removeCallbacks(scrollRunnable)
    }

    private val handler = Handler(Looper.getMainLooper())

    private val scrollRunnable = object : Runnable {
        override fun run() {
            // 滚动文本
            if (searchViewModel.getHotSearchList().value != null) {
                val size = searchViewModel.getHotSearchList().value!!.size
                if (size == 0) return
                if (textIndex >= size) {
                    textIndex = 0
                }
                mBinding.tvSearch.text =
                    searchViewModel.getHotSearchList().value!![textIndex]
                textIndex++
                handler.postDelayed(this, 5000)
            }
        }
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        val searchWallpaper = resources.getString(R.string.search_wallpaper)
        val text = mBinding.tvSearch.text.toString()
        if (searchWallpaper != text) {
            when(it.id){
                R.id.iv_search_icon->{

                }
            }

        }
        EventTracker.track(
            StringCrypto.encrypt(""), StringCrypto.encrypt(
            "",
                )
        )
        ARouter.getInstance()
            .build(StringCrypto.encrypt(""))
            .navigation()
        activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

}
