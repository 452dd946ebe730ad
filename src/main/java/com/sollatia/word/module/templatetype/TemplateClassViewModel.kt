package com.sollatia.word.module.templatetype

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.wordEnum.DocumentType
import kotlinx.coroutines.launch

class TemplateClassViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle?) : MYBaseViewModel(app) {
    /** The server's code of this page's document type. */
    val type: String = bundle?.getString(TemplateClassFragment.INTENT_TYPE) ?: DocumentType.DOCUMENT_TYPE_WORD.type

    /** The type's template classes; stays unset when the server cannot answer. */
    val classes = MutableLiveData<List<String>>()

    fun loadClasses() {
        scope.launch {
            call { mainApi.templateClasses(type) }?.let { classes.value = it.data.orEmpty() }
        }
    }
}
