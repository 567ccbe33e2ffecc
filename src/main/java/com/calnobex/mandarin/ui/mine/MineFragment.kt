/*
 * Builds the profile menu as a RecyclerView list of six entries and sends each tap to navigation,
 * a login check, an app-store link or a timed cache-clear message. A stored "pay_switch" flag
 * decides whether the first entry is shown. When it is hidden, the click handler shifts positions
 * so the same when branches still match the original entry order.
 */
package com.calnobex.mandarin.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.recycler.deployAdapter
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {

    //视图模型
    private lateinit var viewModel: MineViewModel


    override fun getLayout(): Int {
        return R.layout.mine_fragment
    }

    override fun initialView() {
        // Defaults to false when nothing is stored, which hides the first entry.
        val payswitch = Paper.book().read("pay_switch", false)
        val listView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        listView.deployAdapter(R.layout.item_mine,BR.itemData){
            dataList = arrayListOf(
                ItemData("个人中心", resId = R.drawable.btn_praise),
                ItemData("观看记录", resId = R.drawable.btn_jilu),
                ItemData("意见反馈", resId = R.drawable.btn_feedback),
                ItemData("我的收藏", resId = R.drawable.btn_collect),
                ItemData("清理缓存", resId = R.drawable.btn_cache),
                ItemData("给个好评", resId = R.drawable.btn_praise)
            )
            // 未开启支付时隐藏“个人中心”
            if (!payswitch) {
                // Removes "个人中心" and leaves five entries, so list positions no longer equal the
                // when branch numbers.
                dataList?.removeAt(0)
            }
            onItemClick { _, _, position ->
                // 隐藏首项后位置需要偏移一位
                var item = position
                // Example: with payment off, tapping position 0 (观看记录) becomes 1 and opens
                // history, and position 4 becomes 5, the rating entry.
                if (!payswitch) item++
                when (item) {
                    0 -> {
                        // The token defaults to an empty string; a non-blank token opens user
                        // info, otherwise the login screen opens.
                        val token = Paper.book().read("token", "")!!
                        if (!token.isNullOrBlank()) {
                            findNavController().navigate(R.id.action_mineFragment_to_userInfoFragment)
                        } else {
                            findNavController().navigate(R.id.action_mineFragment_to_loginFragment)
                        }
                    }
                    1 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_historyFragment)
                    }
                    2 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_opinionFragment)
                    }
                    3 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_collectFragment)
                    }
                    4 -> {
                        clearCache()
                    }
                    5 -> {
                        val uri = Uri.parse("market://details?id=com.calnobex.mandarin")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If no activity can handle the market URI, ActivityNotFoundException is
                        // caught and shown as a toast instead of crashing.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            "未找到应用市场".toast()
                        }
                    }
                }
            }
        }
    }

    fun clearCache(){
        // Only shows a start toast, waits one second, then shows a completion toast; because it
        // runs in GlobalScope, the coroutine is not cancelled with the fragment.
        GlobalScope.launch(Dispatchers.Main) {
            "开始清理缓存".toast()
            delay(1000)
            "清理缓存完成".toast()
        }
    }


}
