/*
 * Shows the notice resource text, with a value stored under the Paper key spaer_qq filled in.
 */
package com.calnobex.mandarin.sub.ui.notice

import android.widget.TextView
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import io.paperdb.Paper

class NoticeFragment : BaseFragment() {
    override fun getLayout(): Int {
        return R.layout.fragment_notice
    }

    override fun initialView() {
        // The empty default is caught by the blank check below, so a missing or blank value leaves
        // the text unchanged.
        val spaerQQ = Paper.book().read<String>("spaer_qq", "")
        // Substitute the stored contact number into the notice text, if one is set
        val text = if (spaerQQ.isNullOrBlank()) {
            resources.getString(R.string.notice)
        } else {
            // replace substitutes every occurrence of the literal 123456789, not only the first
            // one.
            resources.getString(R.string.notice)
                .replace("123456789", spaerQQ)
        }
        requireView().findViewById<TextView>(R.id.noticeText).text = text
    }
}
