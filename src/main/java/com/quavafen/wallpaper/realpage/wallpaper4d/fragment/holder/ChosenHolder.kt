/*
 * Renders a list of poster banners inside one row. bindData clears the container, then inflates
 * one item view per HomePosterBean, loads its background with Glide and sends its clicks to the
 * shared item-click listener. The whole row comes from one AdapterData whose data is the poster
 * list, and bindDataList is empty.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.HomePosterBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.ImageTransforms
import com.obraren.tool.base.ext.onClick

class ChosenHolder(val binding: AdapterHolder4dMiddleChosenBinding) : BasePaperHolder(binding.root) {
    override fun bindDataList(data: ArrayList<AdapterData<*>>) {

    }

    override fun bindData(adapterData: AdapterData<*>) {
        // Clearing first keeps a recycled row from keeping banners from an earlier bind underneath
        // the new ones.
        binding.container.removeAllViews()
        val homeDatas = adapterData.data as ArrayList<HomePosterBean>

        homeDatas.forEachIndexed { index, homePosterBean ->

            // 各条目类型使用同一布局
            if (getItemViewType() != 2) {
                getItemViewType()
            }
            // Inflated with attachToRoot false, so the view is only added once container.addView
            // runs at the end of this iteration.
            val bannerBinding = AdapterHolderMiddleChosenItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)

            // Only banners after the first get a top gap of base_dp_7, so three posters get two
            // gaps and none above the first.
            if (index != 0) {
                bannerBinding.root.setPadding(0,
                    binding.root.resources.getDimension(R.dimen.base_dp_7).toInt(), 0, 0)
            }

            Glide.with(binding.root)
                .load(homePosterBean.backGround)
                .oo00OO0O(ImageTransforms.defaultTransform())
                .into(bannerBinding.ivPoster)

            bannerBinding.root.onClick {
               getOnItemClickEventListenerOrInit()?.onChosenClick(index,
                    homeDatas[index])
               if (getItemViewType() != 2) {
                   getItemViewType()
               }
            }
            binding.container.addView(bannerBinding.root)
        }
    }

}
