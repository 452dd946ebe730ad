package com.sollatia.word.module.preview

import android.app.Application
import android.os.Bundle
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import kotlinx.coroutines.launch

class PreviewViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle?) : MYBaseViewModel(app) {

    /** What the page offers the view model; readTitle runs once the reward video has been watched. */
    interface ViewModelAction {
        fun readTitle() {}
    }

    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }

    /** The template PreviewFragment.start put in the arguments. */
    val template: Template? = bundle?.getSerializable("INTENT_TEMPLATE_TYPE") as? Template

    /** Makes a document of the signed-in user from template [templateId]; gives its id, or -1 on failure. */
    fun getFinalHTMLWordFormFile(templateId: String, callback: (Int) -> Unit) {
        val token = token() ?: return callback(-1)
        scope.launch {
            callback(call { mainApi.documentFromTemplate(token, templateId) }?.data ?: -1)
        }
    }
}
