/*
 * Builds the alternative login form's binding by hand, then wires a send-code button to a
 * lifecycle-aware countdown, a login button gated on a protocol checkbox, and a segmented control
 * that switches the form between two modes. The binding is assigned only in onCreateView, so
 * onViewCreated depends on that having succeeded. The checkbox is looked up in the activity's
 * views, so this fragment relies on its host showing it.
 */
package com.seldevex.v.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.seldevex.v.R
import com.seldevex.v.databinding.LayoutFullLoginBinding
import com.seldevex.v.utils.CodeCountDownTimer

import app.trip.data.AppServices.loginSyncRepository

class OtherLoginFragment : Fragment() {

    lateinit var binding: LayoutFullLoginBinding
    val delegate = loginSyncRepository()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root returned below becomes the fragment's view;
        // missingId follows each lookup so the exception names the first absent view.
        val view = inflater.inflate(2131559231, null, false)
        var missingId = 2131362082
        val loginTypeGroup = ViewBindings.findChildViewById<SegmentedButtonGroup>(view, 2131362082)
        if (loginTypeGroup != null) {
            missingId = 2131363162
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131363162)
            if (editText != null) {
                missingId = 2131363218
                val firstInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363218)
                if (firstInput != null) {
                    missingId = 2131363266
                    val secondInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363266)
                    if (secondInput != null) {
                        missingId = 2131363308
                        val inputLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363308)
                        if (inputLayout != null) {
                            missingId = 2131363347
                            val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363347)
                            if (loginButton != null) {
                                // The cast throws ClassCastException if the root is not a
                                // LinearLayoutCompat, before the send-code button is checked.
                                val root = view as LinearLayoutCompat
                                val sendCodeButton =
                                    ViewBindings.findChildViewById<MaterialButton>(view, 2131363372)
                                if (sendCodeButton != null) {
                                    binding = LayoutFullLoginBinding(
                                        root,
                                        loginTypeGroup,
                                        editText,
                                        firstInput,
                                        secondInput,
                                        inputLayout,
                                        loginButton,
                                        sendCodeButton
                                    )
                                    return root
                                }
                                // Unlike the other lookups, this ID is recorded only after its
                                // lookup fails, which still leaves the right ID for the message.
                                missingId = 2131363372
                            }
                        }
                    }
                }
            }
        }
        // On this path binding stays uninitialised, so onViewCreated is never reached with it
        // unset.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the timer as a lifecycle observer ties it to this fragment's lifecycle; each
        // tick passes whether it finished and the seconds left to refreshSendCodeButton.
        val countDownTimer = CodeCountDownTimer { finished, seconds -> refreshSendCodeButton(this, finished, seconds) }
            .also { lifecycle.addObserver(it) }
        binding.sendCodeButton.setOnClickListener {
            sendVerificationCode(this, countDownTimer)
        }
        // Looked up once; a null result leaves the checkbox absent, and the safe call below then
        // treats it as unchecked.
        val checkbox = requireActivity().findViewById<MaterialCheckBox>(R.id.itemLoginProtocolCheckbox)
        binding.loginButton.setOnClickListener {
            // isChecked is read at click time, so later changes to the checkbox count; when
            // unchecked or missing, protocolCheckIfNeeded runs instead of the login.
            if (checkbox?.isChecked == true) {
                delegate.phone2(binding)
            } else {
                protocolCheckIfNeeded(this)
            }
        }
        binding.loginTypeGroup.setOnPositionChangedListener {
            // Position 0 selects the phone form; any other position selects the email form.
            if (it == 0) {
                delegate.phone(binding)
            } else {
                delegate.email(binding)
            }
        }
    }
}
