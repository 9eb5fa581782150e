/*
 * Builds the login screen's view binding by hand and wires its controls: a close icon that
 * finishes the activity, a protocol checkbox whose label holds two tappable titles, and two login
 * buttons. Each button hands its action to runAfterProtocolCheck rather than starting it. The view
 * model is scoped to the hosting activity, so every fragment there shares one LoginViewModel.
 */
package com.seldevex.v.ui.user

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.seldevex.android.base.AppFragment
import com.seldevex.v.R
import com.seldevex.v.databinding.LayoutNewLoginBinding
import com.seldevex.v.ui.user.vm.LoginViewModel

import app.trip.data.AppServices.loginSyncRepository

class LoginFragment : AppFragment<LayoutNewLoginBinding>(0) {
    val viewModel by activityViewModels<LoginViewModel>()
    val delegate = loginSyncRepository()

    override fun createBinding(): LayoutNewLoginBinding {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container; each lookup below stores its ID in missingId before searching, so a failure
        // reports the first absent view.
        val view = layoutInflater.inflate(2131559234, null, false)
        var missingId = 2131362051
        val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362051)
        if (loginButton != null) {
            missingId = 2131362074
            if (ViewBindings.findChildViewById<MaterialButton>(view, 2131362074) != null) {
                missingId = 2131362075
                val otherLoginButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362075)
                if (otherLoginButton != null) {
                    missingId = 2131362777
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362777) != null) {
                        // The cast throws ClassCastException, not the missing-view error, if the
                        // layout root is not a FrameLayout.
                        val root = view as FrameLayout
                        missingId = R.id.itemLoginProtocolCheckbox
                        val protocolCheckbox =
                            ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.itemLoginProtocolCheckbox)
                        if (protocolCheckbox != null) {
                            missingId = 2131363307
                            val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363307)
                            if (closeImage != null) {
                                missingId = 2131363348
                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363348) != null) {
                                    // Two of the checked views are only verified to exist and are
                                    // not kept in the binding.
                                    return LayoutNewLoginBinding(
                                        root,
                                        loginButton,
                                        otherLoginButton,
                                        protocolCheckbox,
                                        closeImage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's ID, for
        // example the close image's ID when every earlier view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(binding: LayoutNewLoginBinding) {
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        requireActivity()
        binding.closeImage.setOnClickListener {
            requireActivity().finish()
        }
        val color = ContextCompat.getColor(requireContext(), 2131100526)
        // LinkMovementMethod is what makes the click spans in the checkbox label react to taps;
        // without it the titles render but do nothing.
        requireBinding().protocolCheckbox.movementMethod = LinkMovementMethod.getInstance()
        val protocolBinding = requireBinding()
        val spans = SpanUtils()
        spans.append("同意 ")
        spans.append("《用户协议》")
        // SpanUtils applies each setter to the text appended just before it, so this click span
        // covers the first bracketed title, the colour below covers the connecting word, and the
        // second click span covers the second title.
        spans.setClickSpan(Color.BLACK, true) { showUserAgreement(this) }
        spans.append("和")
        spans.setForegroundColor(color)
        spans.append("《隐私政策》")
        spans.setClickSpan(Color.BLACK, true) { showPrivacyPolicy(this) }
        val agreementText = spans.create()
        protocolBinding.protocolCheckbox.text = agreementText
        val loginAction: () -> Unit = { startLogin(this) }
        requireBinding().loginButton.setOnClickListener {
            runAfterProtocolCheck(this, loginAction)
        }
        val otherLoginAction: () -> Unit = { startOtherLogin(this) }
        requireBinding().otherLoginButton.setOnClickListener {
            runAfterProtocolCheck(this, otherLoginAction)
        }
    }
}
