/*
 * Gson shapes for app key/value settings and for a list of comment messages.
 */
package com.calnobex.mandarin.sub.eneity

data class AppFunc(val app_func_key: String = "", val app_func_val: String = "")

data class CommentRes(val data: List<Comment> = listOf()) {
    data class Comment(val id: Int = 0, val msg: String = "")
}
