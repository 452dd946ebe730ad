package com.sollatia.word.module.document

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sollatia.word.data.bean.Document
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The signed-in user's documents on the server and the changes the documents tab makes to them. */
class DocumentViewModel(app: Application, private val mainApi: MainApi) : MYBaseViewModel(app) {
    val documents = MutableLiveData<List<DocumentInfoWrap>>(emptyList())

    /** True while a reload runs; the page's pull-to-refresh shows it. */
    val refreshing = MutableLiveData(false)

    /** Fetches the list again; a failure keeps the list shown. Signed out, the list is empty. */
    fun refresh() {
        val token = token() ?: return run { documents.value = emptyList(); refreshing.value = false }
        scope.launch {
            call { mainApi.documentList(token) }?.let { result -> documents.value = result.data.orEmpty().map { DocumentInfoWrap(it) } }
            refreshing.value = false
        }
    }

    /** A refresh that shows the refresh indicator while it runs. */
    fun reload() {
        refreshing.value = true
        refresh()
    }

    /** [callback] gets the server's code, -1 when the server was not reached. */
    fun rename(id: Int, newName: String, callback: (Int) -> Unit) =
        callForCode(callback) { mainApi.renameDocument(it, id, newName).code }

    fun deleteDocument(id: Int, callback: (Int) -> Unit) =
        callForCode(callback) { mainApi.deleteDocument(it, id).code }

    /** [callback] gets the new document's id, -1 on failure. */
    fun createDocument(type: String, callback: (Int) -> Unit) =
        callForCode(callback) { token -> mainApi.createDocument(token, type).let { if (it.code == 200) it.data ?: -1 else -1 } }

    /** Saves [document]'s file into [target]; [callback] tells whether it was written. */
    fun download(document: Document, target: File, callback: (Boolean) -> Unit) {
        val token = token() ?: return callback(false)
        scope.launch {
            val ok = runCatching {
                withContext(Dispatchers.IO) {
                    mainApi.documentFile(token, document.id!!).use { body ->
                        // The server answers a refused download with its JSON error instead of the file.
                        check(body.contentType()?.subtype() != "json")
                        target.parentFile?.mkdirs()
                        target.outputStream().use { body.byteStream().copyTo(it) }
                    }
                }
            }.isSuccess
            callback(ok)
        }
    }

    /** [callback] gets what [request] gives, -1 when the server was not reached. */
    private fun callForCode(callback: (Int) -> Unit, request: suspend (String) -> Int) {
        val token = token() ?: return callback(-1)
        scope.launch {
            callback(runCatching { withContext(Dispatchers.IO) { request(token) } }.getOrDefault(-1))
        }
    }
}
