/*
 * Signs a user in through UserApi in a coroutine launched with the base class's handler, and
 * reports the outcome through LiveData that the login screen observes.
 */
package com.calnobex.mandarin.sub.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.UserApi
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(private val userApi: UserApi) : BaseViewModel() {
    val loginLiveData by lazy {
        MutableLiveData<Unit>()
    }

    fun login(phone: String, psw: String): Job = launch(handler) {
        val result = userApi.signIn(phone, psw)
        Log.v("calnobex", result.toString())
        // Any code other than 200 posts the server message and returns, so nothing is stored and
        // loginLiveData does not fire.
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        // The token and user info are written before either success value is posted.
        Paper.book().write("token", result.data.token)
        Paper.book().write("user_info", result.data.userInfo)
        messageLiveData.postValue("登录成功")
        loginLiveData.postValue(Unit)
    }
}
