/*
 * Shows a bottom sheet with two lists: VIP packages that come from UserViewModel's live data, and
 * three fixed permission rows. Tapping a package row marks that row selected and stores its code
 * in PayViewModel. The pay button then passes that code to payVip, and it does nothing until a
 * package has been tapped. The selection mark is kept by hand on the row views: the dispatch
 * callback selects only the tapped child, and the recycler listener clears rows that get recycled.
 */
package com.seldevex.v.ui.vip

import app.ui.dispatch.CellViewFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.datasource.remote.dto.VipPackageInfo
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentVipPackageInfoLayoutBinding
import com.seldevex.v.ui.main.vm.UserViewModel
import com.seldevex.v.ui.vip.cells.VipPackageCellView
import com.seldevex.v.ui.vip.cells.VipPackagePermissionsCellView
import com.seldevex.v.ui.vm.PayViewModel
import util.AppContext
import app.bookmark.model.StringRecord
import app.recycler.RecyclerViewHelper

class VipPackageFragment : BaseDialogBottomSheet() {
    /**
     * Set in onCreateView, which runs before onViewCreated, so every later use here finds it
     * assigned.
     */
    private lateinit var binding: FragmentVipPackageInfoLayoutBinding
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Scoped to this fragment, so selectedPackageCode lasts as long as the fragment and is read
     * again by the pay button.
     */
    val payViewModel by viewModels<PayViewModel>()

    override fun getReservedHeight(): Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentVipPackageInfoLayoutBinding.inflate(inflater)

        binding = viewBinding

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val helper =
            RecyclerViewHelper.createHelper(binding.rvPackages)
        // A tapped package is only remembered here; the pay button starts the payment.
        val clickHandler = { action: Any ->
            if (action is VipPackageCellView.Interact.OnClick) {
                payViewModel.selectedPackageCode = action.item.code
            }
        }
        helper.register(CellViewFactory(2)) { view, _, action ->
            // Only the tapped row stays selected, so a row tapped earlier can be picked again.
            binding.rvPackages.children.forEach { it.isSelected = it == view }
            // The action is forced non-null, so a dispatch without an action throws here.
            clickHandler(action!!)
        }
        // A recycled row is deselected, so a row bound to another package does not keep the mark.
        binding.rvPackages.addRecyclerListener { it.itemView.isSelected = false }

        val adapter = SimpleCellDelegateAdapter(helper)
        val mRecyclerDecoration = SpacesItemDecoration(
            AppContext.dpToPx(16f),
            AppContext.dpToPx(16f)
        )
        // Keeps a 16dp space around package rows, converted to pixels for the device density.
        binding.rvPackages.addItemDecoration(mRecyclerDecoration)
        binding.rvPackages.adapter = adapter


        // The observer is tied to the view lifecycle, so it stops once the sheet's view is
        // destroyed.
        userViewModel.vipVersionsLiveData.observe(viewLifecycleOwner) {
            adapter.dataList = it
            // Each emission replaces the whole list and reports every row as inserted from 0; for
            // example, three packages give notifyItemRangeInserted(0, 3).
            adapter.notifyItemRangeInserted(0, it.size)
        }


        val permissionsHelper =
            RecyclerViewHelper.createHelper(binding.rvPermissions)
        // No click callback is given, so permission rows send nothing back to this fragment.
        permissionsHelper.register(CellViewFactory(3))

        val permissionsAdapter = SimpleCellDelegateAdapter(permissionsHelper)

        binding.rvPermissions.addItemDecoration(
            SpacesItemDecoration(
            AppContext.dpToPx(10f),
            AppContext.dpToPx(10f)
        )
        )
        binding.rvPermissions.adapter = permissionsAdapter

        // These rows are fixed in code; each one gives a title, a description and a drawable
        // resource.
        permissionsAdapter.dataList = listOf(
            VipPackageInfo(
                "去广告",
                "免费用户会有部分广告展示，广告收入仅用于维持App的发展，Vip用户广告去无踪",
                R.drawable.icon_remove_ad,
            ),
            VipPackageInfo(
                "攻略导出", "可以导出旅行攻略并生成Excel表格", R.drawable.icon_players
            ),
            VipPackageInfo(
                "享后续功能免费升级", "Vip用户享永久免费升级功能", R.drawable.icon_icon_fontstar
            ),
        )
        // The count is read after dataList is set, so it covers all three fixed rows.
        permissionsAdapter.notifyItemRangeInserted(0, permissionsAdapter.items.size)

        binding.btnClose.setOnClickListener { dismiss() }

        binding.btnPay.setOnClickListener {

            // Leaves the listener early while no package has been tapped, so payVip is never
            // called with null.
            val pkId =
                payViewModel.selectedPackageCode
                    ?: return@setOnClickListener
            payViewModel.payVip(pkId)
        }

    }
}
