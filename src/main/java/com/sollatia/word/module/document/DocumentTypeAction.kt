/*
 * Maps a document's type letter to the fragment's open call: "w" word, "p" ppt, "s" sheet.
 */
package com.sollatia.word.module.document

import com.sollatia.word.data.bean.DocumentInfoWrap

class DocumentTypeAction(
    private val wrap: DocumentInfoWrap,
    private val fragment: DocumentFragment,
) : () -> Unit {

    override fun invoke() {
        // Any other type letter matches no branch and does nothing.
        when (wrap.document.type) {
            "w" -> fragment.openWord()
            "p" -> fragment.openPpt()
            "s" -> fragment.openSheet()
        }
    }
}
