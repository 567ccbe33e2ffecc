/*
 * Shapes for a purchasable item and for the order record that ordering or paying returns.
 */
package com.calnobex.mandarin.sub.eneity

data class AmountItem(val id: Int = 0, val name: String = "", val price: String = "", val days: Int = 0)

data class OrderData(val order_no: String = "", val goods_id: Int = 0, val status: String = "")
