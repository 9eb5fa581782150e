/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel

class MediaFolderViewModel : ViewModel() {

}
