package com.seldevex.android.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class AppBaseActivity<T : ViewBinding>(val layoutId: Int = 0) : AppCompatActivity() {

    lateinit var binding: T

    /** The binding, for subclasses that read it through a call. */
    @JvmName("requireViewBinding")
    fun getBinding(): T = binding

    /** Subclasses supply their binding through one of these three. */
    open fun createBinding(): ViewBinding = createViewBinding()
    open fun createViewBinding(): ViewBinding = inflateBinding()
    open fun inflateBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.name} supplies no view binding")

    /** Runs before the content view is set. */
    open fun initStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and initView, which may both read it.
        initStatusBar()
        @Suppress("UNCHECKED_CAST")
        binding = createBinding() as T
        setContentView(binding.root)

        initView()
        // Runs after initView, so subclasses receive an already initialised view hierarchy.
        onBindingReady(binding)
        onCreated(binding)
        initData()
    }

    protected open fun onBindingReady(binding: T) {}

    protected open fun onCreated(binding: T) {}

    open fun initView() {}

    open fun initData() {}
}
