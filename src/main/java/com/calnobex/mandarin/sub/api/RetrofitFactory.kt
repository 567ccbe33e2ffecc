/*
 * Two Retrofit clients, created when the object is first touched, each with a Gson converter and
 * its own base URL.
 */
package com.calnobex.mandarin.sub.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    val appRetrofit: Retrofit = build("http://app.example/")
    val subRetrofit: Retrofit = build("http://sub.example/")

    private fun build(url: String): Retrofit =
        Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
}
