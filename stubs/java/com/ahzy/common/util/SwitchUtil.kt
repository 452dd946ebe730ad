// Stand-in for the remote switches (stubs/): the guide and the reward dialog are on, free-to-use
// is off and VIP is not hidden. Tests may turn one with set().
package com.ahzy.common.util

object SwitchUtil {
    private val switches = mutableMapOf(
        "guide_switch" to true,
        "ad_reward_dialog" to true,
        "free_to_use" to false,
    )

    fun isOpen(key: String): Boolean = switches[key] ?: false

    fun set(key: String, on: Boolean) {
        switches[key] = on
    }
}

object ConfigUtil {
    fun isFreeToUse(): Boolean = SwitchUtil.isOpen("free_to_use")

    fun isAdEnabled(id: String): Boolean = SwitchUtil.isOpen(id)
}

object AppSwitchUtil {
    fun isVipHidden(): Boolean = SwitchUtil.isOpen("vip_hidden")
}
