// Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which the registry does not serve:
// the arc chart view. The app only holds one (view.gravity.DecoViewHolder) and calls none of its members, so
// this is a plain view.
package com.hookedonplay.decoviewlib

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DecoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
