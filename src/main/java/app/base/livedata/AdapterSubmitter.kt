package app.base.livedata

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

/** Hands each list that a LiveData emits to [adapter] ([kind] tells the call sites apart). */
class AdapterSubmitter(private val adapter: SimpleCellDelegateAdapter, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        adapter.submitList(value as List<Any?>?)
    }
}
