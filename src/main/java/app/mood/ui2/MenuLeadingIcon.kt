package app.mood.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.dispatch.MenuItem2

/** The leading icon of a cascade menu item (MarkSheetContent): the entry's icon resource, if it has one. */
class MenuLeadingIcon(private val entry: MenuItem2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (entry.groupId != 0) {
            Icon(painter = painterResource(entry.groupId), contentDescription = entry.title)
        }
    }
}
