package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel

class MoodShareViewModel : ViewModel()
