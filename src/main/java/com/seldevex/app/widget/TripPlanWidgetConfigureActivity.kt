/*
 * Configuration screen opened when a trip-plan widget is placed. It reports a cancelled result
 * first, then shows a list of plans in a RecyclerView through a delegate adapter whose click
 * callback is WidgetPlanPickClick. It reads the widget id from the launch intent and closes at
 * once if none is given. Otherwise it starts ConfigureActivityCollector in the lifecycle scope,
 * which ties that work to the activity's lifetime. appWidgetId and adapter stay public so the pick
 * callback and collector can reach them through the activity.
 */
package com.seldevex.app.widget

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cells.CellFactory
import app.map.menu.WidgetPlanPickClick
import com.seldevex.app.widget.databinding.TripPlanWidgetConfigureBinding
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import app.report.Holder
import app.galvedex.LazyFactory
import kotlinx.coroutines.launch
import app.recycler.RecyclerViewHelper
import app.widget.ConfigureActivityCollector

class TripPlanWidgetConfigureActivity: AppCompatActivity() {

    private lateinit var binding: TripPlanWidgetConfigureBinding
    private val lazyDelegate by lazy(LazyFactory(0b100))
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    var adapter: SimpleCellDelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything can fail or finish, so backing out or an invalid id leaves the
        // result cancelled and the host does not keep the new widget.
        setResult(RESULT_CANCELED)

        binding = TripPlanWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.recyclerView.let {
            it.layoutManager = it.layoutManager
            val delegate = RecyclerViewHelper.createHelper(it)
            val callback = WidgetPlanPickClick(it, this)
            delegate.register(CellFactory(26), Holder(callback, 3))
            val adapter = SimpleCellDelegateAdapter(delegate)
            binding.recyclerView.adapter = adapter
            this.adapter = adapter
        }

        // If the intent has no extras, the id stays INVALID_APPWIDGET_ID and the check below
        // closes the screen.
        appWidgetId = intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: appWidgetId

        Log.i("TripPlanWidgetConfigureActivity", "=================onCreate=================$appWidgetId")

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // The collector is cancelled automatically when the activity is destroyed.
        lifecycleScope.launch {
            ConfigureActivityCollector(this@TripPlanWidgetConfigureActivity)(this)
        }

    }

    companion object {
        /**
         * Same value as AppWidgetManager.INVALID_APPWIDGET_ID, used to mean that no widget id is
         * set.
         */
        const val UNSET_VALUE = AppWidgetManager.INVALID_APPWIDGET_ID
    }
}
