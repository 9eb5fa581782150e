/*
 * A bottom sheet dialog fragment that holds a date-time picker configured from its arguments
 * "dateTimeConfig", "title" and "minMillisecond". onCreateView inflates the binding before
 * onViewCreated reads the arguments and wires the buttons. Each change from the picker is stored
 * in timeMillis. Confirm passes the latest value to callback and dismisses, while cancel only
 * dismisses. onCreateDialog returns a BottomSheetDialog that draws edge to edge behind transparent
 * system bars and picks light or dark bar icons from the theme colours.
 */
package com.seldevex.android.base.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.seldevex.android.base.databinding.FragmentCommonSelectTimeBottomSheetBinding
import java.util.Calendar

class CommonSelectTimeBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding : FragmentCommonSelectTimeBottomSheetBinding
    /**
     * Holds 0 until the picker's change listener reports a value.
     */
    var timeMillis :Long = 0
    var callback: ((Long)-> Unit)? = null

    /** The picked time as a Date; setting it sets [callback]. */
    var onPicked: ((java.util.Date) -> Unit)? = null
        set(value) {
            field = value
            // Wraps the Date listener so callback still receives millis and converts them. Setting
            // onPicked to null also sets callback to null. Assigning callback directly afterwards
            // replaces this wrapper without touching onPicked.
            callback = value?.let { pick -> { millis: Long -> pick(java.util.Date(millis)) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if arguments are absent or lack this key, so callers must supply it.
        val dateTimeConfig = arguments?.getIntArray("dateTimeConfig")!!
        this.binding.title.text = arguments?.getString("title")!!
        // getLong yields 0 for a missing key, so the !! fails only when arguments are absent, and
        // 0 skips the minimum below.
        val minMillisecond = arguments?.getLong("minMillisecond")!!

        binding.cancel.setOnClickListener {
            this.dismiss()
        }
        binding.confirm.setOnClickListener {
            // Reads timeMillis at tap time, so it passes the most recent picker value.
            this.callback?.invoke(this.timeMillis)
            dismiss()
        }

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 5)
        binding.dateTimePicker.setDisplayType(dateTimeConfig)
        if (minMillisecond > 0){
            binding.dateTimePicker.setMinMillisecond(minMillisecond)
        }

        binding.dateTimePicker.setLabelText("年", "月", "日", "时", "分", "秒")
        binding.dateTimePicker.setOnDateTimeChangedListener { millisecond ->
            this.timeMillis = millisecond
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                val dialogWindow = window
                if (dialogWindow != null) {

                    val drawableColor = MaterialColors.getColor(
                        dialogWindow.context,
                        android.R.attr.colorBackground, Color.BLACK
                    )
                    // Lets the window draw under the status and navigation bars instead of being
                    // inset by them.
                    WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)

                    dialogWindow.context
                    val context = dialogWindow.context
                    // below API 27 the navigation bar gets a half-transparent scrim
                    val navBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                        // An alpha of 128 out of 255 gives the theme's bar colour roughly half
                        // opacity.
                        ColorUtils.setAlphaComponent(
                            MaterialColors.getColor(context, android.R.attr.navigationBarColor,Color.BLACK), 128
                        )
                    } else {
                        Color.TRANSPARENT
                    }
                    dialogWindow.statusBarColor = Color.TRANSPARENT
                    dialogWindow.navigationBarColor = navBarColor
                    val lightStatusBar = MaterialColors.isColorLight(drawableColor)
                    // Light status bar appearance requests dark icons. Color.TRANSPARENT has zero
                    // luminance, so this depends on whether the background colour is light.
                    WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
                        .isAppearanceLightStatusBars = MaterialColors.isColorLight(Color.TRANSPARENT) || lightStatusBar
                    val lightBackground = MaterialColors.isColorLight(drawableColor)
                    // On API 27 and up navBarColor is TRANSPARENT, so the icons follow the
                    // background lightness. Below that, they follow the scrim colour.
                    WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
                        .isAppearanceLightNavigationBars = MaterialColors.isColorLight(navBarColor) || navBarColor == Color.TRANSPARENT && lightBackground
                }
                // These material sheet views would otherwise pad themselves for system insets,
                // undoing the edge-to-edge setup above.
                val container = findViewById<View>(com.google.android.material.R.id.container)
                container?.fitsSystemWindows = false
                val coordinator = findViewById<View>(com.google.android.material.R.id.coordinator)
                coordinator?.fitsSystemWindows = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonSelectTimeBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Drops the caller's callback so the destroyed view no longer references it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.callback = null
    }
}
