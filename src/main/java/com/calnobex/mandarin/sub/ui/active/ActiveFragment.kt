package com.calnobex.mandarin.sub.ui.active

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.sub.eneity.UserInfo
import com.calnobex.mandarin.sub.ui.forget.codeForm
import com.calnobex.mandarin.subscription.ui.forget.ForgetViewModel
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveFragment : BaseFragment() {

    private val viewModel by viewModel<ForgetViewModel>()

    override fun getLayout() = R.layout.fragment_active

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.activeHint).text = "您的手机号尚未激活，请获取验证码并设置密码完成激活"
        Paper.book().read<UserInfo>("user_info")?.let {
            requireView().findViewById<TextInputEditText>(R.id.phoneEditText).setText(it.phone)
        }
        codeForm(viewModel, R.id.activeButton)
    }
}
