/*
 * Binds one row of three wallpaper cards from three consecutive adapter entries. bindDataList
 * casts each entry's data to a RecordsBean. For each card it loads the small image through Glide,
 * sets the type badges, title and click handlers, and shows an index label in debug builds.
 * setImageHeight lets the caller resize the image area; bindData is empty, so content comes only
 * from bindDataList.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.ImageTransforms
import com.obraren.tool.base.ext.dp2px
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.utils.AppStateUtils

class ListBigItemHolder(
    val binding: AdapterHolder4dMiddleListBigItemBinding,
    val paperId: Int
) : BasePaperHolder(binding.root) {

    /**
     * Requests the small source URL at the row root's current width and height, which are zero if
     * the row has not been laid out yet. Before Android 8.0 (API 26) that size is replaced by a
     * fixed 164x260 dp, converted to pixels by dp2px.
     */
    private fun loadSourceImage(recordsDataBean: WallPaperSourceBean.RecordsBean, imageView: ImageView,) {
        var requestBuilder = Glide.with(
            itemView!!
        ).load(recordsDataBean.sourceUrlSmall)
            .o00oO00o()
            .oo00OO0O(ImageTransforms.defaultTransform())
            .o0oo00O0(ImageTransforms.defaultTransform())
            .override(
            binding.root.width,
            binding.root.height)
            .apply(
                RequestOptions().apply {
                    o000Oo0(80)
                })
            .transition(DrawableTransitionOptions.withCrossFade())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Android 8.0 以下系统，固定加载尺寸
            requestBuilder = requestBuilder.override(dp2px(164f), dp2px(260f)).oOoOoo0(true)
        }
        requestBuilder.into(imageView)
    }

    private fun bindItemClicks(
        recordsDataBean: WallPaperSourceBean.RecordsBean,
        textView: TextView,
        imageView: ImageView,
        position: Int, relativeLayout: RelativeLayout
    ) {
        // A null title is replaced by an empty string before display.
        val content = recordsDataBean.title ?: ""
        textView.setText(content)

        // The action icon and the whole card report the same position and bean, so either tap
        // reaches the listener as the same item click.
        imageView.onClick {
            if (getItemViewType() != 2 && getItemViewType() != 1) {
                getItemViewType()
            }

            getOnItemClickEventListenerOrInit()?.onItemClick(position, recordsDataBean)
        }
        relativeLayout.onClick {  //整体
            getOnItemClickEventListenerOrInit()?.onItemClick(position,
                recordsDataBean
            )
        }
    }

    private fun setTypeVisibility(
        dataBean: WallPaperSourceBean.RecordsBean,
        last: ImageView,
        secondTag: ImageView,
        thirdTag: ImageView
    ) {
        // Type 1 shows only the last badge and type 10 only the third tag. Any other type hides
        // both, so a rebound card never keeps a badge from its previous bean.
        when (dataBean.type) {
            1 -> {
                last.visibility = View.VISIBLE
                thirdTag.visibility = View.GONE

            }
            10 -> {
                last.visibility = View.GONE
                thirdTag.visibility = View.VISIBLE

            }
            else -> {
                last.visibility = View.GONE
                thirdTag.visibility = View.GONE

            }
        }
    }

    /**
     * 设置各个小Item 的序号
     * */
    private fun setIndexLabel(position: Int, numTv: TextView) {
        // Outside debug builds the label's visibility is not touched, so it keeps whatever the
        // layout set.
        if (AppStateUtils.isDebug()) {
            numTv.visibility = View.VISIBLE
            numTv.text = "$position"
        }
    }

    /**
     * Only the height of imageLayout's existing params changes; setting them back applies the new
     * height on the next layout pass.
     */
    fun setImageHeight(height: Int) {
        val params: ViewGroup.LayoutParams = binding.imageLayout.getLayoutParams()
        params.height = height
        binding.imageLayout.setLayoutParams(params)
    }

    override fun bindDataList(list: ArrayList<AdapterData<*>>) {
        // An empty list leaves the row as it was. Otherwise the first three entries are read as
        // the cards at positions 0, 1 and 2.
        if(list.size == 0){
            return
        }
        val bean1 = list[0].data as WallPaperSourceBean.RecordsBean
        val bean2 = list[1].data as WallPaperSourceBean.RecordsBean
        val bean3 = list[2].data as WallPaperSourceBean.RecordsBean

        // 第一张图
        loadSourceImage(bean1, binding.ivImage1)
        setTypeVisibility(bean1, binding.ivFirstTag1, binding.ivSecondTag1, binding.ivThirdTag1)
        bindItemClicks(
            bean1, binding.tvTitle1, binding.ivAction1, 0, binding.rlItem1
        )
        setIndexLabel(0,binding.tvIndex1)
        // Only the first card reports onItemShow here, at position 0.
        getOnItemClickEventListenerOrInit()?.onItemShow(0,bean1)

        // 第二张图
        loadSourceImage(bean2, binding.ivImage2)
        setTypeVisibility(bean2, binding.ivFirstTag2, binding.ivSecondTag2, binding.ivThirdTag2)
        bindItemClicks(
            bean2, binding.tvTitle2, binding.ivAction2, 1, binding.rlItem2
        )
        setIndexLabel(1,binding.tvIndex2)

        // 第三张图
        loadSourceImage(bean3, binding.ivImage3)
        setTypeVisibility(bean3, binding.ivFirstTag3, binding.ivSecondTag3, binding.ivThirdTag3)
        bindItemClicks(
            bean3, binding.tvTitle3, binding.ivAction3, 2, binding.rlItem3
        )

        setIndexLabel(2,binding.tvIndex3)

        if (getItemViewType() != 2 && getItemViewType() != 1) {
            getItemViewType()
        }
    }

    override fun bindData(adapterData: AdapterData<*>) {

    }
}
