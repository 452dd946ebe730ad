// Stand-in for the sign-in, billing and share services (stubs/): a local account kept in
// preferences. Nobody becomes a member here except through grantMembership, which only tests call.
package com.ahzy.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.User
import com.ahzy.common.plugin.ISharePlugin

object AhzyLib {
    /** The signed-in user, null when signed out. */
    val oUser = MutableLiveData<User?>()

    fun prefs(context: Context) = context.getSharedPreferences("ahzy_account", Context.MODE_PRIVATE)

    fun isLoggedIn(context: Context): Boolean = prefs(context).getString("token", null) != null

    fun vipExpireTime(context: Context): Long = prefs(context).getLong("vip_expire", 0L)

    fun isVip(context: Context): Boolean = isLoggedIn(context) && vipExpireTime(context) > System.currentTimeMillis()

    /** Asks the billing stand-in for the signed-in user's current membership and publishes it. */
    fun refreshUser(context: Context) {
        val p = prefs(context)
        oUser.value = if (!isLoggedIn(context)) null
        else User(p.getString("nick_name", null), isVip(context), p.getString("avatar_url", null))
    }

    fun logout(context: Context) {
        prefs(context).edit().clear().commit()
        refreshUser(context)
    }

    /** Test-only: makes the signed-in user a member until [expireTime]. */
    fun grantMembership(context: Context, expireTime: Long) {
        prefs(context).edit().putLong("vip_expire", expireTime).commit()
        refreshUser(context)
    }

    /** Hands the link to the system share sheet; the platform names the target app. */
    fun share(activity: Activity, url: String, title: String, desc: String, thumb: Any?, platform: ISharePlugin.SharePlatform) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "$desc $url")
        activity.startActivity(Intent.createChooser(send, "$title (${platform.name})"))
    }
}
