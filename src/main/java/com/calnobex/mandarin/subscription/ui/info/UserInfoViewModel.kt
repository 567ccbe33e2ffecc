/*
 * Loads the signed-in user's profile with the token stored in Paper, caches it under the user_info
 * key and publishes it. Signing out deletes both stored keys and signals the screen.
 */
package com.calnobex.mandarin.subscription.ui.info

import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.sub.api.UserApi
import com.calnobex.mandarin.sub.eneity.UserInfo
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserInfoViewModel(private val userApi: UserApi) : BaseViewModel() {

    /**
     * 用户信息
     */
    val userInfoLiveData by lazy { MutableLiveData<UserInfo>() }

    /**
     * 退出登录
     */
    val signOutLiveData by lazy { MutableLiveData<Unit>() }

    /**
     * 获取UserInfo
     */
    fun getUserInfo(): Job =
        launch(handler) {
            val token = Paper.book().read("token", "")
            val result = userApi.getUserInfo(token)
            // result.code is not checked here, so data is cached and posted whatever the response
            // code.
            val user = result.data
            Paper.book().write("user_info", user)
            userInfoLiveData.postValue(user)
        }

    /**
     * 退出登录
     */
    fun signOut(): Job =
        launch(handler) {
            // Only local storage is cleared, and no UserApi call is made on sign-out.
            Paper.book().delete("user_info")
            Paper.book().delete("token")
            messageLiveData.postValue("退出登录")
            signOutLiveData.postValue(Unit)
        }
}
