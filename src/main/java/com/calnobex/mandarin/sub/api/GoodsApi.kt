/*
 * Calls to list goods, create an order and pay; the two POSTs send form fields, which @Field
 * requires FormUrlEncoded for.
 */
package com.calnobex.mandarin.sub.api

import com.calnobex.mandarin.sub.eneity.AmountItem
import com.calnobex.mandarin.sub.eneity.BaseResult
import com.calnobex.mandarin.sub.eneity.OrderData
import retrofit2.http.*

interface GoodsApi {
    @GET("goods/list")
    suspend fun goodsList(): BaseResult<List<AmountItem>>

    @FormUrlEncoded
    @POST("goods/order")
    suspend fun order(@Field("token") token: String, @Field("goods_id") goodsId: Int): BaseResult<OrderData>

    // Both POSTs answer with OrderData, so pay also returns order_no and status.
    @FormUrlEncoded
    @POST("billing/pay")
    suspend fun pay(@Field("order_no") orderNo: String): BaseResult<OrderData>
}
