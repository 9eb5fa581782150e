package app.ui.vector

import android.graphics.drawable.Drawable

/**
 * 矢量图标与文本之间的排版及辅助属性配置
 */
data class VectorTextViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val drawableTopRes: Int? = null,
    /** 起始位置图标 Drawable */
    val drawableStart: Drawable? = null,
    /** 结束位置图标 Drawable */
    val drawableEnd: Drawable? = null,
    /** 底部位置图标 Drawable */
    val drawableBottom: Drawable? = null,
    /** 顶部位置图标 Drawable */
    val drawableTop: Drawable? = null,
    /** 是否为 RTL（从右到左）布局模式 */
    var isRtlLayout: Boolean = false,
    val contentDescription: CharSequence = "",
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int?,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null
)
