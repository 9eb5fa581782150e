package app.export.ui

import android.app.Dialog

/**
 * A full-screen image viewer shown in [dialog]; written from its one caller (ProviderLambda kind 24),
 * which closes the viewer by dismissing that dialog.
 */
class ImageViewer(val dialog: Dialog)
