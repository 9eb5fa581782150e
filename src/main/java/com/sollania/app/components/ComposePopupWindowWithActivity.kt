/*
 * An empty BasePopupWindow base built from a Context, for subclasses.
 */
package com.sollania.app.components

import android.content.Context
import razerdp.basepopup.BasePopupWindow

abstract class ComposePopupWindowWithActivity(context: Context) : BasePopupWindow(context) {

}
