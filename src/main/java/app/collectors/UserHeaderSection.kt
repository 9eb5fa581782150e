/*
 * Shows a user header with a circular avatar followed by a Box. The Box displays profile info once
 * the view model's LiveData delivers it and overlays an animated login prompt while neither a
 * login flag nor a token is stored. The prompt's navigation goes to onLoginClick.
 */
package app.collectors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.share.Destination
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.v.R
import com.seldevex.v.ui.main.vm.UserViewModel

@Composable
fun ColumnScope.UserHeaderSection(
    viewModel: UserViewModel,
    onLoginClick: (Destination) -> Unit
) {
    // Row measures the 50dp avatar and the 10dp spacer first, so the Box's fillMaxWidth takes only
    // the remaining width.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 用户头像
        Image(
            painter = painterResource(R.drawable.geren),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.width(10.dp))

        // 用户信息
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // observeAsState gives null until the LiveData emits, and it recomposes on each
            // change, so the header appears only after data arrives.
            val UserData by viewModel.userData.observeAsState()
            // The header and the AnimatedOverlay below share the Box's TopStart corner, and the
            // overlay draws on top. With login=false and an empty token, the check gives
            // !(false||false)=true and the prompt shows; login=true or a non-empty token hides it.
            UserData?.let { UserInfoHeader(it as com.seldevex.datasource.remote.dto.UserInfo) }
            val database = UserSession.db

            // 登录按钮动画
            AnimatedOverlay(
                isVisible = !(AppPreferences.mmkv.decodeBool("login", false)
                        || !AppPreferences.getString("token", "").isEmpty()),
                onNavigation = onLoginClick
            )
        }
    }
}
