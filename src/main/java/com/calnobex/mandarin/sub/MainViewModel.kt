/*
 * Fetches app settings and the user profile and saves the results to Paper storage under fixed
 * keys. initialInfo starts both requests, each in its own launch(handler) coroutine, so neither
 * waits for the other. activeLiveData receives true only for a VIP user whose phone is not yet
 * activated.
 */
package com.calnobex.mandarin.sub

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.AppApi
import com.calnobex.mandarin.sub.api.UserApi
import com.calnobex.mandarin.sub.eneity.CommentRes
import io.paperdb.Paper
import kotlinx.coroutines.launch

class MainViewModel(
    private val userApi: UserApi,
    private val appApi: AppApi
) : BaseViewModel() {

    val activeLiveData = MutableLiveData<Boolean>()

    private val appPackage = "com.calnobex.mandarin"

    fun initialInfo() {
        getAppInfo()
        getUserInfo()
    }

    private fun getUserInfo() = launch(handler) {
        val token = Paper.book().read("token", "")
        // Without a saved token, no request is made and nothing is stored.
        if (token.isBlank()) return@launch

        val userResult = userApi.getUserInfo(token)
        if (userResult.code == 200) {
            //存储用户信息
            Paper.book().write("user_info", userResult.data)
            //判断当前是否已激活
            if (userResult.data.vip_info.isVip() && !userResult.data.phone_active) {
                // postValue lets the update come from whatever thread the coroutine runs on.
                activeLiveData.postValue(true)
            }
        }
    }

    private fun getAppInfo() = launch(handler) {
        val appResult = appApi.getAppInfo(appPackage)
        Log.v("getAppInfo", appResult.toString())

        //已支付或免费标识
        appResult.data.firstOrNull { it.app_func_key == appPackage + "PAY" }?.apply {
            val flag = app_func_val == "1"
            Paper.book().write("pay_switch", flag)
        } ?: Paper.book().write("pay_switch", false)

        //保存好评信息
        val appPingInfo = appResult.data.firstOrNull { it.app_func_key == appPackage + "PING" }?.apply {
            val commentRes = Gson().fromJson(this.app_func_val, CommentRes::class.java)
            //获得所需的评论
            commentRes.data.forEach {
                // Ids 7 and 8 get their own keys; every other comment overwrites
                // comment_normal_msg, so the last one wins.
                when (it.id) {
                    7 -> Paper.book().write("comment_other_msg", it)
                    8 -> Paper.book().write("comment_hw_msg", it)
                    else -> Paper.book().write("comment_normal_msg", it)
                }
            }
        }
        // True whenever the PING entry exists, even if its comment list is empty.
        Paper.book().write("comment_switch", appPingInfo != null)

        //备用QQ
        val qq = appResult.data.firstOrNull { it.app_func_key == appPackage + "SPAREQQ" }?.app_func_val
        // Without a SPAREQQ entry, the previously stored value stays.
        qq?.apply {
            Paper.book().write("spaer_qq", this)
        }
    }
}
