/*
 * Base fragment that gets its view binding from an overridable factory, uses the binding's root as
 * the fragment view, then runs a fixed chain of empty hooks for subclasses. onCreateView assigns
 * the lateinit binding, so any accessor or hook used before that throws. Two flags make onLazyLoad
 * fire on the first resume after each view creation, because onDestroyView resets both.
 */
package com.seldevex.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AppFragment<T : ViewBinding>(val layoutId: Int = 0) : Fragment() {

    lateinit var binding: T

    /** The binding, for subclasses that read it through a call. */
    @JvmName("requireViewBinding")
    fun getBinding(): T = binding

    fun requireBinding(): T = binding

    /** Subclasses supply their binding through one of these two. */
    open fun createBinding(): ViewBinding = createViewBinding()
    /**
     * The default throws, so a subclass must override this or createBinding, or onCreateView
     * fails.
     */
    open fun createViewBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.name} supplies no view binding")
    protected open fun initView(binding: T) {}
    protected open fun initView(binding: T, savedInstanceState: Bundle?) {}
    protected open fun initData(binding: T, savedInstanceState: Bundle?) {}
    protected open fun onCreated(binding: T) {}
    protected open fun onCreated(binding: T, savedInstanceState: Bundle?) {}
    protected open fun onViewBound(binding: T) {}
    protected open fun bind(binding: T) {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast is unchecked, so a binding of the wrong type fails only where it is first used
        // as T.
        @Suppress("UNCHECKED_CAST")
        binding = createBinding() as T
        return binding.root
    }

    /**
     * Each hook runs once per view creation in this order, so initData sees the work of all
     * earlier hooks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initView(binding, savedInstanceState)
        onCreated(binding)
        onCreated(binding, savedInstanceState)
        onViewBound(binding)
        bind(binding)
        initData(binding, savedInstanceState)
    }

    fun finishWithTransition() {
        requireActivity().supportFinishAfterTransition()
    }

    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Stays true across pause and resume, so later resumes of the same view skip the lazy load.
     */
    private var hasResumed = false
    /**
     * A caller can set this false before the first resume to skip onLazyLoad, but setting it true
     * later has no effect until the view is recreated.
     */
    var needsLazyLoad = true
    override fun onDestroyView() {
        super.onDestroyView()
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
