/*
 * Static screen that only inflates fragment_protocol and has no view logic.
 */
package com.calnobex.mandarin.sub.ui.protocol

import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment

class ProtocolFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_protocol
}
