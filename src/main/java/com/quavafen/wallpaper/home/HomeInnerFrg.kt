package com.quavafen.wallpaper.home

import com.beckonandroid.server.ctseligib.R
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg

class HomeInnerFrg : LazyHomeInnerFrg() {

    override fun getItemLayoutRes(): Int = R.layout.adapter_lazy_label_item_110716


    override fun getAllLabelLayoutRes(): Int = R.layout.layout_all_label_110716

    override fun getLabelItem2LayoutRes(): Int =R.layout.adapter_lazy_label_item_2_110716

    override fun onEmptyState() {
    }


    companion object{
        fun createFragment(page: Int, tab: Int = 1): LazyHomeInnerFrg{
            return HomeInnerFrg().apply {
                setPage(page)
                setDefaultTab(tab)
            }
        }
    }
}
