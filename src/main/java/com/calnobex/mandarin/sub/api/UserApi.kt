/*
 * Account calls: signIn and register return a token together with the user, getUserInfo takes a
 * token, and sendCode and resetPassword carry no typed data.
 */
package com.calnobex.mandarin.sub.api

import com.calnobex.mandarin.sub.eneity.BaseResult
import com.calnobex.mandarin.sub.eneity.SignInData
import com.calnobex.mandarin.sub.eneity.UserInfo
import retrofit2.http.*

interface UserApi {
    @FormUrlEncoded
    @POST("user/signin")
    suspend fun signIn(@Field("phone") phone: String, @Field("password") password: String): BaseResult<SignInData>

    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): BaseResult<SignInData>

    @GET("user/info")
    suspend fun getUserInfo(@Query("token") token: String): BaseResult<UserInfo>

    @FormUrlEncoded
    @POST("user/code")
    suspend fun sendCode(@Field("phone") phone: String): BaseResult<Any?>

    // code is an Int here, unlike the String in register, so leading zeros are lost; for example,
    // 0123 is sent as 123.
    @FormUrlEncoded
    @POST("user/reset")
    suspend fun resetPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: Int
    ): BaseResult<Any?>
}
