/*
 * Drives a forgot-password screen: it asks UserApi for a verification code, then resets the
 * password with that code, reporting through messageLiveData plus two LiveData signals. Any
 * response code other than 200 posts the server message and stops that call.
 */
package com.calnobex.mandarin.subscription.ui.forget

import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.UserApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetViewModel(private val userApi: UserApi) : BaseViewModel() {

    val sendBtnLiveData by lazy { MutableLiveData<Boolean>() }
    val resetLiveData by lazy { MutableLiveData<Unit>() }

    fun sendCode(phone: String): Job = launch(handler) {
        val result = userApi.sendCode(phone)
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        messageLiveData.postValue("验证码发送成功")
        sendBtnLiveData.postValue(false)
        // The send button is disabled for 10000 ms and then re-enabled, so each successful send
        // posts false followed by true.
        delay(10000)
        sendBtnLiveData.postValue(true)
    }

    fun modifyPwd(phone: String, password: String, code: String): Job = launch(handler) {
        val result = userApi.resetPassword(phone, password, code.toInt())
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        messageLiveData.postValue("密码修改成功")
        resetLiveData.postValue(Unit)
    }
}
