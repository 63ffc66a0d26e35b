/*
 * Base fragment whose onCreateView builds the binding, then runs initView and initData before
 * returning the root. Both therefore run before the view is attached. onBackPressed returns false
 * unless a page overrides it.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类：创建 ViewBinding，随后依次调用 initView 和 initData
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reassigned on every onCreateView, so it always refers to the newest view hierarchy.
     */
    protected lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(inflater, container)
        initView()
        initData()
        return mBinding.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    /**
     * 返回键事件，返回 true 表示已处理
     */
    open fun onBackPressed(): Boolean = false
}
