/*
 * Generic reply envelope: a status code, a message and typed data.
 */
package com.calnobex.mandarin.sub.eneity

data class BaseResult<T>(val code: Int = 0, val msg: String = "", val data: T)
