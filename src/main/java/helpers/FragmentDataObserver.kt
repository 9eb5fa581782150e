package helpers

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ConcatAdapter
import app.entity.ImageEntity
import app.trip.ReportDataInfo
import androidx.fragment.app.Fragment
import com.seldevex.app.mood.databinding.FragmentFootmarkListBinding
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

/**
 * Fills the footprint day list ([kind] 9, FragmentFootMarkList) with a loaded day: the report header in
 * the list's first adapter, the day's note photos in its second.
 */
class FragmentDataObserver(
    private val fragment: Fragment,
    private val kind: Int,
) : (Pair<ReportDataInfo, List<ImageEntity>>) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(day: Pair<ReportDataInfo, List<ImageEntity>>) {
        val adapters = (FragmentFootmarkListBinding.bind(fragment.requireView()).secondaryList.adapter as ConcatAdapter).adapters
        val reportAdapter = adapters[0] as SimpleCellDelegateAdapter
        val noteAdapter = adapters[1] as SimpleCellDelegateAdapter
        reportAdapter.setDataList(listOf(day.first))
        noteAdapter.setDataList(day.second)
        reportAdapter.notifyDataSetChanged()
        noteAdapter.notifyDataSetChanged()
    }
}
