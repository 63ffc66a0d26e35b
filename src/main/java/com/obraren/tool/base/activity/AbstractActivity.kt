/*
 * Base activity that builds the subclass's view binding and makes its root the content view. It
 * then calls initView and initData in that order, so both can already use viewBinding.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity 基类：创建 ViewBinding 并设置为内容视图，随后依次调用 initView 和 initData
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initData()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    /**
     * 页面以弹窗形式展示时，弹窗关闭的回调
     */
    open fun onDialogDismiss() {
    }
}
