/*
 * Base for screens: each subclass gives a layout id, onCreateView inflates it, and onViewCreated
 * calls initialView and then initialSubscribe. checkVip and checkComment gate an action on flags
 * kept in the Paper store. Both need an attached fragment because they navigate or build a dialog.
 */
package com.calnobex.mandarin.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calnobex.mandarin.R
import com.calnobex.mandarin.sub.eneity.CommentRes
import com.calnobex.mandarin.sub.eneity.UserInfo
import io.paperdb.Paper

abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    open fun initialView() {}

    open fun initialSubscribe() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before observers start, since LiveData delivers a held value as soon as
        // it is observed.
        initialView()
        initialSubscribe()
    }

    fun toast(msg: String) {
        // context is null after detach, so a late message is dropped instead of throwing.
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Without the rename, this extension and toast(String) above compile to the same JVM
     * signature.
     */
    @JvmName("toastText")
    fun String.toast() = toast(this)

    /**
     * Runs the block for members, or for everyone while payment is switched off; otherwise opens
     * login (nobody signed in) or the membership center.
     */
    fun checkVip(block: () -> Unit) {
        if (!Paper.book().read("pay_switch", false)) return block()
        val user = Paper.book().read<UserInfo>("user_info")
        when {
            user == null -> findNavController().navigate(R.id.action_global_loginFragment)
            user.vip_info.isVip() -> block()
            else -> findNavController().navigate(R.id.action_global_payFragment)
        }
    }

    /**
     * Runs the block once a review is recorded or reviews are not asked for; otherwise asks for a
     * review in the store.
     */
    fun checkComment(block: () -> Unit) {
        val book = Paper.book()
        // The second argument of read is the default, so an unset switch counts as off.
        if (!book.read("comment_switch", false) || book.read("commented", false)) return block()
        val comment = book.read<CommentRes.Comment>("comment_normal_msg")
        AlertDialog.Builder(requireContext())
            .setMessage(comment?.msg ?: "")
            .setPositiveButton("去好评") { _, _ ->
                book.write("commented", true)
                // commented is stored before the launch, so even a missing store ends the prompts;
                // neither button runs the block.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calnobex.mandarin"))
                try {
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    toast("未找到应用市场")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
