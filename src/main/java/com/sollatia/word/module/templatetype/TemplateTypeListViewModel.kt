package com.sollatia.word.module.templatetype

import android.app.Application
import android.os.Bundle
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.wordEnum.DocumentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateTypeListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle?) : MYBaseViewModel(app) {
    val type: String = bundle?.getString(TemplateClassFragment.INTENT_TYPE) ?: DocumentType.DOCUMENT_TYPE_WORD.type
    val cls: String? = bundle?.getString(TemplateTypeListFragment.INTENT_CLS)

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Gives [onLoaded] the templates of this type and class, or null when the server cannot answer. */
    fun loadData(onLoaded: (List<Template>?) -> Unit) {
        scope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { mainApi.templateList(type, cls) } }.getOrNull()
            ensureActive()
            onLoaded(if (result?.code == 200) result.data.orEmpty() else null)
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
