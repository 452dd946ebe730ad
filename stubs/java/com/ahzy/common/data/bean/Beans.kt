// Stand-in for the billing service's beans (stubs/).
package com.ahzy.common.data.bean

import androidx.databinding.ObservableBoolean

data class User(val nickName: String?, val mStatus: Boolean, val avatarUrl: String?)

data class GoodInfo(
    val name: String,
    val realPrice: Double,
    val reducedPrice: Double?,
    val originalPrice: Double,
    val isAlipayRenewal: Boolean,
)

data class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))

enum class PayChannel { WEPAY, ALIPAY }
