/*
 * Registers with phone, password and code. On a 200 answer it stores the returned token and user
 * under the "token" and "user_info" Paper keys, which PayViewModel also reads, then posts a
 * message and fires registerLiveData.
 */
package com.calnobex.mandarin.subscription.ui.register

import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.UserApi
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterViewModel(private val userApi: UserApi) : BaseViewModel() {

    val registerLiveData by lazy { MutableLiveData<Unit>() }

    fun register(phone: String, psw: String, code: String): Job = launch(handler) {
        val result = userApi.register(phone, psw, code)
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        // Both writes happen before registerLiveData fires. Observers reacting to it therefore
        // already find the user signed in.
        Paper.book().write("token", result.data.token)
        Paper.book().write("user_info", result.data.userInfo)
        messageLiveData.postValue("注册成功")
        registerLiveData.postValue(Unit)
    }
}
