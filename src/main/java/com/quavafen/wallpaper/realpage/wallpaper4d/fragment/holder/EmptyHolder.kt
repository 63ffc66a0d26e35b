/*
 * Placeholder row that inflates layout_empty_null without attaching it to the parent; both bind
 * methods are empty, so nothing from adapter data is shown.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

class EmptyHolder(context: Context, parent: ViewGroup) : BasePaperHolder(
    LayoutInflater.from(context).inflate(
        R.layout.layout_empty_null, parent, false
    )
) {
    override fun bindDataList(list: ArrayList<AdapterData<*>>) {

    }

    override fun bindData(adapterData: AdapterData<*>) {

    }
}
