/*
 * Loads the list of plans and runs the purchase of one plan. A purchase goes through the stored
 * token, an order, payment for that order, and finally a fresh read of the user. At each server
 * step a non-200 code posts the server's message to messageLiveData and ends the coroutine.
 * Results go out with postValue from inside launch(handler), and each function returns its Job.
 */
package com.calnobex.mandarin.subscription.ui.pay

import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.GoodsApi
import com.calnobex.mandarin.sub.api.UserApi
import com.calnobex.mandarin.sub.eneity.AmountItem
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PayViewModel(private val goodsApi: GoodsApi, private val userApi: UserApi) : BaseViewModel() {

    /**
     * Created on first access. Observers and goodsList therefore share one instance.
     */
    val goodsLiveData by lazy { MutableLiveData<List<AmountItem>>() }

    fun goodsList(): Job = launch(handler) {
        val result = goodsApi.goodsList()
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        goodsLiveData.postValue(result.data)
    }

    /**
     * Orders the plan for the signed-in user and hands the order to billing; only a paid order
     * refreshes the stored user, whose membership comes from the server.
     */
    fun buy(item: AmountItem): Job = launch(handler) {
        // The empty default makes a missing token read as blank. A signed-out user then gets the
        // message and no request is sent.
        val token = Paper.book().read("token", "")
        if (token.isBlank()) {
            messageLiveData.postValue("请先登录")
            return@launch
        }
        val order = goodsApi.order(token, item.id)
        if (order.code != 200) {
            messageLiveData.postValue(order.msg)
            return@launch
        }
        val pay = goodsApi.pay(order.data.order_no)
        if (pay.code != 200) {
            messageLiveData.postValue(pay.msg)
            return@launch
        }
        // Payment can answer 200 and still not be paid. This check stops before the user refresh,
        // so the stored membership stays unchanged until the order is marked paid.
        if (pay.data.status != "paid") {
            messageLiveData.postValue("支付未完成")
            return@launch
        }
        val user = userApi.getUserInfo(token)
        // A failed user read is skipped, and the success message is still posted.
        if (user.code == 200) Paper.book().write("user_info", user.data)
        messageLiveData.postValue("支付成功")
    }
}
