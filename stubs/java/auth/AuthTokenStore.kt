// Stand-in for the token store of the sign-in service (stubs/): reads the local account's token.
package auth

import android.content.Context
import com.ahzy.common.AhzyLib

class TokenInfo(private val token: String) {
    fun finalToken(): String = token
}

object AuthTokenStore {
    fun getTokenInfo(context: Context): TokenInfo? = AhzyLib.prefs(context).getString("token", null)?.let { TokenInfo(it) }
}
