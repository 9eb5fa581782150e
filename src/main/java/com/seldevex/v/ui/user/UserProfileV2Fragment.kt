/*
 * Shows the profile screen in Compose, sending each screen action to handleProfileAction, and
 * reloads user info whenever the login-state observer reports a login. The view model is scoped to
 * the activity, so the profile data is shared with other fragments there.
 */
package com.seldevex.v.ui.user

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels

import com.seldevex.v.event.LoginStateEvent
import com.seldevex.v.ui.main.vm.UserViewModel
import com.sollania.app.components.base.AppBaseFragment

import android.os.Bundle
import android.view.View

import app.collectors.ProfileScreen

class UserProfileV2Fragment : AppBaseFragment() {
    private val viewModel by activityViewModels<UserViewModel>()

    @Composable
    override fun TwoDContent() {
        ProfileScreen(viewModel) {
            handleProfileAction(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view's lifecycle, not the fragment's, so it is released
        // when the view is destroyed; the callback is assigned right after registration, in the
        // same onViewCreated call.
        LoginStateEvent().also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }.loginCallback = {
            viewModel.getUserInfo()
        }
    }
}
