// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: its viewer
// screen, which the app recognises among its activities (it keeps its own window styling).
package net.mikaelzero.mojito.ui

import androidx.appcompat.app.AppCompatActivity

open class ImageMojitoActivity : AppCompatActivity()
