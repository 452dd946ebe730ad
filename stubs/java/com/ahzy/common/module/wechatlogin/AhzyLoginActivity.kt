// Stand-in for the sign-in service (stubs/): signs a local user in at once, with no real auth.
package com.ahzy.common.module.wechatlogin

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleObserver
import com.ahzy.common.AhzyLib
import java.util.UUID

class AhzyLoginActivity {
    /** Added to a page's lifecycle; the real service receives the login result through it. */
    class LoginResultLauncherLifecycleObserver(val registry: ActivityResultRegistry) : LifecycleObserver

    companion object {
        fun startLogin(observer: LoginResultLauncherLifecycleObserver, context: Context, onLogin: () -> Unit) {
            val token = "local-" + UUID.randomUUID().toString()
            AhzyLib.prefs(context).edit()
                .putString("token", token)
                .putString("nick_name", "用户" + token.takeLast(4))
                .commit()
            AhzyLib.refreshUser(context)
            onLogin()
        }
    }
}
