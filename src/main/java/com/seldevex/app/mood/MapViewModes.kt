package com.seldevex.app.mood

import com.sylavia.map.sdk.AppMapView

/** Lite mode of a map: a still picture that takes no gestures; off, the map answers touches again. */
fun AppMapView.setLiteMode(lite: Boolean) = setTouchEnabled(!lite)
