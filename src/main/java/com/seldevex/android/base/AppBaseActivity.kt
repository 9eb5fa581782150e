package com.seldevex.android.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class AppBaseActivity<T : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: T

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and initView, which may both read it.
        binding = createBinding()
        setContentView(binding.root)

        initView()
        // Runs after initView, so subclasses receive an already initialised view hierarchy.
        onBindingReady(binding)
    }

    protected open fun onBindingReady(binding: T) {}

    abstract fun initView()
}
