/*
 * An open, empty class whose constructor takes a Context without storing it.
 */
package com.soltario.pdfgenerator

import android.content.Context

open class CreatePdf (mContext: Context) {
}
