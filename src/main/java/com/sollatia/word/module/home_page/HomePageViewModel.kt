package com.sollatia.word.module.home_page

import android.app.Application
import android.os.Bundle
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.wordEnum.DocumentType
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** The home page's data: the server's templates of each type, new and imported documents. */
class HomePageViewModel(app: Application, private val mainApi: MainApi, private val bundle: Bundle?) : MYBaseViewModel(app) {

    interface ViewListener {
        fun onDataLoaded()
    }

    private var viewListener: ViewListener? = null
    private val templates = HashMap<DocumentType, List<Template>>()

    fun setViewListener(listener: ViewListener?) {
        viewListener = listener
    }

    /** Fetches the templates of all three types, then tells the listener (a failed type stays empty). */
    fun loadData() {
        scope.launch {
            for (type in DocumentType.values()) {
                val result = call { mainApi.templateList(type.type, null) }
                templates[type] = result?.data ?: emptyList()
            }
            viewListener?.onDataLoaded()
        }
    }

    fun getTemplateList(type: DocumentType): List<Template> = templates[type] ?: emptyList()

    /** Creates an empty document of [type] ("w", "s", "p") on the server; the callback gets its id or -1. */
    fun createDocument(type: String, callback: (Int) -> Unit) {
        scope.launch {
            val token = token()
            callback(if (token == null) -1 else call { mainApi.createDocument(token, type) }?.data ?: -1)
        }
    }

    /** Uploads [file] as a document of [type]; the callback gets the new id or -1. */
    fun importFile(file: File, type: String, callback: (Int) -> Unit) {
        scope.launch {
            val token = token()
            val part = MultipartBody.Part.createFormData(
                "file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file)
            )
            callback(if (token == null) -1 else call { mainApi.importFile(token, type, part) }?.data ?: -1)
        }
    }
}
