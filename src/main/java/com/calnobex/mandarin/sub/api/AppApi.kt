/*
 * One GET that fetches the key/value function list for an app package, wrapped in BaseResult.
 */
package com.calnobex.mandarin.sub.api

import com.calnobex.mandarin.sub.eneity.AppFunc
import com.calnobex.mandarin.sub.eneity.BaseResult
import retrofit2.http.GET
import retrofit2.http.Query

interface AppApi {
    @GET("app/info")
    suspend fun getAppInfo(@Query("package") appPackage: String): BaseResult<List<AppFunc>>
}
