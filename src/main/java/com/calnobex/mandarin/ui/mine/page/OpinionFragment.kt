package com.calnobex.mandarin.ui.mine.page

import android.app.ProgressDialog
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpinionFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.fragment_opinion
    override fun initialView() {
        requireView().findViewById<Button>(R.id.commitBtn).setOnClickListener {
            // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment
            // is destroyed.
            lifecycleScope.launch {
                val dialog = ProgressDialog.show(context, "", "提交中...")
                // The progress dialog stays up for a fixed two seconds before the success message;
                // no result is awaited. It is dismissed also when the wait is cancelled, so its
                // window does not outlive the fragment.
                try {
                    delay(2000)
                } finally {
                    dialog.dismiss()
                }
                AlertDialog.Builder(context!!)
                    .setMessage("提交成功")
                    .setPositiveButton("确认",null)
                    .show()
            }
        }
    }
}
