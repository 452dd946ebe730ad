package com.sollatia.word.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import auth.AuthTokenStore
import com.sollatia.word.data.net.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

open class MYBaseViewModel(app: Application) : AndroidViewModel(app) {
    /** Runs the view model's server calls on the main thread; cancelled when the view model is cleared. */
    protected val scope = MainScope()

    /** The signed-in user's token for the document server, null when signed out. */
    fun token(): String? = AuthTokenStore.getTokenInfo(getApplication())?.finalToken()

    /** Runs [request] off the main thread; null when it fails or the server does not answer 200. */
    protected suspend fun <T> call(request: suspend () -> ApiResult<T>): ApiResult<T>? =
        runCatching { withContext(Dispatchers.IO) { request() } }.getOrNull()?.takeIf { it.code == 200 }

    override fun onCleared() {
        scope.cancel()
    }
}
