package com.seldevex.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AppFragment<T : ViewBinding> : Fragment() {

    protected lateinit var binding: T

    abstract fun createBinding(): T
    protected open fun initView(binding: T) {}
    protected open fun initData(binding: T, savedInstanceState: Bundle?) {}

    /**
     * Final, so every subclass supplies its view through createBinding instead.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initData(binding, savedInstanceState)
    }

    fun finishWithTransition() {
        requireActivity().supportFinishAfterTransition()
    }

    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * These flags make onLazyLoad fire once per view, on the first resume after view creation.
     */
    private var hasResumed = false
    private var needsLazyLoad = true
    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a recreated view triggers onLazyLoad again on its next resume.
        hasResumed = false
        needsLazyLoad = true
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            if (needsLazyLoad) {
                needsLazyLoad = false
                onLazyLoad()
            }
        }
    }

    protected open fun onLazyLoad() {}
}
