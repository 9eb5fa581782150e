/*
 * Renders the cloud storage settings form: a white rounded card with fields for the bucket, the
 * region and the two secret values, followed by a centred save button. Each text field reads its
 * current value from the cloudConfig state and sends every edit straight to the matching view
 * model update method, so the fields show the latest config on recomposition. Saving calls
 * saveConfig(true) and then onNavigate, so the config is stored before the screen is left.
 */
package app.ui.backup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.AppColors
import app.ui.HeightSpacer
import app.ui.TextComposables.labeledTextField
import app.ui.shapedTextButton
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

@Composable
fun CloudConfigContent(
    viewModel: AppRemoteCloudConfigViewModel,
    cloudConfig: State<CloudConfig>,
    onNavigate: () -> Unit,
    padding: PaddingValues
) {
    // The caller's padding comes after verticalScroll, so it insets the scrolled content rather
    // than the scroll viewport.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(padding), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding before background leaves a 16dp margin outside the white card, and the
        // padding after it insets the fields inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            labeledTextField("存储桶名称", cloudConfig.value.bucket, viewModel::updateBucketName)
            HeightSpacer(10)
            // RegionPicker gets the whole config and the view model instead of a value and
            // callback pair like the text fields.
            RegionPicker(cloudConfig.value, viewModel)
            HeightSpacer(10)
            labeledTextField("SecretId", cloudConfig.value.secretId, viewModel::updateKeyId)
            HeightSpacer(10)
            labeledTextField("SecretKey", cloudConfig.value.secretKey, viewModel::updateKeySecret)
        }
        Spacer(Modifier.weight(1f))
        shapedTextButton(
            Modifier
                .width(200.dp)
                .height(45.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(50.dp)),
            text = "保存", textColor = Color.White,
            containerColor = AppColors.brandForest
        ) {
            // This passes true, the same as kind 0 of NavigateAfterToggle.
            viewModel.saveConfig(true)
            onNavigate()
        }
        HeightSpacer(20)
    }
}
