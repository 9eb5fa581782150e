/*
 * Shows FragmentFootprintMapStoryPage as the sole content of this activity.
 */
package com.seldevex.app.mood

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MoodFootMarkMapviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mood_activity_container)
        val supportFragmentManager = supportFragmentManager
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container,FragmentFootprintMapStoryPage())
            transaction.commit()
        }
    }
}
