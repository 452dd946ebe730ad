package com.sollatia.word.module.template

import android.app.Application
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.wordEnum.DocumentType

class TemplateViewModel(app: Application, mainApi: MainApi) : MYBaseViewModel(app) {
    /** The pages of the templates tab, in order: the document type and its tab title. */
    val types = listOf(
        DocumentType.DOCUMENT_TYPE_WORD to "Word",
        DocumentType.DOCUMENT_TYPE_EXCEL to "Excel",
        DocumentType.DOCUMENT_TYPE_PPT to "PPT",
    )
}
