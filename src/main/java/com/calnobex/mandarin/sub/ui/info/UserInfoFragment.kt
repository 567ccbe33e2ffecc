/*
 * Account screen: initialView wires sign out and starts the user fetch, then the observers in
 * initialSubscribe fill in the phone, nickname and membership text, and leave the screen once sign
 * out completes.
 */
package com.calnobex.mandarin.sub.ui.info

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.subscription.ui.info.UserInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoFragment : BaseFragment() {

    private val viewModel by viewModel<UserInfoViewModel>()

    override fun getLayout() = R.layout.fragment_user_info

    override fun initialView() {
        requireView().findViewById<Button>(R.id.signOutButton).setOnClickListener { viewModel.signOut() }
        // The fetch starts before the observers attach, but initialSubscribe runs right after this
        // method, so a value posted in between still reaches them.
        viewModel.getUserInfo()
    }

    override fun initialSubscribe() {
        viewModel.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.phoneText).text = it.phone
            requireView().findViewById<TextView>(R.id.nicknameText).text = it.nickname
            // expire is shown as sent, with no date parsing.
            requireView().findViewById<TextView>(R.id.vipText).text =
                if (it.vip_info.isVip()) "会员，有效期至 ${it.vip_info.expire}" else "普通用户"
        }
        viewModel.signOutLiveData.observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }
}
