/*
 * User account shapes; isVip holds only when vip is 1, so 0, 2 or a missing field all mean no
 * membership.
 */
package com.calnobex.mandarin.sub.eneity

data class UserInfo(
    val id: Int = 0,
    val phone: String = "",
    val nickname: String = "",
    val phone_active: Boolean = false,
    val vip_info: VipInfo = VipInfo()
)

data class VipInfo(val vip: Int = 0, val expire: String = "") {
    fun isVip() = vip == 1
}

data class SignInData(val token: String = "", val userInfo: UserInfo = UserInfo())
