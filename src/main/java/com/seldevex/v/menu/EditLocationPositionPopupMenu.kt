/*
 * Popup window, placed below its anchor by default, that shows the selected entry of positionList
 * with its day and order, plus two RecyclerViews filled from positions and positionList.
 * onViewCreated binds the views by ID, sets the title and order text, and fills both lists.
 * onPopupLayout then reshapes the card so its triangle edge points at the anchor. updateOrderText
 * rebuilds the order line from poiSelectionHand. The binding is lateinit, so both of those depend
 * on onViewCreated having run first.
 */
package com.seldevex.v.menu

import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.MapMarkerMenuView2Binding
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.ScheduleDestination
import app.dispatch2.CellClickListener
import app.glide.DestinationOrderSwap
import app.callbacks.CreateTripTipsAction
import app.map.menu.DestinationDayClick
import app.map.menu.PositionOrderClick
import app.map.menu.DebouncedClickListener
import app.map.menu.LocationPositionCells
import app.map.menu.MenuAnimationListener
import app.map.menu.ObjectProvider
import app.recycler.RecyclerViewHelper
import razerdp.util.animation.AnimationHelper
import app.textlayout.SerializableSpannable
import app.ui.dispatch.ViewActionHandler
import cells.CellAdapterModel
import razerdp.util.animation.ScaleConfig
import app.trip.data.CommonUtils
import razerdp.basepopup.BasePopupWindow

@StabilityInferred(parameters = 0)
class EditLocationPositionPopupMenu(
	context: Context,
	val positions: ArrayList<Any>,
	val positionList: List<Any>,
	val poiSelectionHand: SelectionHand<*>,
	val daySelectionHand: SelectionHand<*>,
	val positionCallback: DestinationOrderSwap,
	val animationListener: DestinationDayClick,
	val selectionCallback: CreateTripTipsAction
) : BasePopupWindow(context) {
	/**
	 * Created lazily on first layout. Its value is cast to TriangleEdgeTreatment there, so
	 * anything else makes that cast throw.
	 */
	val triangleEdge: Lazy<Any?>

	/**
	 * Assigned only in onViewCreated; any earlier read throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: MapMarkerMenuView2Binding

	init {
		setContentView(2131559256)
		val popupView = this
		popupView.setPopupGravity(Gravity.BOTTOM)
		val flag = true
		popupView.setFlag(256, flag)
		setFlag(4096, false)
		setFlag(16, false)
		triangleEdge = CommonUtils.lazyValue(ObjectProvider(0))
	}

	override fun onCreateDismissAnimation(): Animation {
		val holder = AnimationHelper.asAnimation()
		holder.withScale(ScaleConfig.CENTER)
		return holder.toDismiss()
	}

	override fun onCreateShowAnimation(): Animation {
		val holder = AnimationHelper.asAnimation()
		holder.withScale(ScaleConfig.CENTER)
		return holder.toShow()
	}

	// Moves the card's triangle edge so it points at the anchor, on the side facing it
	override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
		// Masking with 0x70 keeps only the vertical gravity bits, where 48 is Gravity.TOP and 80
		// is Gravity.BOTTOM. Any other value leaves the card shape untouched.
		val gravity = computeGravity(popupRect, anchorRect) and 0x70
		val edge = triangleEdge
		if (gravity != 48) {
			if (gravity == 80) {
				// Popup below the anchor: the triangle goes on the card's top edge, shifted by the
				// negated horizontal distance between the two centres.
				val offset = anchorRect.centerX() - popupRect.centerX()
				// Each branch builds a whole new shape with 16 dp corners, so each layout replaces
				// the previous triangle position.
				val model = ShapeAppearanceModel.builder().setAllCornerSizes(CommonUtils.dpToPx(16.0f).toFloat())
					.setTopEdge(OffsetEdgeTreatment(edge.value as TriangleEdgeTreatment, -offset.toFloat())).build()
				binding.cardView.setShapeAppearanceModel(model)
			}
		} else {
			// Popup above the anchor: the triangle goes on the bottom edge. For example, an anchor
			// centre x of 300 and a popup centre x of 240 give an offset of 60, passed as 60.0f.
			val offset = anchorRect.centerX() - popupRect.centerX()
			val model = ShapeAppearanceModel.builder().setAllCornerSizes(CommonUtils.dpToPx(16.0f).toFloat())
				.setBottomEdge(OffsetEdgeTreatment(edge.value as TriangleEdgeTreatment, offset.toFloat())).build()
			binding.cardView.setShapeAppearanceModel(model)
		}
	}

	override fun onViewCreated(contentView: View) {
		// i always holds the ID looked up last, so when a lookup returns null the exception below
		// names that exact view.
		var i = 2131362022
		// Required views are looked up in order. The first missing one skips every later lookup
		// and falls through to the throw.
		val button = ViewBindings.findChildViewById(contentView, 2131362022) as MaterialButton?
		if (button != null) {
			i = 2131362053
			val extendedButton = ViewBindings.findChildViewById(contentView, 2131362053) as ExtendedFloatingActionButton?
			if (extendedButton != null) {
				i = 2131362081
				val cardView = ViewBindings.findChildViewById(contentView, 2131362081) as MaterialCardView?
				if (cardView != null) {
					i = 2131362888
					val positionListView = ViewBindings.findChildViewById(contentView, 2131362888) as RecyclerView?
					if (positionListView != null) {
						i = 2131363176
						val titleView = ViewBindings.findChildViewById(contentView, 2131363176) as AppCompatTextView?
						if (titleView != null) {
							i = 2131363216
							val orderView = ViewBindings.findChildViewById(contentView, 2131363216) as AppCompatTextView?
							if (orderView != null) {
								i = 2131363309
								val positionsView = ViewBindings.findChildViewById(contentView, 2131363309) as RecyclerView?
								if (positionsView != null) {
									// The root view must be a FrameLayout, or this cast throws
									// ClassCastException.
									binding = MapMarkerMenuView2Binding(
										contentView as FrameLayout, button,
										extendedButton, cardView,
										positionListView,
										titleView, orderView,
										positionsView
									)
									// The extended button starts collapsed. Separate
									// MenuAnimationListener instances, with indices 0 and 1, are
									// attached for extend and for shrink.
									extendedButton.shrink()
									val extendListener = MenuAnimationListener(this, 0)
									binding.extendedButton.addOnExtendAnimationListener(extendListener)
									val shrinkListener = MenuAnimationListener(this, 1)
									binding.extendedButton.addOnShrinkAnimationListener(shrinkListener)
									binding.button.setOnClickListener(DebouncedClickListener(this, 0))
									binding.extendedButton.setOnClickListener(DebouncedClickListener(this, 1))
									val selectPosition = poiSelectionHand.selectPosition
									// Throws if the selected index is outside positionList or if
									// that entry is not a ScheduleDestination.
									val bean: FeedItemBean = positionList[selectPosition] as ScheduleDestination
									val textBuilder = SpanUtils()
									textBuilder.append(bean.name)
									// SpanUtils styles apply to the text appended last. The name
									// becomes bold at 18 sp, and after the line break the size and
									// colour calls style only the DAY part.
									textBuilder.setBold()
									textBuilder.setFontSize(18, true)
									textBuilder.appendLine()
									textBuilder.append("当前天数:")
									// The day shown is one-based: a selectPosition of 0 shows DAY
									// 1.
									textBuilder.append("DAY " + (daySelectionHand.selectPosition + 1))
									textBuilder.setFontSize(16, true)
									val activity: Activity = this.context
									textBuilder.setForegroundColor(ContextCompat.getColor(activity, 2131099727))
									val spannable = textBuilder.create()
									binding.titleView.setText(spannable)
									updateOrderText()
									// Skipped when the list is empty, since GridLayoutManager
									// needs at least one span.
									if (positions.isNotEmpty()) {
										// Columns are capped at four: 3 positions give 3 columns,
										// and 6 give 4 columns over 2 rows.
										val manager = GridLayoutManager(this.context, minOf(positions.size, 4))
										binding.positionsView.setLayoutManager(manager)
										val positionsModel: CellAdapterModel = RecyclerViewHelper
											.createHelper(binding.positionsView)
										val handler = ViewActionHandler(this, 14)
										val multiTypeHolder = CellClickListener(handler)
										positionsModel.register(LocationPositionCells(this, 0), multiTypeHolder)
										val adapter = SimpleCellDelegateAdapter(positionsModel)
										binding.positionsView.setAdapter(adapter)
										adapter.submitList(positions)
										// Submitting and then announcing the range from 0 marks
										// every item as newly inserted.
										adapter.notifyItemRangeInserted(0, positions.size)
									}
									val positionListRecycler = binding.positionListView
									val positionListModel: CellAdapterModel = RecyclerViewHelper
										.createHelper(positionListRecycler)
									val clickHandler = PositionOrderClick(this, positionListRecycler)
									val dispatcher = CellClickListener(clickHandler)
									positionListModel.register(LocationPositionCells(this, 1), dispatcher)
									val adapter = SimpleCellDelegateAdapter(positionListModel)
									positionListRecycler.setAdapter(adapter)
									// Cleared first, so the adapter holds exactly the items of
									// positionList.
									adapter.clear()
									adapter.submitList(positionList)
									adapter.notifyItemRangeInserted(0, positionList.size
									)
									return
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed. The resource name of the ID held in i goes into the
		// message.
		val resourceName = contentView.resources.getResourceName(i)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * Reads poiSelectionHand each time it runs, so the text changes only when this is called
	 * again. It writes through binding, so it works only after onViewCreated.
	 */
	fun updateOrderText() {
		val textBuilder = SpanUtils()
		textBuilder.append("当前顺序:")
		// One-based, so a selectPosition of 2 shows 3. The 18 sp size and the colour apply to this
		// number only, not to the labels around it.
		textBuilder.append((poiSelectionHand.selectPosition + 1).toString())
		textBuilder.setFontSize(18, true)
		val activity: Activity = this.context
		textBuilder.setForegroundColor(ContextCompat.getColor(activity, 2131099727))
		textBuilder.append(",选择序号交换顺序")
		val spannable = textBuilder.create()
		binding.orderView.setText(spannable)
	}
}
