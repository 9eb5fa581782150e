/*
 * Draws one text button at the right edge of a full-width column; tapping it passes
 * AboutDestination to the caller's callback.
 */
package app.collectors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.share.AboutDestination
import app.share.Destination

@Composable
fun BoxScope.AboutButtonContent(onLogout: (Destination) -> Unit){
    // Filling the width lets the button's End alignment reach the right side of the enclosing Box,
    // while CenterStart centres the column vertically in that Box.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextButton(
            onClick = { onLogout(AboutDestination) },
            modifier = Modifier.align(Alignment.End),
            content = { ButtonLabel() }
        )
    }
}

/** The about button's label (the button reports AboutDestination). */
@Composable
private fun ButtonLabel() = Text("关于")
