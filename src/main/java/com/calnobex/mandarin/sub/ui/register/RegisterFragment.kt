/*
 * Registration screen built on two view models: a ForgetViewModel drives the send-code part of the
 * form, and RegisterViewModel handles the register tap. Three links lead to login, password reset
 * and the protocol, and a finished registration moves on to the user info screen.
 */
package com.calnobex.mandarin.sub.ui.register

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.sub.ui.forget.codeForm
import com.calnobex.mandarin.sub.ui.forget.input
import com.calnobex.mandarin.subscription.ui.forget.ForgetViewModel
import com.calnobex.mandarin.subscription.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment() {

    private val viewModel by viewModel<RegisterViewModel>()

    private val codeModel by viewModel<ForgetViewModel>()

    override fun getLayout() = R.layout.fragment_register

    override fun initialView() {
        // No submit id is passed, so codeForm wires only code sending, its button state and its
        // messages; registerButton below does the submitting.
        codeForm(codeModel)
        requireView().findViewById<Button>(R.id.registerButton).setOnClickListener {
            viewModel.register(input(R.id.phoneEditText), input(R.id.pswEditText), input(R.id.codeEditText))
        }
        // Each text id maps to its navigation action, so adding a link takes just one more pair.
        mapOf(
            R.id.loginText to R.id.action_registerFragment_to_loginFragment,
            R.id.forgetText to R.id.action_registerFragment_to_forgetFragment,
            R.id.protocolText to R.id.action_registerFragment_to_protocolFragment
        ).forEach { (id, action) ->
            requireView().findViewById<TextView>(id).setOnClickListener { findNavController().navigate(action) }
        }
    }

    override fun initialSubscribe() {
        viewModel.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
        // The action pops this screen, so the value is never handed to a rebuilt one.
        viewModel.registerLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_registerFragment_to_userInfoFragment)
        }
    }
}
