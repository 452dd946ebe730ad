package com.sollatia.word.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import auth.AuthTokenStore

open class MYBaseViewModel(app: Application) : AndroidViewModel(app) {
    /** The signed-in user's token for the document server, null when signed out. */
    fun token(): String? = AuthTokenStore.getTokenInfo(getApplication())?.finalToken()
}
