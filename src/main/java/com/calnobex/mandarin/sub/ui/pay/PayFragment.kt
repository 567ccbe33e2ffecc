/*
 * Membership purchase screen: it asks the view model for goods when the view is created, calls
 * deployAdapter again on each goodsLiveData emission, and passes a tapped item to buy. noticeText
 * opens the notice screen.
 */
package com.calnobex.mandarin.sub.ui.pay

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.recycler.deployAdapter
import com.calnobex.mandarin.sub.eneity.AmountItem
import com.calnobex.mandarin.subscription.ui.pay.PayViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayFragment : BaseFragment() {

    private val viewModel by viewModel<PayViewModel>()

    override fun getLayout() = R.layout.fragment_pay

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.noticeText).setOnClickListener {
            findNavController().navigate(R.id.action_payFragment_to_noticeFragment)
        }
        viewModel.goodsList()
    }

    override fun initialSubscribe() {
        viewModel.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
        viewModel.goodsLiveData.observe(viewLifecycleOwner) {
            // item_pay_fragment is bound through BR.amountItem, the only variable that
            // ItemPayFragmentBindingImpl accepts.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter<AmountItem>(R.layout.item_pay_fragment, BR.amountItem) {
                // The list is copied into an ArrayList because dataList needs a MutableList and
                // the emitted list may be read-only.
                dataList = ArrayList(it)
                onItemClick { _, item, _ -> viewModel.buy(item) }
            }
        }
    }
}
