package com.calnobex.mandarin.sub.ui.forget

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.subscription.ui.forget.ForgetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetFragment : BaseFragment() {

    private val viewModel by viewModel<ForgetViewModel>()

    override fun getLayout() = R.layout.fragment_forget

    override fun initialView() {
        codeForm(viewModel, R.id.resetButton)
        requireView().findViewById<TextView>(R.id.protocolText).setOnClickListener {
            findNavController().navigate(R.id.action_forgetFragment_to_protocolFragment)
        }
    }
}

fun BaseFragment.input(id: Int) = requireView().findViewById<TextInputEditText>(id).text.toString()

/**
 * Wires the code form (phoneEditText, codeEditText, pswEditText, sendCodeButton) to [vm]. The send
 * button stays off while sendBtnLiveData says false. With [submit], that button resets the
 * password with the code and a done reset goes back.
 */
fun BaseFragment.codeForm(vm: ForgetViewModel, submit: Int? = null) {
    val sendButton = requireView().findViewById<Button>(R.id.sendCodeButton)
    sendButton.setOnClickListener { vm.sendCode(input(R.id.phoneEditText)) }
    vm.sendBtnLiveData.observe(viewLifecycleOwner) { sendButton.isEnabled = it }
    vm.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
    if (submit == null) return
    requireView().findViewById<Button>(submit).setOnClickListener {
        vm.modifyPwd(input(R.id.phoneEditText), input(R.id.pswEditText), input(R.id.codeEditText))
    }
    vm.resetLiveData.observe(viewLifecycleOwner) { findNavController().navigateUp() }
}
