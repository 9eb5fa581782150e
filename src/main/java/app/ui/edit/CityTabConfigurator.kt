/*
 * Names each tab from the list entry at the tab's position as TabLayoutMediator attaches it. The
 * list needs an entry for every page, and each entry must have the type its kind expects, or the
 * cast throws.
 */
package app.ui.edit

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.data.City

class CityTabConfigurator(
    private val names: List<*>,
    private val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy {
    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kinds 0 and 1 hold cities, any other kind holds plain tab titles.
        when (this.kind) {
            0, 1 -> tab.text = (names[position] as City).name

            else -> tab.text = names[position] as CharSequence
        }
    }

}
