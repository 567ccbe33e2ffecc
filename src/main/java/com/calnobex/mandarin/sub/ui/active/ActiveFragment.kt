/*
 * Screen that reuses the code form with activeButton as its submit button, and prefills the phone
 * from the stored user when one exists.
 */
package com.calnobex.mandarin.sub.ui.active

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
        Paper.book().read<UserInfo>("user_info")?.let {
            requireView().findViewById<TextInputEditText>(R.id.phoneEditText).setText(it.phone)
        }
        // Because activeButton is passed as the submit button, it calls modifyPwd, and a finished
        // reset navigates up, the same as in ForgetFragment.
        codeForm(viewModel, R.id.activeButton)
    }
}
