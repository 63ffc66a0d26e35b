/*
 * A home inner page that asks the server for the labels of its page number and inflates one view
 * per label into a LinearLayout. Subclasses supply the page layout, the two label item layouts and
 * the empty-state behaviour. The request starts once the view is created. Success and failure both
 * end in showLabels, so the page always reaches either a label list or the empty state.
 */
package com.quavafen.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.HomeLabelsBean

/**
 * 首页内页：从服务端加载本页的标签并展示，默认选中的标签使用 getItemLayoutRes，其余使用 getLabelItem2LayoutRes
 */
abstract class LazyHomeInnerFrg : Fragment() {

    /**
     * Read when the request is built in onViewCreated, so setPage must be called before the view
     * is created.
     */
    private var page = 1
    /**
     * A 1-based position of the label that uses the highlighted item layout. It is read when the
     * response arrives.
     */
    private var defaultTab = 1

    @LayoutRes
    abstract fun getItemLayoutRes(): Int

    @LayoutRes
    abstract fun getAllLabelLayoutRes(): Int

    @LayoutRes
    abstract fun getLabelItem2LayoutRes(): Int

    /**
     * 没有标签时回调
     */
    abstract fun onEmptyState()

    fun setPage(page: Int) {
        this.page = page
    }

    fun setDefaultTab(tab: Int) {
        defaultTab = tab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getAllLabelLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is re-sent each time the view is recreated, for example when the fragment
        // returns from the back stack.
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/home/labels"))
            .addParam("page", page)
            .enqueue(object : IResponse<HomeLabelsBean> {
                override fun onSuccess(t: HomeLabelsBean?) {
                    showLabels(t?.labels ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    showLabels(emptyList())
                }
            })
    }

    private fun showLabels(labels: List<String>) {
        // The response can arrive after the view has been destroyed. In that case nothing is
        // rendered.
        val root = view ?: return
        val container = root.findViewById<LinearLayout>(R.id.ll_labels)
        // Old items are removed first so a repeated load replaces the labels instead of appending
        // to them.
        container.removeAllViews()
        if (labels.isEmpty()) {
            onEmptyState()
            return
        }
        labels.forEachIndexed { index, label ->
            // defaultTab 从 1 开始计数
            val layout = if (index + 1 == defaultTab) getItemLayoutRes() else getLabelItem2LayoutRes()
            val item = layoutInflater.inflate(layout, container, false)
            // Every item layout must contain a TextView with id tv_label, or this lookup fails.
            item.findViewById<TextView>(R.id.tv_label).text = label
            container.addView(item)
        }
    }
}
