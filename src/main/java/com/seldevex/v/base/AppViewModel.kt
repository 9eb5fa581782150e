/*
 * An empty ViewModel that adds no state or methods.
 */
package com.seldevex.v.base

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
