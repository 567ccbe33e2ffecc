/*
 * Builds the login screen: the sign-in button passes the phone and password fields' current text
 * to LoginViewModel.login, and three text links navigate to the register, forget and protocol
 * destinations. initialSubscribe observes the view model's message, loading and login LiveData
 * with viewLifecycleOwner, so the observers are removed when the view is destroyed. A login
 * emission moves the user on to the user-info destination.
 */
package com.calnobex.mandarin.sub.ui.login

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {

    private val viewModel by viewModel<LoginViewModel>()

    override fun getLayout(): Int {
        return R.layout.fragment_login
    }

    override fun initialView() {
        // Field text is read at click time, and there is no local check, so empty fields reach
        // login as empty strings.
        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener {
            viewModel.login(
                requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.pswEditText).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.registerText).setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }
        requireView().findViewById<TextView>(R.id.forgetText).setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgetFragment)
        }
        requireView().findViewById<TextView>(R.id.protocolText).setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_protocolFragment)
        }
    }

    override fun initialSubscribe() {
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            showDialog(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        // Every emission navigates, because loginLiveData carries only Unit as a success signal.
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_loginFragment_to_userInfoFragment)
        }
    }

    private fun showDialog(msg: String) {
        toast(msg)
    }

    private fun showLoading(isShow: Boolean) {

    }
}
