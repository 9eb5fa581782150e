/*
 * Starts ContainerActivity through the fragment observer's launcher. The navigator's value is
 * passed as startDestination, and any Bundle payload is merged into the extras.
 */
package app.schedule2

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.schedule.FragmentScheduleCreate

class ScheduleCreateContainerLauncher(private val fragment: FragmentScheduleCreate) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(fragment.observer.activity, ContainerActivity::class.java)
            val bundle1 = bundleOf(
                "startDestination" to fragment.observer.navigator.value
            )
            intent.putExtras(bundle1)
            // The payload is added after startDestination, so a payload key with the same name
            // overrides it.
            val bundle2: Bundle? = fragment.observer.navigator.payload as Bundle?
            bundle2?.let {
                intent.putExtras(it)
            }
            // launcher must already be set; a null launcher throws NullPointerException.
            fragment.observer.launcher!!.launch(intent)
        }
    }
