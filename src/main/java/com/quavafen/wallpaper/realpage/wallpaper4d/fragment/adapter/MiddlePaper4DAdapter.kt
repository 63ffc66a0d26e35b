/*
 * Feeds a RecyclerView for the 4D wallpaper list, mapping each AdapterData to a holder chosen by
 * its view type, with the first rows fixed by position. Positions 0 and 1 always get empty holders
 * and position 2 a big item that shows items 0 to 2 together, while later rows take the type
 * stored in their data. On each bind the adapter sets height or full span for the holder's kind,
 * passes it the page id and listener, binds its data, and reports a statistics event for wallpaper
 * records. The list can be replaced, reset or appended, and every holder is released through
 * onDestroy when it detaches or is recycled.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddlePaperBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleTitleContentBinding
import com.quavafen.wallpaper.databinding.AdapterLazy4dListItemBannerBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.AdHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.BannerHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ChosenHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.EmptyHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListItemHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.TitleHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.WallpaperHolder
import com.tools.base.utils.StatUtils

import unnamed.HolderCallback

class MiddlePaper4DAdapter(
    val context: Context,
    val fromPage: Int
) : RecyclerView.Adapter<BasePaperHolder>() {
    /**
     * Passed to every holder on bind, so a new listener only reaches holders bound after
     * setListener is called.
     */
    private var listener: HolderCallback? = null
    var items = arrayListOf<AdapterData<*>>()
        private set
    var itemHeight = 0
    private var bigItemHeight = 0
    /**
     * Stays -1 until resetItems or appendItems sets it, and is handed to a big item holder only
     * when that holder is created.
     */
    private var totalCount = -1

    /**
     * Clears selectedItems and keeps the caller's list by reference, so later appends also land in
     * that caller's list.
     */
    @Synchronized
    fun replaceItems(newItems: ArrayList<AdapterData<*>>) {
        selectedItems.clear()
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Swaps the list with no notify call and leaves selectedItems as they are, so the visible rows
     * change only on the next notify or bind.
     */
    fun updateItems(items: ArrayList<AdapterData<*>>) {
        this.items = items
    }

    init {
        itemHeight =
            context.resources.getDimension(R.dimen.base_dp_198).toInt()
        bigItemHeight =
            context.resources.getDimension(R.dimen.base_dp_405).toInt()
        totalCount = -1
    }

    override fun getItemCount(): Int {
        // The count equals the list size, so the three fixed rows at the top use up positions that
        // also hold data entries.
        return items!!.size
    }

    /**
     * Position 2 is always the big item, and positions 0 and 1 are empty. For example, position 5
     * takes items[5].getViewType().
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 2) {
            TYPE_LIST_BIG_ITEM
        } else if (position > 2) {
            items!![position].getViewType()
        } else {
            TYPE_EMPTY
        }
    }

    fun setListener(listener: HolderCallback) {
        this.listener = listener
    }

    fun getItemList() : ArrayList<AdapterData<*>>{
        return items
    }

    /**
     * Holds the three entries last given to the big item holder. It is cleared on every replace,
     * reset and big-item bind.
     */
    var selectedItems = arrayListOf<AdapterData<*>>()
    /**
     * In a staggered grid, a full-span holder takes the whole row width instead of one column. In
     * any other layout manager, nothing changes.
     */
    fun setFullSpanIfStaggered(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    /**
     * Only wallpaper, title and banner holders span the full row. List items get the fixed height
     * and big items get the image height taken from resources in init.
     */
    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        if (holder is WallpaperHolder) {
            setFullSpanIfStaggered(holder)
        } else if (holder is TitleHolder) {
            setFullSpanIfStaggered(holder)
        } else if (holder is BannerHolder) {
            setFullSpanIfStaggered(holder)
        } else if (holder is ListItemHolder) {
            holder.setItemHeight(itemHeight)
        } else if (holder is ListBigItemHolder) {
            /*为了获取可控的图片尺寸范围*/
            holder.setImageHeight(bigItemHeight)
        }
        holder.setFromPage(fromPage) //设置上报ID
        holder.setListener(listener) //设置监听

        // Data is bound only when the position is inside the list.
        if (position < items.size) {
            // The big item shows the first three entries together. This needs items to hold at
            // least three entries; selectedItems is refilled on every bind.
            if (holder is ListBigItemHolder) {
                selectedItems.clear()
                selectedItems.add(items[0])
                selectedItems.add(items[1])
                selectedItems.add(items[2])
                holder.bindItems(selectedItems)
            } else {
                val adapterData = items[position]
                holder.bindData(adapterData) //有数据的区域数据绑定
            }
        }
        // If the row's data is not a RecordsBean, the cast throws. The catch then skips the
        // report, so only wallpaper records send the event with their sourceId and id.
        try {
            val records = items[position].getData() as WallPaperSourceBean.RecordsBean
            StatUtils.reportEvent(
                StringDecryptor.decrypt("V8Xy321DTpjtYhjgju8fiQ=="),
                records.sourceId, records.id
            )
        } catch (e: Exception) {

        }
    }

    @Synchronized
    fun resetItems(newItems: ArrayList<AdapterData<*>>, totalCount: Int) {
        selectedItems.clear()
        // clear() empties the old list object itself, so any reference to it from getItemList or
        // replaceItems ends up empty as well.
        items!!.clear()
        items = newItems
        this.totalCount = totalCount
        notifyDataSetChanged()
    }

    @Synchronized
    fun appendItems(list: ArrayList<AdapterData<*>>, totalCount: Int) {
        // Appended rows start at the old size. For example, with 10 items and 4 new ones, rows 10
        // to 13 are announced as inserted.
        val start = items!!.size
        items!!.addAll(list)
        this.totalCount = totalCount
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Only wallpaper and ad holders get an attach hook. Every other kind is left alone here.
     */
    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WallpaperHolder) {
            holder.onViewAttached()
        } else if (holder is AdHolder) {
            holder.onAdAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        // A holder that detaches and is later recycled gets onDestroy from both hooks.
        holder.onDestroy()
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        holder.onDestroy()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasePaperHolder {
        // Each branch inflates its layout without attaching it to the parent and wraps it in its
        // binding. Any type not listed falls through to an empty holder.
        return when (viewType) {
            TYPE_WALLPAPER -> {
                val binding = AdapterHolder4dMiddlePaperBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_holder_4d_middle_paper, parent, false)
                )
                WallpaperHolder(binding)
            }

            TYPE_LIST_ITEM -> {
                val binding = AdapterHolder4dMiddleListItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_holder_4d_middle_list_item, parent, false)
                )
                ListItemHolder(binding)
            }

            TYPE_AD -> {
                val binding = AdapterHolder4dMiddleAdBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_holder_4d_middle_ad, parent, false)
                )
                AdHolder(binding)
            }

            TYPE_CHOSEN -> {
                val binding = AdapterHolder4dMiddleChosenBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_holder_4d_middle_chosen, parent, false)
                )
                ChosenHolder(binding)
            }

            TYPE_BANNER -> {
                val binding = AdapterLazy4dListItemBannerBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_lazy_4d_list_item_banner, parent, false)
                )
                BannerHolder(binding)
            }

            TYPE_TITLE -> {
                val binding = AdapterHolder4dMiddleTitleContentBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_holder_4d_middle_title_content, parent, false)
                )
                TitleHolder(binding)
            }

            TYPE_LIST_BIG_ITEM -> {
                val binding = AdapterHolder4dMiddleListBigItemBinding.bind(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.adapter_holder_4d_middle_list_big_item, parent, false)
                )
                // totalCount is read at creation, so a big item holder keeps the count it was
                // built with even after resetItems or appendItems changes it.
                ListBigItemHolder(binding, totalCount)
            }

            else -> {
                EmptyHolder(context, parent)
            }
        }
    }

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder matches on.
     * TYPE_EMPTY, 0, is the type of positions 0 and 1.
     */
    companion object {
        const val TYPE_LIST_BIG_ITEM: Int = 7 //大图模式
        const val TYPE_EMPTY: Int = 0
        const val TYPE_WALLPAPER: Int = 1
        const val TYPE_LIST_ITEM: Int = 2
        const val TYPE_AD: Int = 3
        const val TYPE_CHOSEN: Int = 4
        const val TYPE_BANNER: Int = 5
        const val TYPE_TITLE: Int = 6
    }
}
