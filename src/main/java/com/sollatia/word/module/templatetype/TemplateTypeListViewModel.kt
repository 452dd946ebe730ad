/*
 * Holds the type and class of one template list page. They are read from the fragment's arguments,
 * and the type defaults to the Word code. The view model fetches that page's templates on its
 * scope. The callback gets null when the call yields no result; otherwise it gets the response
 * data, with missing data given as an empty list.
 */
package com.sollatia.word.module.templatetype

import android.app.Application
import android.os.Bundle
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.wordEnum.DocumentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class TemplateTypeListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle?) : MYBaseViewModel(app) {
    val type: String = bundle?.getString(TemplateClassFragment.INTENT_TYPE) ?: DocumentType.DOCUMENT_TYPE_WORD.type
    val cls: String? = bundle?.getString(TemplateTypeListFragment.INTENT_CLS)

    /** Gives [onLoaded] the templates of this type and class, or null when the server cannot answer. */
    fun loadData(onLoaded: (List<Template>?) -> Unit) {
        scope.launch {
            val result = call { mainApi.templateList(type, cls) }
            // If the scope was cancelled during the call, this throws, so onLoaded, which touches
            // the fragment's binding, does not run.
            ensureActive()
            onLoaded(result?.let { it.data.orEmpty() })
        }
    }
}
