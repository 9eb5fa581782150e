/*
 * Shows the upgrade title and description strings in a bottom sheet drawn with Jetpack Compose
 * inside a ComposeView, which onCreateView returns. The content is a centred column holding the
 * app icon, the two texts in white and a round button in the primary colour. The button only
 * dismisses the sheet. No state is kept between views, so each onCreateView call builds the
 * content anew.
 */
package com.seldevex.v.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme.ColorPalette.AppColors
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.v.R

class UpgradeDialog: BaseDialogBottomSheet() {

    /**
     * A ComposeView stands in for an inflated layout, so no XML or view binding is involved;
     * requireContext throws if the fragment is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()

        val composeView = ComposeView(context)
        // The dark ground that the sheet's white title and text need.
        composeView.setBackgroundColor(AppColors.brandInk.toArgb())
        composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted, and a null
                // contentDescription keeps the icon out of accessibility reading.
                Icon(
                    painter = painterResource(id = R.drawable.ic_v_icon),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = Color.Unspecified
                )
                // The spacers put 16 dp above and below the title and 32 dp before the button.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    stringResource(id = R.string.upgrade_app_title),
                    color = Color.White,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    stringResource(id = R.string.upgrade_app_desc),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(32.dp))
                // navigationBarsPadding adds the navigation bar's height below the button, so on
                // edge-to-edge screens it is not drawn behind the system bar; CircleShape fully
                // rounds both ends.
                Button(
                    onClick = {
                        dismiss()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .navigationBarsPadding(),
                    shape = CircleShape,
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) {
                    // With softWrap false the label stays on one line and is clipped rather than
                    // wrapped if too long; fillMaxWidth stretches it across the button, and the 8
                    // dp vertical content padding sets the button's height around it.
                    Text(
                        text = stringResource(id = R.string.upgrade_app),
                        style = TextStyle(fontSize = 18.sp),
                        color = Color.Black,
                        softWrap = false,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }

            }
        }
        return composeView
    }


}
